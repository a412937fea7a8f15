package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import welmevan.applocker.AppResources;

import com.github.chrisbanes.photoview.PhotoView;

import views.ViewFinder;

/**
 * The type Pager item binding.
 */
public final class PagerItemBinding  {
    private final RelativeLayout rootView;

    /**
     * The Image view.
     */
    public final PhotoView imageView;

    /**
     * Private; only bind creates instances, after confirming that image_view exists.
     */
    private PagerItemBinding(RelativeLayout rootView, PhotoView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate pager item binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the pager item binding
     */
    public static PagerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the pager item root. parent is needed for addView only
        // when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.pager_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind pager item binding.
     *
     * @param rootView the root view
     * @return the pager item binding
     */
    public static PagerItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.image_view;
            PhotoView imageView = ViewFinder.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            return new PagerItemBinding((RelativeLayout) rootView, imageView);
        }
        // Reached only when image_view is missing. The message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
