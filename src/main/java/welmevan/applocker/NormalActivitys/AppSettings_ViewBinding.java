package welmevan.applocker.NormalActivitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import welmevan.applocker.lib.GridViewPlus;

import butterknife.Unbinder;

import com.welmevan.hiddengallery.R;

import binding.BindingUtils;

/**
 * Binds nine AppSettings view fields to views in source by ID; the text argument names the field
 * being bound.
 */
public class AppSettings_ViewBinding implements Unbinder {
  private AppSettings target;

  public AppSettings_ViewBinding(AppSettings target, View source) {
    this.target = target;

    target.appOfferHeader = BindingUtils.findRequiredViewAsType(source, R.id.app_offer_header, "field 'appOfferHeader'", TextViewPlus.class);
    target.appOfferGridview = BindingUtils.findRequiredViewAsType(source, R.id.app_offer_gridview, "field 'appOfferGridview'", GridViewPlus.class);
    target.appOfferCard = BindingUtils.findRequiredViewAsType(source, R.id.app_offer_card, "field 'appOfferCard'", CardView.class);
    target.updateLoading = BindingUtils.findRequiredViewAsType(source, R.id.update_loading, "field 'updateLoading'", ProgressBar.class);
    target.updateDot = BindingUtils.findRequiredViewAsType(source, R.id.update_dot, "field 'updateDot'", TextViewPlus.class);
    target.updateLayout = BindingUtils.findRequiredViewAsType(source, R.id.update_layout, "field 'updateLayout'", LinearLayout.class);
    target.privacyl = BindingUtils.findRequiredViewAsType(source, R.id.privacyl, "field 'privacyl'", LinearLayout.class);
    target.moreappsl = BindingUtils.findRequiredViewAsType(source, R.id.moreappsl, "field 'moreappsl'", LinearLayout.class);
    target.terml = BindingUtils.findRequiredViewAsType(source, R.id.terml, "field 'terml'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppSettings target = this.target;
    // Unbind works once; after the first call the target is null, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means this binding no longer keeps the activity.
    this.target = null;

    // After unbind every bound field is null, so code that touches these views afterwards sees
    // null.
    target.appOfferHeader = null;
    target.appOfferGridview = null;
    target.appOfferCard = null;
    target.updateLoading = null;
    target.updateDot = null;
    target.updateLayout = null;
    target.privacyl = null;
    target.moreappsl = null;
    target.terml = null;
  }
}
