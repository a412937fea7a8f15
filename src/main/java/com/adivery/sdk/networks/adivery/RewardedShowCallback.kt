/*
 * Rewarded variant: show starts AdActivity with the ad, which may be null, then records the show
 * time on the ad's database row, logging an error when no row id exists.
 */
package com.adivery.sdk.networks.adivery

import android.content.Context
import com.adivery.sdk.ActivityShowCallback
import com.adivery.sdk.Logger

class RewardedShowCallback(
    private val context: Context,
    private val ad: AdiveryAd?,
    private val dbId: Long?,
    private val adapter: AdiveryAdapter
) : ActivityShowCallback() {

    override fun show(listener: (() -> Unit)?) {
        AdActivity.start(context, ad)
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
