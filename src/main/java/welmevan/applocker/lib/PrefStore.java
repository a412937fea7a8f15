/*
 * Thin wrapper that reads and writes string entries in the default SharedPreferences, with two
 * fixed keys for a full price and a discounted one.
 */
package welmevan.applocker.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * String values on the default SharedPreferences, the same file app.config.PrefsStore uses. An
 * absent key reads as "".
 */
public class PrefStore {

    private static final String PRICE_KEY = "price";
    private static final String DISCOUNTED_PRICE_KEY = "discounted_price";

    private final SharedPreferences prefs;

    public PrefStore(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    /**
     * A null value removes the key, so it reads as "" again.
     */
    public void putString(String key, String value) {
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // getString right after already sees the value.
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Stores the full price and the discounted one; a null discounted price clears it.
     */
    public void putPrices(String fullPrice, String discountedPrice) {
        // Each value gets its own apply; both are in memory before the method returns.
        putString(PRICE_KEY, fullPrice);
        putString(DISCOUNTED_PRICE_KEY, discountedPrice);
    }

    public String getPrice() {
        return getString(PRICE_KEY);
    }

    public String getDiscountedPrice() {
        return getString(DISCOUNTED_PRICE_KEY);
    }
}
