package welmevan.applocker.NormalActivitys;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.binding.BeautifulToastFailureBinding;
import app.binding.BeautifulToastSuccessBinding;
import app.binding.ToastSuccessNoTextBinding;

import app.config.ApiClient;

import welmevan.applocker.AppResources;
import welmevan.applocker.Models.SimpleError;
import welmevan.applocker.lib.AppUtil;
import welmevan.applocker.lib.PrefStore;

import com.adivery.sdk.Adivery;
import com.google.firebase.FirebaseApp;

import ir.tapsell.sdk.Tapsell;

/**
 * Application class that sets up shared process state at startup: fonts, the settings store, a
 * normalized language, the theme, a price refresh and two ad SDKs. It also watches the process
 * lifecycle, and when the app goes to the background it marks the passcode session, which
 * activities check in onResume. The static helpers serve the rest of the app: email masking,
 * language and theme lookups, custom toasts, grid column count, permission checks and email
 * validation.
 */
public class App extends Application implements DefaultLifecycleObserver {

    public static Typeface fontSansBold, fontSans;
    public static PrefStore settings;
    public static String iconHiderKey = "iconhider", fingerKey = "finger", lockAppsScreenKey = "lockappsscreen",
            passwordInitKey = "password_init", passwordTypeKey = "password_type", pinCodeKey = "pincode", patternKey = "pattern", emailKey = "email";
    public static String faLang = "fa";
    public static int backgroundState = 0;
    public static int foregroundState = 1;

    public static String maskEmail(Context context) {
        String originalEmail = AppSettings.getStringPref(emailKey, "0", context);
        String maskedEmail = "";
        int tailStart = 0;

        try {
            for (int i = 0; i < originalEmail.length(); i++) {
                if (i < 3) {
                    maskedEmail += originalEmail.charAt(i);
                } else {
                    // Looking two characters ahead runs past the end of the string when no '@'
                    // turns up there, which throws an index exception.
                    if (originalEmail.charAt(i + 2) == '@') {
                        tailStart = i;
                        break;
                    } else {
                        maskedEmail += "*";
                    }
                }
            }
            return maskedEmail + originalEmail.substring(tailStart);
        } catch (Exception ex) {
            // no '@' where expected: show the stored value unmasked
        }


        return originalEmail;
    }

    /**
     * Returns -1 for any language other than "en" and "fa". A null key throws a
     * NullPointerException, as any switch on a String does.
     */
    public static int languageIndex(String key) {
        switch (key) {
            case "en":
                return 0;
            case "fa":
                return 1;
            default:
                return -1;
        }
    }

    /**
     * Any key other than "dark" or "light" maps to 2, the system-theme position.
     */
    public static int themeIndex(String key) {
        switch (key) {
            case "dark":
                return 0;
            case "light":
                return 1;
            default:
                return 2;
        }
    }

    /**
     * "system" and any unrecognized key both give the follow-the-system label.
     */
    public static String themeName(Context context, String key) {
        switch (key) {
            case "dark":
                return context.getResources().getString(AppResources.string.DarkTheme);
            case "light":
                return context.getResources().getString(AppResources.string.LightTheme);
            case "system":
                return context.getResources().getString(AppResources.string.ThemeByOs);
            default:
                return context.getResources().getString(AppResources.string.ThemeByOs);
        }
    }

    public static void logInfo(String text) {
        Log.i("Kaveh Tag", text);
    }

    public static void logKeyValue(String key, String value) {
        Log.i("Kaveh Tag", key + ", " + value);
    }

    /**
     * The full and the discounted price are stored in settings, so settings must be assigned
     * before this runs. Thrown exceptions are only logged, so startup goes on.
     */
    private void refreshPrices() {
        try {
            ApiClient apiClient = new ApiClient();
            apiClient.fetchPrices(this, new ApiClient.PriceCallback() {
                @Override
                public void onSuccess(String singleUserPrice, String marketPrice) {
                    settings.putPrices(singleUserPrice, marketPrice);
                }

                @Override
                public void onError(SimpleError error) {
                    logInfo("prices refresh failed: " + error.getErrorMessage());
                }
            });
        } catch (Exception ex) {
            logInfo("prices refresh failed: " + ex.getMessage());
        }
    }

