// Stand-in for ir.tapsell.sdk.Tapsell (ad SDK, not served): initializes nothing, shows no ads.
package ir.tapsell.sdk;

import android.content.Context;

public final class Tapsell {
    private Tapsell() { }

    public static void initialize(Context context, String appKey) { }

    /**
     * Fixed text, not Tapsell's version.
     */
    public static String getVersion() {
        return "stand-in";
    }
}
