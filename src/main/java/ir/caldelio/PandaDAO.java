/*
 * Keeps a per-ad click counter as a decimal string in App.settings, reading, incrementing and
 * writing it back on each call.
 */
package ir.caldelio;

import welmevan.applocker.NormalActivitys.App;

/**
 * Counts ad clicks per ad id in the app's settings (key "ad_click_" + id).
 */
public class PandaDAO {

    public void SaveAdClick(String adId) {
        // Before the app's settings exist, or without an ad id, the click is not counted.
        if (App.settings == null || adId == null) {
            return;
        }
        // The id is trimmed, so " 12 " and "12" share the key "ad_click_12".
        String key = "ad_click_" + adId.trim();
        int clicks;
        try {
            clicks = Integer.parseInt(App.settings.getString(key));
        } catch (NumberFormatException e) {
            // A missing or non-numeric stored value counts as zero, so the first click stores "1".
            clicks = 0;
        }
        // Example: a stored "4" becomes "5".
        App.settings.putString(key, String.valueOf(clicks + 1));
    }
}
