package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;

import welmevan.applocker.AppResources;
import welmevan.applocker.NormalActivitys.DiscountCountdownView;
import welmevan.applocker.NormalActivitys.TextViewPlus;

import views.ViewFinder;

/**
 * The type Invite user to buy activity binding.
 */
public final class InviteUserToBuyActivityBinding  {
    /**
     * Root of the inflated layout, returned by getRoot(); bind stores the same FrameLayout in
     * rootFrame too, so both fields always refer to one object.
     */
    private final FrameLayout rootView;

    /**
     * The Bottom block.
     */
    public final LinearLayout bottomBlock;

    /**
     * The Close.
     */
    public final ImageView close;

    /**
     * The Close layout.
     */
    public final LinearLayout closeLayout;

    /**
     * The Discount badge.
     */
    public final TextViewPlus discountBadge;

    /**
     * The Discount timer.
     */
    public final DiscountCountdownView discountTimer;

    /**
     * The Half guide, may be null.
     */
    public final Guideline halfGuide;

    /**
     * The Okbtn.
     */
    public final TextViewPlus okButton;

    /**
     * The Okbtn container.
     */
    public final FrameLayout okButtonContainer;

    /**
     * The Okbtn shimmer.
     */
    public final View okButtonShimmer;

    /**
     * The Price.
     */
    public final TextViewPlus price;

    /**
     * The Price currency.
     */
    public final TextViewPlus priceCurrency;

    /**
     * The Price old.
     */
    public final TextViewPlus priceOld;

    /**
     * The Price old block.
     */
    public final LinearLayout priceOldBlock;

    /**
     * The Price old currency.
     */
    public final TextViewPlus priceOldCurrency;

    /**
     * The Price row.
     */
    public final LinearLayout priceRow;

    /**
     * The Pro banner.
     */
    public final ImageView proBanner;

    /**
     * The root frame itself.
     */
    public final FrameLayout rootFrame;

    /**
     * Private, so instances come only from bind after every required view has been found;
     * halfGuide is the only argument that may be null.
     */
    private InviteUserToBuyActivityBinding(FrameLayout rootView, LinearLayout bottomBlock,
            ImageView close, LinearLayout closeLayout, TextViewPlus discountBadge, DiscountCountdownView discountTimer,
            Guideline halfGuide, TextViewPlus okButton, FrameLayout okButtonContainer, View okButtonShimmer,
            TextViewPlus price, TextViewPlus priceCurrency, TextViewPlus priceOld, LinearLayout priceOldBlock,
            TextViewPlus priceOldCurrency, LinearLayout priceRow, ImageView proBanner, FrameLayout rootFrame) {
        this.rootView = rootView;
        this.bottomBlock = bottomBlock;
        this.close = close;
        this.closeLayout = closeLayout;
        this.discountBadge = discountBadge;
        this.discountTimer = discountTimer;
        this.halfGuide = halfGuide;
        this.okButton = okButton;
        this.okButtonContainer = okButtonContainer;
        this.okButtonShimmer = okButtonShimmer;
        this.price = price;
        this.priceCurrency = priceCurrency;
        this.priceOld = priceOld;
        this.priceOldBlock = priceOldBlock;
        this.priceOldCurrency = priceOldCurrency;
        this.priceRow = priceRow;
        this.proBanner = proBanner;
        this.rootFrame = rootFrame;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate invite user to buy activity binding.
     *
     * @param inflater the inflater
     * @return the invite user to buy activity binding
     */
    public static InviteUserToBuyActivityBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes have no parent to produce
        // LayoutParams from until it is added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate invite user to buy activity binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the invite user to buy activity binding
     */
    public static InviteUserToBuyActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because when attaching it returns the parent and
        // bind needs the layout root. Attaching is done by hand below.
        View root = inflater.inflate(AppResources.layout.invite_user_to_buy_activity, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind invite user to buy activity binding.
     *
     * @param rootView the root view
     * @return the invite user to buy activity binding
     */
    public static InviteUserToBuyActivityBinding bind(View rootView) {
        // Set before each required lookup, so after a break it holds the ID of the first view not
        // found. Lookups run in a fixed order and stop at the first miss.
        int id;
        // Every break leaves this block and falls through to the throw below; only the return
        // inside it completes normally.
        missingId: {
            id = AppResources.id.bottom_block;
            LinearLayout bottomBlock = ViewFinder.findChildViewById(rootView, id);
            if (bottomBlock == null) {
                break missingId;
            }

            id = AppResources.id.close;
            ImageView close = ViewFinder.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = AppResources.id.close_layout;
            LinearLayout closeLayout = ViewFinder.findChildViewById(rootView, id);
            if (closeLayout == null) {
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

            // The guideline is optional and may be absent from some layout variants.
            Guideline halfGuide = ViewFinder.findChildViewById(rootView, AppResources.id.half_guide);

            // The optional guideline lookup above leaves id unchanged, so its absence is never
            // reported as a missing view.
            id = AppResources.id.okbtn;
            TextViewPlus okButton = ViewFinder.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = AppResources.id.okbtn_container;
            FrameLayout okButtonContainer = ViewFinder.findChildViewById(rootView, id);
            if (okButtonContainer == null) {
                break missingId;
            }

            id = AppResources.id.okbtn_shimmer;
            // Kept as a plain View, so any view type under this ID is accepted; only
            // its absence fails.
            View okButtonShimmer = ViewFinder.findChildViewById(rootView, id);
            if (okButtonShimmer == null) {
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

            id = AppResources.id.probanner;
            ImageView proBanner = ViewFinder.findChildViewById(rootView, id);
            if (proBanner == null) {
                break missingId;
            }

            // The root is cast only after all children are found. A root that is not a FrameLayout
            // throws ClassCastException here, not the missing-view exception.
            FrameLayout rootFrame = (FrameLayout) rootView;
            return new InviteUserToBuyActivityBinding(rootFrame, bottomBlock, close, closeLayout, discountBadge,
                    discountTimer, halfGuide, okButton, okButtonContainer, okButtonShimmer,
                    price, priceCurrency, priceOld, priceOldBlock,
                    priceOldCurrency, priceRow, proBanner, rootFrame);
        }
        // getResourceName returns the full "package:type/entry" name. An ID with no resource entry
        // throws Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
