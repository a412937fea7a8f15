/*
 * Presents one loaded AdiveryAd to the app as a native ad. The getters return the text and image
 * paths that the adapter extracted, and the icon and image drawables are loaded again by the
 * adapter on each request. recordClick and recordImpression send the matching tracker event and
 * notify the ad's native callback; an impression also marks the database row shown.
 */
package com.adivery.sdk.networks.adivery

import android.content.Context
import android.graphics.drawable.Drawable
import com.adivery.sdk.AdiveryNativeCallback
import com.adivery.sdk.Logger

class AdiveryNativeAdWrapper(
    private val headline: String?,
    private val description: String?,
    private val advertiser: String?,
    private val callToAction: String?,
    private val adapter: AdiveryAdapter,
    private val iconUrl: String?,
    private val imageUrl: String?,
    private val ad: AdiveryAd,
    private val dbId: Long?,
    private val context: Context
) : AdiveryNativeAd() {
    override fun getAdvertiser(): String {
        // The !! holds for wrappers built by createNativeAd, which passes strings from getString
        // and optString that are never null.
        return advertiser!!
    }

    override fun getCallToAction(): String {
        return callToAction!!
    }

    override fun getDescription(): String {
        return description!!
    }

    override fun getHeadline(): String {
        return headline!!
    }

    override fun getIcon(): Drawable? {
        return adapter.loadImage(iconUrl!!)
    }

    override fun getIconUrl(): String {
        return iconUrl!!
    }

    override fun getImage(): Drawable? {
        return adapter.loadImage(imageUrl!!)
    }

    override fun getImageUrl(): String {
        return imageUrl!!
    }

    override fun recordClick() {
        ad.eventTracker().track("click")
        ad.clickHandler().handle(context)
        (ad.callback() as AdiveryNativeCallback).onAdClicked()
    }

    override fun recordImpression() {
        ad.eventTracker().track("impression")
        (ad.callback() as AdiveryNativeCallback).onAdShown()
        // Without a row id the impression is still tracked and reported; only the database update
        // is skipped.
        if (dbId != null) {
            adapter.session().database()?.update(
                dbId,
                shown = true,
                showTime = System.currentTimeMillis().toString()
            )
        } else {
            Logger.error("DB ID should not be null!")
        }

    }

}
