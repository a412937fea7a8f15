/*
 * Binds the floating_menu layout, a FrameLayout root holding one LinearLayout of menu items, and
 * fails with a NullPointerException naming the items id if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import welmevan.applocker.AppResources;

import views.ViewFinder;

public final class FloatingMenuBinding {
  private final FrameLayout rootView;

  public final LinearLayout items;

  private FloatingMenuBinding(FrameLayout rootView, LinearLayout items) {
    this.rootView = rootView;
    this.items = items;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FloatingMenuBinding bind(View view) {
    int id;
    missingId: {
      id = AppResources.id.items;
      LinearLayout items = ViewFinder.findChildViewById(view, id);
      if (items == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; changing the root type in the
      // layout throws ClassCastException here.
      return new FloatingMenuBinding((FrameLayout) view, items);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FloatingMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FloatingMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the root is attached via
    // addView, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.floating_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
