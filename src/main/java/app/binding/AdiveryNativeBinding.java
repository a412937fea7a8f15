/*
 * Wraps the adivery_native layout, whose root is itself the native ad view, so one object sits
 * behind both fields. Both inflate paths end in bind, which does no child lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import welmevan.applocker.AppResources;

import com.adivery.sdk.AdiveryNativeAdView;

public final class AdiveryNativeBinding {
  @NonNull
  private final AdiveryNativeAdView rootView;

  @NonNull
  public final AdiveryNativeAdView nativeAdView;

  private AdiveryNativeBinding(@NonNull AdiveryNativeAdView rootView,
      @NonNull AdiveryNativeAdView nativeAdView) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
  }

  @NonNull
  public AdiveryNativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdiveryNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdiveryNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. The root is attached
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.adivery_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdiveryNativeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AdiveryNativeAdView, or this cast throws ClassCastException.
    AdiveryNativeAdView nativeAdView = (AdiveryNativeAdView) rootView;

    return new AdiveryNativeBinding(nativeAdView, nativeAdView);
  }
}
