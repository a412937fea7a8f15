/*
 * Binds the show_secret_images layout, rooted at a RelativeLayout. Its eight required children are
 * a toolbar frame, a ViewPager2, the back, delete and moveout rows, and one icon for each row.
 * inflate builds the tree, attaches it to a parent only on request, and hands the root to bind.
 * bind looks up the children in order and throws on the first one missing, so a successful bind
 * leaves no public field null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import welmevan.applocker.AppResources;

import views.ViewFinder;

import net.steamcrafted.materialiconlib.MaterialIconView;

public final class ShowSecretImagesBinding {
    private final RelativeLayout rootView;

    public final LinearLayout back;

    /**
     * Bound from the id bosxszz2. The three icon fields are named after their rows, not their ids.
     */
    public final MaterialIconView backIcon;

    /**
     * Bound from the id box2.
     */
    public final MaterialIconView moveoutIcon;

    /**
     * Bound from the id boxz2.
     */
    public final MaterialIconView deleteIcon;

    public final LinearLayout delete;

    public final LinearLayout moveout;

    /**
     * bind sets no adapter on the pager; the caller must supply one before any pages can be shown.
     */
    public final ViewPager2 pager;

    public final FrameLayout toolbar;

    /**
     * backIcon, moveoutIcon and deleteIcon share a type, so their order here must match the call in
     * bind or the views are silently swapped.
     */
    private ShowSecretImagesBinding(RelativeLayout rootView, LinearLayout back,
            MaterialIconView backIcon, MaterialIconView moveoutIcon,
            MaterialIconView deleteIcon, LinearLayout delete,
            LinearLayout moveout, ViewPager2 pager,
            FrameLayout toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.backIcon = backIcon;
        this.moveoutIcon = moveoutIcon;
        this.deleteIcon = deleteIcon;
        this.delete = delete;
        this.moveout = moveout;
        this.pager = pager;
        this.toolbar = toolbar;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ShowSecretImagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShowSecretImagesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.show_secret_images, parent, false);
        // The one-argument overload passes a null parent with false, so addView is skipped. A true
        // flag needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShowSecretImagesBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.back;
            LinearLayout back = ViewFinder.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // The three icon ids bosxszz2, box2 and boxz2 map, in that order, to backIcon,
            // moveoutIcon and deleteIcon. Changing one of these assignments without the others
            // binds an icon to the wrong row.
            id = AppResources.id.bosxszz2;
            MaterialIconView backIcon = ViewFinder.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = AppResources.id.box2;
            MaterialIconView moveoutIcon = ViewFinder.findChildViewById(rootView, id);
            if (moveoutIcon == null) {
                break missingId;
            }

            id = AppResources.id.boxz2;
            MaterialIconView deleteIcon = ViewFinder.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = AppResources.id.delete;
            LinearLayout delete = ViewFinder.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = AppResources.id.moveout;
            LinearLayout moveout = ViewFinder.findChildViewById(rootView, id);
            if (moveout == null) {
                break missingId;
            }

            id = AppResources.id.pager;
            ViewPager2 pager = ViewFinder.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = AppResources.id.toolbar;
            FrameLayout toolbar = ViewFinder.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root. A view from another layout whose ids all
            // resolve still fails here with ClassCastException.
            return new ShowSecretImagesBinding((RelativeLayout) rootView, back, backIcon, moveoutIcon, deleteIcon, delete, moveout, pager, toolbar);
        }
        // If, say, pager is missing, the six lookups before it succeed, the block breaks with id
        // set to AppResources.id.pager, and the message names pager. toolbar is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