    /**
     * Unknown keys follow the system.
     */
    public static void applyTheme(String key) {
        switch (key) {
            case "dark":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case "light":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
    }

    /**
     * The context must be an Activity, because its layout inflater is used. Any other context
     * throws a ClassCastException. The same applies to the other two custom toasts.
     */
    public static void showFailureToast(Context context, String msg) {
        BeautifulToastFailureBinding binding = BeautifulToastFailureBinding.inflate(((Activity) context).getLayoutInflater());
        LinearLayout layout = binding.getRoot();
        binding.message.setText(msg);

        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    public static void showSuccessToast(Context context, String msg) {
        BeautifulToastSuccessBinding binding = BeautifulToastSuccessBinding.inflate(((Activity) context).getLayoutInflater());
        LinearLayout layout = binding.getRoot();
        binding.message.setText(msg);

        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    public static void showSuccessNoTextToast(Context context) {
        ToastSuccessNoTextBinding binding = ToastSuccessNoTextBinding.inflate(((Activity) context).getLayoutInflater());
        LinearLayout layout = binding.getRoot();

        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    public static void showSimpleToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Converts the screen width to dp and divides it by 110 dp per column, truncating. For 1080 px
     * at density 2.75: 1080/2.75 ≈ 392.7 dp, then /110 ≈ 3.57, which gives 3. Screens under 110 dp
     * wide give 0.
     */
    public static int columnCount(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density / 110);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context or a null permission list skips the check and returns true, as does an
        // empty list.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Null and empty input return false before the pattern is tried.
     */
    public static boolean isValidEmail(CharSequence target) {

        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();

    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);

    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);

    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        fontSans = Typeface.createFromAsset(getAssets(), "fonts/sans.ttf");
        fontSansBold = Typeface.createFromAsset(getAssets(), "fonts/sansb.ttf");
        // settings must be assigned here, before the language check and refreshPrices, because
        // both use it.
        App.settings = new PrefStore(this);

        String lang = settings.getString("lang");
        // Any saved language other than "en" or "fa" is replaced with "fa", so later reads always
        // get one of the two.
        if (!lang.equals("en") && !lang.equals("fa")) {
            App.settings.putString("lang", App.faLang);
        }

        // Apply saved theme preference on Android 10+
        if (AppUtil.getSdkVersion() >= Build.VERSION_CODES.Q) {
            // Below Android 10 the saved theme is not applied, so the default night mode stays in
            // effect.
            String savedTheme = new PrefStore(this).getString("theme");
            applyTheme(savedTheme);
        }

        refreshPrices();

        // Each ad SDK is set up in its own try block, so if one throws, the other still
        // initializes and startup carries on.
        try {
            Adivery.setLoggingEnabled(false);
            Adivery.configure(this, "YOUR_ADIVERY_APP_ID");
            logInfo("adivery configured");
        } catch (Exception ex) {
            logInfo("adivery configure failed: " + ex.getMessage());
        }

        try {
            Tapsell.initialize(this, "YOUR_TAPSELL_APP_KEY");
            logInfo("tapsell initialized, sdk version: " + Tapsell.getVersion());
        } catch (Exception ex) {
            logInfo("tapsell initialize failed: " + ex.getMessage());
        }

    }


    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);

    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Log.d("MyApp", "Kaveh SAppV2 in foreground");
    }

    /**
     * ProcessLifecycleOwner calls this once no activity of the app is visible. Setting
     * backgroundState here is what makes the next activity's onResume ask for the passcode.
     */
    @Override
    public void onStop(LifecycleOwner owner) {
        Log.d("MyApp", "Kaveh SAppV2 in background");
        SecretGallery.passcodeSessionState = backgroundState;
    }
}
