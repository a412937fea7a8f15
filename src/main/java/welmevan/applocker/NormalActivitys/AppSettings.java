/*
 * Builds the settings screen of the locker app and wires every settings row to its stored
 * preference. onCreate loads the cached remote config, or an empty one, before anything reads it.
 * It sets the saved locale, inflates the binding and binds the rows. It then restores switch and
 * checkbox states from storage, and only after that registers the change listeners. Most values
 * use the static helpers, which keep each key in its own SharedPreferences file. PrefStore and the
 * default preferences hold the rest. The fake-cover switch moves the launcher entry between
 * LauncherMain and LauncherAlias. The static savedScrollY and currentActivity are shared across
 * instances, and onResume sends the user back to passcode entry once the session is marked as
 * backgrounded.
 */
package welmevan.applocker.NormalActivitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.biometric.BiometricManager;
import androidx.cardview.widget.CardView;

import welmevan.applocker.AppEnterPass;
import welmevan.applocker.AppResources;
import welmevan.applocker.ChangePinPattern;
import welmevan.applocker.LauncherAlias;
import welmevan.applocker.LauncherMain;
import welmevan.applocker.Models.AppConfig;
import welmevan.applocker.Models.SimpleError;
import welmevan.applocker.R;
import welmevan.applocker.lib.AppUtil;
import welmevan.applocker.lib.GridViewPlus;
import welmevan.applocker.lib.SmoothCheckBox;
import welmevan.applocker.lib.OfferBanner;
import welmevan.applocker.lib.DialogHelper;
import welmevan.applocker.lib.AppLinkOpener;
import welmevan.applocker.lib.LocaleSetter;
import welmevan.applocker.lib.UpdateChecker;
import welmevan.applocker.lib.EdgeToEdgeUtil;
import welmevan.applocker.lib.PrefStore;

import app.config.ApiClient;
import app.config.ConfigStore;
import app.binding.AppSettingsBinding;
import app.binding.ChangeEmailDialogBinding;
import app.binding.HelpDialogBinding;
import app.binding.HideIconDialogBinding;
import app.binding.NoFingerprintHardwareDialogBinding;
import app.binding.PassTypeDialogBinding;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import java.util.Locale;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

public class AppSettings extends AppCompatActivity {
    /**
     * Set to this in onCreate and used by the listeners as their Context.
     */
    Context context;
    /**
     * Same object as context, kept typed as an activity for dialogs, DialogHelper and
     * UpdateChecker.
     */
    AppCompatActivity activity;
    boolean adSkipped;
    LinearLayout extraLayout;
    AppSettingsBinding binding;
    SwitchCompat fakeCoverSwitch;
    ImageView backButton;
    LinearLayout
            proLayout,
            languageLayout,
            rateLayout,
            emailLayout,
            recentHideLayout,
            pinLayout,
            trashLayout,
            pinOptionLayout,
            patternOptionLayout,
            developerListLayout,
            aboutLayout,
            refreshLayout,
            fakeCoverToggleLayout,
            fingerprintLayout,
            privacyLayout,
            termsLayout,
            fakeCoverItem,
            themeLayout;
    SwitchCompat recentHideSwitch, fingerprintSwitch;
    PrefStore prefs;
    String proKey;
    Typeface fontTypeface;
    CardView fakeCoverCard;
    GridViewPlus offerGrid;
    TextViewPlus emailText, themeText, proLabel, updateBadge, offerText;
    /**
     * Points at the live settings instance; onDestroy clears it only if no newer instance has
     * replaced it.
     */
    public static Activity currentActivity;
    ScrollView scrollView;
    AlertDialog optionsDialog;
    /**
     * Scroll offset saved before opening a child screen, and restored when the screen is started
     * with the "f_a" extra. It is static, so it outlives this instance.
     */
    public static int savedScrollY = 0;
    /**
     * Never null after onCreate, because a missing cache is replaced with an empty AppConfig. The
     * refresh callbacks replace it, and the link rows read it at click time.
     */
    AppConfig appConfig;
    ApiClient configLoader;
    ConfigStore localConfigStore;
    ProgressBar progressBar;
    MaterialIconView proIcon;
    CardView offerCard;
    /**
     * The two checkboxes act as a pair: restoreSwitches and the enable methods always check one
     * and uncheck the other.
     */
    SmoothCheckBox pinCheckBox, patternCheckBox;

