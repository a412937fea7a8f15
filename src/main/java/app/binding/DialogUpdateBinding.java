/*
 * Binds the dialog_update layout, which carries an icon, a title, a description, old and new
 * version texts, a changelog text, a date text, a "later" text and a left card button with its
 * label. inflate builds the layout and passes its root to bind, which checks the ten child ids one
 * after another and builds the binding only when every one resolves. A missing id stops the checks
 * and is reported by its resource name through a NullPointerException. The order of the checks
 * therefore decides which missing view is named when several are absent.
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

public final class DialogUpdateBinding {
  private final LinearLayout rootView;

  public final TextViewPlus changelogTv;

  public final TextViewPlus desc;

  public final MaterialIconView icon;

  public final TextViewPlus laterTv;

  public final CardView leftBtn;

  public final TextViewPlus leftBtnText;

  public final TextViewPlus newVerTv;

  public final TextViewPlus oldVerTv;

  /**
   * Bound to the resource id named sdf, so the field name and the layout id differ; renaming one
   * does not rename the other.
   */
  public final TextViewPlus dateText;

  public final TextViewPlus title;

  private DialogUpdateBinding(LinearLayout rootView, TextViewPlus changelogTv, TextViewPlus desc,
      MaterialIconView icon, TextViewPlus laterTv, CardView leftBtn, TextViewPlus leftBtnText,
      TextViewPlus newVerTv, TextViewPlus oldVerTv, TextViewPlus dateText, TextViewPlus title) {
    this.rootView = rootView;
    this.changelogTv = changelogTv;
    this.desc = desc;
    this.icon = icon;
    this.laterTv = laterTv;
    this.leftBtn = leftBtn;
    this.leftBtnText = leftBtnText;
    this.newVerTv = newVerTv;
    this.oldVerTv = oldVerTv;
    this.dateText = dateText;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogUpdateBinding bind(View view) {
    int id;
    missingId: {
      id = AppResources.id.changelog_tv;
      TextViewPlus changelogTv = ViewFinder.findChildViewById(view, id);
      if (changelogTv == null) {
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

      id = AppResources.id.later_tv;
      TextViewPlus laterTv = ViewFinder.findChildViewById(view, id);
      if (laterTv == null) {
        break missingId;
      }

      id = AppResources.id.left_btn;
      CardView leftBtn = ViewFinder.findChildViewById(view, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = AppResources.id.left_btn_text;
      TextViewPlus leftBtnText = ViewFinder.findChildViewById(view, id);
      if (leftBtnText == null) {
        break missingId;
      }

      id = AppResources.id.new_ver_tv;
      TextViewPlus newVerTv = ViewFinder.findChildViewById(view, id);
      if (newVerTv == null) {
        break missingId;
      }

      id = AppResources.id.old_ver_tv;
      TextViewPlus oldVerTv = ViewFinder.findChildViewById(view, id);
      if (oldVerTv == null) {
        break missingId;
      }

      id = AppResources.id.sdf;
      TextViewPlus dateText = ViewFinder.findChildViewById(view, id);
      if (dateText == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextViewPlus title = ViewFinder.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the parameter list: eight of the fields share the type
      // TextViewPlus, so a swap would compile but wire the wrong view.
      return new DialogUpdateBinding((LinearLayout) view, changelogTv, desc, icon, laterTv, leftBtn,
          leftBtnText, newVerTv, oldVerTv, dateText, title);
    }
    // Reached only through a break; id is then the last id assigned before the failed lookup.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is not used as an attach target during inflation; when attachToParent is true the
    // root is added with addView, so parent must then be non-null.
    View root = inflater.inflate(AppResources.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
