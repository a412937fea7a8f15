/*
 * Adapts the MBridge ad SDK to the Adivery mediation interface for rewarded, interstitial, native
 * and banner ads. Each ad-type getter first reads the network params, which may set
 * MBridgeURL.useProxy and override URL.MEDIATION_URL, and then returns a loader. On loadAd, a
 * loader reads placement_id and unit_id from the request params and builds an MBridge handler or
 * view. It attaches a listener that turns MBridge events into calls on the Adivery callback, then
 * starts the load. initialize() starts the SDK on the main looper, and loadNetworkResponse
 * supplies a null response.
 */
package com.adivery.sdk.networks.mbridge

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.adivery.mediation.MBridgeURL
import com.adivery.mediation.URL
import com.adivery.sdk.AdFuture
import com.adivery.sdk.AdNetworkAdapter
import com.adivery.sdk.AdShower
import com.adivery.sdk.AdiveryBannerCallback
import com.adivery.sdk.AdiveryNativeCallback
import com.adivery.sdk.AdiverySession
import com.adivery.sdk.BannerAdLoader
import com.adivery.sdk.BannerSize
import com.adivery.sdk.FullscreenAdLoader
import com.adivery.sdk.InterstitialAdLoader
import com.adivery.sdk.InterstitialCallback
import com.adivery.sdk.Logger
import com.adivery.sdk.MediationResponse
import com.adivery.sdk.NativeAdBase
import com.adivery.sdk.NativeAdCallback
import com.adivery.sdk.NativeAdLoader
import com.adivery.sdk.dispatchWorkOnMainLooper
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.Frame
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.NativeListener
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener
import com.mbridge.msdk.out.SDKInitStatusListener
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import org.json.JSONException
import org.json.JSONObject

/**
 * MBridgeURL.useProxy and URL.MEDIATION_URL are process-wide statics written by initialize and by
 * the rewarded and interstitial getters, so whichever of these ran last decides their values for
 * every later request.
 */
class MBridgeAdapter : AdNetworkAdapter("MINTEGRAL", "com.mbridge.msdk.MBridgeSDK") {

    override fun initialize() {
        try {
            // getString throws when "local" is absent; the catch then leaves useProxy at its
            // current value. Only a value reading exactly "true" enables the proxy.
            MBridgeURL.useProxy = getNetworkParams().getString("local") == "true"
        } catch (err: Throwable) {
            // "local" is optional
        }
        // optString yields an empty string when "mediation_url" is missing, so an absent key keeps
        // the existing URL.MEDIATION_URL instead of clearing it.
        val mbURL = getNetworkParams().optString("mediation_url")
        if (mbURL.isNotEmpty()) URL.MEDIATION_URL = mbURL
        // Unlike "local", app_id and app_key are required: getString throws JSONException out of
        // initialize when either is missing, before any init is dispatched.
        val appId = getNetworkParams().getString("app_id")
        val appKey = getNetworkParams().getString("app_key")
        val mb = MBridgeSDKFactory.getMBridgeSDK()
        val map = mb.getMBConfigurationMap(appId, appKey)
        // Only mb.init is posted to the main looper; the configuration map is built on the calling
        // thread, and the listener only logs the outcome.
        dispatchWorkOnMainLooper {
            mb.init(map, getSession().getContext(), MBridgeInitListener())
        }
    }

    /**
     * The Adivery placementId argument is not used; getString throws if the network ad params have
     * no "unit_id".
     */
    override fun getNetworkPlacementId(placementId: String, network: MediationResponse.NetworkAd): String {
        return network.getParams().getString("unit_id")
    }

