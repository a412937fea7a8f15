/*
 * Applies a language code to an activity's resources and sets its layout direction. Only "fa" gets
 * right-to-left; any other code, including an empty one, gets left-to-right.
 */
package welmevan.applocker.lib;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class LocaleSetter {

    public LocaleSetter(AppCompatActivity activity, String lang) {
        // If language code is void, dont try to change locale
        if (!lang.equals("")) {
            final Resources resources = activity.getResources();
            final DisplayMetrics dm = resources.getDisplayMetrics();
            final Configuration config = resources.getConfiguration();
            // The code is lowercased for the Locale, but the RTL check below compares exactly, so
            // "FA" sets the Persian locale with a left-to-right layout.
            config.setLocale(new Locale(lang.toLowerCase()));
            resources.updateConfiguration(config, dm);
        }
        if(lang.equals("fa"))
            activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        else
            activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

}
