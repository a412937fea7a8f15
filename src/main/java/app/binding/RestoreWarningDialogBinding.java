/*
 * Gives typed access to the dialog_restore_warning layout: a LinearLayout root with two text views
 * and two FancyButton views. Layouts are inflated by the inflate overloads and then passed to
 * bind, which can also take a view inflated elsewhere. bind checks the four children one at a time
 * and throws NullPointerException with the resource name of the first that is absent, so a
 * returned binding has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import welmevan.applocker.AppResources;
import welmevan.applocker.NormalActivitys.TextViewPlus;

import mehdi.sakout.fancybuttons.FancyButton;

import views.ViewFinder;

public final class RestoreWarningDialogBinding {
  private final LinearLayout rootView;

  public final FancyButton cancelButton;

  public final TextViewPlus desc;

  public final FancyButton okButton;

  public final TextViewPlus title;

  private RestoreWarningDialogBinding(LinearLayout rootView,
      FancyButton cancelButton, TextViewPlus desc, FancyButton okButton,
      TextViewPlus title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.desc = desc;
    this.okButton = okButton;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RestoreWarningDialogBinding inflate(LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static RestoreWarningDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // If attachToRoot were true, inflate would return the parent instead of the new root, and bind
    // would cast and search the wrong view.
    View root = inflater.inflate(AppResources.layout.dialog_restore_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RestoreWarningDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = AppResources.id.cancelbtn;
      FancyButton cancelButton = ViewFinder.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = AppResources.id.desc;
      TextViewPlus desc = ViewFinder.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = AppResources.id.okbtn;
      FancyButton okButton = ViewFinder.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextViewPlus title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RestoreWarningDialogBinding((LinearLayout) rootView, cancelButton, desc, okButton,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
