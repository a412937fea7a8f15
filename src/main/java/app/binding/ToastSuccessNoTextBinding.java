/*
 * Binds the beautiful_toast_success_no_text layout, whose root LinearLayout is exposed both
 * through getRoot and as the content field, alongside one looked-up child. bind resolves only box
 * by id and throws a NullPointerException naming it if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import welmevan.applocker.AppResources;

import views.ViewFinder;

import net.steamcrafted.materialiconlib.MaterialIconView;

public final class ToastSuccessNoTextBinding {
  private final LinearLayout rootView;

  public final MaterialIconView box;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  public final LinearLayout content;

  private ToastSuccessNoTextBinding(LinearLayout rootView, MaterialIconView box,
      LinearLayout content) {
    this.rootView = rootView;
    this.box = box;
    this.content = content;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ToastSuccessNoTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = AppResources.id.box;
      MaterialIconView box = ViewFinder.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      // content is not looked up; the root itself is used, and the cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      return new ToastSuccessNoTextBinding(content, box, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ToastSuccessNoTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToastSuccessNoTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.beautiful_toast_success_no_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
