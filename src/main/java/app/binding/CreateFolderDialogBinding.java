/*
 * Gives typed access to the six child views of the dialog_create_folder layout, such as the nameEt
 * input and the error text. inflate builds the view tree and hands its root to bind. bind resolves
 * each child by id and returns a binding only if every one is present. A missing child stops the
 * lookup chain and raises a NullPointerException naming that view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import welmevan.applocker.NormalActivitys.EditTextPlus;
import welmevan.applocker.NormalActivitys.TextViewPlus;
import welmevan.applocker.AppResources;

import views.ViewFinder;

import mehdi.sakout.fancybuttons.FancyButton;

import net.steamcrafted.materialiconlib.MaterialIconView;

public final class CreateFolderDialogBinding {
  private final LinearLayout rootView;

  public final FancyButton cancelbtn;

  public final TextViewPlus error;

  public final MaterialIconView icon;

  public final EditTextPlus nameEt;

  public final FancyButton okbtn;

  public final TextViewPlus title;

  private CreateFolderDialogBinding(LinearLayout rootView, FancyButton cancelbtn,
      TextViewPlus error, MaterialIconView icon, EditTextPlus nameEt, FancyButton okbtn,
      TextViewPlus title) {
    this.rootView = rootView;
    this.cancelbtn = cancelbtn;
    this.error = error;
    this.icon = icon;
    this.nameEt = nameEt;
    this.okbtn = okbtn;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CreateFolderDialogBinding bind(View rootView) {
    int id;
    // Any break out of this labelled block skips the constructor and lands on the error path
    // below, with id left at the failing lookup.
    missingId: {
      id = AppResources.id.cancelbtn;
      // Each lookup assumes the layout declares that id with this view type. A different type fails
      // with ClassCastException, not with the missing-view error.
      FancyButton cancelbtn = ViewFinder.findChildViewById(rootView, id);
      if (cancelbtn == null) {
        break missingId;
      }

      id = AppResources.id.error;
      TextViewPlus error = ViewFinder.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = AppResources.id.icon;
      MaterialIconView icon = ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.id.name_et;
      EditTextPlus nameEt = ViewFinder.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = AppResources.id.okbtn;
      FancyButton okbtn = ViewFinder.findChildViewById(rootView, id);
      if (okbtn == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextViewPlus title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CreateFolderDialogBinding((LinearLayout) rootView, cancelbtn, error, icon, nameEt,
          okbtn, title);
    }
    // getResourceName turns the numeric id into its full resource name in the package:type/entry
    // form, for example ending in id/name_et when nameEt was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CreateFolderDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CreateFolderDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so the parent only
    // supplies layout parameters here and addView below adds the root. With attachToParent true, a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.dialog_create_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
