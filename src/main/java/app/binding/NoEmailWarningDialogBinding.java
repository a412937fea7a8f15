/*
 * Holds typed references to the dialog_no_email_warning layout, a LinearLayout root with an icon,
 * a text view and two FancyButton views. inflate creates the view tree and passes its root to
 * bind, and bind can also be called directly on a tree that already exists. Lookups run in a fixed
 * order and stop at the first absent id, which is reported by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import welmevan.applocker.AppResources;
import welmevan.applocker.NormalActivitys.TextViewPlus;

import mehdi.sakout.fancybuttons.FancyButton;

import net.steamcrafted.materialiconlib.MaterialIconView;

import views.ViewFinder;

public final class NoEmailWarningDialogBinding {
  private final LinearLayout rootView;

  public final MaterialIconView boxIcon;

  public final FancyButton cancelButton;

  public final TextViewPlus fingerNote;

  public final FancyButton okButton;

  private NoEmailWarningDialogBinding(LinearLayout rootView,
      MaterialIconView boxIcon, FancyButton cancelButton,
      TextViewPlus fingerNote, FancyButton okButton) {
    this.rootView = rootView;
    this.boxIcon = boxIcon;
    this.cancelButton = cancelButton;
    this.fingerNote = fingerNote;
    this.okButton = okButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static NoEmailWarningDialogBinding inflate(LayoutInflater inflater) {
    // Inflating without a parent gives the root no container layout params and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  public static NoEmailWarningDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_no_email_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a LinearLayout: the cast at construction throws ClassCastException
   * otherwise, even when every child was found.
   */
  public static NoEmailWarningDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = AppResources.id.box;
      MaterialIconView boxIcon = ViewFinder.findChildViewById(rootView, id);
      if (boxIcon == null) {
        break missingId;
      }

      id = AppResources.id.cancelbtn;
      // If a view with this id has another type, the lookup throws ClassCastException rather than
      // the missing-view error.
      FancyButton cancelButton = ViewFinder.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = AppResources.id.fingernote;
      TextViewPlus fingerNote = ViewFinder.findChildViewById(rootView, id);
      if (fingerNote == null) {
        break missingId;
      }

      id = AppResources.id.okbtn;
      FancyButton okButton = ViewFinder.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new NoEmailWarningDialogBinding((LinearLayout) rootView, boxIcon, cancelButton,
          fingerNote, okButton);
    }
    // getResourceName yields a package:type/entry string for the message and throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
