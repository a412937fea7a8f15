/*
 * Binds the discount_countdown_view layout: text views for days, hours, minutes and seconds, the
 * three colon separators between them, and a label. Unlike the other bindings in the package, its
 * inflate takes a required parent, inflates the layout into it and binds against the parent
 * itself. The binding's root is therefore whatever ViewGroup the caller supplied. bind looks up
 * the eight ids in order and throws a NullPointerException naming the first one that is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import welmevan.applocker.AppResources;
import welmevan.applocker.NormalActivitys.TextViewPlus;

import views.ViewFinder;

public final class DiscountCountdownViewBinding {
  /**
   * Typed as View rather than a specific layout class, since it may be any parent the caller
   * passes; bind makes no cast, and no accessor in this class returns it.
   */
  private final View rootView;

  public final TextViewPlus countdownColon1;

  public final TextViewPlus countdownColon2;

  public final TextViewPlus countdownColon3;

  public final TextViewPlus countdownDays;

  public final TextViewPlus countdownHours;

  public final TextViewPlus countdownLabel;

  public final TextViewPlus countdownMinutes;

  public final TextViewPlus countdownSeconds;

  private DiscountCountdownViewBinding(View rootView, TextViewPlus countdownColon1,
      TextViewPlus countdownColon2, TextViewPlus countdownColon3, TextViewPlus countdownDays,
      TextViewPlus countdownHours, TextViewPlus countdownLabel, TextViewPlus countdownMinutes,
      TextViewPlus countdownSeconds) {
    this.rootView = rootView;
    this.countdownColon1 = countdownColon1;
    this.countdownColon2 = countdownColon2;
    this.countdownColon3 = countdownColon3;
    this.countdownDays = countdownDays;
    this.countdownHours = countdownHours;
    this.countdownLabel = countdownLabel;
    this.countdownMinutes = countdownMinutes;
    this.countdownSeconds = countdownSeconds;
  }

  public static DiscountCountdownViewBinding bind(View view) {
    int id;
    missingId: {
      id = AppResources.id.countdown_colon1;
      TextViewPlus countdownColon1 = ViewFinder.findChildViewById(view, id);
      if (countdownColon1 == null) {
        break missingId;
      }

      id = AppResources.id.countdown_colon2;
      TextViewPlus countdownColon2 = ViewFinder.findChildViewById(view, id);
      if (countdownColon2 == null) {
        break missingId;
      }

      id = AppResources.id.countdown_colon3;
      TextViewPlus countdownColon3 = ViewFinder.findChildViewById(view, id);
      if (countdownColon3 == null) {
        break missingId;
      }

      id = AppResources.id.countdown_days;
      TextViewPlus countdownDays = ViewFinder.findChildViewById(view, id);
      if (countdownDays == null) {
        break missingId;
      }

      id = AppResources.id.countdown_hours;
      TextViewPlus countdownHours = ViewFinder.findChildViewById(view, id);
      if (countdownHours == null) {
        break missingId;
      }

      id = AppResources.id.countdown_label;
      TextViewPlus countdownLabel = ViewFinder.findChildViewById(view, id);
      if (countdownLabel == null) {
        break missingId;
      }

      id = AppResources.id.countdown_minutes;
      TextViewPlus countdownMinutes = ViewFinder.findChildViewById(view, id);
      if (countdownMinutes == null) {
        break missingId;
      }

      id = AppResources.id.countdown_seconds;
      TextViewPlus countdownSeconds = ViewFinder.findChildViewById(view, id);
      if (countdownSeconds == null) {
        break missingId;
      }

      // The passed view is stored as the root without a cast, so bind works on any view that
      // contains the eight ids.
      return new DiscountCountdownViewBinding(view, countdownColon1, countdownColon2,
          countdownColon3, countdownDays, countdownHours, countdownLabel, countdownMinutes,
          countdownSeconds);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The layout is inflated straight into the parent, so the parent is bound as the root.
  public static DiscountCountdownViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The explicit check fails with the message "parent" before any inflation is done, since the
    // rest of the method depends on the new views being attached under it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent because attachToRoot defaults to
    // true when a root is given; its return value is the parent rather than the new layout, so it
    // is not needed.
    inflater.inflate(AppResources.layout.discount_countdown_view, parent);
    return bind(parent);
  }
}
