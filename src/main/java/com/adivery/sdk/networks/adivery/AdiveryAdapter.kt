/*
 * Connects the ADIVERY network to the SDK's adapter contract. loadAd records a request row in the
 * session database, fetches a NetworkResponse and writes its code and load time back to that row.
 * The create*Loader methods turn each loaded AdiveryAd into a native ad, a banner view, a prepared
 * overlay or an activity launcher, and hand it to the caller's callback. A policy JSON, read in
 * initialize and again from each response's matching network entry, rebuilds the placements list
 * that the readiness checks and destroyPlacement consult. The row id travels with each ad so that
 * the step that shows it can mark the row shown.
 */
package com.adivery.sdk.networks.adivery

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import com.adivery.sdk.AdFuture
import com.adivery.sdk.AdNetworkAdapter
import com.adivery.sdk.AdRequestLoader
import com.adivery.sdk.AdiveryBannerCallback
import com.adivery.sdk.AdiveryException
import com.adivery.sdk.AdiveryNativeCallback
import com.adivery.sdk.AdiverySession
import com.adivery.sdk.AssetLoader
import com.adivery.sdk.BannerAdLoader
import com.adivery.sdk.BannerSize
import com.adivery.sdk.DimensionUtils
import com.adivery.sdk.FullscreenAdCallback
import com.adivery.sdk.FullscreenAdLoader
import com.adivery.sdk.InterstitialAdLoader
import com.adivery.sdk.InterstitialCallback
import com.adivery.sdk.Logger
import com.adivery.sdk.NativeAdLoader
import com.adivery.sdk.NativeOverlay
import com.adivery.sdk.PlacementState
import com.adivery.sdk.RewardedAdLoader
import com.adivery.sdk.RewardedCallback
import com.adivery.sdk.SessionInfo
import com.adivery.sdk.response.NetworkAd
import com.adivery.sdk.response.NetworkResponse
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.floor

class AdiveryAdapter : AdNetworkAdapter("ADIVERY", "com.adivery.sdk.Adivery") {
    /**
     * Set only by initialize from the required vast_url config key; reading it before initialize
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var vastUrl: String
    /**
     * Replaced wholesale by applyPolicy; a placement id missing from this list counts as ready and
     * loaded by default.
     */
    private val placements = ArrayList<PlacementState>()


    override fun destroyPlacement(placementId: String) {
        // Only placements named in the last applied policy can be backed off; an unknown id does
        // nothing.
        placements.find { it.id() == placementId }?.startBackoff()
    }

    override fun isPlacementReady(placementId: String): Boolean {
        // No policy entry means no restriction, so an unknown id returns true; a known one is
        // ready only while active.
        val state = placements.find { it.id() == placementId } ?: return true
        return state.isActive()
    }

    override fun initialize() {
        Logger.debug("adivery initialize called")

        // impressionCaps
        val impressionCapManager = session().impressionCapManager()
        // impression_caps is optional, but when it is present the session must supply a cap
        // manager, because the !! below throws otherwise.
        val impressionCaps = config().optJSONArray("impression_caps")
        if (impressionCaps != null) {
            impressionCapManager!!.setCaps(impressionCaps)
        } else {
            Logger.warn("No ImpressionCap found.")
        }

        // getString throws JSONException when vast_url is missing, which stops initialize before
        // any policy is applied.
        vastUrl = config().getString("vast_url")

        // The config policy is only the starting point; process replaces it whenever a load
        // response carries its own policy.
        val policy = config().optJSONObject("policy")
        if (null != policy) applyPolicy(policy)
    }

    override fun createNativeLoader(onAdLoadedOrFailed: (Boolean) -> Unit): NativeAdLoader {
        return object : NativeAdLoader() {
            override fun requestAd(
                context: Context,
                params: JSONObject,
                callback: AdiveryNativeCallback,
                dbId: Long?
            ) {
                // A null ad calls neither the native callback nor onAdLoadedOrFailed from this
                // lambda.
                AdiveryAd.load(
                    params,
                    callback,
                    session().requester()!!
                ) { ad ->
                    if (ad != null) {
                        notifyNativeAds(
                            context,
                            ad,
                            dbId,
                            onAdLoadedOrFailed
                        )
                    }
                }
            }
        }
    }

