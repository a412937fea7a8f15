/*
 * Fills the three view fields of an OfferAppsGridAdapter ViewHolder from one inflated grid item,
 * and clears them again on unbind. The constructor does all lookups up front, so a holder is
 * usable as soon as it is built.
 */
package welmevan.applocker.Adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import welmevan.applocker.NormalActivitys.TextViewPlus;

import butterknife.Unbinder;

import welmevan.applocker.R;

import butterknife.internal.Utils;

public class OfferAppsGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OfferAppsGridAdapter.ViewHolder target;

  public OfferAppsGridAdapter$ViewHolder_ViewBinding(OfferAppsGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.appImg = Utils.findRequiredViewAsType(source, R.id.app_img, "field 'appImg'", ImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextViewPlus.class);
    target.clickoverlay = Utils.findRequiredViewAsType(source, R.id.clickoverlay, "field 'clickoverlay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfferAppsGridAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appImg = null;
    target.appName = null;
    target.clickoverlay = null;
  }
}
