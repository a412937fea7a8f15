/*
 * Gives typed, final access to the views of the activity_remove_ad layout. inflate builds the
 * layout from a LayoutInflater, optionally attaches it to a parent, then hands the root to bind.
 * bind can also be called on a root inflated elsewhere. It looks up each child by ID in a fixed
 * order, fails on the first required view that is absent, and otherwise stores every result in
 * public fields that never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import welmevan.applocker.AppResources;
import welmevan.applocker.NormalActivitys.DiscountCountdownView;
import welmevan.applocker.NormalActivitys.TextViewPlus;

import views.ViewFinder;

import mehdi.sakout.fancybuttons.FancyButton;

public final class RemoveAdBinding {
  /**
   * Exposed through getRoot. It is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextViewPlus discountBadge;

  @NonNull
  public final DiscountCountdownView discountTimer;

  @NonNull
  public final LinearLayout featuresLayout;

  /**
   * The only field that may be null: bind looks this ID up without requiring it, so a layout
   * lacking it still binds.
   */
  @Nullable
  public final Guideline halfGuide;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final FancyButton payButton;

  @NonNull
  public final TextViewPlus price;

  @NonNull
  public final TextViewPlus priceCurrency;

  @NonNull
  public final TextViewPlus priceError;

  @NonNull
  public final ProgressBar priceLoading;

  @NonNull
  public final TextViewPlus priceOld;

  @NonNull
  public final LinearLayout priceOldBlock;

  @NonNull
  public final TextViewPlus priceOldCurrency;

  @NonNull
  public final LinearLayout priceRow;

  @NonNull
  public final FancyButton recoverBuyButton;

  @NonNull
  public final TextViewPlus textViewPlus;

  @NonNull
  public final TextViewPlus title;

  /**
   * Private, so instances come only from bind, and only after every required lookup has returned a
   * view.
   */
  private RemoveAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextViewPlus discountBadge, @NonNull DiscountCountdownView discountTimer,
      @NonNull LinearLayout featuresLayout, @Nullable Guideline halfGuide,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout loadingView,
      @NonNull FancyButton payButton, @NonNull TextViewPlus price,
      @NonNull TextViewPlus priceCurrency, @NonNull TextViewPlus priceError,
      @NonNull ProgressBar priceLoading, @NonNull TextViewPlus priceOld,
      @NonNull LinearLayout priceOldBlock, @NonNull TextViewPlus priceOldCurrency,
      @NonNull LinearLayout priceRow, @NonNull FancyButton recoverBuyButton,
      @NonNull TextViewPlus textViewPlus, @NonNull TextViewPlus title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.discountBadge = discountBadge;
    this.discountTimer = discountTimer;
    this.featuresLayout = featuresLayout;
    this.halfGuide = halfGuide;
    this.linearLayout = linearLayout;
    this.loadingView = loadingView;
    this.payButton = payButton;
    this.price = price;
    this.priceCurrency = priceCurrency;
    this.priceError = priceError;
    this.priceLoading = priceLoading;
    this.priceOld = priceOld;
    this.priceOldBlock = priceOldBlock;
    this.priceOldCurrency = priceOldCurrency;
    this.priceRow = priceRow;
    this.recoverBuyButton = recoverBuyButton;
    this.textViewPlus = textViewPlus;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params; attachment happens
    // separately below. So attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_remove_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout at the top of activity_remove_ad. Any other root type throws
   * ClassCastException at the constructor call, but only after every lookup has passed. Each
   * lookup also throws ClassCastException if its ID names a view of a different class.
   */
  @NonNull
  public static RemoveAdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return. The id variable
    // still holds the ID that failed, so the code after the block can name it. When every required
    // lookup succeeds, the method returns from inside the block and never reaches the throw.
    missingId: {
      id = AppResources.id.back;
      ImageView backButton = ViewFinder.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.discount_badge;
      TextViewPlus discountBadge = ViewFinder.findChildViewById(rootView, id);
      if (discountBadge == null) {
        break missingId;
      }

      id = AppResources.id.discount_timer;
      DiscountCountdownView discountTimer = ViewFinder.findChildViewById(rootView, id);
      if (discountTimer == null) {
        break missingId;
      }

      id = AppResources.id.features_layout;
      LinearLayout featuresLayout = ViewFinder.findChildViewById(rootView, id);
      if (featuresLayout == null) {
        break missingId;
      }

      // There is no break here and id is not updated. A missing guideline never causes the
      // exception and is never the ID it reports.
      Guideline halfGuide = ViewFinder.findChildViewById(rootView, AppResources.id.half_guide);

      id = AppResources.id.linearLayout;
      LinearLayout linearLayout = ViewFinder.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = AppResources.id.loadingview;
      LinearLayout loadingView = ViewFinder.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.id.paybtn;
      FancyButton payButton = ViewFinder.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = AppResources.id.price;
      TextViewPlus price = ViewFinder.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = AppResources.id.price_currency;
      TextViewPlus priceCurrency = ViewFinder.findChildViewById(rootView, id);
      if (priceCurrency == null) {
        break missingId;
      }

      id = AppResources.id.price_error;
      TextViewPlus priceError = ViewFinder.findChildViewById(rootView, id);
      if (priceError == null) {
        break missingId;
      }

      id = AppResources.id.price_loading;
      ProgressBar priceLoading = ViewFinder.findChildViewById(rootView, id);
      if (priceLoading == null) {
        break missingId;
      }

      id = AppResources.id.price_old;
      TextViewPlus priceOld = ViewFinder.findChildViewById(rootView, id);
      if (priceOld == null) {
        break missingId;
      }

      id = AppResources.id.price_old_block;
      LinearLayout priceOldBlock = ViewFinder.findChildViewById(rootView, id);
      if (priceOldBlock == null) {
        break missingId;
      }

      id = AppResources.id.price_old_currency;
      TextViewPlus priceOldCurrency = ViewFinder.findChildViewById(rootView, id);
      if (priceOldCurrency == null) {
        break missingId;
      }

      id = AppResources.id.price_row;
      LinearLayout priceRow = ViewFinder.findChildViewById(rootView, id);
      if (priceRow == null) {
        break missingId;
      }

      id = AppResources.id.recoverbuy;
      FancyButton recoverBuyButton = ViewFinder.findChildViewById(rootView, id);
      if (recoverBuyButton == null) {
        break missingId;
      }

      id = AppResources.id.textViewPlus;
      TextViewPlus textViewPlus = ViewFinder.findChildViewById(rootView, id);
      if (textViewPlus == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextViewPlus title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // halfGuide may still be null at this point; every other argument is non-null.
      return new RemoveAdBinding((LinearLayout) rootView, backButton, discountBadge, discountTimer,
          featuresLayout, halfGuide, linearLayout, loadingView, payButton, price, priceCurrency,
          priceError, priceLoading, priceOld, priceOldBlock, priceOldCurrency, priceRow,
          recoverBuyButton, textViewPlus, title);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/price_error when that lookup failed. It throws Resources.NotFoundException if the ID is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, so callers
    // that want to catch it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
