/*
 * Wraps the dialog_no_fingerprint_hardware layout in an object with one final field per required
 * child view and a getter for its LinearLayout root. The inflate overloads create the tree,
 * optionally add it to a parent, then hand it to bind, which resolves the four children by id.
 * Construction happens only after every lookup is non-null; the first gap becomes a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import welmevan.applocker.AppResources;
import welmevan.applocker.NormalActivitys.TextViewPlus;

import mehdi.sakout.fancybuttons.FancyButton;

import net.steamcrafted.materialiconlib.MaterialIconView;

import views.ViewFinder;

public final class NoFingerprintHardwareDialogBinding {
  private final LinearLayout rootView;

  public final MaterialIconView boxIcon;

  public final TextViewPlus note;

  public final FancyButton okButton;

  public final TextViewPlus passwordStatus;

  private NoFingerprintHardwareDialogBinding(LinearLayout rootView,
      MaterialIconView boxIcon, TextViewPlus note, FancyButton okButton,
      TextViewPlus passwordStatus) {
    this.rootView = rootView;
    this.boxIcon = boxIcon;
    this.note = note;
    this.okButton = okButton;
    this.passwordStatus = passwordStatus;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static NoFingerprintHardwareDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NoFingerprintHardwareDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply the root's layout params while
    // inflate still returns the inflated root, which bind needs.
    View root = inflater.inflate(AppResources.layout.dialog_no_fingerprint_hardware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NoFingerprintHardwareDialogBinding bind(View rootView) {
    int id;
    // Lookup order decides which id is reported when several are absent: with note and okbtn both
    // missing, only note is named.
    missingId: {
      id = AppResources.id.box;
      MaterialIconView boxIcon = ViewFinder.findChildViewById(rootView, id);
      if (boxIcon == null) {
        break missingId;
      }

      id = AppResources.id.note;
      TextViewPlus note = ViewFinder.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = AppResources.id.okbtn;
      FancyButton okButton = ViewFinder.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // passwordStatus comes from the id passwordstatus3.
      id = AppResources.id.passwordstatus3;
      TextViewPlus passwordStatus = ViewFinder.findChildViewById(rootView, id);
      if (passwordStatus == null) {
        break missingId;
      }

      return new NoFingerprintHardwareDialogBinding((LinearLayout) rootView, boxIcon, note,
          okButton, passwordStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