    /**
     * The proxy flag and mediation URL are applied when the loader is created, not when loadAd
     * later runs.
     */
    override fun getRewardedAdLoader(): InterstitialAdLoader {
        try {
            MBridgeURL.useProxy = getNetworkParams().getString("local") == "true"
        } catch (err: Throwable) {
            // "local" is optional
        }
        val mbURL = getNetworkParams().optString("mediation_url")
        if (mbURL.isNotEmpty()) URL.MEDIATION_URL = mbURL

        return object : InterstitialAdLoader() {

            override fun loadAd(
                context: Context,
                params: JSONObject,
                callback: InterstitialCallback,
                maxTimeout: Long?
            ) {
                // Both ids default to an empty string. If either is empty, loadAd returns before a
                // handler exists and no callback is invoked.
                val placementId = params.optString("placement_id", "")
                val unitId = params.optString("unit_id")

                if (placementId.isEmpty()) return
                if (unitId.isEmpty()) return

                // The handler is built with the session's context, not the context passed to
                // loadAd.
                val handler = MBRewardVideoHandler(getSession().getContext(), placementId, unitId)
                // Receives the dismiss callback once the ad is shown
                var dismissCallback: (() -> Unit)? = null

                handler.setRewardVideoListener(object : RewardVideoListener {
                    override fun onVideoAdClicked(p0: MBridgeIds?) {
                        callback.onAdClicked()
                    }

                    override fun onVideoComplete(p0: MBridgeIds?) {
                    }

                    override fun onAdShow(p0: MBridgeIds?) {
                        callback.onAdShown()
                    }

                    override fun onEndcardShow(p0: MBridgeIds?) {
                    }

                    // Only this event reports the ad as loaded; onLoadSuccess below merely logs.
                    // The shower reports isReady as true whenever it is asked.
                    override fun onVideoLoadSuccess(p0: MBridgeIds?) {
                        Logger.instance.debug("Mbridge ad ready to show")
                        callback.onAdLoaded(object : AdShower() {
                            override fun show(onDismissed: () -> Unit) {
                                handler.show()
                                // The dismiss lambda is stored after show() returns, and only
                                // onShowFail invokes it; onAdClose reports closing through
                                // callback.onAdClosed instead.
                                dismissCallback = onDismissed
                            }

                            override fun isReady(): Boolean {
                                return true
                            }
                        })
                    }

                    override fun onLoadSuccess(p0: MBridgeIds?) {
                        Logger.instance.debug("mbrdige load success")
                    }

                    // If show was never called, dismissCallback is still null and only the failure
                    // is reported; otherwise the dismissal runs before onAdShowFailed.
                    override fun onShowFail(p0: MBridgeIds?, message: String?) {
                        dismissCallback?.invoke()
                        callback.onAdShowFailed(message ?: "MBridge: Unknown Error")
                    }

                    override fun onVideoLoadFail(p0: MBridgeIds?, message: String?) {
                        Logger.instance.debug("load failed: $message")
                        callback.onAdLoadFailed(message ?: "MBridge: no fill")
                    }

                    override fun onAdClose(p0: MBridgeIds?, rewardInfo: RewardInfo?) {
                        // A null RewardInfo counts as not rewarded: null == true is false, so only
                        // a completed view grants the reward.
                        val rewarded = rewardInfo?.isCompleteView == true
                        callback.onAdClosed(rewarded)
                        if (rewarded)
                            // Each safe call in the chain skips tracking if the placement, its
                            // network ad or its tracker is null, so "complete" is sent only when
                            // all three exist.
                            this@MBridgeAdapter.getPlacement(placementId)?.getNetworkAd()?.getEventTracker()
                                ?.track("complete")
                    }
                })
                handler.load()
            }
        }
    }

    /**
     * Applies the same proxy and URL settings as the rewarded getter, then returns a fresh loader
     * for each call.
     */
    override fun getInterstitialAdLoader(): FullscreenAdLoader {
        try {
            MBridgeURL.useProxy = getNetworkParams().getString("local") == "true"
        } catch (err: Throwable) {
            // "local" is optional
        }

        val mbURL = getNetworkParams().optString("mediation_url")
        if (mbURL.isNotEmpty()) URL.MEDIATION_URL = mbURL
        return InterstitialLoader()
    }

    /**
     * A nested class with no reference to the adapter, so it uses the context given to loadAd
     * rather than the session context.
     */
    class InterstitialLoader : FullscreenAdLoader() {

        override fun loadAd(
            context: Context,
            params: JSONObject,
            callback: NativeAdCallback,
            maxTimeout: Long?
        ) {
            val placementId = params.optString("placement_id", "")
            val unitId = params.optString("unit_id")

            // As in the rewarded loader, an empty id ends the load before any handler is created,
            // and no callback is invoked.
            if (placementId.isEmpty()) return
            if (unitId.isEmpty()) return

            val handler = MBNewInterstitialHandler(context, placementId, unitId)

            handler.setInterstitialVideoListener(object : NewInterstitialListener {
                override fun onVideoComplete(p0: MBridgeIds?) {
                }

                // The reward info is not passed on: the callback's onAdClosed takes no reward flag
                // here.
                override fun onAdClose(p0: MBridgeIds?, p1: RewardInfo?) {
                    callback.onAdClosed()
                }

                override fun onAdShow(p0: MBridgeIds?) {
                    callback.onAdShown()
                }

                override fun onAdClicked(p0: MBridgeIds?) {
                    callback.onAdClicked()
                }

                // The campaign arriving is not enough to report a load; the shower is handed out
                // only once resources finish loading.
                override fun onLoadCampaignSuccess(p0: MBridgeIds?) {

                }

                override fun onResourceLoadSuccess(p0: MBridgeIds?) {
                    callback.onAdLoaded(InterstitialShower(handler))
                }

                // The same message goes both to the caller as a load failure and to the error log.
                override fun onResourceLoadFail(p0: MBridgeIds?, msg: String?) {
                    callback.onAdLoadFailed("Mintegral load failed: $msg")
                    Logger.instance.error("Mintegral load failed: $msg")
                }

                override fun onShowFail(p0: MBridgeIds?, msg: String?) {
                    callback.onAdShowFailed("Mintegral show failed: $msg")
                }

                override fun onEndcardShow(p0: MBridgeIds?) {
                }

                override fun onAdCloseWithNIReward(p0: MBridgeIds?, p1: RewardInfo?) {
                }
            })
            handler.load()
        }


