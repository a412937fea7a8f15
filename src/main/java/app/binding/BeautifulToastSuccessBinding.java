/*
 * Binds the beautiful_toast_success layout using the same ids, box for the MaterialIconView and
 * msg for the TextViewPlus. The inflate methods pass the inflated top view to bind, which throws
 * naming the first id not found. Otherwise bind builds the binding with that top view cast to
 * LinearLayout, serving as both the private root and the public container, so the two always refer
 * to one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import welmevan.applocker.NormalActivitys.TextViewPlus;
import welmevan.applocker.AppResources;

import views.ViewFinder;

import net.steamcrafted.materialiconlib.MaterialIconView;

public final class BeautifulToastSuccessBinding {
  public final MaterialIconView boxIcon;

  public final TextViewPlus message;

  public final LinearLayout container;

  private final LinearLayout root;

  private BeautifulToastSuccessBinding(LinearLayout root, MaterialIconView boxIcon,
      TextViewPlus message, LinearLayout container) {
    this.root = root;
    this.boxIcon = boxIcon;
    this.message = message;
    this.container = container;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BeautifulToastSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautifulToastSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the layout's own top view rather than parent.
    // Attaching is left to addView and only happens when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.beautiful_toast_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautifulToastSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = AppResources.id.box;
      MaterialIconView boxIcon = ViewFinder.findChildViewById(rootView, id);
      if (boxIcon == null) {
        break missingId;
      }

      id = AppResources.id.msg;
      TextViewPlus message = ViewFinder.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // This is the only cast, done after box and msg are both found, so a top view that is not a
      // LinearLayout fails with ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new BeautifulToastSuccessBinding(container, boxIcon, message, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
