/*
 * Provides typed references to five child views of the dialog_help layout, including a
 * LinearLayout panel, an ImageView and one FancyButton. inflate creates the tree and passes its
 * root to bind. bind resolves the children by id in order and throws a NullPointerException naming
 * the first one it cannot find. A binding therefore only exists when all five views and a
 * LinearLayout root are present.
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

import mehdi.sakout.fancybuttons.FancyButton;

import net.steamcrafted.materialiconlib.MaterialIconView;

public final class HelpDialogBinding {
  private final LinearLayout rootView;

  public final MaterialIconView box;

  /**
   * A nested LinearLayout found by id, separate from the root LinearLayout held in rootView.
   */
  public final LinearLayout hideiconpanel;

  public final ImageView imageView7;

  public final FancyButton okbtn;

  public final TextViewPlus passwordstatus3;

  private HelpDialogBinding(LinearLayout rootView, MaterialIconView box,
      LinearLayout hideiconpanel, ImageView imageView7, FancyButton okbtn,
      TextViewPlus passwordstatus3) {
    this.rootView = rootView;
    this.box = box;
    this.hideiconpanel = hideiconpanel;
    this.imageView7 = imageView7;
    this.okbtn = okbtn;
    this.passwordstatus3 = passwordstatus3;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HelpDialogBinding bind(View rootView) {
    int id;
    // For example, if box and hideiconpanel resolve but imageView7 yields null, control jumps past
    // the return with id set to AppResources.id.imageView7.
    missingId: {
      id = AppResources.id.box;
      MaterialIconView box = ViewFinder.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = AppResources.id.hideiconpanel;
      LinearLayout hideiconpanel = ViewFinder.findChildViewById(rootView, id);
      if (hideiconpanel == null) {
        break missingId;
      }

      id = AppResources.id.imageView7;
      ImageView imageView7 = ViewFinder.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = AppResources.id.okbtn;
      FancyButton okbtn = ViewFinder.findChildViewById(rootView, id);
      if (okbtn == null) {
        break missingId;
      }

      id = AppResources.id.passwordstatus3;
      TextViewPlus passwordstatus3 = ViewFinder.findChildViewById(rootView, id);
      if (passwordstatus3 == null) {
        break missingId;
      }

      return new HelpDialogBinding((LinearLayout) rootView, box, hideiconpanel, imageView7, okbtn,
          passwordstatus3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HelpDialogBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  public static HelpDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to inflate. When it is true, addView adds the root, which
    // requires parent to be non-null.
    View root = inflater.inflate(AppResources.layout.dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
