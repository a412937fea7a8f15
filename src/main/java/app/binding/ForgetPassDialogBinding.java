/*
 * Binds the forget_pass_dialog layout: an email EditText, two text views for the current mail and
 * a finger note, and ok and cancel FancyButtons. The inflate overloads build the layout and pass
 * its root to bind. bind resolves the five ids in order and constructs the binding only when every
 * lookup returns a view; otherwise it throws a NullPointerException naming the first id that
 * failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import welmevan.applocker.AppResources;
import welmevan.applocker.NormalActivitys.TextViewPlus;

import mehdi.sakout.fancybuttons.FancyButton;

import views.ViewFinder;

public final class ForgetPassDialogBinding {
  private final LinearLayout rootView;

  public final FancyButton cancelBtn;

  public final TextViewPlus currentMail;

  public final EditText emailEt;

  public final TextViewPlus fingerNote;

  public final FancyButton okBtn;

  private ForgetPassDialogBinding(LinearLayout rootView, FancyButton cancelBtn,
      TextViewPlus currentMail, EditText emailEt, TextViewPlus fingerNote, FancyButton okBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.currentMail = currentMail;
    this.emailEt = emailEt;
    this.fingerNote = fingerNote;
    this.okBtn = okBtn;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ForgetPassDialogBinding bind(View view) {
    int id;
    missingId: {
      // Ids in this layout are cancelbtn, curmail, email_et, fingernote and okbtn, which do not
      // follow the field names, so a layout rename must be mirrored here by the id, not the field.
      id = AppResources.id.cancelbtn;
      FancyButton cancelBtn = ViewFinder.findChildViewById(view, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = AppResources.id.curmail;
      TextViewPlus currentMail = ViewFinder.findChildViewById(view, id);
      if (currentMail == null) {
        break missingId;
      }

      id = AppResources.id.email_et;
      EditText emailEt = ViewFinder.findChildViewById(view, id);
      if (emailEt == null) {
        break missingId;
      }

      id = AppResources.id.fingernote;
      TextViewPlus fingerNote = ViewFinder.findChildViewById(view, id);
      if (fingerNote == null) {
        break missingId;
      }

      id = AppResources.id.okbtn;
      FancyButton okBtn = ViewFinder.findChildViewById(view, id);
      if (okBtn == null) {
        break missingId;
      }

      // Parameter order matters: cancelBtn and okBtn share the FancyButton type, and currentMail
      // and fingerNote share TextViewPlus, so a swap compiles but wires the wrong view.
      return new ForgetPassDialogBinding((LinearLayout) view, cancelBtn, currentMail, emailEt,
          fingerNote, okBtn);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ForgetPassDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ForgetPassDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.forget_pass_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
