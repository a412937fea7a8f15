/*
 * Gives typed access to the views of the dialog_moving_files layout, whose root must be a
 * LinearLayout. Both inflate overloads funnel into bind, which looks up each required child by id
 * in a fixed order. It constructs the binding only when every lookup returns non-null. The first
 * missing child ends the lookups and raises NullPointerException carrying that id's resource name,
 * so a caller never receives a binding with null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import welmevan.applocker.AppResources;
import welmevan.applocker.NormalActivitys.TextViewPlus;

import net.steamcrafted.materialiconlib.MaterialIconView;

import views.ViewFinder;

public final class MovingFilesDialogBinding {
  private final LinearLayout rootView;

  public final MaterialIconView boxIcon;

  public final TextViewPlus fingerNote;

  public final TextViewPlus percentage;

  public final ProgressBar progressBar;

  public final TextViewPlus title;

  private MovingFilesDialogBinding(LinearLayout rootView,
      MaterialIconView boxIcon, TextViewPlus fingerNote,
      TextViewPlus percentage, ProgressBar progressBar,
      TextViewPlus title) {
    this.rootView = rootView;
    this.boxIcon = boxIcon;
    this.fingerNote = fingerNote;
    this.percentage = percentage;
    this.progressBar = progressBar;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MovingFilesDialogBinding inflate(LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  public static MovingFilesDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root rather than the parent, while
    // the parent, if given, still supplies layout params.
    View root = inflater.inflate(AppResources.layout.dialog_moving_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MovingFilesDialogBinding bind(View rootView) {
    // Holds the last id tried. For example, if box is found but fingernote is not, the break
    // leaves id as AppResources.id.fingernote and the message names it.
    int id;
    missingId: {
      id = AppResources.id.box;
      MaterialIconView boxIcon = ViewFinder.findChildViewById(rootView, id);
      if (boxIcon == null) {
        break missingId;
      }

      id = AppResources.id.fingernote;
      TextViewPlus fingerNote = ViewFinder.findChildViewById(rootView, id);
      if (fingerNote == null) {
        break missingId;
      }

      id = AppResources.id.percentage;
      TextViewPlus percentage = ViewFinder.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = AppResources.id.progressbar;
      ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextViewPlus title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MovingFilesDialogBinding((LinearLayout) rootView, boxIcon, fingerNote, percentage,
          progressBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