    override fun createInterstitialLoader(): InterstitialAdLoader {
        return object : InterstitialAdLoader() {
            override fun requestAd(
                context: Context,
                params: JSONObject,
                callback: InterstitialCallback,
                dbId: Long?
            ) {
                // The ad is handed on even when it is null, because FullscreenShowCallback accepts
                // a nullable ad and only uses it when show is called.
                AdiveryAd.load(
                    params,
                    callback,
                    session().requester()!!
                ) {
                    callback.onAdLoaded(FullscreenShowCallback(context, it, dbId, this@AdiveryAdapter))
                }
            }
        }
    }

    override fun createBannerLoader(
        bannerSize: BannerSize,
        onAdLoadedOrFailed: (Boolean) -> Unit
    ): BannerAdLoader {
        return buildBannerLoader(bannerSize, onAdLoadedOrFailed)
    }

    private fun buildBannerLoader(
        bannerSize: BannerSize,
        onAdLoadedOrFailed: (Boolean) -> Unit
    ): BannerAdLoader {
        return object : BannerAdLoader() {
            override fun requestAd(
                context: Context,
                params: JSONObject,
                callback: AdiveryBannerCallback,
                dbId: Long?
            ) {
                // Views are built inside runOnUiThread so that the FrameLayout and AdiveryView are
                // created on the main thread.
                AdiveryAd.load(
                    params,
                    callback,
                    session().requester()!!
                ) { ad ->
                    DimensionUtils.runOnUiThread {
                        val layout = FrameLayout(context)
                        // floor drops the fractional pixel, e.g. 50.75 becomes 50; for a width of
                        // -1 on a 1080-pixel-wide screen the result is 1080.
                        val width = floor(
                            widthToPixels(bannerSize.width, context).toDouble()
                        ).toInt()
                        val height = floor(
                            heightToPixels(bannerSize.height, context).toDouble()
                        ).toInt()
                        val applicationContext = context.applicationContext
                        // A load without an ad is reported as a failure.
                        if (ad == null) {
                            callback.onAdLoadFailed("No ad.")
                            onAdLoadedOrFailed(false)
                            return@runOnUiThread
                        }
                        val adView = AdiveryView(applicationContext, ad)
                        val layoutParams = FrameLayout.LayoutParams(width, height)
                        layout.addView(adView, layoutParams)
                        callback.onAdLoaded(layout)
                        onAdLoadedOrFailed(true)
                        // Banners have no later show step, so the row is marked shown as soon as
                        // the layout is handed to the callback.
                        if (dbId != null) {
                            session().database()?.update(
                                dbId,
                                shown = true,
                                showTime = System.currentTimeMillis().toString()
                            )
                        } else {
                            Logger.error("DB ID should not be null!")
                        }
                    }
                }
            }
        }
    }

    // A width of -1 stands for the full screen width
    private fun widthToPixels(width: Int, context: Context): Float =
        if (width != -1) DimensionUtils.dpToPx(width, context) else getScreenWidth(context).toFloat()

    // A height of -2 stands for a height picked from the screen size
    private fun heightToPixels(height: Int, context: Context): Float =
        if (height != -2) DimensionUtils.dpToPx(height, context) else bannerHeightPixels(context)

    private fun bannerHeightPixels(context: Context): Float =
        DimensionUtils.dpToPx(getBannerHeight(context), context)

    private fun getScreenWidth(context: Context) = context.resources.displayMetrics.widthPixels

    /**
     * Example: 1920 px tall at density 3.0 is 640 dp, giving 50; 2560 px at density 2.0 is 1280
     * dp, giving 90. A height of exactly 720 dp still gives 50.
     */
    private fun getBannerHeight(context: Context): Int {
        val metrics = context.resources.displayMetrics
        val dpHeight = (metrics.heightPixels / metrics.density).toInt()
        return if (dpHeight <= 720) 50 else 90
    }

    override fun createFullscreenLoader(): FullscreenAdLoader {
        return object : FullscreenAdLoader() {
            override fun requestAd(
                context: Context,
                params: JSONObject,
                callback: FullscreenAdCallback,
                dbId: Long?
            ) {
                AdiveryAd.load(
                    params,
                    callback,
                    session().requester()!!
                ) {
                    // This path requires a non-null ad, because the !! throws NullPointerException
                    // inside the load lambda otherwise.
                    showActivityAd(context, it!!, callback, dbId)

                }
            }
        }
    }

