package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import welmevan.applocker.AppResources;
import welmevan.applocker.NormalActivitys.TextViewPlus;

import views.ViewFinder;

/**
 * The type Single choice item binding.
 */
public final class SingleChoiceItemBinding  {
    /**
     * Root of item_single_choice. bind casts it to LinearLayout only after both children are
     * found.
     */
    private final LinearLayout rootView;

    /**
     * The Radio.
     */
    public final ImageView radio;

    /**
     * The Text.
     */
    public final TextViewPlus text;

    private SingleChoiceItemBinding(LinearLayout rootView, ImageView radio,
            TextViewPlus text) {
        this.rootView = rootView;
        this.radio = radio;
        this.text = text;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate single choice item binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the single choice item binding
     */
    public static SingleChoiceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attached by hand after inflating, so bind receives the item root rather than the parent.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.item_single_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind single choice item binding.
     *
     * @param rootView the root view
     * @return the single choice item binding
     */
    public static SingleChoiceItemBinding bind(View rootView) {
        int id;
        // id keeps the ID of the failed lookup. When both views are missing, the exception names
        // radio, because it is checked first.
        missingId: {
            id = AppResources.id.radio;
            ImageView radio = ViewFinder.findChildViewById(rootView, id);
            if (radio == null) {
                break missingId;
            }

            id = AppResources.id.text;
            TextViewPlus text = ViewFinder.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new SingleChoiceItemBinding((LinearLayout) rootView, radio, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
