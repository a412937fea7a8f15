/*
 * Reads and writes string values in the app's default SharedPreferences, where a missing key reads
 * as the empty string, and tracks whether user registration has succeeded.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsStore {

    private final SharedPreferences mPrefs;

    public PrefsStore(Context context) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getValue(String key) {
        return mPrefs.getString(key, "");
    }

    public boolean isUserDataSaved() {
        // Any non-empty value counts as saved, not only the "1" written by markUserDataSaved.
        return !getValue("IsUserDataSaved").equals("");
    }

    public void putValue(String key, String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new value.
        editor.apply();
    }

    public void markUserDataSaved() {
        putValue("IsUserDataSaved", "1");
    }

}
