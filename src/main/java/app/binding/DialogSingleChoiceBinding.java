/*
 * Binds the dialog_single_choice layout, exposing its title and the LinearLayout that holds the
 * choice items; inflate builds the layout and passes its root to bind, whose labeled block reports
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import welmevan.applocker.AppResources;
import welmevan.applocker.NormalActivitys.TextViewPlus;

import views.ViewFinder;

public final class DialogSingleChoiceBinding {
  private final LinearLayout rootView;

  public final LinearLayout itemsContainer;

  public final TextViewPlus title;

  private DialogSingleChoiceBinding(LinearLayout rootView, LinearLayout itemsContainer,
      TextViewPlus title) {
    this.rootView = rootView;
    this.itemsContainer = itemsContainer;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSingleChoiceBinding bind(View view) {
    int id;
    missingId: {
      id = AppResources.id.items_container;
      LinearLayout itemsContainer = ViewFinder.findChildViewById(view, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextViewPlus title = ViewFinder.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      return new DialogSingleChoiceBinding((LinearLayout) view, itemsContainer, title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogSingleChoiceBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static DialogSingleChoiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed to the inflater but attachToRoot is false, so the parent only supplies
    // layout params; attaching is done by hand with addView when attachToParent is true, and that
    // path then needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.dialog_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