    override fun createRewardedLoader(): RewardedAdLoader {
        return object : RewardedAdLoader() {
            override fun requestAd(
                context: Context,
                params: JSONObject,
                callback: RewardedCallback,
                dbId: Long?
            ) {
                AdiveryAd.load(
                    params,
                    callback,
                    session().requester()!!
                ) {
                    Logger.debug("calling on ad loaded")
                    // As on the interstitial path, the ad may be null here and is stored unchanged
                    // for AdActivity.start.
                    callback.onAdLoaded(RewardedShowCallback(context, it, dbId, this@AdiveryAdapter))
                }
            }
        }
    }

    private fun showActivityAd(
        context: Context,
        ad: AdiveryAd,
        callback: FullscreenAdCallback,
        dbId: Long?
    ) {
        // Precondition: the request context must be an Activity, since NativeOverlay is attached
        // to it; any other Context throws ClassCastException.
        val activity = context as Activity

        DimensionUtils.runOnUiThread { buildAdView(context, activity, ad, callback, dbId) }
    }

    private fun buildAdView(
        context: Context,
        activity: Activity,
        ad: AdiveryAd,
        callback: FullscreenAdCallback,
        dbId: Long?
    ) {
        val layout = FrameLayout(context)
        // labelRes is 0 when the app label is a plain string, so getString throws and the fallback
        // reads nonLocalizedLabel instead.
        val appName = try {
            session().context().getString(session().context().applicationInfo.labelRes)
        } catch (t: Throwable) {
            session().context().applicationInfo.nonLocalizedLabel.toString()
        }
        val overlay = NativeOverlay(activity, layout)
        // The icon stream may be null, in which case no app icon is set on the view.
        val appIcon = DimensionUtils.appIconStream(appContext())
        ad.assets().put("sdk_version", "4.9.0")
        val adView = AdiveryView(context, ad, OverlayListener(overlay), appName, appIcon)
        appIcon?.let { adView.setAppIconRes(appIcon) }
        val layoutParam = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layout.addView(adView, layoutParam)
        // The overlay is prepared before onAdLoaded so that ActivityResumeCallback.show can
        // display it directly on the activity it receives later.
        overlay.prepare()
        callback.onAdLoaded(ActivityResumeCallback(overlay, callback, dbId, this@AdiveryAdapter))
    }

    override fun isPlacementLoaded(placementId: String): Boolean {
        // Unknown placements count as loaded. A known placement is loaded only when it is active
        // and not in backoff, so an inactive one always returns false.
        val placement = placements.find { it.id() == placementId } ?: return true

        if (placement.isActive()) {
            return !placement.isInBackoff()
        }

        return false
    }

    /**
     * The id is used unchanged for this network, whatever the NetworkAd holds.
     */
    override fun resolvePlacementId(placementId: String, network: NetworkAd): String {
        return placementId
    }

    override fun setLoggingEnabled(enabled: Boolean) {
        Logger.setEnabled(enabled)
    }

    override fun loadAd(
        context: Context,
        adivery: AdiverySession,
        placementId: String,
        placementType: String,
        response: NetworkResponse?,
        i: Int
    ): AdFuture<NetworkResponse> {
        // A response that is already at hand is handed back as it is
        if (response != null) {
            return AdFuture.supplyAsync { response }
        }
        // This start time fills the row's request time and is also the base for the load time
        // written by process or handleLoadError.
        val now = System.currentTimeMillis()
        // dbId stays null when the session has no database; the later updates are then skipped,
        // and the show steps log an error.
        val dbId =
            adivery.database()
                ?.insert(
                    now.toString(),
                    SessionInfo.sessionId(),
                    placementId,
                    placementType
                )

        // On success, process records the response; on failure, handleLoadError records the error
        // code and elapsed time and then rethrows the error.
        return AdRequestLoader.load(
            context,
            adivery,
            placementId,
            placementType,
            i
        )
            .thenApply {
                process(
                    dbId,
                    adivery,
                    now,
                    it
                )
            }
            .exceptionally { handleLoadError(dbId, adivery, now, it) }
    }

