/*
 * Gives typed, final access to the views of the activity_trash layout, whose root is a
 * FrameLayout. inflate builds the layout, optionally attaches it to a parent, and passes the root
 * to bind. bind looks up all thirteen children by ID, in a fixed order, and fails on the first one
 * that is absent. Every field is required here, so a bound instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import welmevan.applocker.AppResources;
import welmevan.applocker.NormalActivitys.TextViewPlus;

import views.ViewFinder;

import mehdi.sakout.fancybuttons.FancyButton;

import net.steamcrafted.materialiconlib.MaterialIconView;

public final class TrashBinding {
  /**
   * Exposed through getRoot. It is the object bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final MaterialIconView backButton;

  @NonNull
  public final MaterialIconView backRtlButton;

  @NonNull
  public final FancyButton deleteForeverButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextViewPlus folderTitle;

  @NonNull
  public final LinearLayout folderTitleBox;

  @NonNull
  public final TextViewPlus imagesTab;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FancyButton restoreButton;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final TextViewPlus videosTab;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private TrashBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout actions,
      @NonNull MaterialIconView backButton, @NonNull MaterialIconView backRtlButton,
      @NonNull FancyButton deleteForeverButton, @NonNull LinearLayout emptyLayout,
      @NonNull TextViewPlus folderTitle, @NonNull LinearLayout folderTitleBox,
      @NonNull TextViewPlus imagesTab, @NonNull ProgressBar loadingBar,
      @NonNull RecyclerView recyclerView, @NonNull FancyButton restoreButton,
      @NonNull LinearLayout tabs, @NonNull TextViewPlus videosTab) {
    this.rootView = rootView;
    this.actions = actions;
    this.backButton = backButton;
    this.backRtlButton = backRtlButton;
    this.deleteForeverButton = deleteForeverButton;
    this.emptyLayout = emptyLayout;
    this.folderTitle = folderTitle;
    this.folderTitleBox = folderTitleBox;
    this.imagesTab = imagesTab;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
    this.restoreButton = restoreButton;
    this.tabs = tabs;
    this.videosTab = videosTab;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets default layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build matching layout params
    // without adding the view. The addView call below does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_trash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrashBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // On each failed lookup, break leaves this block with id set to the failing ID, and the code
    // after the block turns that into the error message. Success returns from inside the block.
    missingId: {
      id = AppResources.id.actions;
      LinearLayout actions = ViewFinder.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      // The back ID is bound here as a MaterialIconView. The layout must declare that class for
      // this ID, or the lookup throws ClassCastException.
      id = AppResources.id.back;
      MaterialIconView backButton = ViewFinder.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // back_rtl is required alongside back, so the layout must contain both IDs, each as a
      // MaterialIconView.
      id = AppResources.id.back_rtl;
      MaterialIconView backRtlButton = ViewFinder.findChildViewById(rootView, id);
      if (backRtlButton == null) {
        break missingId;
      }

      id = AppResources.id.delete_forever;
      FancyButton deleteForeverButton = ViewFinder.findChildViewById(rootView, id);
      if (deleteForeverButton == null) {
        break missingId;
      }

      id = AppResources.id.empty;
      LinearLayout emptyLayout = ViewFinder.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = AppResources.id.folder_title;
      TextViewPlus folderTitle = ViewFinder.findChildViewById(rootView, id);
      if (folderTitle == null) {
        break missingId;
      }

      id = AppResources.id.folder_title_box;
      LinearLayout folderTitleBox = ViewFinder.findChildViewById(rootView, id);
      if (folderTitleBox == null) {
        break missingId;
      }

      id = AppResources.id.images_tab;
      TextViewPlus imagesTab = ViewFinder.findChildViewById(rootView, id);
      if (imagesTab == null) {
        break missingId;
      }

      // The loading ID is exposed as loadingBar, so search the layout by the ID, not the field
      // name.
      id = AppResources.id.loading;
      ProgressBar loadingBar = ViewFinder.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // The field is recyclerView but the ID it reads is recylerview. Renaming the field leaves
      // the layout ID untouched.
      id = AppResources.id.recylerview;
      RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.restore;
      FancyButton restoreButton = ViewFinder.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = AppResources.id.tabs;
      LinearLayout tabs = ViewFinder.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = AppResources.id.videos_tab;
      TextViewPlus videosTab = ViewFinder.findChildViewById(rootView, id);
      if (videosTab == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root of another class throws
      // ClassCastException here, not the missing-view exception.
      return new TrashBinding((FrameLayout) rootView, actions, backButton, backRtlButton,
          deleteForeverButton, emptyLayout, folderTitle, folderTitleBox, imagesTab, loadingBar,
          recyclerView, restoreButton, tabs, videosTab);
    }
    // getResourceName yields the full package:type/entry name of the failing ID. It throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
