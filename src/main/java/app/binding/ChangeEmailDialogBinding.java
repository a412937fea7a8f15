/*
 * Binds the dialog_change_email layout to typed fields, so callers reach its seven child views
 * without repeated lookups. Callers either call inflate, which inflates the layout and passes the
 * new root to bind, or pass an already inflated root to bind directly. bind resolves every child
 * by id in a fixed order and fails on the first absent one. An instance therefore exists only when
 * all seven views were found and the root is a LinearLayout. The fields are final and set once in
 * the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import welmevan.applocker.NormalActivitys.EditTextPlus;
import welmevan.applocker.NormalActivitys.TextViewPlus;
import welmevan.applocker.AppResources;

import views.ViewFinder;

import mehdi.sakout.fancybuttons.FancyButton;

import net.steamcrafted.materialiconlib.MaterialIconView;

public final class ChangeEmailDialogBinding {
  /**
   * Root of the bound layout, returned by getRoot. Its type matches the cast that bind applies.
   */
  private final LinearLayout rootView;

  public final MaterialIconView box;

  public final FancyButton cancelbtn;

  public final TextViewPlus curmail;

  public final EditTextPlus emailEt;

  public final TextViewPlus fingernote;

  public final FancyButton okbtn;

  public final TextViewPlus passwordstatus3;

  private ChangeEmailDialogBinding(LinearLayout rootView, MaterialIconView box,
      FancyButton cancelbtn, TextViewPlus curmail, EditTextPlus emailEt, TextViewPlus fingernote,
      FancyButton okbtn, TextViewPlus passwordstatus3) {
    this.rootView = rootView;
    this.box = box;
    this.cancelbtn = cancelbtn;
    this.curmail = curmail;
    this.emailEt = emailEt;
    this.fingernote = fingernote;
    this.okbtn = okbtn;
    this.passwordstatus3 = passwordstatus3;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChangeEmailDialogBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    // Example: if box and cancelbtn resolve but curmail yields null, id still equals
    // AppResources.id.curmail and the error message names that resource.
    int id;
    missingId: {
      id = AppResources.id.box;
      MaterialIconView box = ViewFinder.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = AppResources.id.cancelbtn;
      FancyButton cancelbtn = ViewFinder.findChildViewById(rootView, id);
      if (cancelbtn == null) {
        break missingId;
      }

      id = AppResources.id.curmail;
      TextViewPlus curmail = ViewFinder.findChildViewById(rootView, id);
      if (curmail == null) {
        break missingId;
      }

      id = AppResources.id.email_et;
      EditTextPlus emailEt = ViewFinder.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = AppResources.id.fingernote;
      TextViewPlus fingernote = ViewFinder.findChildViewById(rootView, id);
      if (fingernote == null) {
        break missingId;
      }

      id = AppResources.id.okbtn;
      FancyButton okbtn = ViewFinder.findChildViewById(rootView, id);
      if (okbtn == null) {
        break missingId;
      }

      id = AppResources.id.passwordstatus3;
      TextViewPlus passwordstatus3 = ViewFinder.findChildViewById(rootView, id);
      if (passwordstatus3 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ChangeEmailDialogBinding((LinearLayout) rootView, box, cancelbtn, curmail, emailEt,
          fingernote, okbtn, passwordstatus3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChangeEmailDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChangeEmailDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
