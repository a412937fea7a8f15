/*
 * Holds typed references to the views of the dialog_simple layout: a title, a description, an
 * icon, and two card buttons, each with a text label. The inflate overloads build the layout and
 * hand its root to bind. bind looks up each of the seven child views by id and builds the instance
 * only when all of them are found. The first id that cannot be found is turned into its resource
 * name and thrown as a NullPointerException, so a layout edit that drops or renames a view fails
 * at bind time rather than at first use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import welmevan.applocker.AppResources;
import welmevan.applocker.NormalActivitys.TextViewPlus;

import views.ViewFinder;

import net.steamcrafted.materialiconlib.MaterialIconView;

public final class DialogSimpleBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so passing a
   * view of another type throws ClassCastException.
   */
  private final LinearLayout rootView;

  public final CardView cancelBtn;

  public final TextViewPlus cancelBtnText;

  public final TextViewPlus desc;

  public final MaterialIconView icon;

  public final CardView okBtn;

  public final TextViewPlus okBtnText;

  public final TextViewPlus title;

  private DialogSimpleBinding(LinearLayout rootView, CardView cancelBtn, TextViewPlus cancelBtnText,
      TextViewPlus desc, MaterialIconView icon, CardView okBtn, TextViewPlus okBtnText,
      TextViewPlus title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cancelBtnText = cancelBtnText;
    this.desc = desc;
    this.icon = icon;
    this.okBtn = okBtn;
    this.okBtnText = okBtnText;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSimpleBinding bind(View view) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id that was
    // just tried; lookups run in the order written, so only the first missing view is reported.
    missingId: {
      id = AppResources.id.cancel_btn;
      CardView cancelBtn = ViewFinder.findChildViewById(view, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = AppResources.id.cancel_btn_text;
      TextViewPlus cancelBtnText = ViewFinder.findChildViewById(view, id);
      if (cancelBtnText == null) {
        break missingId;
      }

      id = AppResources.id.desc;
      TextViewPlus desc = ViewFinder.findChildViewById(view, id);
      if (desc == null) {
        break missingId;
      }

      id = AppResources.id.icon;
      MaterialIconView icon = ViewFinder.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.id.ok_btn;
      CardView okBtn = ViewFinder.findChildViewById(view, id);
      if (okBtn == null) {
        break missingId;
      }

      id = AppResources.id.ok_btn_text;
      TextViewPlus okBtnText = ViewFinder.findChildViewById(view, id);
      if (okBtnText == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextViewPlus title = ViewFinder.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      return new DialogSimpleBinding((LinearLayout) view, cancelBtn, cancelBtnText, desc, icon,
          okBtn, okBtnText, title);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string, so a missing desc
    // view yields "Missing required view with ID: <package>:id/desc".
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogSimpleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
