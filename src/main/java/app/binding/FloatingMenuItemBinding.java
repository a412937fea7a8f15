package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import welmevan.applocker.AppResources;
import welmevan.applocker.NormalActivitys.TextViewPlus;

import net.steamcrafted.materialiconlib.MaterialIconView;

import views.ViewFinder;

/**
 * The type Floating menu item binding.
 */
public final class FloatingMenuItemBinding  {
    /**
     * Root of item_floating_menu. bind casts the given view to LinearLayout, so a root of another
     * type throws ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * The Icon.
     */
    public final MaterialIconView icon;

    /**
     * The Pro.
     */
    public final TextViewPlus proLabel;

    /**
     * The Text.
     */
    public final TextViewPlus text;

    private FloatingMenuItemBinding(LinearLayout rootView, MaterialIconView icon,
            TextViewPlus proLabel, TextViewPlus text) {
        this.rootView = rootView;
        this.icon = icon;
        this.proLabel = proLabel;
        this.text = text;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate floating menu item binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the floating menu item binding
     */
    public static FloatingMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attached through the inflater, so bind always receives the item root rather than
        // the parent. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(AppResources.layout.item_floating_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind floating menu item binding.
     *
     * @param rootView the root view
     * @return the floating menu item binding
     */
    public static FloatingMenuItemBinding bind(View rootView) {
        int id;
        // A break means a lookup returned null. id then holds that view's ID, and the lookups stop
        // at the first miss in the order icon, pro, text.
        missingId: {
            id = AppResources.id.icon;
            MaterialIconView icon = ViewFinder.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = AppResources.id.pro;
            TextViewPlus proLabel = ViewFinder.findChildViewById(rootView, id);
            if (proLabel == null) {
                break missingId;
            }

            id = AppResources.id.text;
            TextViewPlus text = ViewFinder.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new FloatingMenuItemBinding((LinearLayout) rootView, icon, proLabel, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