    /**
     * Clicking the highlighted target toggles the real switch, so it runs the same checked-change
     * listener as a manual tap and can open the fake-cover dialogs.
     */
    private void showFakeCoverTutorial() {
        TapTargetView.showFor(activity,
                TapTarget.forView(fakeCoverSwitch, getResources().getString(AppResources.string.EnableFakeCover))
                        .dimColor(AppResources.color.tap_target_dim)
                        .outerCircleColor(AppResources.color.tap_target_circle)
                        .outerCircleAlpha(0.85f)
                        .targetCircleColor(AppResources.color.tap_target_target)
                        .textColor(AppResources.color.tap_target_text)
                        .textTypeface(App.fontSansBold)
                        .tintTarget(false)
                        .cancelable(true)
                        .targetRadius(60),
                new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        super.onTargetClick(view);
                        fakeCoverSwitch.toggle();
                    }
                }
        );
    }

    /**
     * Any value that fails to parse as an int, including null (trimmed to "") or text, leaves the
     * code at 0 and hides the badge. For example, "201" shows the badge and "200" does not.
     * INVISIBLE keeps the badge's space in the layout, unlike the GONE used when a refresh starts.
     */
    private void refreshUpdateBadge() {
        int updateVersionCode = 0;
        try {
            updateVersionCode = Integer.parseInt(trimOrEmpty(appConfig.getAppVersion()));
        } catch (Exception ignored) {
        }
        // Newer than version code 200
        if (updateVersionCode > 200)
            updateBadge.setVisibility(View.VISIBLE);
        else
            updateBadge.setVisibility(View.INVISIBLE);
    }

    /**
     * Lets config getters that return null be compared with equals("") or parsed without a
     * NullPointerException.
     */
    private static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }


    /**
     * With nothing focused, a fresh View that is not attached to a window is used; its token is
     * null, and any exception from the hide call is swallowed.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentView = activity.getCurrentFocus();
        if (currentView == null)
            currentView = new View(activity);
        try {
            inputMethodManager.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }


    /**
     * Must run after the binding is inflated. The three row listeners only toggle their switch, so
     * the real work happens in the switch listeners that onCreate registers later.
     */
    private void bindViews() {
        fakeCoverItem = binding.hideIconPanelOverlay;
        pinLayout = binding.passLayout;
        emailLayout = binding.mailLayout;
        themeLayout = binding.darkThemeLayout;
        recentHideLayout = binding.secureLayout;
        pinOptionLayout = binding.realtimeLayout;
        fakeCoverCard = binding.hideCard;
        patternOptionLayout = binding.withOffScreenLayout;
        pinCheckBox = binding.realtimeCheckBox;
        patternCheckBox = binding.withOffScreenCheckBox;
        emailText = binding.mailAddressText;
        themeText = binding.currentThemeText;
        aboutLayout = binding.aboutLayout;
        proLayout = binding.removeAdLayout;
        proIcon = binding.removeAdCheckIcon;
        trashLayout = binding.trashLayout;
        proLabel = binding.trashProChip;
        rateLayout = binding.rateLayout;
        languageLayout = binding.langLayout;
        fakeCoverSwitch = binding.hideIconToggle;
        fingerprintSwitch = binding.fingerToggle;
        recentHideSwitch = binding.secureToggle;
        backButton = binding.backImage;
        fingerprintLayout = binding.fingerLayout;
        fakeCoverToggleLayout = binding.hideIconLayout;

        fingerprintLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                fingerprintSwitch.toggle();
            }
        });


        recentHideLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                recentHideSwitch.toggle();
            }
        });


        fakeCoverToggleLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                fakeCoverSwitch.toggle();
            }
        });
    }

    /**
     * Reads and sets the flag in the default SharedPreferences, so it returns true only on the
     * first call ever; every later call, from any instance, returns false. Calling it therefore
     * uses up the first-launch state.
     */
    private boolean isFirstLaunch() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean hintShown = sharedPreferences.getBoolean("isFakeCoverNoteFirst", false);
        if (!hintShown) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("isFakeCoverNoteFirst", true);
            editor.apply();
        }
        return !hintShown;
    }

    /**
     * Each key lives in its own private SharedPreferences file named after the key, with the same
     * key inside. Only values written through putStringPref and putIntPref are visible here, not
     * values held by PrefStore.
     */
    public static String getStringPref(String key, String defaultValue, Context context) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static int getIntPref(String key, int defaultValue, Context context) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    /**
     * Must run before onCreate registers the listeners; otherwise each setChecked here would fire
     * them and could open the fake-cover dialogs or rewrite the fingerprint state.
     */
    private void restoreSwitches() {
        // Fingerprint state codes: 0 means biometrics unavailable, 1 means hardware present but
        // nothing enrolled, 2 means enabled by the user and 3 means available but off. Unless the
        // user enabled it, the state is recomputed on each start: BIOMETRIC_SUCCESS gives 3,
        // NONE_ENROLLED gives 1 and anything else gives 0.
        if (getIntPref(App.fingerKey, 0, this) != 2) {
            int biometric = AppUtil.getBiometricStatus(this);
            putIntPref(App.fingerKey, biometric == BiometricManager.BIOMETRIC_SUCCESS ? 3
                    : biometric == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ? 1 : 0, this);
        }
        // Only state 2 checks the switch; 0, 1 and 3 all leave it off, and an unknown value leaves
        // it untouched.
        switch (getIntPref(App.fingerKey, 0, this)) {
            // Default  which is off
            case 0:
                fingerprintSwitch.setChecked(false);
                break;

            case 1:
                fingerprintSwitch.setChecked(false);
                break;

            // Set enabled
            case 2:
                fingerprintSwitch.setChecked(true);
                break;

            // Set disabled
            case 3:
                fingerprintSwitch.setChecked(false);
                break;
        }


        // Only a stored "0" turns the recent-hide switch off; any other stored value turns it on.
        if (new PrefStore(context).getString("recent_hide").trim().equals("0"))
            recentHideSwitch.setChecked(false);
        else
            recentHideSwitch.setChecked(true);

        // Icon-hider state 1 means the fake cover is active, so its promo item is hidden. Values
        // other than 0 and 1 change neither view.
        switch (getIntPref(App.iconHiderKey, 0, this)) {
            case 0:
                fakeCoverSwitch.setChecked(false);
                fakeCoverItem.setVisibility(View.VISIBLE);
                break;

            case 1:
                fakeCoverSwitch.setChecked(true);
                fakeCoverItem.setVisibility(View.GONE);
                break;
        }

        // Lock-screen mode 0 selects PIN; any other stored value selects pattern.
        if (getIntPref(App.lockAppsScreenKey, 0, this) == 0) {
            pinCheckBox.setChecked(true, false);
            patternCheckBox.setChecked(false, false);
        } else {
            pinCheckBox.setChecked(false, false);
            patternCheckBox.setChecked(true, false);
        }
    }

    /**
     * Writes to the per-key file scheme that getStringPref reads. apply() saves asynchronously,
     * but an immediate read through the same file sees the new value.
     */
    public static void putStringPref(String key, String value, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putIntPref(String key, int value, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }




    /**
     * First of two confirmation steps for the fake cover; it cannot be cancelled from outside. OK
     * moves on to showHideLauncherDialog. Cancel unchecks the switch, and because the stored state
     * is still 0 the unchecked branch of the listener changes nothing.
     */
    private void showFakeCoverDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);

        HideIconDialogBinding dialogView = HideIconDialogBinding.inflate(getLayoutInflater());
        builder.setView(dialogView.getRoot());
        final AlertDialog dialog = builder.create();

        View okButton = dialogView.okbtn;
        View cancelButton = dialogView.cancelbtn;
        okButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                showHideLauncherDialog();
            }
        });
        cancelButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                fakeCoverSwitch.setChecked(false);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Does nothing when PIN is already selected, so a repeat tap neither rewrites the preference
     * nor re-animates the boxes.
     */
    private void enablePinMode() {
        if (!pinCheckBox.isChecked()) {
            putIntPref(App.lockAppsScreenKey, 0, this);
            pinCheckBox.setChecked(true, true);
            patternCheckBox.setChecked(false, true);
        }
    }

    /**
     * Hides the spinner and sets the badge from the cached config. Each tap then fetches a fresh
     * config. On error the field is reloaded from the cache (or an empty config); on success the
     * new config is saved to the cache and replaces the field. Both paths refresh the badge and
     * run UpdateChecker, with any exception from it ignored.
     */
    private void bindConfigRefresh() {
        refreshUpdateBadge();
        progressBar.setVisibility(View.GONE);
        refreshLayout.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        updateBadge.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        configLoader.fetchAppConfig(new ApiClient.AppConfigCallback() {
                            public void onError(SimpleError error) {
                                progressBar.setVisibility(View.GONE);
                                // Reloads the cache instead of keeping the current field, so a
                                // failed fetch shows whatever was last saved.
                                appConfig = localConfigStore.load();
                                if (appConfig == null)
                                    appConfig = new AppConfig();
                                refreshUpdateBadge();

                                AppUtil.logDebug("rozane: error AppConfig: " + error.getErrorMessage());
                                try {
                                    new UpdateChecker(activity, appConfig, true);
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onConfig(AppConfig appConfig) {
                                localConfigStore.save(appConfig);
                                // The callback parameter shadows the field, so the outer instance
                                // is named explicitly to replace the config that the link rows
                                // read.
                                AppSettings.this.appConfig = appConfig;
                                AppUtil.logDebug("rozane: Saved AppConfig");
                                progressBar.setVisibility(View.GONE);
                                refreshUpdateBadge();
                                try {
                                    new UpdateChecker(activity, appConfig, true);
                                } catch (Exception ignored) {
                                }
                            }
                        });
                    }
                });
    }


    /**
     * Mirrors enablePinMode: it stores mode 1 and swaps the checkboxes only when pattern is not
     * already selected.
     */
    private void enablePatternMode() {
        if (!patternCheckBox.isChecked()) {
            putIntPref(App.lockAppsScreenKey, 1, this);
            pinCheckBox.setChecked(false, true);
            patternCheckBox.setChecked(true, true);
        }
    }

    /**
     * Stores state 1 before changing components, so the screen and listener see the cover as
     * active. Disabling LauncherMain and enabling LauncherAlias changes which launcher entry is
     * shown; DONT_KILL_APP keeps this process running during the change.
     */
    private void hideLauncherIcon() {
        putIntPref(App.iconHiderKey, 1, this);

        PackageManager pm = getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(this, LauncherMain.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        pm.setComponentEnabledSetting(new ComponentName(this, LauncherAlias.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        fakeCoverItem.setVisibility(View.GONE);

        try {
            Animation anim = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
            fakeCoverItem.startAnimation(anim);
        } catch (Exception ignored) {
        }
    }

    /**
     * The row is hidden only if the URL is empty at creation. The click handler reads the config
     * at click time, so a later refresh changes where a visible row leads but never shows a hidden
     * row.
     */
    private void bindDeveloperLink() {
        if (trimOrEmpty(appConfig.getAppDeveloperlistUrl()).equals(""))
            developerListLayout.setVisibility(View.GONE);

        developerListLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppLinkOpener linkOpener = new AppLinkOpener(context);
                linkOpener.openStoreLink(trimOrEmpty(appConfig.getAppDeveloperlistType()), trimOrEmpty(appConfig.getAppDeveloperlistUrl()));
            }
        });
    }

    /**
     * The privacy row follows the same hide-if-empty rule as the other links. The terms row is
     * never hidden and always opens a fixed address in the web view.
     */
    private void bindPolicyLinks() {
        if (trimOrEmpty(appConfig.getAboutusPrivacyUrl()).equals(""))
            privacyLayout.setVisibility(View.GONE);

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppLinkOpener linkOpener = new AppLinkOpener(activity);
                linkOpener.openInWebView(trimOrEmpty(appConfig.getAboutusPrivacyUrl()),
                        getResources().getString(AppResources.string.PrivacyPolicy));
            }
        });

        termsLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppLinkOpener linkOpener = new AppLinkOpener(activity);
                linkOpener.openInWebView("https://app-terms.example/gallery-privacy/terms-of-service.html",
                        getResources().getString(AppResources.string.TermOfService));
            }
        });
    }


    /**
     * Same pattern as the developer link: hidden when the rate URL is empty at creation, with type
     * and URL read from the current config on click.
     */
    private void bindRateLink() {
        if (trimOrEmpty(appConfig.getAppRateUrl()).equals(""))
            rateLayout.setVisibility(View.GONE);
        rateLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppLinkOpener linkOpener = new AppLinkOpener(context);
                linkOpener.openRateLink(trimOrEmpty(appConfig.getAppRateType()), trimOrEmpty(appConfig.getAppRateUrl()));
            }
        });
    }


    /**
     * Lowercases the code only for the Locale; PrefStore stores the string as passed. Restarting
     * at SecretGallery and calling finishAffinity closes every activity in this task, so all
     * screens are rebuilt with the new resources.
     */
    private void changeLanguage(String lang) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(lang.toLowerCase()));
        res.updateConfiguration(conf, dm);
        PrefStore prefStore = new PrefStore(context);
        prefStore.putString("lang", lang);
        startActivity(new Intent(AppSettings.this, SecretGallery.class));
        finishAffinity();
    }


    /**
     * Second confirmation step; it has only an OK button and cannot be cancelled. OK hides the
     * launcher icon and leaves the switch checked.
     */
    private void showHideLauncherDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        HelpDialogBinding dialogView = HelpDialogBinding.inflate(getLayoutInflater());
        builder.setView(dialogView.getRoot());
        View okButton = dialogView.okbtn;
        final AlertDialog dialog = builder.create();

        okButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                hideLauncherIcon();
            }
        });
        dialog.show();
    }


    /**
     * Used when the password type is not "0". Confirming opens ChangePinPattern with type 0 under
     * request 1090 and unchecks the switch straight away. A successful result re-checks it in
     * onActivityResult and runs the listener again. If the password type then reads "0", the
     * listener shows showFakeCoverDialog. Cancelling only unchecks the switch.
     */
    private void showPinSetupDialog() {
        new DialogHelper(activity)
                .showConfirmDialog(true, MaterialDrawableBuilder.IconValue.KEY_CHANGE,
                        activity.getResources().getString(AppResources.string.SwitchToPinTitle),
                        activity.getResources().getString(AppResources.string.SwitchToPinDesc),
                        activity.getResources().getString(AppResources.string.Switch),
                        activity.getResources().getString(AppResources.string.Cancel),
                        AppResources.color.colorAccent,
                        AppResources.color.gray_button, new DialogHelper.ConfirmCallback() {
                            @Override
                            public void onCancel() {
                                fakeCoverSwitch.setChecked(false);
                            }

                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(context, ChangePinPattern.class);
                                intent.putExtra("type", 0);
                                intent.putExtra("from", "hide_ic");
                                startActivityForResult(intent, 1090);
                                fakeCoverSwitch.setChecked(false);
                                AppUtil.showToast(context, getResources().getString(AppResources.string.PleaseSelectPin));
                            }
                        });
    }


    /**
     * The string "0" stored under emailKey stands for no email. The current address is shown only
     * when something else is stored. An invalid entry shows a toast and leaves the dialog open. A
     * valid, trimmed entry is saved, copied to the settings row, and closes the dialog.
     */
    public void showEmailDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        ChangeEmailDialogBinding dialogView = ChangeEmailDialogBinding.inflate(getLayoutInflater());
        builder.setView(dialogView.getRoot());

        AlertDialog dialog = builder.create();

        EditText emailInput = dialogView.emailEt;
        TextViewPlus curMailText = dialogView.curmail;
        View okButton = dialogView.okbtn;
        View cancelButton = dialogView.cancelbtn;

        emailInput.setHint("example@gmail.com");

        // set old email address if exist
        if (!getStringPref(App.emailKey, "0", this).equals("0")) {
            curMailText.setVisibility(View.VISIBLE);
            curMailText.setText(getResources().getString(AppResources.string.CurrentEmail) + getStringPref(App.emailKey, "0", this));
        }

        okButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                if (App.isValidEmail(emailInput.getText().toString().trim())) {
                    // handle on click if email is valid
                    putStringPref(App.emailKey, emailInput.getText().toString().trim(), context);

                    App.showSimpleToast(context, getResources().getString(AppResources.string.EmailChanged));
                    emailText.setText(getStringPref(App.emailKey, "0", AppSettings.this));
                    dialog.dismiss();
                } else {
                    App.showSimpleToast(context, getResources().getString(AppResources.string.EmailNotValid));
                }
            }
        });

        cancelButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        builder.setCancelable(true);
        dialog.show();
    }

    /**
     * Request 1010 comes from showOptionsDialog and only shows a toast. Request 1090 comes from
     * showPinSetupDialog, and a successful result re-checks the fake-cover switch so that its
     * dialog flow starts again.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            App.showSimpleToast(context, getResources().getString(AppResources.string.PasscodeChangedSuccessful));
        }
        if (requestCode == 1090 && resultCode == RESULT_OK) {
            fakeCoverSwitch.setChecked(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * The order matters. The config must load before the bind methods read it. The locale is set
     * before inflating, so strings use the chosen language. The rows are assigned before
     * bindConfigRefresh and the link binders use them. restoreSwitches runs before any
     * checked-change listener is registered.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        configLoader = new ApiClient();
        localConfigStore = new ConfigStore(context);
        prefs = new PrefStore(context);
        appConfig = localConfigStore.load();
        if (appConfig == null)
            appConfig = new AppConfig();
        proKey = prefs.getString("ok");
        String currentLanguage = new PrefStore(this).getString("lang");
        new LocaleSetter(activity, currentLanguage);
        binding = AppSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        EdgeToEdgeUtil.setBarColor(activity,  AppResources.color.maincolor);

        offerText = binding.appOfferHeader;
        offerGrid = binding.appOfferGridView;
        offerCard = binding.appOfferCard;
        progressBar = binding.updateProgress;
        updateBadge = binding.updateDotText;
        refreshLayout = binding.updateLayout;
        privacyLayout = binding.privacyLayout;
        developerListLayout = binding.moreAppsLayout;
        termsLayout = binding.termLayout;

        bindViews();
        bindConfigRefresh();
        bindPolicyLinks();
        bindDeveloperLink();
        bindRateLink();
        fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/sans.ttf");
        scrollView = binding.scrollView;

        // The "f_a" extra asks for the saved offset to be restored. The scroll is posted, so it
        // runs after layout, when the ScrollView has a height to scroll within.
        boolean fromAlias = getIntent().getBooleanExtra("f_a", false);
        if (fromAlias) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, savedScrollY);
                }
            });
        }

        adSkipped = false;

        // Any exception from hiding this view is ignored.
        try {
            extraLayout.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
        currentActivity = this;
        restoreSwitches();

        pinLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionsDialog();
            }
        });

        // The tutorial can appear before the switch listener below is registered, but the target
        // can only be clicked later, by which time that listener is in place.
        if (isFirstLaunch()) {
            // Show the fake cover hint only once
            showFakeCoverTutorial();
        }


        // back Button clicked
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        emailLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showEmailDialog();
            }
        });


        // The theme row appears only on Android 10 (API 29) and newer; older versions hide it and
        // get no click handler.
        if (AppUtil.getSdkVersion() < Build.VERSION_CODES.Q) {
            themeLayout.setVisibility(View.GONE);
        } else {
            themeLayout.setVisibility(View.VISIBLE);

            themeText.setText(App.themeName(context, new PrefStore(context).getString("theme")));

            themeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String currentTheme = new PrefStore(context).getString("theme");
                    // An empty stored theme counts as "system" when choosing the preselected item.
                    if (currentTheme.trim().equals(""))
                        currentTheme = "system";
                    String[] items = {
                            getResources().getString(AppResources.string.DarkTheme),
                            getResources().getString(AppResources.string.LightTheme),
                            getResources().getString(AppResources.string.ThemeByOs)
                    };
                    int checkedItem = App.themeIndex(currentTheme);
                    DialogHelper helper = new DialogHelper(activity);
                    helper.showChoiceDialog(
                            getResources().getString(AppResources.string.Theme),
                            items,
                            checkedItem,
                            new DialogHelper.ChoiceCallback() {
                                @Override
                                public void onSelected(int which) {
                                    // Item order matches the labels: 0 dark, 1 light, 2 follow the
                                    // OS. The value is read back from PrefStore after writing, so
                                    // the label and applied theme match what was stored.
                                    switch (which) {
                                        case 0:
                                            new PrefStore(context).putString("theme", "dark");
                                            break;
                                        case 1:
                                            new PrefStore(context).putString("theme", "light");
                                            break;
                                        case 2:
                                            new PrefStore(context).putString("theme", "system");

                                            break;
                                    }
                                    String theme = new PrefStore(context).getString("theme");
                                    themeText.setText(App.themeName(context, theme));
                                    App.applyTheme(theme);
                                }
                            }
                    );
                }
            });
        }


        // proKey is compared against a fixed code in several places. A match shows the check icon,
        // sends the pro row to AlreadyProActivity, leaves the trash chip hidden and lets the trash
        // row open TrashActivity.
        if (proKey.equals("65392563")) {
            proIcon.setVisibility(View.VISIBLE);
        }

        proLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save current offset before leaving
                savedScrollY = scrollView.getScrollY();

                if (proKey.equals("65392563"))
                    startActivity(new Intent(AppSettings.this, AlreadyProActivity.class));
                else
                    startActivity(new Intent(AppSettings.this, RemoveAdActivity.class));
            }
        });

        if (!proKey.equals("65392563")) {
            proLabel.setVisibility(View.VISIBLE);
        }

        // set trash open layout
        trashLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the matching code, the trash row shows an upsell dialog instead;
                // confirming it saves the scroll offset and opens RemoveAdActivity.
                if (proKey.equals("65392563")) {
                    // Only if it's A PRO Member, lets open trash page
                    // Save current offset before leaving
                    savedScrollY = scrollView.getScrollY();

                    startActivity(new Intent(AppSettings.this, TrashActivity.class));

                } else {
                    new DialogHelper(activity)
                            .showConfirmDialog(true, MaterialDrawableBuilder.IconValue.DELETE_RESTORE,
                                    getResources().getString(AppResources.string.TrashProTitle),
                                    getResources().getString(AppResources.string.TrashProOnly),
                                    getResources().getString(AppResources.string.GoPro),
                                    getResources().getString(AppResources.string.Cancel),
                                    AppResources.color.maincolor,
                                    AppResources.color.gray_button, new DialogHelper.ConfirmCallback() {
                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onConfirm() {
                                            // Save current offset before leaving
                                            savedScrollY = scrollView.getScrollY();
                                            startActivity(new Intent(AppSettings.this, RemoveAdActivity.class));
                                        }
                                    });
                }
            }
        });

        // Created during onCreate, so it posts to the main thread's looper; the long-press
        // runnable therefore runs on the UI thread.
        Handler handler = new Handler();


        // Holding the about item for 5 seconds ends the first-time ad-free period
        final boolean[] skipShowAd = {false};
        // Runs only if the press on the about row lasts 5000 ms without being cancelled. It sets
        // the flag so the click that follows on release is swallowed, resets the first-time ad
        // state and shows a toast.
        final Runnable skipShowAdRunnable = new Runnable() {
            @Override
            public void run() {
                // set skip for 1 call
                skipShowAd[0] = true;
                AppUtil.resetFirstTimeAds(context);
                AppUtil.showToast(context, getResources().getString(R.string.AdFreePeriodSkipped));
            }
        };

        // About Layout

        aboutLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the row still receive its normal click. ACTION_DOWN clears
                // any leftover flag and schedules the runnable. Moving outside the view, or
                // lifting or cancelling before 5 s, removes it, so only a still, held press
                // triggers it.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        skipShowAd[0] = false;

                        handler.postDelayed(skipShowAdRunnable, 5 * 1000);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The coordinates are relative to the view, so anything below 0 or past
                        // its width or height means the finger has left the row.
                        if (event.getX() < 0 || event.getY() < 0 || event.getX() > v.getWidth() || event.getY() > v.getHeight()) {
                            // Touch moved outside the view bounds, cancel the scheduled skip
                            handler.removeCallbacks(skipShowAdRunnable);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Touch event ended, cancel the scheduled skip
                        handler.removeCallbacks(skipShowAdRunnable);
                        break;
                }
                return false;
            }
        });

        // When the long press has fired, the click delivered on release only clears the flag, so
        // AboutMe does not open; the next normal tap works as usual.
        aboutLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore the click that ends the long press
                if (skipShowAd[0]) {
                    skipShowAd[0] = false;
                    return;
                }


                // Save current offset before leaving
                savedScrollY = scrollView.getScrollY();

                startActivity(new Intent(AppSettings.this, AboutMe.class));
            }
        });

        // App.languageIndex sets the preselected item. Only indexes 0 and 1 map to a language, and
        // either choice restarts the app's screens through changeLanguage.
        languageLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentLanguage = new PrefStore(context).getString("lang");

                String[] items = new String[]{
                        "English",
                        "فارسی"
                };

                new DialogHelper(activity)
                        .showChoiceDialog(getResources().getString(AppResources.string.SelectLanguage),
                                items, App.languageIndex(currentLanguage), new DialogHelper.ChoiceCallback() {
                                    @Override
                                    public void onSelected(int which) {
                                        switch (which) {
                                            case 0:
                                                changeLanguage("en");
                                                break;
                                            case 1:
                                                changeLanguage("fa");
                                                break;
                                        }
                                    }
                                });
            }
        });

        // Reacts to both user taps and programmatic setChecked calls. Turning it on acts only when
        // the cover is off (state 0): password type "0" starts the two-step confirmation, and any
        // other type goes to PIN setup. Turning it off acts only when the cover is on (state 1).
        fakeCoverSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked, show dialog
                if (isChecked) {


                    if (getIntPref(App.iconHiderKey, 0, AppSettings.this) == 0) {
                        if (getStringPref(App.passwordTypeKey, "0", context).equals("0"))
                            showFakeCoverDialog();
                        else
                            showPinSetupDialog();
                    }


                }

                if (!isChecked) {


                    if (getIntPref(App.iconHiderKey, 0, AppSettings.this) == 1) {
                        // Reverses hideLauncherIcon: it stores state 0, disables the alias and
                        // re-enables LauncherMain, then shows the promo item again with a fade-in.
                        putIntPref(App.iconHiderKey, 0, AppSettings.this);
                        PackageManager pm = getPackageManager();
                        pm.setComponentEnabledSetting(new ComponentName(AppSettings.this, LauncherAlias.class),
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                        pm.setComponentEnabledSetting(new ComponentName(AppSettings.this, LauncherMain.class),
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                        fakeCoverItem.setVisibility(View.VISIBLE);

                        try {
                            Animation anim = AnimationUtils.loadAnimation(AppSettings.this, android.R.anim.fade_in);
                            fakeCoverItem.startAnimation(anim);
                        } catch (Exception ignored) {
                        }

                    }
                }
            }
        });


        // Checking moves state 3 to 2. For state 1 it offers the security settings screen; for any
        // other state it explains that the hardware is missing. In both of those cases the switch
        // is turned back off after a delay. That revert re-enters this listener, but since the
        // state is not 2 it writes nothing.
        fingerprintSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Set true. Only if was disabled before
                    if (getIntPref(App.fingerKey, 0, AppSettings.this) == 3) {
                        putIntPref(App.fingerKey, 2, AppSettings.this);

                    } else {
                        // Hardware present but no fingerprint set up yet
                        if (getIntPref(App.fingerKey, 0, AppSettings.this) == 1) {
                            new DialogHelper(activity)
                                    .showConfirmDialog(true, MaterialDrawableBuilder.IconValue.FINGERPRINT,
                                            getResources().getString(AppResources.string.YouHanvetSetupFingerprint),
                                            getResources().getString(AppResources.string.YouHanvetSetupFingerprintNote),
                                            getResources().getString(AppResources.string.GotoSettings),
                                            getResources().getString(AppResources.string.Cancel),
                                            AppResources.color.colorAccent,
                                            AppResources.color.gray_button, new DialogHelper.ConfirmCallback() {
                                                @Override
                                                public void onCancel() {

                                                }

                                                @Override
                                                public void onConfirm() {
                                                    // goto setting
                                                    Intent i = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                                                    startActivity(i);
                                                }
                                            });

                            // The 1000 ms delay lets the switch finish its checked animation
                            // before it is reverted, while the dialog is open.
                            Handler mHandler = new Handler();
                            mHandler.postDelayed(new Runnable() {
                                public void run() {
                                    fingerprintSwitch.setChecked(false);
                                }
                            }, 1000);
                        } else {
                            // Your phone does not support fingerprint hardware
                            String message = getResources().getString(AppResources.string.YourPhoneDoesNotSupportFingerprint);
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            NoFingerprintHardwareDialogBinding dialogView = NoFingerprintHardwareDialogBinding.inflate(getLayoutInflater());
                            builder.setView(dialogView.getRoot());

                            AlertDialog dialog = builder.create();

                            View okButton = dialogView.okButton;
                            dialogView.note.setText(message);
                            okButton.setOnClickListener(new OnClickListener() {
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setCancelable(true);
                            dialog.show();

                            // Uses a shorter 500 ms delay than the enrollment case before
                            // reverting the switch.
                            Handler mHandler = new Handler();
                            mHandler.postDelayed(new Runnable() {
                                public void run() {
                                    fingerprintSwitch.setChecked(false);
                                }
                            }, 500);
                        }
                    }


                } else {
                    // Finger print is disabled
                    if (getIntPref(App.fingerKey, 0, AppSettings.this) == 2) {
                        // disable !
                        putIntPref(App.fingerKey, 3, AppSettings.this);
                    }
                }
            }
        });

        // Stores "1" or "0" as strings, matching the exact "0" check in restoreSwitches.
        recentHideSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Enabled
                    new PrefStore(context).putString("recent_hide", "1");
                } else {
                    // Disabled
                    new PrefStore(context).putString("recent_hide", "0");
                }
            }
        });


        pinOptionLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                enablePinMode();
            }
        });

        patternOptionLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                enablePatternMode();
            }
        });

        // The "0" sentinel means no email is saved, so the row shows blank instead of the
        // sentinel.
        if (getStringPref(App.emailKey, "0", this).equals("0")) {
            emailText.setText("");
        } else {
            emailText.setText(getStringPref(App.emailKey, "0", this));
        }

        // Passes the trimmed offer location and full config, together with the three offer views
        // assigned earlier in onCreate.
        new OfferBanner(context, trimOrEmpty(appConfig.getAppOfferLocation()), offerText, offerGrid, offerCard, appConfig);
    }

    /**
     * Clears the static only when it still points here; a newer instance created first would
     * otherwise lose its reference.
     */
    @Override
    protected void onDestroy() {
        if (currentActivity == this)
            currentActivity = null;
        super.onDestroy();
    }


    /**
     * Runs on every resume, including a return from child screens. When the gallery's session
     * state equals App.backgroundState, passcode entry opens and finishAffinity closes this task's
     * activities.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (SecretGallery.passcodeSessionState == App.backgroundState) {
            // Passcode is required again
            startActivity(new Intent(context, AppEnterPass.class));
            finishAffinity();
        }

    }


    /**
     * The dialog is kept in a field so the button handlers can dismiss it. Both buttons open
     * ChangePinPattern under request 1010, with type 0 for PIN and type 1 for pattern.
     */
    public void showOptionsDialog() {
        optionsDialog = new AlertDialog.Builder(context).create();
        PassTypeDialogBinding dialogView = PassTypeDialogBinding.inflate(getLayoutInflater());
        optionsDialog.setView(dialogView.getRoot());
        View pinButton = dialogView.pin;
        View patternButton = dialogView.pattern;
        pinButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChangePinPattern.class);
                intent.putExtra("type", 0);
                intent.putExtra("from", "settings");
                startActivityForResult(intent, 1010);
                optionsDialog.dismiss();
            }
        });
        patternButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Don't allow to change password while fake cover has been enabled
                if (getIntPref(App.iconHiderKey, 0, AppSettings.this) == 1) {
                    AppUtil.showToast(context, getResources().getString(AppResources.string.FakeCoverIsOn));
                    return;
                }


                Intent intent = new Intent(context, ChangePinPattern.class);
                intent.putExtra("type", 1);
                intent.putExtra("from", "settings");
                startActivityForResult(intent, 1010);
                optionsDialog.dismiss();

            }
        });

        optionsDialog.show();
    }
}
