/*
 * Binds the five child views of the dialog_deleting_files layout, among them a ProgressBar and a
 * percentage text view, to typed fields. Callers get a binding from inflate, which inflates the
 * layout and passes its root to bind. They can also call bind with a root they inflated
 * themselves. bind resolves the children in declaration order and throws a NullPointerException
 * naming the first absent one, so a returned binding always holds all five.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import welmevan.applocker.NormalActivitys.TextViewPlus;
import welmevan.applocker.AppResources;

import views.ViewFinder;

import net.steamcrafted.materialiconlib.MaterialIconView;

public final class DeletingFilesDialogBinding {
  private final LinearLayout rootView;

  public final MaterialIconView box;

  public final TextViewPlus fingernote;

  public final TextViewPlus passwordstatus3;

  public final TextViewPlus percentage;

  /**
   * A plain ProgressBar found by the progressbar id. It is the last lookup in bind, so it is
   * checked only after the four views above resolved.
   */
  public final ProgressBar progressbar;

  private DeletingFilesDialogBinding(LinearLayout rootView, MaterialIconView box,
      TextViewPlus fingernote, TextViewPlus passwordstatus3, TextViewPlus percentage,
      ProgressBar progressbar) {
    this.rootView = rootView;
    this.box = box;
    this.fingernote = fingernote;
    this.passwordstatus3 = passwordstatus3;
    this.percentage = percentage;
    this.progressbar = progressbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DeletingFilesDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = AppResources.id.box;
      MaterialIconView box = ViewFinder.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = AppResources.id.fingernote;
      TextViewPlus fingernote = ViewFinder.findChildViewById(rootView, id);
      if (fingernote == null) {
        break missingId;
      }

      id = AppResources.id.passwordstatus3;
      TextViewPlus passwordstatus3 = ViewFinder.findChildViewById(rootView, id);
      if (passwordstatus3 == null) {
        break missingId;
      }

      id = AppResources.id.percentage;
      TextViewPlus percentage = ViewFinder.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = AppResources.id.progressbar;
      ProgressBar progressbar = ViewFinder.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // bind does not look the root up; it casts it to LinearLayout, which throws
      // ClassCastException when the layout root has another type.
      return new DeletingFilesDialogBinding((LinearLayout) rootView, box, fingernote,
          passwordstatus3, percentage, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DeletingFilesDialogBinding inflate(LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment, so the
    // root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  public static DeletingFilesDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_deleting_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
