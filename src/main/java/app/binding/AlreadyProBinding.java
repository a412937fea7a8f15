/*
 * Binds the activity_already_pro layout: inflate builds the view tree and hands its root to bind,
 * which finds the back button and the guideline by id. Unlike the other bindings, the root is kept
 * as a plain View with no cast, so a root of any type is accepted.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;

import welmevan.applocker.AppResources;

import views.ViewFinder;

import mehdi.sakout.fancybuttons.FancyButton;

public final class AlreadyProBinding {
    private final View rootView;

    public final FancyButton backBtn;

    /**
     * This field may be null after bind, since no null check guards its lookup; callers must test
     * it before use.
     */
    public final Guideline halfGuide;

    private AlreadyProBinding(View rootView, FancyButton backBtn,
            Guideline halfGuide) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.halfGuide = halfGuide;
    }

    public View getRoot() {
        return rootView;
    }

    public static AlreadyProBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlreadyProBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.activity_already_pro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlreadyProBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.back_btn;
            FancyButton backBtn = ViewFinder.findChildViewById(rootView, id);
            // A missing back button is the only failure here. id then still holds back_btn, which
            // the exception message resolves to its resource name.
            if (backBtn == null) {
                break missingId;
            }

            // Optional view: only present in some layout variants
            id = AppResources.id.half_guide;
            Guideline halfGuide = ViewFinder.findChildViewById(rootView, id);

            return new AlreadyProBinding(rootView, backBtn, halfGuide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
