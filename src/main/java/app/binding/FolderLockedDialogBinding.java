/*
 * Binds the dialog_folder_locked layout: three CardView views with ids cancel_btn, extract_btn and
 * pro_btn, the views with the matching _text ids, an icon, a title and a description. inflate
 * builds the tree and hands its root to bind. bind looks up all nine children by id in order, and
 * the first null result ends the chain with a NullPointerException naming that id. A returned
 * binding therefore always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import welmevan.applocker.NormalActivitys.TextViewPlus;
import welmevan.applocker.AppResources;

import views.ViewFinder;

import net.steamcrafted.materialiconlib.MaterialIconView;

public final class FolderLockedDialogBinding {
  private final LinearLayout rootView;

  public final CardView cancelBtn;

  public final TextViewPlus cancelBtnText;

  public final TextViewPlus desc;

  public final CardView extractBtn;

  public final TextViewPlus extractBtnText;

  public final MaterialIconView icon;

  public final CardView proBtn;

  public final TextViewPlus proBtnText;

  public final TextViewPlus title;

  private FolderLockedDialogBinding(LinearLayout rootView, CardView cancelBtn,
      TextViewPlus cancelBtnText, TextViewPlus desc, CardView extractBtn,
      TextViewPlus extractBtnText, MaterialIconView icon, CardView proBtn,
      TextViewPlus proBtnText, TextViewPlus title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cancelBtnText = cancelBtnText;
    this.desc = desc;
    this.extractBtn = extractBtn;
    this.extractBtnText = extractBtnText;
    this.icon = icon;
    this.proBtn = proBtn;
    this.proBtnText = proBtnText;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FolderLockedDialogBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so when a break fires it still holds the id that failed.
    // For example, a missing pro_btn_text leaves id at AppResources.id.pro_btn_text after the
    // first seven lookups succeeded.
    missingId: {
      id = AppResources.id.cancel_btn;
      // If the cancel_btn id is bound to a different view type, this lookup fails with
      // ClassCastException before the null check.
      CardView cancelBtn = ViewFinder.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = AppResources.id.cancel_btn_text;
      TextViewPlus cancelBtnText = ViewFinder.findChildViewById(rootView, id);
      if (cancelBtnText == null) {
        break missingId;
      }

      id = AppResources.id.desc;
      TextViewPlus desc = ViewFinder.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = AppResources.id.extract_btn;
      CardView extractBtn = ViewFinder.findChildViewById(rootView, id);
      if (extractBtn == null) {
        break missingId;
      }

      id = AppResources.id.extract_btn_text;
      TextViewPlus extractBtnText = ViewFinder.findChildViewById(rootView, id);
      if (extractBtnText == null) {
        break missingId;
      }

      id = AppResources.id.icon;
      MaterialIconView icon = ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.id.pro_btn;
      CardView proBtn = ViewFinder.findChildViewById(rootView, id);
      if (proBtn == null) {
        break missingId;
      }

      id = AppResources.id.pro_btn_text;
      TextViewPlus proBtnText = ViewFinder.findChildViewById(rootView, id);
      if (proBtnText == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextViewPlus title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reachable when all nine lookups returned non-null views. cancelBtn, extractBtn and
      // proBtn share the CardView type, so their order here must match the constructor's, or
      // buttons are silently swapped.
      return new FolderLockedDialogBinding((LinearLayout) rootView, cancelBtn, cancelBtnText, desc,
          extractBtn, extractBtnText, icon, proBtn, proBtnText, title);
    }
    // The label missingId and this local variable share a name. Java keeps labels and variables in
    // separate namespaces, so this compiles and the two do not interact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FolderLockedDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FolderLockedDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is always inflated unattached, and the parent, if given, supplies layout
    // parameters. Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.dialog_folder_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
