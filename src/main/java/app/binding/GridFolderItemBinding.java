/*
 * Binds the grid_folder_item layout: nine preview ImageViews cell0 through cell8, the previews and
 * tile frames, an empty frame with its own name text, and a name text. bind resolves all fourteen
 * ids in a fixed order, cells first, and builds the binding only if every one is found. The first
 * missing id ends the search and is reported by resource name in a NullPointerException. inflate
 * creates the layout against the given parent and hands its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import welmevan.applocker.AppResources;
import welmevan.applocker.NormalActivitys.TextViewPlus;

import views.ViewFinder;

public final class GridFolderItemBinding {
  private final LinearLayout rootView;

  /**
   * cell0 through cell8 are nine separate fields rather than an array, so code that fills them by
   * index has to map each index to its field itself.
   */
  public final ImageView cell0;

  public final ImageView cell1;

  public final ImageView cell2;

  public final ImageView cell3;

  public final ImageView cell4;

  public final ImageView cell5;

  public final ImageView cell6;

  public final ImageView cell7;

  public final ImageView cell8;

  /**
   * empty and emptyName are required just like name and previews, so bind fails if the layout
   * drops either group of views.
   */
  public final FrameLayout empty;

  public final TextViewPlus emptyName;

  public final TextViewPlus name;

  public final FrameLayout previews;

  public final FrameLayout tile;

  private GridFolderItemBinding(LinearLayout rootView, ImageView cell0, ImageView cell1,
      ImageView cell2, ImageView cell3, ImageView cell4, ImageView cell5, ImageView cell6,
      ImageView cell7, ImageView cell8, FrameLayout empty, TextViewPlus emptyName,
      TextViewPlus name, FrameLayout previews, FrameLayout tile) {
    this.rootView = rootView;
    this.cell0 = cell0;
    this.cell1 = cell1;
    this.cell2 = cell2;
    this.cell3 = cell3;
    this.cell4 = cell4;
    this.cell5 = cell5;
    this.cell6 = cell6;
    this.cell7 = cell7;
    this.cell8 = cell8;
    this.empty = empty;
    this.emptyName = emptyName;
    this.name = name;
    this.previews = previews;
    this.tile = tile;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static GridFolderItemBinding bind(View view) {
    int id;
    missingId: {
      // A layout missing, say, cell4 fails after cell0 to cell3 succeed, and the message names
      // cell4; views after it, such as empty or tile, are not checked.
      id = AppResources.id.cell0;
      ImageView cell0 = ViewFinder.findChildViewById(view, id);
      if (cell0 == null) {
        break missingId;
      }

      id = AppResources.id.cell1;
      ImageView cell1 = ViewFinder.findChildViewById(view, id);
      if (cell1 == null) {
        break missingId;
      }

      id = AppResources.id.cell2;
      ImageView cell2 = ViewFinder.findChildViewById(view, id);
      if (cell2 == null) {
        break missingId;
      }

      id = AppResources.id.cell3;
      ImageView cell3 = ViewFinder.findChildViewById(view, id);
      if (cell3 == null) {
        break missingId;
      }

      id = AppResources.id.cell4;
      ImageView cell4 = ViewFinder.findChildViewById(view, id);
      if (cell4 == null) {
        break missingId;
      }

      id = AppResources.id.cell5;
      ImageView cell5 = ViewFinder.findChildViewById(view, id);
      if (cell5 == null) {
        break missingId;
      }

      id = AppResources.id.cell6;
      ImageView cell6 = ViewFinder.findChildViewById(view, id);
      if (cell6 == null) {
        break missingId;
      }

      id = AppResources.id.cell7;
      ImageView cell7 = ViewFinder.findChildViewById(view, id);
      if (cell7 == null) {
        break missingId;
      }

      id = AppResources.id.cell8;
      ImageView cell8 = ViewFinder.findChildViewById(view, id);
      if (cell8 == null) {
        break missingId;
      }

      id = AppResources.id.empty;
      FrameLayout empty = ViewFinder.findChildViewById(view, id);
      if (empty == null) {
        break missingId;
      }

      id = AppResources.id.empty_name;
      TextViewPlus emptyName = ViewFinder.findChildViewById(view, id);
      if (emptyName == null) {
        break missingId;
      }

      id = AppResources.id.name;
      TextViewPlus name = ViewFinder.findChildViewById(view, id);
      if (name == null) {
        break missingId;
      }

      id = AppResources.id.previews;
      FrameLayout previews = ViewFinder.findChildViewById(view, id);
      if (previews == null) {
        break missingId;
      }

      id = AppResources.id.tile;
      FrameLayout tile = ViewFinder.findChildViewById(view, id);
      if (tile == null) {
        break missingId;
      }

      // Fourteen child views follow the root in constructor order; nine share ImageView, three
      // share FrameLayout and two share TextViewPlus, so a reordered argument compiles but binds
      // the wrong view.
      return new GridFolderItemBinding((LinearLayout) view, cell0, cell1, cell2, cell3, cell4,
          cell5, cell6, cell7, cell8, empty, emptyName, name, previews, tile);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static GridFolderItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is only used for layout params; attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.grid_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