        class InterstitialShower(private val handler: MBNewInterstitialHandler) :
            AdShower() {

            /**
             * onDismissed is not kept here; the close reaches the caller through the listener's
             * onAdClose.
             */
            override fun show(onDismissed: () -> Unit) {
                handler.show()
            }

            override fun isReady(): Boolean {
                return true
            }
        }
    }

    /**
     * The returned loader calls onAdLoadedOrFailed with false on a load error and with true once
     * ad frames load.
     */
    override fun getNativeAdLoader(
        onAdLoadedOrFailed: (Boolean) -> Unit
    ): NativeAdLoader {
        return NativeLoader(onAdLoadedOrFailed)
    }

    class NativeLoader(private val onAdLoadedOrFailed: (Boolean) -> Unit) : NativeAdLoader() {
        override fun loadAd(
            context: Context,
            params: JSONObject,
            callback: AdiveryNativeCallback,
            maxTimeout: Long?
        ) {
            // Both ids default to an empty string, and unlike the fullscreen loaders this one does
            // not reject empty ids before building the handler.
            val placementId = try {
                params.optString("placement_id", "")
            } catch (err: JSONException) {
                callback.onAdLoadFailed("MBridge: placement_id is invalid.")
                return
            }

            val unitId = try {
                params.optString("unit_id", "")
            } catch (err: JSONException) {
                callback.onAdLoadFailed("MBridge: unit_id is invalid.")
                return
            }

            // ad_num 1 asks MBridge for a single ad, and videoSupport allows video creatives.
            val properties = MBBidNativeHandler.getNativeProperties(placementId, unitId)
            properties.put("videoSupport", true)
            properties.put("ad_num", 1)
            val nativeHandler = MBNativeHandler(properties, context)
            nativeHandler.setAdListener(object : NativeListener.NativeAdListener {
                override fun onAdLoadError(message: String?) {
                    callback.onAdLoadFailed("MBridge $message")
                    onAdLoadedOrFailed(false)
                }

                override fun onAdLoaded(campaigns: List<Campaign>?, template: Int) {
                    // A null or empty list returns without any callback. Note that
                    // onAdLoadedOrFailed(true) is not called here; it fires only from
                    // onAdFramesLoaded.
                    if (campaigns.isNullOrEmpty()) return
                    val campaign = campaigns.first()
                    callback.onAdLoaded(
                        NativeCampaignAd(
                            callback,
                            nativeHandler,
                            campaigns,
                            campaign
                        )
                    )
                }

                // The SDK's own impression event is ignored; impressions reach the callback
                // through recordImpression on the wrapper.
                override fun onLoggingImpression(imageSize: Int) {}

                override fun onAdClick(campaign: Campaign?) {
                    callback.onAdClicked()
                }

                override fun onAdFramesLoaded(iconViews: List<Frame?>?) {
                    onAdLoadedOrFailed(true)
                }
            })
            nativeHandler.load()
        }

        /**
         * Wraps the first loaded campaign for the Adivery native API; the full list is kept only
         * to register views on its first element, which is the same campaign passed to the base
         * class.
         */
        class NativeCampaignAd(
            private val callback: AdiveryNativeCallback,
            private val nativeHandler: MBNativeHandler,
            private val campaigns: List<Campaign>,
            campaign: Campaign,
        ) : NativeAdBase(campaign) {
            override fun registerViews(
                rootView: View,
                clickableViews: List<View>
            ) {
                nativeHandler.registerView(
                    rootView,
                    clickableViews,
                    campaigns.first()
                )
            }

            /**
             * Impressions are counted when the Adivery side records them, mapped to onAdShown.
             */
            override fun recordImpression() {
                callback.onAdShown()
            }
        }
    }

