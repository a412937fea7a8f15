/*
 * Binds the dialog_recover_purchase layout, whose root is a ScrollView rather than a LinearLayout.
 * It exposes two FancyButton views, an EditTextPlus and a TextViewPlus as final fields. Both
 * inflate overloads end by calling bind on the inflated root. bind fetches each child by id in a
 * fixed order and returns a binding only if all four are present; otherwise it throws with the
 * missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import welmevan.applocker.AppResources;
import welmevan.applocker.NormalActivitys.EditTextPlus;
import welmevan.applocker.NormalActivitys.TextViewPlus;

import mehdi.sakout.fancybuttons.FancyButton;

import views.ViewFinder;

public final class RecoverPurchaseDialogBinding {
  /**
   * Typed as ScrollView; bind casts the incoming view to it, so a layout whose root has any other
   * type throws ClassCastException.
   */
  private final ScrollView rootView;

  public final FancyButton cancelButton;

  public final EditTextPlus codeEditText;

  public final FancyButton recoverButton;

  public final TextViewPlus steps;

  private RecoverPurchaseDialogBinding(ScrollView rootView,
      FancyButton cancelButton, EditTextPlus codeEditText,
      FancyButton recoverButton, TextViewPlus steps) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.codeEditText = codeEditText;
    this.recoverButton = recoverButton;
    this.steps = steps;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static RecoverPurchaseDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecoverPurchaseDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_recover_purchase, parent, false);
    // addView happens only here, after inflating detached, so the caller chooses attachment;
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecoverPurchaseDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = AppResources.id.cancelbtn;
      FancyButton cancelButton = ViewFinder.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // codeEditText is looked up under the id code_et.
      id = AppResources.id.code_et;
      EditTextPlus codeEditText = ViewFinder.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = AppResources.id.recoverbtn;
      FancyButton recoverButton = ViewFinder.findChildViewById(rootView, id);
      if (recoverButton == null) {
        break missingId;
      }

      id = AppResources.id.steps;
      TextViewPlus steps = ViewFinder.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      return new RecoverPurchaseDialogBinding((ScrollView) rootView, cancelButton, codeEditText,
          recoverButton, steps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
