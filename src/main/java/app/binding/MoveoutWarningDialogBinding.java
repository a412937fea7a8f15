/*
 * Wraps the dialog_moveout_warning layout with typed fields for its five children: a
 * MaterialIconView, two FancyButton views, and title and description texts. inflate creates the
 * tree from the layout and passes the root to bind. bind looks each child up by id in order. It
 * either returns a complete binding or throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import welmevan.applocker.NormalActivitys.TextViewPlus;
import welmevan.applocker.AppResources;

import views.ViewFinder;

import mehdi.sakout.fancybuttons.FancyButton;

import net.steamcrafted.materialiconlib.MaterialIconView;

public final class MoveoutWarningDialogBinding {
  private final LinearLayout rootView;

  public final MaterialIconView box;

  public final FancyButton cancelbtn;

  public final TextViewPlus desc;

  public final FancyButton okbtn;

  public final TextViewPlus title;

  private MoveoutWarningDialogBinding(LinearLayout rootView, MaterialIconView box,
      FancyButton cancelbtn, TextViewPlus desc, FancyButton okbtn, TextViewPlus title) {
    this.rootView = rootView;
    this.box = box;
    this.cancelbtn = cancelbtn;
    this.desc = desc;
    this.okbtn = okbtn;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MoveoutWarningDialogBinding bind(View rootView) {
    int id;
    // A null lookup breaks here with id still set to that lookup's id. If desc is missing, id
    // stays AppResources.id.desc, and box and cancelbtn have already been found.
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

      id = AppResources.id.desc;
      TextViewPlus desc = ViewFinder.findChildViewById(rootView, id);
      if (desc == null) {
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

      // cancelbtn and okbtn are both FancyButton, so passing them in the wrong order would compile
      // and swap the two buttons.
      return new MoveoutWarningDialogBinding((LinearLayout) rootView, box, cancelbtn, desc, okbtn,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MoveoutWarningDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MoveoutWarningDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps inflate from attaching. attachToParent instead triggers addView
    // below, which fails on a null parent.
    View root = inflater.inflate(AppResources.layout.dialog_moveout_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