    /**
     * Banner loaders are created per request; createBannerAd just binds the requested size and the
     * load-result hook.
     */
    override fun getBannerAdLoader(
        bannerSize: BannerSize,
        onAdLoadedOrFailed: (Boolean) -> Unit
    ): BannerAdLoader {
        return createBannerAd(bannerSize, onAdLoadedOrFailed)
    }

    private fun createBannerAd(
        size: BannerSize,
        onAdLoadedOrFailed: (Boolean) -> Unit
    ): BannerAdLoader {
        return BannerLoader(size, onAdLoadedOrFailed)
    }

    /**
     * Holds the requested Adivery size and a hook told true or false when the banner load ends.
     */
    class BannerLoader(
        private val size: BannerSize,
        private val onAdLoadedOrFailed: (Boolean) -> Unit
    ) : BannerAdLoader() {

        override fun loadAd(
            context: Context,
            params: JSONObject,
            callback: AdiveryBannerCallback,
            maxTimeout: Long?
        ) {
            val placementId = try {
                params.optString("placement_id", "")
            } catch (err: JSONException) {
                callback.onAdLoadFailed("MBridge: placement_id is invalid.")
                return
            }

            val unitId = try {
                // An empty placement or unit id is passed straight to the banner view; no empty
                // check is made here.
                params.optString("unit_id", "")
            } catch (err: JSONException) {
                callback.onAdLoadFailed("MBridge: unit_id is invalid.")
                return
            }

            val view = MBBannerView(context)
            // mbSize drives both the MBridge banner setup and the pixel size of the view once it
            // loads.
            val mbSize = size.toMBridgeSize()
            view.init(mbSize, placementId, unitId)
            view.setBannerAdListener(object : BannerAdListener {
                override fun closeFullScreen(p0: MBridgeIds?) {

                }

                override fun onLoadFailed(p0: MBridgeIds, errMsg: String?) {
                    // A null errMsg yields the message "MBridge: " with nothing after it.
                    callback.onAdLoadFailed("MBridge: ${errMsg ?: ""}")
                    onAdLoadedOrFailed(false)
                }

                override fun onLoadSuccessed(p0: MBridgeIds) {
                    // The load-result hook is told about success before the view is wrapped and
                    // handed to callback.onAdLoaded.
                    onAdLoadedOrFailed(true)
                    val wrappedView = FrameLayout(context)
                    // dp sizes are turned into pixels with the screen density and truncated by
                    // toInt; for example, 320 dp wide at density 2.0 gives 640 px.
                    view.layoutParams = RelativeLayout.LayoutParams(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            mbSize.width.toFloat(),
                            wrappedView.resources.displayMetrics
                        ).toInt(),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            mbSize.height.toFloat(),
                            wrappedView.resources.displayMetrics
                        ).toInt()
                    )
                    wrappedView.addView(view)
                    callback.onAdLoaded(wrappedView)
                }

                override fun onLogImpression(p0: MBridgeIds?) {
                }

                override fun onCloseBanner(p0: MBridgeIds?) {

                }

                // Opening the full-screen view is reported as a click, the same as onClick below.
                override fun showFullScreen(p0: MBridgeIds?) {
                    callback.onAdClicked()
                }

                override fun onClick(p0: MBridgeIds?) {
                    callback.onAdClicked()
                }

                override fun onLeaveApp(p0: MBridgeIds?) {

                }

            })
            view.load()
        }
    }

    /**
     * No enable or disable state is kept for this network; the flag is ignored.
     */
    override fun setEnabled(isEnabled: Boolean) {

    }

    override fun loadNetworkResponse(
        context: Context,
        adivery: AdiverySession,
        placementId: String,
        placementType: String,
        response: MediationResponse.NetworkResponse?,
        value: Int
    ): AdFuture {
        // All arguments are ignored; the future completes with a null network response from
        // noResult.
        return AdFuture.supplyAsync { noResult() }
    }

    private fun noResult(): MediationResponse.NetworkResponse? {
        return null
    }

    companion object {
        /**
         * Only logs the init outcome; no state stores it, so loaders do not wait for or check SDK
         * initialisation.
         */
        private class MBridgeInitListener : SDKInitStatusListener {
            override fun onInitFail(message: String) {
                Logger.instance.error("SDK Init Error: $message")
            }

            override fun onInitSuccess() {
                Logger.instance.debug("SDK Init Success")
            }
        }
    }
}
