/*
 * Binds the grid_appoffer_item layout, an item with an app image, an app name, a click overlay and
 * an item view, each looked up by id in bind and required to be present. Only the three-argument
 * inflate is offered, so callers always choose the parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import welmevan.applocker.AppResources;
import welmevan.applocker.NormalActivitys.TextViewPlus;

import views.ViewFinder;

public final class GridAppofferItemBinding {
  private final LinearLayout rootView;

  public final ImageView appImg;

  public final TextViewPlus appName;

  /**
   * Bound to the id clickoverlay, whose spelling differs from the field name.
   */
  public final LinearLayout clickOverlay;

  public final LinearLayout itemView;

  private GridAppofferItemBinding(LinearLayout rootView, ImageView appImg, TextViewPlus appName,
      LinearLayout clickOverlay, LinearLayout itemView) {
    this.rootView = rootView;
    this.appImg = appImg;
    this.appName = appName;
    this.clickOverlay = clickOverlay;
    this.itemView = itemView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static GridAppofferItemBinding bind(View view) {
    int id;
    missingId: {
      id = AppResources.id.app_img;
      ImageView appImg = ViewFinder.findChildViewById(view, id);
      if (appImg == null) {
        break missingId;
      }

      id = AppResources.id.app_name;
      TextViewPlus appName = ViewFinder.findChildViewById(view, id);
      if (appName == null) {
        break missingId;
      }

      id = AppResources.id.clickoverlay;
      LinearLayout clickOverlay = ViewFinder.findChildViewById(view, id);
      if (clickOverlay == null) {
        break missingId;
      }

      id = AppResources.id.item_view;
      LinearLayout itemView = ViewFinder.findChildViewById(view, id);
      if (itemView == null) {
        break missingId;
      }

      return new GridAppofferItemBinding((LinearLayout) view, appImg, appName, clickOverlay,
          itemView);
    }
    // If, for example, app_name is absent, the checks stop after app_img succeeds and the message
    // names the app_name resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static GridAppofferItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without adding it; addView then attaches it only when asked.
    View root = inflater.inflate(AppResources.layout.grid_appoffer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
