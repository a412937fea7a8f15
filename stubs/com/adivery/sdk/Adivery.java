// Stand-in for com.adivery.sdk.Adivery (ad SDK, not served): configures nothing, shows no ads.
package com.adivery.sdk;

import android.content.Context;

public final class Adivery {
    private Adivery() { }

    public static void setLoggingEnabled(boolean enabled) { }

    public static void configure(Context context, String appId) { }
}
