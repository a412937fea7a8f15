/*
 * Binds the grid_item layout, an image cell with a CheckView from the matisse widget package, a
 * play icon and a selection overlay; bind requires all four ids and reports the first missing one
 * by resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import welmevan.applocker.AppResources;

import com.zhihu.matisse.internal.ui.widget.CheckView;

import views.ViewFinder;

public final class GridItemBinding {
  private final LinearLayout rootView;

  /**
   * Typed as the matisse CheckView, the only non-platform view type in this binding.
   */
  public final CheckView check;

  public final ImageView image;

  public final ImageView playIc;

  public final LinearLayout selectOverlay;

  private GridItemBinding(LinearLayout rootView, CheckView check, ImageView image,
      ImageView playIc, LinearLayout selectOverlay) {
    this.rootView = rootView;
    this.check = check;
    this.image = image;
    this.playIc = playIc;
    this.selectOverlay = selectOverlay;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static GridItemBinding bind(View view) {
    int id;
    missingId: {
      id = AppResources.id.check;
      CheckView check = ViewFinder.findChildViewById(view, id);
      if (check == null) {
        break missingId;
      }

      id = AppResources.id.image;
      ImageView image = ViewFinder.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }

      id = AppResources.id.play_ic;
      ImageView playIc = ViewFinder.findChildViewById(view, id);
      if (playIc == null) {
        break missingId;
      }

      id = AppResources.id.select_overlay;
      LinearLayout selectOverlay = ViewFinder.findChildViewById(view, id);
      if (selectOverlay == null) {
        break missingId;
      }

      // image and playIc share ImageView, so swapping those two arguments would compile yet bind
      // each field to the other view.
      return new GridItemBinding((LinearLayout) view, check, image, playIc, selectOverlay);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static GridItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params; the root is added
    // by addView when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(AppResources.layout.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