    private fun handleLoadError(
        dbId: Long?,
        adivery: AdiverySession,
        now: Long,
        error: Throwable
    ): Nothing {
        // Only failures whose cause is an AdiveryException carry a code to store; any other error
        // leaves the row untouched.
        if (error.cause is AdiveryException && dbId != null) {
            adivery.database()
                ?.update(
                    dbId,
                    responseCode = (error.cause as AdiveryException).code().toString(),
                    loadTime = (System.currentTimeMillis() - now).toString()
                )
        }
        throw error
    }

    private fun process(
        dbId: Long?,
        adivery: AdiverySession,
        now: Long,
        response: NetworkResponse?
    ): NetworkResponse? {

        // The policy is taken from the first network entry named after this adapter; an entry
        // without one leaves the policy as it is.
        val policyData = response?.networks()
            ?.firstOrNull { network -> network?.name() == networkKey() }
            ?.params()
            ?.optJSONObject("policy")
        policyData?.let { applyPolicy(it) }
        // The row id is attached to the response so that it travels with it beyond this adapter.
        response?.setDbId(dbId)
        // A null response is stored with responseCode "null", because toString on a null receiver
        // returns that string.
        if (dbId != null) {
            adivery.database()?.update(
                dbId,
                responseCode = response?.code().toString(),
                loadTime = (System.currentTimeMillis() - now).toString()
            )
        }
        return response
    }

    private fun notifyNativeAds(
        context: Context,
        ad: AdiveryAd,
        dbId: Long?,
        onAdLoadedOrFailed: (Boolean) -> Unit
    ) {
        // A JSONException while building the primary or any extra ad fails the whole load with
        // "Internal error.", so no partial result is delivered.
        try {
            val primary = createNativeAd(context, ad, dbId)
            // Extras share the primary's row id, so an impression on any of them updates the same
            // database row.
            val extras = ad.extraAds()?.map { createNativeAd(context, it, dbId) }
            primary.setExtraAds(extras)
            (ad.callback() as AdiveryNativeCallback).onAdLoaded(primary)
            onAdLoadedOrFailed(true)
        } catch (e: JSONException) {
            Logger.exception("Failed to parse ad object", e)
            (ad.callback() as AdiveryNativeCallback).onAdLoadFailed("Internal error.")
            onAdLoadedOrFailed(false)
        }

    }

    private fun createNativeAd(
        context: Context,
        ad: AdiveryAd,
        dbId: Long?
    ): AdiveryNativeAd {
        val assets = ad.assets()
        // headline and call_to_action are required, since getString throws JSONException when
        // either is missing; the other fields use optString and do not throw.
        val headline = assets.getString("headline")
        val callToAction = assets.getString("call_to_action")
        val description = assets.optString("description")
        val advertiser = assets.optString("advertiser")

        val images = ad.images()
        val iconUrl = images.optString("icon")
        val imageUrl = images.optString("image")

        return AdiveryNativeAdWrapper(
            headline,
            description,
            advertiser,
            callToAction,
            this,
            iconUrl,
            imageUrl,
            ad,
            dbId,
            context
        )
    }

    /**
     * Used by the native wrapper to turn icon and image paths into drawables each time they are
     * requested.
     */
    internal fun loadImage(imagePath: String): Drawable? {
        try {
            // Any exception is logged and yields null; the stream is closed either way.
            return AssetLoader.openStream(imagePath).use { Drawable.createFromStream(it, null) }
        } catch (e: Exception) {
            Logger.exception("Failed to load image asset from path $imagePath", e)
        }
        return null
    }

    private fun applyPolicy(policy: JSONObject) {
        // Clearing first makes the new policy replace the old one entirely; if an entry lacks a
        // field, the entries added before it stay and the JSONException propagates.
        placements.clear()
        // load placements options
        val placementsArray = policy.getJSONArray("placements")
        placementsArray.let {
            // For an empty array the range 0..-1 is empty, so no placements remain and every id
            // counts as ready.
            IntRange(0, it.length() - 1).map { i -> it.getJSONObject(i) }
        }.forEach {
            placements.add(
                PlacementState(
                    it.getString("placement_id"),
                    it.getInt("backoff"),
                    it.getBoolean("active")
                )
            )
        }
    }
}
