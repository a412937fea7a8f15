/*
 * Wraps the aboutme layout in an object holding its root LinearLayout and three required child
 * views. Both inflate overloads end in bind, and bind also accepts a root that was already
 * inflated. bind looks up each child by id and builds the object only when all three are found;
 * otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import welmevan.applocker.NormalActivitys.TextViewPlus;
import welmevan.applocker.AppResources;

import views.ViewFinder;

public final class AboutMeBinding {
    private final LinearLayout rootView;

    public final ImageView imageView3;

    public final TextViewPlus pwa;

    public final TextViewPlus version;

    private AboutMeBinding(LinearLayout rootView, ImageView imageView3,
            TextViewPlus pwa, TextViewPlus version) {
        this.rootView = rootView;
        this.imageView3 = imageView3;
        this.pwa = pwa;
        this.version = version;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AboutMeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AboutMeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.aboutme, parent, false);
        // attachToParent true needs a non-null parent. The one-argument inflate passes null with
        // false, so it never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutMeBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup. When a lookup yields null and breaks out, id still
        // holds that view's id for the error message below.
        missingId: {
            id = AppResources.id.imageView3;
            ImageView imageView3 = ViewFinder.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = AppResources.id.pwa;
            TextViewPlus pwa = ViewFinder.findChildViewById(rootView, id);
            if (pwa == null) {
                break missingId;
            }

            id = AppResources.id.version;
            TextViewPlus version = ViewFinder.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
            return new AboutMeBinding((LinearLayout) rootView, imageView3, pwa, version);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
