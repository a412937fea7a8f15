/*
 * Shows a prepared fullscreen NativeOverlay on the given activity and reports onAdShown to the
 * callback. It then marks the ad's database row as shown, with the current epoch-millisecond time;
 * without a row id it logs an error instead.
 */
package com.adivery.sdk.networks.adivery

import android.app.Activity
import com.adivery.sdk.ActivityListener
import com.adivery.sdk.FullscreenAdCallback
import com.adivery.sdk.Logger
import com.adivery.sdk.NativeOverlay

class ActivityResumeCallback(
    private val ov: NativeOverlay,
    private val callback: FullscreenAdCallback,
    private val dbId: Long?,
    private val adapter: AdiveryAdapter
) : ActivityListener() {
    override fun show(activity: Activity) {
        ov.show(activity)

        callback.onAdShown()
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
