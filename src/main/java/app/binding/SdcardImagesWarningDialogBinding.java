/*
 * Binds the dialog_sdcard_images_warning layout, whose LinearLayout root holds an icon, two text
 * views, a FancyButton and a nested LinearLayout container. Both inflate overloads create the tree
 * and pass its root to bind, which may also be called on an existing tree. bind resolves the five
 * children by id in a fixed order and builds the binding only when all are found; otherwise it
 * throws NullPointerException naming the first missing id.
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

public final class SdcardImagesWarningDialogBinding {
  private final LinearLayout rootView;

  public final MaterialIconView boxIcon;

  public final TextViewPlus fingerNote;

  public final LinearLayout imagesContainer;

  public final FancyButton okButton;

  public final TextViewPlus passwordStatus;

  private SdcardImagesWarningDialogBinding(LinearLayout rootView,
      MaterialIconView boxIcon, TextViewPlus fingerNote,
      LinearLayout imagesContainer, FancyButton okButton,
      TextViewPlus passwordStatus) {
    this.rootView = rootView;
    this.boxIcon = boxIcon;
    this.fingerNote = fingerNote;
    this.imagesContainer = imagesContainer;
    this.okButton = okButton;
    this.passwordStatus = passwordStatus;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SdcardImagesWarningDialogBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static SdcardImagesWarningDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_sdcard_images_warning, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SdcardImagesWarningDialogBinding bind(View rootView) {
    int id;
    // id names the lookup in progress, so a break reports it. For example, if box and fingernotze
    // resolve but the container does not, the message names imagescontaner.
    missingId: {
      id = AppResources.id.box;
      MaterialIconView boxIcon = ViewFinder.findChildViewById(rootView, id);
      if (boxIcon == null) {
        break missingId;
      }

      // fingerNote is looked up under fingernotze, not fingernote.
      id = AppResources.id.fingernotze;
      TextViewPlus fingerNote = ViewFinder.findChildViewById(rootView, id);
      if (fingerNote == null) {
        break missingId;
      }

      // The id is imagescontaner as spelled. The view must be a LinearLayout, or the lookup below
      // throws ClassCastException.
      id = AppResources.id.imagescontaner;
      LinearLayout imagesContainer = ViewFinder.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = AppResources.id.okbtn;
      FancyButton okButton = ViewFinder.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = AppResources.id.passwordstatus3;
      TextViewPlus passwordStatus = ViewFinder.findChildViewById(rootView, id);
      if (passwordStatus == null) {
        break missingId;
      }

      return new SdcardImagesWarningDialogBinding((LinearLayout) rootView, boxIcon, fingerNote,
          imagesContainer, okButton, passwordStatus);
    }
    // getResourceName throws Resources.NotFoundException instead if the id has no entry in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
