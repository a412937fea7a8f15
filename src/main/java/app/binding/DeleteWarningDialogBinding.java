/*
 * Exposes the nine child views of the dialog_delete_warning layout as public final fields,
 * including the views with ids trash_cb, trash_label, trash_pro and trash_row. inflate produces
 * the view tree from the layout and passes its root to bind. bind looks up the children by id one
 * after another, and the first that yields null aborts the chain. The binding is built only when
 * all nine are found and the root is a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import welmevan.applocker.NormalActivitys.TextViewPlus;
import welmevan.applocker.AppResources;
import welmevan.applocker.lib.SmoothCheckBox;

import views.ViewFinder;

import mehdi.sakout.fancybuttons.FancyButton;

import net.steamcrafted.materialiconlib.MaterialIconView;

public final class DeleteWarningDialogBinding {
  /**
   * The inflated or supplied root, cast to LinearLayout in bind and handed back unchanged by
   * getRoot.
   */
  private final LinearLayout rootView;

  public final MaterialIconView box;

  public final FancyButton cancelbtn;

  public final TextViewPlus desc;

  public final FancyButton okbtn;

  public final TextViewPlus title;

  public final SmoothCheckBox trashCb;

  public final TextViewPlus trashLabel;

  public final TextViewPlus trashPro;

  public final LinearLayout trashRow;

  private DeleteWarningDialogBinding(LinearLayout rootView, MaterialIconView box,
      FancyButton cancelbtn, TextViewPlus desc, FancyButton okbtn, TextViewPlus title,
      SmoothCheckBox trashCb, TextViewPlus trashLabel, TextViewPlus trashPro,
      LinearLayout trashRow) {
    this.rootView = rootView;
    this.box = box;
    this.cancelbtn = cancelbtn;
    this.desc = desc;
    this.okbtn = okbtn;
    this.title = title;
    this.trashCb = trashCb;
    this.trashLabel = trashLabel;
    this.trashPro = trashPro;
    this.trashRow = trashRow;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DeleteWarningDialogBinding bind(View rootView) {
    int id;
    // Each break from this block jumps past the return to the code that reports id, which holds
    // the id of the lookup that yielded null.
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

      id = AppResources.id.desc;
      TextViewPlus desc = ViewFinder.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = AppResources.id.okbtn;
      FancyButton okbtn = ViewFinder.findChildViewById(rootView, id);
      if (okbtn == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextViewPlus title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.trash_cb;
      SmoothCheckBox trashCb = ViewFinder.findChildViewById(rootView, id);
      if (trashCb == null) {
        break missingId;
      }

      id = AppResources.id.trash_label;
      TextViewPlus trashLabel = ViewFinder.findChildViewById(rootView, id);
      if (trashLabel == null) {
        break missingId;
      }

      id = AppResources.id.trash_pro;
      TextViewPlus trashPro = ViewFinder.findChildViewById(rootView, id);
      if (trashPro == null) {
        break missingId;
      }

      id = AppResources.id.trash_row;
      // trash_row is taken as a LinearLayout. If the layout gives it another type, this line throws
      // ClassCastException before the null check is reached.
      LinearLayout trashRow = ViewFinder.findChildViewById(rootView, id);
      if (trashRow == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list. Several arguments
      // share the TextViewPlus or FancyButton type, so swapping two of them still compiles but
      // wires the wrong view to a field.
      return new DeleteWarningDialogBinding((LinearLayout) rootView, box, cancelbtn, desc, okbtn,
          title, trashCb, trashLabel, trashPro, trashRow);
    }
    // If trash_row is missing, for instance, all eight earlier lookups have passed, id equals
    // AppResources.id.trash_row, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DeleteWarningDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only controls the addView call below, since inflation itself never attaches. A
   * null parent with attachToParent true fails at addView.
   */
  public static DeleteWarningDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_delete_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
