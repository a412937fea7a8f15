/*
 * Binds the dialog_hide_icon layout to public final fields: the root plus nine children of types
 * FancyButton, ImageView, LinearLayout, MaterialIconView and TextViewPlus. inflate inflates the
 * layout and passes the root to bind; bind may also be called directly on a root inflated
 * elsewhere. Lookups run one after another, and the first that yields null stops the chain. It
 * then throws a NullPointerException naming that view's id, so a partly filled binding is never
 * returned.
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

public final class HideIconDialogBinding {
  /**
   * Root of the dialog, exposed through getRoot. bind casts the given view to this type.
   */
  private final LinearLayout rootView;

  public final MaterialIconView box;

  public final FancyButton cancelbtn;

  public final TextViewPlus df;

  public final ImageView ggg;

  public final LinearLayout hideiconpanel;

  public final ImageView imageView7;

  public final FancyButton okbtn;

  public final TextViewPlus passwordstatus3;

  public final TextViewPlus tt8;

  private HideIconDialogBinding(LinearLayout rootView, MaterialIconView box,
      FancyButton cancelbtn, TextViewPlus df, ImageView ggg, LinearLayout hideiconpanel,
      ImageView imageView7, FancyButton okbtn, TextViewPlus passwordstatus3,
      TextViewPlus tt8) {
    this.rootView = rootView;
    this.box = box;
    this.cancelbtn = cancelbtn;
    this.df = df;
    this.ggg = ggg;
    this.hideiconpanel = hideiconpanel;
    this.imageView7 = imageView7;
    this.okbtn = okbtn;
    this.passwordstatus3 = passwordstatus3;
    this.tt8 = tt8;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HideIconDialogBinding bind(View rootView) {
    int id;
    // All nine lookups reuse id, so the error path after the block reports whichever id was set
    // last. If only tt8 is absent, id equals AppResources.id.tt8 after eight successful lookups.
    missingId: {
      id = AppResources.id.box;
      MaterialIconView box = ViewFinder.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = AppResources.id.cancelbtn;
      FancyButton cancelbtn = ViewFinder.findChildViewById(rootView, id);
      if (cancelbtn == null) {
        break missingId;
      }

      id = AppResources.id.df;
      TextViewPlus df = ViewFinder.findChildViewById(rootView, id);
      if (df == null) {
        break missingId;
      }

      id = AppResources.id.ggg;
      // The lookup accepts any ImageView subclass. A view of another type throws ClassCastException
      // before the null check.
      ImageView ggg = ViewFinder.findChildViewById(rootView, id);
      if (ggg == null) {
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

      id = AppResources.id.tt8;
      TextViewPlus tt8 = ViewFinder.findChildViewById(rootView, id);
      if (tt8 == null) {
        break missingId;
      }

      // Several arguments share a type, such as the three TextViewPlus views and the two
      // ImageViews. Reordering them here still compiles but assigns views to the wrong fields.
      return new HideIconDialogBinding((LinearLayout) rootView, box, cancelbtn, df, ggg,
          hideiconpanel, imageView7, okbtn, passwordstatus3, tt8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HideIconDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HideIconDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches. The root joins the parent only through addView when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.dialog_hide_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
