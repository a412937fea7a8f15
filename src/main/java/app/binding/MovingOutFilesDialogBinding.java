/*
 * Binds the dialog_moving_out_files layout: a LinearLayout root holding four required children,
 * among them a progress bar and text views. Callers inflate through either overload or hand an
 * existing view to bind, and both routes end in the same id-by-id lookup. The object is built only
 * after every lookup succeeds; otherwise bind throws with the missing view's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import welmevan.applocker.AppResources;
import welmevan.applocker.NormalActivitys.TextViewPlus;

import views.ViewFinder;

public final class MovingOutFilesDialogBinding {
  private final LinearLayout rootView;

  public final TextViewPlus fingerNote;

  public final TextViewPlus passwordStatus;

  public final TextViewPlus percentage;

  public final ProgressBar progressBar;

  private MovingOutFilesDialogBinding(LinearLayout rootView,
      TextViewPlus fingerNote, TextViewPlus passwordStatus,
      TextViewPlus percentage, ProgressBar progressBar) {
    this.rootView = rootView;
    this.fingerNote = fingerNote;
    this.passwordStatus = passwordStatus;
    this.percentage = percentage;
    this.progressBar = progressBar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MovingOutFilesDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MovingOutFilesDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_moving_out_files, parent, false);
    // Adding manually after inflating detached keeps the returned root the inflated view; parent
    // must not be null on this branch or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MovingOutFilesDialogBinding bind(View rootView) {
    int id;
    // Each null result breaks to the throw below with id still set to the view that failed,
    // skipping the later lookups.
    missingId: {
      id = AppResources.id.fingernote;
      TextViewPlus fingerNote = ViewFinder.findChildViewById(rootView, id);
      if (fingerNote == null) {
        break missingId;
      }

      // The passwordStatus field is filled from the view whose id is passwordstatus3.
      id = AppResources.id.passwordstatus3;
      TextViewPlus passwordStatus = ViewFinder.findChildViewById(rootView, id);
      if (passwordStatus == null) {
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

      return new MovingOutFilesDialogBinding((LinearLayout) rootView, fingerNote, passwordStatus,
          percentage, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
