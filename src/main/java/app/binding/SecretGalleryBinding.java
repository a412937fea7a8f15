/*
 * Binds the secretgallery layout, rooted at a FrameLayout, to 36 required child views: toolbars
 * and bars, folder controls, tabs, empty-state rows and texts, a list, a loading indicator and
 * ad-related views. inflate builds the tree, adds it to a parent only on request, and passes the
 * root to bind. bind looks up every child by id in a fixed order, stopping at the first one it
 * cannot find. The object is constructed only after all lookups succeed, so a returned binding
 * never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import welmevan.applocker.NormalActivitys.TextViewPlus;
import welmevan.applocker.AppResources;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import views.ViewFinder;

import mehdi.sakout.fancybuttons.FancyButton;

import net.steamcrafted.materialiconlib.MaterialIconView;

public final class SecretGalleryBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts the passed view to FrameLayout to
     * fill it, so a root of another type fails with ClassCastException before construction.
     */
    private final FrameLayout rootView;

    public final LinearLayout actionbar;

    public final LinearLayout adcontainer;

    public final LinearLayout backedit;

    public final MaterialIconView box;

    public final MaterialIconView boxv;

    public final AppBarLayout cardInfoAppbar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final LinearLayout content;

    public final CoordinatorLayout coordinator;

    public final LinearLayout delete;

    public final MaterialIconView edit;

    public final LinearLayout editbar;

    public final FloatingActionButton fab;

    public final MaterialIconView folderBack;

    public final TextViewPlus folderName;

    public final MaterialIconView folderSelect;

    public final MaterialIconView folderSettings;

    public final LinearLayout folderbar;

    public final FancyButton gotoSettings;

    public final TextViewPlus imagesTab;

    public final ProgressBar loading;

    public final LinearLayout moveOutFolder;

    public final LinearLayout moveToFolder;

    public final LinearLayout moveout;

    public final TextViewPlus nosthingfound;

    public final TextViewPlus nosthingfoundv;

    public final LinearLayout nothingfound;

    public final LinearLayout nothingfoundv;

    public final TextViewPlus nothinssgfound;

    public final TextViewPlus nothinssgfoundvv;

    public final RecyclerView recylerview;

    public final FrameLayout removeadButton;

    /**
     * Callers that need widget-specific methods on this view must cast it themselves.
     */
    public final View removeadShimmer;

    public final ImageView settingsApp;

    public final LinearLayout storageNotif;

    public final TextViewPlus videosTab;

    /**
     * Takes the root first, then all 36 children in the order bind looks them up, which is sorted
     * by id name. Thirteen parameters are LinearLayout, seven are TextViewPlus and six are
     * MaterialIconView, so a reordered argument list still compiles but binds the wrong views.
     */
    private SecretGalleryBinding(FrameLayout rootView, LinearLayout actionbar,
            LinearLayout adcontainer, LinearLayout backedit,
            MaterialIconView box, MaterialIconView boxv,
            AppBarLayout cardInfoAppbar,
            CollapsingToolbarLayout collapsingToolbar, LinearLayout content,
            CoordinatorLayout coordinator, LinearLayout delete,
            MaterialIconView edit, LinearLayout editbar,
            FloatingActionButton fab, MaterialIconView folderBack,
            TextViewPlus folderName, MaterialIconView folderSelect,
            MaterialIconView folderSettings, LinearLayout folderbar,
            FancyButton gotoSettings, TextViewPlus imagesTab,
            ProgressBar loading, LinearLayout moveOutFolder,
            LinearLayout moveToFolder, LinearLayout moveout,
            TextViewPlus nosthingfound, TextViewPlus nosthingfoundv,
            LinearLayout nothingfound, LinearLayout nothingfoundv,
            TextViewPlus nothinssgfound, TextViewPlus nothinssgfoundvv,
            RecyclerView recylerview, FrameLayout removeadButton,
            View removeadShimmer, ImageView settingsApp,
            LinearLayout storageNotif, TextViewPlus videosTab) {
        // Each final field is assigned exactly once and the class has no setters, so a binding's
        // view references never change after construction.
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.adcontainer = adcontainer;
        this.backedit = backedit;
        this.box = box;
        this.boxv = boxv;
        this.cardInfoAppbar = cardInfoAppbar;
        this.collapsingToolbar = collapsingToolbar;
        this.content = content;
        this.coordinator = coordinator;
        this.delete = delete;
        this.edit = edit;
        this.editbar = editbar;
        this.fab = fab;
        this.folderBack = folderBack;
        this.folderName = folderName;
        this.folderSelect = folderSelect;
        this.folderSettings = folderSettings;
        this.folderbar = folderbar;
        this.gotoSettings = gotoSettings;
        this.imagesTab = imagesTab;
        this.loading = loading;
        this.moveOutFolder = moveOutFolder;
        this.moveToFolder = moveToFolder;
        this.moveout = moveout;
        this.nosthingfound = nosthingfound;
        this.nosthingfoundv = nosthingfoundv;
        this.nothingfound = nothingfound;
        this.nothingfoundv = nothingfoundv;
        this.nothinssgfound = nothinssgfound;
        this.nothinssgfoundvv = nothinssgfoundvv;
        this.recylerview = recylerview;
        this.removeadButton = removeadButton;
        this.removeadShimmer = removeadShimmer;
        this.settingsApp = settingsApp;
        this.storageNotif = storageNotif;
        this.videosTab = videosTab;
    }

    /**
     * Returns the field itself, the same view bind received. For an inflated binding, this is the
     * tree to hand to setContentView or add to a container.
     */
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): there is no parent for layout params and
     * nothing is attached, so the caller must place getRoot() in a container.
     */
    public static SecretGalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecretGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the layout's own root
        // rather than parent, and parent only supplies layout params. With true it would return
        // parent, and the root cast in bind would fail.
        View root = inflater.inflate(AppResources.layout.secretgallery, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it. The
        // view is added after inflation, as the last child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a child is missing, the root is already attached to
        // parent when the exception is thrown.
        return bind(root);
    }

    public static SecretGalleryBinding bind(View rootView) {
        int id;
        // Every lookup below follows one pattern: store the id, look the view up, and break out of
        // this block on null. Because id is overwritten before each lookup, after a break it holds
        // the id of the view that failed, and the code after the block turns it into the error
        // message.
        missingId: {
            // The first missing view in this order is the one reported, even if later ones are
            // missing too.
            id = AppResources.id.actionbar;
            LinearLayout actionbar = ViewFinder.findChildViewById(rootView, id);
            if (actionbar == null) {
                break missingId;
            }

            id = AppResources.id.adcontainer;
            LinearLayout adcontainer = ViewFinder.findChildViewById(rootView, id);
            if (adcontainer == null) {
                break missingId;
            }

            id = AppResources.id.backedit;
            LinearLayout backedit = ViewFinder.findChildViewById(rootView, id);
            if (backedit == null) {
                break missingId;
            }

            id = AppResources.id.box;
            MaterialIconView box = ViewFinder.findChildViewById(rootView, id);
            if (box == null) {
                break missingId;
            }

            id = AppResources.id.boxv;
            MaterialIconView boxv = ViewFinder.findChildViewById(rootView, id);
            if (boxv == null) {
                break missingId;
            }

            // For example, if cardInfo_appbar is absent, the five lookups before it succeed, the
            // break leaves id equal to AppResources.id.cardInfo_appbar, and the exception names
            // that resource. collapsing_toolbar and later ids are never looked up.
            id = AppResources.id.cardInfo_appbar;
            AppBarLayout cardInfoAppbar = ViewFinder.findChildViewById(rootView, id);
            if (cardInfoAppbar == null) {
                break missingId;
            }

            id = AppResources.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewFinder.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = AppResources.id.content;
            LinearLayout content = ViewFinder.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The id here is coor, while the local and the field are named coordinator.
            id = AppResources.id.coor;
            CoordinatorLayout coordinator = ViewFinder.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = AppResources.id.delete;
            LinearLayout delete = ViewFinder.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = AppResources.id.edit;
            MaterialIconView edit = ViewFinder.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = AppResources.id.editbar;
            LinearLayout editbar = ViewFinder.findChildViewById(rootView, id);
            if (editbar == null) {
                break missingId;
            }

            id = AppResources.id.fab;
            FloatingActionButton fab = ViewFinder.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = AppResources.id.folder_back;
            MaterialIconView folderBack = ViewFinder.findChildViewById(rootView, id);
            if (folderBack == null) {
                break missingId;
            }

            id = AppResources.id.folder_name;
            TextViewPlus folderName = ViewFinder.findChildViewById(rootView, id);
            if (folderName == null) {
                break missingId;
            }

            id = AppResources.id.folder_select;
            MaterialIconView folderSelect = ViewFinder.findChildViewById(rootView, id);
            if (folderSelect == null) {
                break missingId;
            }

            id = AppResources.id.folder_settings;
            MaterialIconView folderSettings = ViewFinder.findChildViewById(rootView, id);
            if (folderSettings == null) {
                break missingId;
            }

            id = AppResources.id.folderbar;
            LinearLayout folderbar = ViewFinder.findChildViewById(rootView, id);
            if (folderbar == null) {
                break missingId;
            }

            // Like every other lookup here, this button is required, so a layout without
            // goto_settings fails bind.
            id = AppResources.id.goto_settings;
            FancyButton gotoSettings = ViewFinder.findChildViewById(rootView, id);
            if (gotoSettings == null) {
                break missingId;
            }

            id = AppResources.id.images_tab;
            TextViewPlus imagesTab = ViewFinder.findChildViewById(rootView, id);
            if (imagesTab == null) {
                break missingId;
            }

            // bind leaves this ProgressBar with whatever visibility the layout gives it; nothing
            // here shows or hides it.
            id = AppResources.id.loading;
            ProgressBar loading = ViewFinder.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = AppResources.id.move_out_folder;
            LinearLayout moveOutFolder = ViewFinder.findChildViewById(rootView, id);
            if (moveOutFolder == null) {
                break missingId;
            }

            id = AppResources.id.move_to_folder;
            LinearLayout moveToFolder = ViewFinder.findChildViewById(rootView, id);
            if (moveToFolder == null) {
                break missingId;
            }

            id = AppResources.id.moveout;
            LinearLayout moveout = ViewFinder.findChildViewById(rootView, id);
            if (moveout == null) {
                break missingId;
            }

            id = AppResources.id.nosthingfound;
            TextViewPlus nosthingfound = ViewFinder.findChildViewById(rootView, id);
            if (nosthingfound == null) {
                break missingId;
            }

            id = AppResources.id.nosthingfoundv;
            TextViewPlus nosthingfoundv = ViewFinder.findChildViewById(rootView, id);
            if (nosthingfoundv == null) {
                break missingId;
            }

            id = AppResources.id.nothingfound;
            LinearLayout nothingfound = ViewFinder.findChildViewById(rootView, id);
            if (nothingfound == null) {
                break missingId;
            }

            id = AppResources.id.nothingfoundv;
            LinearLayout nothingfoundv = ViewFinder.findChildViewById(rootView, id);
            if (nothingfoundv == null) {
                break missingId;
            }

            id = AppResources.id.nothinssgfound;
            TextViewPlus nothinssgfound = ViewFinder.findChildViewById(rootView, id);
            if (nothinssgfound == null) {
                break missingId;
            }

            id = AppResources.id.nothinssgfoundvv;
            TextViewPlus nothinssgfoundvv = ViewFinder.findChildViewById(rootView, id);
            if (nothinssgfoundvv == null) {
                break missingId;
            }

            id = AppResources.id.recylerview;
            RecyclerView recylerview = ViewFinder.findChildViewById(rootView, id);
            if (recylerview == null) {
                break missingId;
            }

            id = AppResources.id.removead_button;
            FrameLayout removeadButton = ViewFinder.findChildViewById(rootView, id);
            if (removeadButton == null) {
                break missingId;
            }

            id = AppResources.id.removead_shimmer;
            // Typed as a plain View, matching the field.
            View removeadShimmer = ViewFinder.findChildViewById(rootView, id);
            if (removeadShimmer == null) {
                break missingId;
            }

            id = AppResources.id.settings_app;
            ImageView settingsApp = ViewFinder.findChildViewById(rootView, id);
            if (settingsApp == null) {
                break missingId;
            }

            id = AppResources.id.storage_notif;
            LinearLayout storageNotif = ViewFinder.findChildViewById(rootView, id);
            if (storageNotif == null) {
                break missingId;
            }

            id = AppResources.id.videos_tab;
            TextViewPlus videosTab = ViewFinder.findChildViewById(rootView, id);
            if (videosTab == null) {
                break missingId;
            }

            // Reached only when all 36 lookups succeeded. bind sets no listeners, adapters or
            // state on any view; it only collects references and leaves the rest to the caller.
            return new SecretGalleryBinding((FrameLayout) rootView, actionbar, adcontainer, backedit, box, boxv, cardInfoAppbar, collapsingToolbar, content, coordinator, delete, edit, editbar, fab, folderBack, folderName, folderSelect, folderSettings, folderbar, gotoSettings, imagesTab, loading, moveOutFolder, moveToFolder, moveout, nosthingfound, nosthingfoundv, nothingfound, nothingfoundv, nothinssgfound, nothinssgfoundvv, recylerview, removeadButton, removeadShimmer, settingsApp, storageNotif, videosTab);
        }
        // Reached only through a break, with id naming the first missing view. getResourceName
        // converts it to the package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        // Being unchecked, this exception needs no throws clause. A layout lacking a required view
        // fails here at bind time rather than later, when a null field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
