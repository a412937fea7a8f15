/*
 * Connects nine views of the AppSettings screen to its fields when constructed and sets them back
 * to null on unbind. The views cover an app-offer header, grid and card, an update progress bar,
 * badge and row, and three further rows (privacyl, moreappsl, terml). Every lookup is required, so
 * a layout missing any of these ids fails at construction instead of leaving a field null.
 */
package welmevan.applocker.NormalActivitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import welmevan.applocker.lib.GridViewPlus;

import butterknife.Unbinder;

import welmevan.applocker.R;

import butterknife.internal.Utils;

public class AppSettings_ViewBinding implements Unbinder {
  private AppSettings target;

  public AppSettings_ViewBinding(AppSettings target, View source) {
    this.target = target;

    // The quoted text only labels the failure message; it is not the field that gets assigned.
    target.offerText = Utils.findRequiredViewAsType(source, R.id.app_offer_header, "field 'appOfferHeader'", TextViewPlus.class);
    target.offerGrid = Utils.findRequiredViewAsType(source, R.id.app_offer_gridview, "field 'appOfferGridview'", GridViewPlus.class);
    target.offerCard = Utils.findRequiredViewAsType(source, R.id.app_offer_card, "field 'appOfferCard'", CardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.update_loading, "field 'updateLoading'", ProgressBar.class);
    target.updateBadge = Utils.findRequiredViewAsType(source, R.id.update_dot, "field 'updateDot'", TextViewPlus.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.update_layout, "field 'updateLayout'", LinearLayout.class);
    target.privacyLayout = Utils.findRequiredViewAsType(source, R.id.privacyl, "field 'privacyl'", LinearLayout.class);
    target.developerListLayout = Utils.findRequiredViewAsType(source, R.id.moreappsl, "field 'moreappsl'", LinearLayout.class);
    target.termsLayout = Utils.findRequiredViewAsType(source, R.id.terml, "field 'terml'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppSettings target = this.target;
    // Unbinding twice throws, since the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerText = null;
    target.offerGrid = null;
    target.offerCard = null;
    target.progressBar = null;
    target.updateBadge = null;
    target.refreshLayout = null;
    target.privacyLayout = null;
    target.developerListLayout = null;
    target.termsLayout = null;
  }
}
