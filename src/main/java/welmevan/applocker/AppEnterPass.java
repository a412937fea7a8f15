/*
 * Lock screen that lets the user into the secret gallery, image viewer or video player after a
 * stored PIN, a pattern or a biometric check. One mode instead shows a working calculator, where
 * typing the PIN and pressing equals unlocks. onCreate reads the mode and lock type from
 * AppSettings and builds the views, then every onResume starts biometric auth once the keyguard is
 * gone. Each input path (biometric callback, pattern listener, passcode listener, calculator
 * equals) ends either in openSecretScreen or in a shake, vibration and recovery hint. The
 * calculator keeps its state in three strings shared by the click handlers, and the recovery
 * dialog checks the typed email against the stored one before posting the code to a configured
 * server address.
 */
package welmevan.applocker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import app.binding.ForgetPassDialogBinding;
import app.binding.PasswordEnterBinding;
import app.config.ApiClient;
import app.config.ConfigStore;
import app.config.PrefsStore;

import welmevan.applocker.Models.AppConfig;
import welmevan.applocker.NormalActivitys.App;
import welmevan.applocker.NormalActivitys.AppSettings;
import welmevan.applocker.NormalActivitys.ExoMediaPlayer;
import welmevan.applocker.NormalActivitys.SecretGallery;
import welmevan.applocker.NormalActivitys.ShowSecretImages;
import welmevan.applocker.NormalActivitys.TextViewPlus;
import welmevan.applocker.lib.AppUtil;
import welmevan.applocker.lib.DialogHelper;
import welmevan.applocker.lib.EdgeToEdgeUtil;
import welmevan.applocker.lib.CaldeLioConfig;
import welmevan.applocker.lib.PrefStore;

import keypad.KeypadListener;
import patternlock.PatternLockListener;
import patternutil.PatternHelper;

import com.andrognito.patternlockview.PatternLockView;
import com.davidmiguel.numberkeyboard.NumberKeyboard;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ir.huri.jcal.JalaliCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

import online.devliving.passcodeview.PasscodeView;

/**
 * State lives in plain fields because the anonymous listeners and callbacks below read and write
 * it directly at event time.
 */
public class AppEnterPass
        extends AppCompatActivity {

    // ==================== Core State ====================
    int appMode;
    /**
     * "0" selects the PIN path and any other stored string the pattern path. It is compared with
     * equals, so it must be set in onCreate before initViews and loadStoredCode run.
     */
    String lockType;
    /**
     * Taken from the "from" intent extra and used only by openSecretScreen to pick the
     * destination. The empty default falls through to SecretGallery.
     */
    String origin       = "";
    String packageName;
    /**
     * Set back to false and flipped to true 1200 ms after onCreate.
     */
    boolean isReady          = false;
    /**
     * True while the PIN or pattern controls are visible and false while the fingerprint view is
     * shown. The switch link and onFingerprintResult both branch on it.
     */
    boolean isInputShown = false;
    /**
     * True only when the stored fingerKey preference equals 2. It is read once in onCreate.
     */
    boolean useFingerprint;

    // ==================== Credentials ====================
    String pinCode     = "";
    /**
     * Holds the stored pattern string, loaded only for non-PIN locks, in the form
     * PatternHelper.patternToString produces.
     */
    String patternCode = "";
    /**
     * Built one digit at a time by the keypad listener and capped at four characters. It is
     * cleared after a wrong PIN and on resetInputAndAuth.
     */
    String enteredPin  = "";
    String enteredPattern = "";

    // ==================== Context & Activity ====================
    Context        context;
    /**
     * Same object as context, kept as an AppCompatActivity for DialogHelper.
     */
    AppCompatActivity activity;
    Intent      launchIntent;
    ProgressDialog progressDialog;

    // ==================== Network & Storage ====================
    private ConfigStore  configStore;
    private PrefStore    appPrefs;
    private PrefsStore   appStorage;
    private CaldeLioConfig caldeLioConfig;

    // ==================== Animations ====================
    Animation fadeInDown;
    Animation fadeOutUp;

    // ==================== Calculator State ====================
    private String expression = "";
    /**
     * The single pending operator, or empty when none is pending. computeResult and
     * lastOperatorIndex both return early on empty.
     */
    private String operator   = "";
    /**
     * Non-empty only while a computed result is on screen. The next digit starts a fresh
     * expression, while an operator or percent continues from this value.
     */
    private String result     = "";

    // ==================== Views: Containers ====================
    FrameLayout overlay;
    LinearLayout dimLayer;
    LinearLayout bottomBar;

    // ==================== Views: Calculator ====================
    LinearLayout calcLayout;
    /**
     * Assigned only in the calculator branch of setupCalcLayout. The calculator click handlers
     * depend on that branch having run.
     */
    private TextView displayText;

    // ==================== Views: Main Password ====================
    LinearLayout keypadLayout;
    MaterialIconView recoverIcon;
    MaterialIconView menuIcon;
    FrameLayout     topFrame;

    // ==================== Views: Auth Screen ====================
    ImageView       fingerprintIcon;
    TextViewPlus    titleText;
    TextViewPlus    switchText;
    TextViewPlus    dateText;
    TextViewPlus    appNameText;

    // ==================== Views: Lock Controls ====================
    PasscodeView  passcodeView;
    NumberKeyboard numberKeyboard;
    PatternLockView patternView;

    // ==================== Views: App Info ====================
    ImageView appIcon;

    // ==================== Views: Menu ====================
    LinearLayout    menuLayout;
    LinearLayout    hiddenLayout;
    TextViewPlus    forgotButton;

    PasswordEnterBinding binding;

    // ==================== Biometric ====================
    private BiometricPrompt biometricPrompt = null;
    // One thread for every lock screen: an executor each would leave a thread behind each time.
    private static final Executor executor  = Executors.newSingleThreadExecutor();
    /**
     * Runs on the shared background executor, so every branch hands off to onFingerprintResult,
     * which moves the work to the UI thread. An error asks for a fall back to PIN or pattern
     * input; a rejected finger keeps the fingerprint view and shows the error icon.
     */
    private final BiometricPrompt.AuthenticationCallback authCallback =
            new BiometricPrompt.AuthenticationCallback() {
                @Override public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // The negative button ends the prompt explicitly before the UI switches to
                    // manual input.
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON && biometricPrompt != null) {
                        biometricPrompt.cancelAuthentication();
                    }
                    onFingerprintResult(false, errString.toString(), true);
                }

                @Override public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                    onFingerprintResult(true, "", false);
                }

                @Override public void onAuthenticationFailed() {
                    String msg = getResources().getString(AppResources.string.FingerPrintAuthenticationFailed);
                    onFingerprintResult(false, msg, false);
                }
            };

    // ==================== UI Helpers ====================

    private void showAuthInput() {
        // Shows the PIN or pattern controls and hides the fingerprint icon. Setting isInputShown
        // makes the next tap on switchText go back to biometrics.
        isInputShown = true;
        if (lockType.equals("0")) {
            numberKeyboard.setVisibility(View.VISIBLE);
            passcodeView.setVisibility(View.VISIBLE);
            titleText.setText(getResources().getString(AppResources.string.UseYourFingerPrintOrPincode));
        } else {
            patternView.setVisibility(View.VISIBLE);
            titleText.setText(getResources().getString(AppResources.string.UseYourFingerPrintOrPatterm));
        }
        // The icon is set to the transparent image before it is hidden, so no stale ok or error
        // image remains if it is shown again.
        fingerprintIcon.setImageResource(AppResources.mipmap.trans);
        fingerprintIcon.setVisibility(View.GONE);
        // The link back to fingerprint is offered only when fingerprint unlock is enabled.
        // Otherwise manual input is the only path.
        if (useFingerprint) {
            switchText.setText(getResources().getString(AppResources.string.UseFingerprint));
            switchText.setVisibility(View.VISIBLE);
        } else {
            switchText.setVisibility(View.GONE);
        }
    }

    private void loadStoredCode() {
        // Only the code for the active lock type is loaded. The default "0" is used when nothing
        // is stored under the key.
        if (lockType.equals("0")) {
            pinCode = AppSettings.getStringPref(App.pinCodeKey, "0", context);
        } else {
            patternCode = AppSettings.getStringPref(App.patternKey, "0", context);
        }
    }

    private void setLocale(String lang) {
        // Changes the locale of the app resources in place, so only strings looked up afterwards
        // use it. onCreate therefore applies the language before the layout is inflated.
        Resources resources      = context.getResources();
        DisplayMetrics metrics   = resources.getDisplayMetrics();
        Configuration config     = resources.getConfiguration();
        config.setLocale(new Locale(lang.toLowerCase()));
        resources.updateConfiguration(config, metrics);
    }

    private void setRecoverListeners() {
        // A tap and a long press both open the recovery dialog. The long-press handler returns
        // true to consume the event.
        recoverIcon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showRecoveryDialog();
            }
        });
        recoverIcon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                showRecoveryDialog();
                return true;
            }
        });
    }

    private void showFingerprintPrompt() {
        // Mirrors showAuthInput: it hides every manual control, shows the fingerprint image and
        // offers a link back to the PIN or pattern matching lockType.
        isInputShown = false;
        numberKeyboard.setVisibility(View.GONE);
        passcodeView.setVisibility(View.GONE);
        patternView.setVisibility(View.GONE);
        fingerprintIcon.setImageResource(AppResources.mipmap.fingerprint);
        fingerprintIcon.setVisibility(View.VISIBLE);
        titleText.setText(getResources().getString(AppResources.string.UseYourFingerPrint));
        if (lockType.equals("0")) {
            switchText.setText(getResources().getString(AppResources.string.UsePincode));
        } else {
            switchText.setText(getResources().getString(AppResources.string.UsePattern));
        }
        switchText.setVisibility(View.VISIBLE);
    }

    private void showTutorial() {
        // Two-step tap-target walkthrough, first around the equals button's parent and then the
        // settings icon. continueOnCancel lets dismissing the first step still show the second,
        // and the listener does nothing.
        TapTargetSequence sequence = new TapTargetSequence(this)
                .targets(
                        TapTarget.forView((View) binding.btnEqual.getParent(),
                                        getResources().getString(AppResources.string.EnterPinAndEqual))
                                .dimColor(AppResources.color.tap_target_dim)
                                .outerCircleColor(AppResources.color.tap_target_circle)
                                .outerCircleAlpha(0.85f)
                                .targetCircleColor(AppResources.color.tap_target_target)
                                .textColor(AppResources.color.tap_target_text)
                                .textTypeface(App.fontSansBold)
                                .tintTarget(false)
                                .cancelable(true),
                        TapTarget.forView(binding.settingsic,
                                        getResources().getString(AppResources.string.RecoverPassOnSettings))
                                .dimColor(AppResources.color.tap_target_dim)
                                .outerCircleColor(AppResources.color.tap_target_circle)
                                .outerCircleAlpha(0.85f)
                                .targetCircleColor(AppResources.color.tap_target_target)
                                .textColor(AppResources.color.tap_target_text)
                                .textTypeface(App.fontSansBold)
                                .cancelable(true)
                )
                .listener(new TapTargetSequence.Listener() {
                    @Override public void onSequenceFinish() { }
                    @Override public void onSequenceStep(TapTarget target, boolean userPressed) { }
                    @Override public void onSequenceCanceled(TapTarget target) { }
                });
        sequence.continueOnCancel(true);
        sequence.start();
    }

    private void showRecoverHint() {
        // The hint anchors to the recovery icon on the calculator and to the menu icon on the
        // normal layout.
        View target = (calcLayout.getVisibility() == View.VISIBLE)
                ? recoverIcon
                : menuIcon;
        // The view check comes before checkFirstHint, so an anchor that is not laid out yet does
        // not use up the one-time hint flag.
        if (!isViewReady(target)) return;
        if (!checkFirstHint()) return;
        target.post(new Runnable() {
            @Override public void run() {
                // The check is repeated inside the posted runnable because the activity may
                // finish, or the view detach, before it runs.
                if (isFinishing() || !isViewReady(target)) return;
                showTooltip(target, getResources().getString(AppResources.string.YouCanRecoverPassFromHere));
            }
        });
    }

    /**
     * checkSecretHint is called only for its side effect of setting the "noRanS" flag; its return
     * value is ignored.
     */
    private void initFirstRunHints() { checkSecretHint(); }

    private void checkNoPassword() {
        // An empty value under passwordInitKey means no password has been set up. The lock is
        // skipped and SecretGallery opens directly.
        String pass = App.settings.getString(App.passwordInitKey);
        if (pass.equals("")) {
            startActivity(new Intent(context, SecretGallery.class));
            overridePendingTransition(AppResources.anim.fade_in, AppResources.anim.fade_out);
            // finish() does not return from onCreate, so the rest of onCreate still runs on this
            // instance after this call.
            finish();
        }
    }

    private void vibrateDevice() {
        // Vibrates for 100 ms after a wrong entry. Any exception from the vibrator is ignored, so
        // feedback is best-effort.
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        try {
            v.vibrate(100);
        } catch (Exception ex) { }
    }

    private void startFingerListener() {
        App.logKeyValue(">>>>", "fingers StartFingerListener()");
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager counts as unlocked.
        boolean locked = km != null
                ? km.inKeyguardRestrictedInputMode()
                : false;
        if (locked) {
            App.logKeyValue(">>>>", "fingers Phone Is LOCK Do StartFingerListener Again After 1.5 Sec");
            // While the keyguard restricts input, the check repeats every 1.5 s until the device
            // is unlocked, and only then starts the prompt.
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    startFingerListener();
                }
            }, 1500);
        } else {
            App.logKeyValue(">>>>", "fingers Phone is OPEN");
            startFingerprintAuth();
        }
    }

    private void setPatternListener() {
        // Each completed pattern is turned into a string with PatternHelper and compared with the
        // stored patternCode. A mismatch clears the drawing through onPatternResult.
        patternView.addPatternListener(new PatternLockListener() {
            @Override public void onPatternStart() { }
            @Override public void onPatternCleared() { }

            @Override
            public void onPatternComplete(List<PatternLockView.Dot> pattern) {
                enteredPattern = PatternHelper.patternToString(patternView, pattern);
                if (patternCode.equals(enteredPattern)) {
                    onPatternResult(true);
                } else {
                    onPatternResult(false);
                }
            }

            @Override public void onPatternProgress(List<PatternLockView.Dot> progressPattern) { }
        });
    }

    private void setPasscodeListeners() {
        numberKeyboard.setListener(new KeypadListener() {
            @Override public void onClear()  { }

            @Override
            public void onDelete() {
                // Delete on an empty entry is a no-op, so substring never gets a negative end.
                if (enteredPin.length() > 0) {
                    enteredPin = enteredPin.substring(0, enteredPin.length() - 1);
                    passcodeView.setText(enteredPin);
                }
            }

            @Override
            public void onDigit(int digit) {
                // Digits beyond the fourth are dropped. For example, after "1234" another press
                // leaves both enteredPin and the passcode view unchanged.
                if (enteredPin.length() < 4) {
                    enteredPin = enteredPin + digit;
                    passcodeView.setText(enteredPin);
                }
            }
        });

        passcodeView.setPasscodeEntryListener(new PasscodeView.PasscodeEntryListener() {
            @Override
            public void onPasscodeEntered(String passcode) {
                // The comparison uses the locally built enteredPin, not the passcode argument the
                // view supplies.
                if (pinCode.equals(enteredPin)) {
                    onPinResult(true);
                } else {
                    onPinResult(false);
                }
            }
        });
    }

    private void setSwitchClickListener() {
        switchText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // From manual input, the switch clears partial entry and restarts biometrics. From
                // the fingerprint view, it opens manual input.
                if (isInputShown) {
                    resetInputAndAuth();
                } else {
                    showAuthInput();
                }
            }
        });
    }

    private void onFingerprintResult(final boolean success,
                                     final CharSequence errMsg,
                                     final boolean shouldRetry) {
        // Biometric callbacks arrive on the executor thread, so all view changes here are posted
        // to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    // The success image is set only while the fingerprint view is visible, so the
                    // PIN or pattern screen is left unchanged.
                    if (!isInputShown) {
                        fingerprintIcon.setImageResource(AppResources.mipmap.fingerprint_ok);
                    }
                    openSecretScreen();
                    App.logKeyValue(">>>>", "finger deteceted successfully");
                    // The prompt is cancelled after the next screen is started, so it does not
                    // stay open over the departing activity.
                    biometricPrompt.cancelAuthentication();
                } else {
                    showRecoverHint();
                    vibrateDevice();
                    // This code already runs on the UI thread, so the nested runOnUiThread runs
                    // showAuthInput immediately.
                    if (shouldRetry) {
                        runOnUiThread(new Runnable() {
                            @Override public void run() {
                                showAuthInput();
                            }
                        });
                    } else if (!isInputShown) {
                        fingerprintIcon.setImageResource(AppResources.mipmap.fingerprint_error);
                        Animation shake = AnimationUtils.loadAnimation(context, AppResources.anim.shake);
                        fingerprintIcon.startAnimation(shake);
                    }
                    App.logKeyValue(">>>>", "finger NOT deteceted");
                    App.logKeyValue("RePrint", "error:" + errMsg.toString());
                }
            }
        });
    }

    private void onPatternResult(boolean isCorrect) {
        if (isCorrect) {
            openSecretScreen();
        } else {
            // A wrong pattern gives the hint, a vibration and a cleared pattern, so the next
            // attempt starts from an empty grid.
            showRecoverHint();
            vibrateDevice();
            patternView.clearPattern();
        }
    }

    private void onPinResult(boolean isCorrect) {
        if (isCorrect) {
            openSecretScreen();
        } else {
            showRecoverHint();
            Animation shake = AnimationUtils.loadAnimation(context, AppResources.anim.shake);
            // enteredPin is reset together with the passcode view so the two stay in step for the
            // next four digits.
            enteredPin = "";
            passcodeView.setText("");
            passcodeView.startAnimation(shake);
            vibrateDevice();
        }
    }

    private BiometricPrompt.PromptInfo buildPromptInfo() {
        // BIOMETRIC_WEAK accepts any enrolled biometric of that class. The negative button text is
        // required because device credentials are not among the allowed authenticators.
        return new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getResources().getString(AppResources.string.EnterApp))
                .setSubtitle(getResources().getString(AppResources.string.FingerPrintAuthentication))
                .setDescription(getResources().getString(AppResources.string.UseYourFingerPrint))
                .setNegativeButtonText(getResources().getString(AppResources.string.Cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .build();
    }

    private boolean isViewReady(View v) {
        // A PopupWindow needs an anchor that is attached and has been measured, so all four
        // conditions must hold before a tooltip is shown.
        return v != null
                && v.getVisibility() == View.VISIBLE
                && v.isAttachedToWindow()
                && v.getWidth() > 0
                && v.getHeight() > 0;
    }

    private void clearCalc() {
        expression = "";
        operator   = "";
        result     = "";
    }

    private String formatNumber(double num) {
        // Whole values lose the ".0": 12.0 gives "12", while 2.5 stays "2.5".
        if (num % 1 == 0) {
            return String.valueOf((long) num);
        } else {
            return String.valueOf(num);
        }
    }

    private boolean computeResult() {
        // Without a pending operator there is nothing to compute, and onClickEqual then leaves the
        // display unchanged.
        if (operator.isEmpty()) return false;
        // Pattern.quote is needed because "+" is a regex metacharacter. The lookbehind needs a
        // character before the match, so a leading minus never splits: "-5-3" gives ["-5","3"] and
        // -8. A trailing operator as in "12+" gives one part, and the method returns false.
        String[] parts = expression.split("(?<=.)" + Pattern.quote(operator));
        if (parts.length < 2) return false;
        double value = calculate(parts[0], parts[1], operator);
        result = formatNumber(value);
        return true;
    }

    private String getPersianDate() {
        // Builds a GregorianCalendar from today's year, month and day, converts it with
        // JalaliCalendar, and joins weekday, day number and month name with a separator.
        Calendar cal       = Calendar.getInstance();
        GregorianCalendar gregorian = new GregorianCalendar(
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );
        JalaliCalendar jalali = new JalaliCalendar(gregorian);
        return jalali.getDayOfWeekString()
                + "\u060c " + jalali.getDay()
                + " " + jalali.getMonthString();
    }

    private void initViews() {

        // Must run after binding is inflated and after appMode and lockType are set, since both
        // are read further down.
        fingerprintIcon  = binding.lock;
        topFrame         = binding.mainLayout;
        recoverIcon      = binding.settingsic;
        titleText        = binding.status;
        switchText       = binding.switchtv;
        dateText         = binding.date;
        appNameText      = binding.appName;
        passcodeView     = binding.passcodeView;
        patternView      = binding.patternpad;
        numberKeyboard   = binding.pinpad;
        menuIcon         = binding.menuIcon;
        appIcon          = binding.appIcon;
        overlay          = binding.rootlayout;
        dimLayer         = binding.rootlayoutPinpass;
        bottomBar        = binding.toolbar;

        keypadLayout     = binding.normalPassLayout;
        calcLayout       = binding.calculatorLayout;
        // The calculator starts hidden. setupCalcLayout decides the final layout right after this
        // method.
        calcLayout.setVisibility(View.GONE);
        keypadLayout.setVisibility(View.VISIBLE);

        menuLayout       = binding.itemMenu;
        hiddenLayout     = binding.statusfake;
        forgotButton     = binding.itemMenuForget;

        // All manual input controls start hidden. onCreate then shows the right ones depending on
        // fingerprint and lock type.
        numberKeyboard.setVisibility(View.GONE);
        passcodeView.setVisibility(View.GONE);
        patternView.setVisibility(View.GONE);

        // Mode 1 uses the alternate app name and icon resources.
        if (appMode == 1) {
            appNameText.setText(getResources().getString(AppResources.string.app_namefake));
            appIcon.setBackgroundResource(AppResources.mipmap.ic_newfake);
        } else {
            appNameText.setText(getResources().getString(AppResources.string.app_name));
            appIcon.setBackgroundResource(AppResources.mipmap.ic_newic);
        }

        // Only the listener for the active lock type is attached, so the other control never
        // reports entries.
        if (lockType.equals("0")) {
            switchText.setText(getResources().getString(AppResources.string.UsePincode));
            setPasscodeListeners();
        } else {
            switchText.setText(getResources().getString(AppResources.string.UsePattern));
            setPatternListener();
        }

        dateText.setText(getPersianDate());

        // Tapping outside the menu fades it out and hides it 100 ms later so the animation can be
        // seen. fadeOutUp is loaded later in setupMenu, which is fine because it is read only when
        // a tap happens.
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (menuLayout.getVisibility() == View.VISIBLE) {
                    menuLayout.startAnimation(fadeOutUp);
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            menuLayout.setVisibility(View.GONE);
                        }
                    }, 100);
                }
            }
        });

        dimLayer.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (menuLayout.getVisibility() == View.VISIBLE) {
                    menuLayout.startAnimation(fadeOutUp);
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            menuLayout.setVisibility(View.GONE);
                        }
                    }, 100);
                }
            }
        });

        hiddenLayout.setVisibility(View.GONE);
    }

    private boolean checkFirstHint() {
        // Returns true only on the first call, writing the flag at the same time. getPreferences
        // is scoped to this activity, unlike the default shared preferences used by
        // checkListHelper.
        SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
        boolean consumed = prefs.getBoolean("noRan", false);
        if (!consumed) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("noRan", true);
            editor.apply();
        }
        return !consumed;
    }

    private boolean checkListHelper() {
        // Uses the app-wide default preferences, so the calculator tutorial runs once for the
        // whole install.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean consumed = prefs.getBoolean("noRanListHelper22", false);
        if (!consumed) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("noRanListHelper22", true);
            editor.apply();
        }
        return !consumed;
    }

    private boolean checkSecretHint() {
        // Same one-shot pattern as checkFirstHint, under its own key in this activity's
        // preferences.
        SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
        boolean consumed = prefs.getBoolean("noRanS", false);
        if (!consumed) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("noRanS", true);
            editor.apply();
        }
        return !consumed;
    }

    private boolean isOperator(char c) {
        // The characters must match the calculator button labels exactly, since expressions are
        // built from those labels.
        return c == '+' || c == '-' || c == 'x' || c == '÷';
    }

    private static void dismissPopup(PopupWindow pw, View popupView) {
        // Called from the tooltip's own click, so tapping the tooltip closes it early.
        pw.dismiss();
    }

    private void dismissPopupIfShowing(PopupWindow pw) {
        // The timed dismissal can fire after a tap has already closed the popup or while the
        // activity is finishing; both cases are skipped.
        if (pw.isShowing() && !isFinishing()) {
            pw.dismiss();
        }
    }

    private double calculate(String a, String b, String op) {
        // Returns -1 for an unknown operator or an operand that fails to parse. Division follows
        // double rules instead of throwing: 1÷0 gives Infinity, which formatNumber prints as
        // "Infinity" because Infinity % 1 is NaN.
        try {
            switch (op) {
                case "+": return Double.valueOf(a) + Double.valueOf(b);
                case "-": return Double.valueOf(a) - Double.valueOf(b);
                case "x": return Double.valueOf(a) * Double.valueOf(b);
                case "÷":
                    double num1;
                    double num2;
                    try {
                        num1 = Double.valueOf(a);
                        num2 = Double.valueOf(b);
                    } catch (Exception ex) {
                        Log.d("Calc", ex.getMessage());
                        return -1;
                    }
                    return num1 / num2;
                default: return -1;
            }
        } catch (Exception e) {
            return -1;
        }
    }

    private MaterialDrawableBuilder.IconValue toIconType(char c) {
        // Digits and other characters map to null and stay as plain text. 'x' is drawn with the
        // CLOSE glyph.
        switch (c) {
            case '+': return MaterialDrawableBuilder.IconValue.PLUS;
            case '-': return MaterialDrawableBuilder.IconValue.MINUS;
            case 'x': return MaterialDrawableBuilder.IconValue.CLOSE;
            case '÷': return MaterialDrawableBuilder.IconValue.DIVISION;
            case '=': return MaterialDrawableBuilder.IconValue.EQUAL;
            default:  return null;
        }
    }

    private int lastOperatorIndex() {
        // lastIndexOf finds the operator that was appended last: for "-5-3" with "-" pending it
        // returns 2, not the leading sign at 0.
        if (operator.isEmpty()) return -1;
        return expression.lastIndexOf(operator);
    }

    private void showTooltip(View anchor, String message) {
        // Padding and offset are in dp scaled by density. At density 3 the padding is 36 px by 24
        // px and the popup sits 30 px below the anchor.
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(getResources().getColor(AppResources.color.tooltip));
        background.setCornerRadius(20f);
        TextView tooltip = new TextView(this);
        tooltip.setText(message);
        tooltip.setTextColor(getResources().getColor(AppResources.color.white));
        tooltip.setBackground(background);
        int padH = (int) (12f * density);
        int padV = (int) (8f * density);
        tooltip.setPadding(padH, padV, padH, padV);
        final PopupWindow popup = new PopupWindow(tooltip,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tooltip.setOnClickListener(v -> dismissPopup(popup, v));
        popup.showAsDropDown(anchor, 0, (int) (density * 10f));
        // hide the tooltip on its own after a short while
        anchor.postDelayed(() -> dismissPopupIfShowing(popup), 2500);
    }

    private void showExpression() {
        // Entry mode hides the secondary line and shows "0" for an empty expression.
        binding.expression.setVisibility(View.GONE);
        String text = expression;
        if (text.isEmpty()) text = "0";
        displayText.setText(buildSpannedText(text, displayText, 1.0f));
    }

    private void showResult() {
        // Result mode shows the finished expression with a trailing "=" on the secondary line,
        // using icons scaled to 0.85, and the result on the main display.
        binding.expression.setVisibility(View.VISIBLE);
        String exprText = expression + "=";
        binding.expression.setText(buildSpannedText(exprText, binding.expression, 0.85f));
        displayText.setText(result);
    }

    private CharSequence buildSpannedText(String text, TextView tv, float iconScale) {
        // The text keeps its original characters and only gains image spans, so the expression
        // logic that reads the string is unaffected.
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Icon size follows the view's text size: a 40 px text at scale 0.85 gives 34 px icons.
        int iconSize = Math.round(tv.getTextSize() * iconScale);
        for (int i = 0; i < text.length(); i++) {
            MaterialDrawableBuilder.IconValue iconType = toIconType(text.charAt(i));
            if (iconType != null) {
                Drawable drawable = MaterialDrawableBuilder
                        .with(context)
                        .setIcon(iconType)
                        .setColor(tv.getCurrentTextColor())
                        .setSizePx(iconSize)
                        .build();
                ImageSpan span = new CenteredImageSpan(drawable);
                // Each span covers exactly the one operator or equals character at index i.
                ssb.setSpan(span, i, i + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return ssb;
    }

    public void onClickClear(View view) {
        // Clears all three calculator strings and shows "0".
        clearCalc();
        showExpression();
    }

    public void onClickPercent(View view) {
        // With a result on screen, percent works on that result as a new expression.
        if (!result.isEmpty()) {
            String saved = result;
            clearCalc();
            expression = saved;
        }
        if (expression.isEmpty()) return;
        int lastOp = lastOperatorIndex();
        String b;
        String a;
        String op;
        // The last operand is split off at the pending operator. With no operator, the whole
        // expression is the operand.
        if (lastOp < 0) {
            a  = "";
            op = "";
            b  = expression;
        } else {
            a  = expression.substring(0, lastOp);
            op = expression.substring(lastOp, lastOp + 1);
            b  = expression.substring(lastOp + 1);
        }
        if (b.isEmpty()) return;
        double percentVal;
        try {
            double num = Double.parseDouble(b);
            // After + or - the percent is taken of the left operand: "200+10" becomes "200+20".
            // After x or ÷, or with no operator, it is the plain fraction: "50x10" becomes
            // "50x0.1" and "50" becomes "0.5". A parse failure leaves the expression unchanged.
            if (op.equals("+") || op.equals("-")) {
                percentVal = (Double.parseDouble(a) * num) / 100;
            } else {
                percentVal = num / 100;
            }
        } catch (Exception e) {
            return;
        }
        expression = a + op + formatNumber(percentVal);
        showExpression();
    }

    public void onClickNumber(View view) {
        // A digit typed after a result starts a new expression instead of appending to the shown
        // result.
        if (!result.isEmpty()) {
            clearCalc();
            showExpression();
        }
        Button btn     = (Button) view;
        // The digit is the button's label text, so each number button's label must be exactly its
        // digit.
        String digit   = btn.getText().toString();
        expression     = expression + digit;
        showExpression();
    }

    public void onClickOperator(View view) {
        // Ignored on an empty expression, so an operator button can never start one.
        if (expression.isEmpty()) return;

        Button btn   = (Button) view;
        String opStr = btn.getText().toString();

        if (!result.isEmpty()) {
            String saved = result;
            clearCalc();
            expression = saved;
        }

        // With an operator already pending, there are two cases. If the last character is an
        // operator it is swapped, so "12+" followed by x becomes "12x". Otherwise the pending step
        // is evaluated first, so "12+3" followed by - becomes "15-".
        if (!operator.isEmpty()) {
            Log.d("CalcX", "" + expression.charAt(expression.length() - 1));
            if (isOperator(expression.charAt(expression.length() - 1))) {
                char replacement = btn.getText().charAt(0);
                expression = expression.substring(0, expression.length() - 1) + replacement;
                operator   = opStr;
                showExpression();
                return;
            }
            computeResult();
            // The computed value becomes the left operand of the new step and result is cleared,
            // so the screen stays in entry mode.
            expression = result;
            result     = "";
            operator   = btn.getText().toString();
        }

        expression += opStr;
        operator    = opStr;
        showExpression();
    }

    public void onClickEqual(View view) {
        // The PIN check comes before any arithmetic. An expression equal to the stored PIN, after
        // trimming, opens the secret screen, while something like "12+34" is computed as usual.
        if (expression.trim().equals(pinCode)) {
            openSecretScreen();
            return;
        }
        if (expression.isEmpty()) return;
        if (!computeResult()) return;
        showResult();
    }

    private void openSecretScreen() {
        // origin chooses the target screen. REORDER_TO_FRONT brings an existing instance of that
        // activity forward instead of stacking a new one, and finish() removes the lock screen
        // from the back stack. Any other origin value starts SecretGallery without the flag.
        if (origin.equals("showimage")) {
            Intent i = new Intent(context, ShowSecretImages.class);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(i);
            overridePendingTransition(AppResources.anim.dead_background,
                    AppResources.anim.fade_and_scalein);
            finish();
        } else if (origin.equals("secretgallery")) {
            Intent i = new Intent(context, SecretGallery.class);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(i);
            overridePendingTransition(AppResources.anim.dead_background,
                    AppResources.anim.fade_and_scalein);
            finish();
        } else if (origin.equals("showvideo")) {
            Intent i = new Intent(context, ExoMediaPlayer.class);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(i);
            overridePendingTransition(AppResources.anim.dead_background,
                    AppResources.anim.fade_and_scalein);
            finish();
        } else {
            startActivity(new Intent(context, SecretGallery.class));
            overridePendingTransition(AppResources.anim.dead_background,
                    AppResources.anim.fade_and_scalein);
            finish();
        }
    }

    private void setupCalcLayout() {
        // The calculator appears only in mode 1 with a PIN lock. Pattern locks always get the
        // normal layout.
        if (appMode != 1 || !lockType.equals("0")) {
            calcLayout.setVisibility(View.GONE);
            keypadLayout.setVisibility(View.VISIBLE);
        } else {
            calcLayout.setVisibility(View.VISIBLE);
            keypadLayout.setVisibility(View.GONE);
            setRecoverListeners();
            // displayText is bound only here, so the calculator handlers run only when this branch
            // has been taken.
            displayText = binding.textView;
            showExpression();
            // The tutorial runs only on the first calculator launch of the install.
            if (checkListHelper()) {
                showTutorial();
            }
        }
    }

    private void startFingerprintAuth() {
        // The preference is read again on each call, so turning fingerprint off takes effect at
        // the next resume. biometricPrompt exists by then because onCreate builds it before
        // onResume.
        int fingerPref = AppSettings.getIntPref(App.fingerKey, 0, context);
        if (fingerPref != 2) return;
        showFingerprintPrompt();
        BiometricPrompt.PromptInfo promptInfo = buildPromptInfo();
        biometricPrompt.authenticate(promptInfo);
    }

    private void setupMenu() {
        menuLayout.setVisibility(View.GONE);
        // These animations are also used by the overlay and dim layer listeners in initViews,
        // which run only on a later tap.
        fadeOutUp = AnimationUtils.loadAnimation(this, AppResources.anim.fade_out_up);
        fadeInDown = AnimationUtils.loadAnimation(this, AppResources.anim.fade_in_down);

        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu toggles. Hiding waits 100 ms after the fade-out starts, while showing
                // sets visibility first so the fade-in is drawn.
                if (menuLayout.getVisibility() == View.VISIBLE) {
                    menuLayout.startAnimation(fadeOutUp);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            menuLayout.setVisibility(View.GONE);
                        }
                    }, 100);
                } else {
                    menuLayout.setVisibility(View.VISIBLE);
                    menuLayout.startAnimation(fadeInDown);
                }
            }
        });

        forgotButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The forgot button hides the menu at once, without animation, before the recovery
                // dialog opens.
                menuLayout.setVisibility(View.GONE);
                showRecoveryDialog();
            }
        });
    }

    private void setupStatusBar() {
        Window window = getWindow();
        // A status or navigation bar color takes effect only when the window draws system bar
        // backgrounds and is not translucent, hence the flag changes first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(AppResources.color.maincolor_darker));
        window.setNavigationBarColor(getResources().getColor(AppResources.color.maincolor_darker));
    }

    private void applyLanguage() {
        // An empty saved language leaves the device locale in place.
        String savedLang = appPrefs.getString("lang");
        if (savedLang.equals("")) return;
        setLocale(savedLang);
        String deviceLang = Locale.getDefault().getLanguage();
        if (!deviceLang.equals(savedLang)) return;
    }

    private void resetInputAndAuth() {
        // Clears any partial PIN or pattern before restarting the prompt, which also swaps the UI
        // back to the fingerprint view when that is enabled.
        enteredPin = "";
        passcodeView.setText("");
        patternView.clearPattern();
        startFingerprintAuth();
    }

    public void sendRecoveryEmail() {
        // A blocking progress dialog stays up until one of the callbacks dismisses it.
        progressDialog = ProgressDialog.show(context, "",
                getResources().getString(AppResources.string.EmailIsSending), true);
        progressDialog.show();

        String passCode = "";
        String passType = AppSettings.getStringPref(App.passwordTypeKey, "0", context);

        // The code sent is the stored PIN as it is, or the pattern with each digit raised by one:
        // a stored "036" is sent as "147".
        if (passType.equals("0")) {
            passCode = AppSettings.getStringPref(App.pinCodeKey, "0", context);
        } else {
            // each stored pattern dot is sent shifted up by one
            String patVal = AppSettings.getStringPref(App.patternKey, "0", context);
            int index = 0;
            while (index < patVal.length()) {
                String ch = String.valueOf(patVal.charAt(index));
                int digit = Integer.parseInt(ch);
                passCode  = passCode + String.valueOf(digit + 1);
                index++;
            }
        }

        final String finalPassCode = passCode;
        final ApiClient.EmailCallback callback = new ApiClient.EmailCallback() {
            @Override
            public void onSuccess(String json) {
                // The callbacks may arrive after the activity has gone, so they return without
                // touching dialogs when it is finishing or destroyed.
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                new DialogHelper(activity).showConfirmDialog(
                        true,
                        MaterialDrawableBuilder.IconValue.EMAIL,
                        getResources().getString(AppResources.string.EmailSent),
                        getResources().getString(AppResources.string.EmailSentNote),
                        getResources().getString(AppResources.string.OK), "",
                        AppResources.color.colorAccent,
                        AppResources.color.gray_button,
                        null
                );
            }

            @Override
            public void onError(String errCode) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                new DialogHelper(activity).showConfirmDialog(
                        true,
                        MaterialDrawableBuilder.IconValue.EMAIL_ALERT,
                        getResources().getString(AppResources.string.Error),
                        getResources().getString(AppResources.string.EmailNotSentNote)
                                + "\n code:" + errCode,
                        getResources().getString(AppResources.string.OK), "",
                        AppResources.color.colorAccent,
                        AppResources.color.gray_button,
                        null
                );
            }
        };

        // The server address is read from ConfigStore on each send. A missing config or a blank
        // address reports error code "2" through the same callback path.
        AppConfig cfg = configStore.load();
        String apiAddress = (cfg == null) ? null : cfg.getSecondaryApiAddress();

        if (apiAddress == null || apiAddress.trim().isEmpty()) {
            callback.onError("2");
            return;
        }

        // Any exception while building or starting the request is reported as error code "2", so
        // the progress dialog is always dismissed.
        try {
            ApiClient client = new ApiClient();
            String sendUrl   = apiAddress.trim();
            String emailTo   = AppSettings.getStringPref(App.emailKey, "0", context);
            String passType2 = AppSettings.getStringPref(App.passwordTypeKey, "0", context);
            client.sendEmail(sendUrl, emailTo, passType2, finalPassCode, callback);
        } catch (Exception e) {
            callback.onError("2");
        }
    }

    public boolean isNetworkAvailable() {
        // Uses only the active network, and counts a network that is still connecting as
        // available.
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    @Override public void onBackPressed() {
        // finishAffinity closes every activity in this task, so back does not return to any
        // activity below the lock screen.
        finishAffinity();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // Re-applies the saved language to the resources after a configuration change this
        // activity handles itself. An empty saved value keeps the incoming locale.
        super.onConfigurationChanged(config);
        PrefStore prefs = new PrefStore(this);
        String lang = prefs.getString("lang");
        if (lang.equals("")) return;
        setLocale(lang);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Copies App.foregroundState into SecretGallery.passcodeSessionState. onResume does the
        // same on every return to the foreground.
        SecretGallery.passcodeSessionState = App.foregroundState;

        context  = this;
        activity = this;
        appPrefs = new PrefStore(this);
        configStore = new ConfigStore(context);
        appStorage  = new PrefsStore(context);
        caldeLioConfig = new CaldeLioConfig();

        // The field is null on every fresh instance, so the prompt is created here and exists
        // before onResume calls startFingerListener.
        if (biometricPrompt == null) {
            biometricPrompt = new BiometricPrompt(activity, executor, authCallback);
        }

        FirebaseCrashlytics.getInstance().setCustomKey("market", caldeLioConfig.market);

        Intent intent = getIntent();
        // Without a "from" extra, origin stays empty and openSecretScreen defaults to
        // SecretGallery.
        if (intent.hasExtra("from")) {
            origin = intent.getStringExtra("from");
        }

        // If reading the stored mode or lock type throws, both are reset to their defaults in
        // memory and in preferences, so the screen opens as a plain PIN lock.
        try {
            appMode  = AppSettings.getIntPref(App.iconHiderKey, 0, context);
            lockType = AppSettings.getStringPref(App.passwordTypeKey, "0", context);
        } catch (Exception e) {
            App.logKeyValue("Data load Error", e.getMessage().toString());
            AppSettings.putIntPref(App.iconHiderKey, 0, context);
            AppSettings.putStringPref(App.passwordTypeKey, "0", context);
            appMode  = 0;
            lockType = "0";
        }

        // The language is applied before inflation so the layout and every later getString use the
        // chosen locale.
        setupStatusBar();
        checkNoPassword();
        applyLanguage();

        binding = PasswordEnterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EdgeToEdgeUtil.setBarColors(this, AppResources.color.maincolor_darker, AppResources.color.maincolor_darker, false);

        isReady = false;
        new Handler().postDelayed(new Runnable() {
            @Override public void run() { isReady = true; }
        }, 1200);

        packageName  = getApplicationContext().getPackageName();
        launchIntent = getIntent();

        // Order matters: stored codes first, then view binding, which needs appMode and lockType,
        // then the calculator choice, which needs calcLayout bound.
        loadStoredCode();
        initViews();
        setupCalcLayout();
        initFirstRunHints();

        // Only the value 2 enables fingerprint; every other value leaves manual input as the only
        // path.
        int fingerPref = AppSettings.getIntPref(App.fingerKey, 0, context);
        if (fingerPref == 2) {
            useFingerprint = true;
        } else {
            useFingerprint = false;
        }

        // The first screen is the fingerprint view when it is enabled. Otherwise it is the keypad
        // for PIN locks or the pattern grid for other lock types.
        if (useFingerprint) {
            fingerprintIcon.setVisibility(View.VISIBLE);
            switchText.setVisibility(View.VISIBLE);
            patternView.setVisibility(View.GONE);
            numberKeyboard.setVisibility(View.GONE);
            passcodeView.setVisibility(View.GONE);
            titleText.setText(getResources().getString(AppResources.string.UseYourFingerPrint));
            fingerprintIcon.setImageResource(AppResources.mipmap.fingerprint);
        } else {
            if (lockType.equals("0")) {
                fingerprintIcon.setVisibility(View.GONE);
                switchText.setVisibility(View.GONE);
                patternView.setVisibility(View.GONE);
                numberKeyboard.setVisibility(View.VISIBLE);
                passcodeView.setVisibility(View.VISIBLE);
                titleText.setText(getResources().getString(AppResources.string.EnterPintoLogin));
            } else {
                fingerprintIcon.setVisibility(View.GONE);
                switchText.setVisibility(View.GONE);
                patternView.setVisibility(View.VISIBLE);
                numberKeyboard.setVisibility(View.GONE);
                passcodeView.setVisibility(View.GONE);
                titleText.setText(getResources().getString(AppResources.string.DrawPatterntoLogin));
            }
        }

        setSwitchClickListener();
        // setupMenu runs last and loads the fade animations used by the menu listeners attached in
        // initViews.
        setupMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending prompt is cancelled only when fingerprint is enabled, which is the only case
        // in which authenticate is called.
        if (useFingerprint) {
            biometricPrompt.cancelAuthentication();
        }
    }

    @Override protected void onPause() { super.onPause(); }

    @Override
    protected void onResume() {
        super.onResume();
        // Biometric auth restarts on every resume, so returning to this screen shows the prompt
        // again once the device is unlocked.
        startFingerListener();
        SecretGallery.passcodeSessionState = App.foregroundState;
    }

    public void showRecoveryDialog() {
        // "0" is the default returned when no recovery email is stored, and it stops the dialog
        // with a toast.
        String recoveryEmail = AppSettings.getStringPref(App.emailKey, "0", context);
        if (recoveryEmail.equals("0")) {
            App.showSimpleToast(context,
                    getResources().getString(AppResources.string.YouDontHaveARecoveryEmail));
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        ForgetPassDialogBinding dialogBinding =
                ForgetPassDialogBinding.inflate(getLayoutInflater());

        builder.setView(dialogBinding.getRoot());

        final AlertDialog dialog       = builder.create();
        final EditText emailEdit       = dialogBinding.emailEt;
        final TextView currentMail     = dialogBinding.currentMail;
        final View okButton            = dialogBinding.okBtn;
        final View cancelButton        = dialogBinding.cancelBtn;

        emailEdit.setHint("example@gmail.com");
        String currentDesc = getResources().getString(AppResources.string.YourRecoveryEmail);
        // The current address is shown masked by App.maskEmail, together with the description
        // text.
        String masked      = App.maskEmail(context);
        currentMail.setText(currentDesc + masked);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AppUtil.logDebug("TEST11");
                dialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AppUtil.logDebug("TEST12");
                // The dialog closes and the keyboard hides at once, and checking starts 700 ms
                // later. The typed address must be a valid email, must match the stored one
                // ignoring case, and needs an available network before sendRecoveryEmail runs.
                dialog.dismiss();
                AppSettings.hideKeyboard((Activity) context);
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        if (!App.isValidEmail(emailEdit.getText().toString().trim())) {
                            App.showSimpleToast(context,
                                    getResources().getString(AppResources.string.EmailNotValid));
                            return;
                        }
                        String inputEmail  = emailEdit.getText().toString().trim();
                        String storedEmail = AppSettings.getStringPref(App.emailKey, "0", context);
                        if (inputEmail.equalsIgnoreCase(storedEmail)) {
                            if (isNetworkAvailable()) {
                                sendRecoveryEmail();
                            } else {
                                App.showSimpleToast(context,
                                        getResources().getString(AppResources.string.InternetConnectionProblem));
                            }
                        } else {
                            App.showSimpleToast(context,
                                    getResources().getString(AppResources.string.EmailNotMatch));
                        }
                    }
                }, 700);
            }
        });

        builder.setCancelable(true);
        dialog.show();
    }

    /**
     * Image span that centres its icon on the middle of the text line instead of resting it on the
     * baseline.
     */
    private static class CenteredImageSpan extends ImageSpan {

        CenteredImageSpan(Drawable d) {
            super(d, DynamicDrawableSpan.ALIGN_BASELINE);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text,
                         int start, int end,
                         float x, int top, int y, int bottom,
                         Paint paint) {
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // ascent is negative, so this is the midpoint between ascent and descent. With y 100,
            // ascent -40 and descent 10 the midpoint is 85. A 30 px icon is then drawn from 70 to
            // 100, centred at 85.
            int baseline = y + (fm.ascent + fm.descent) / 2;
            float offset = baseline - drawable.getBounds().height() / 2f;
            canvas.save();
            canvas.translate(x, offset);
            drawable.draw(canvas);
            canvas.restore();
        }

        @Override
        public int getSize(Paint paint, CharSequence text,
                           int start, int end,
                           Paint.FontMetricsInt fm) {
            // Copying the paint's own metrics keeps the line height set by the text, so a large
            // icon does not make the line taller.
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                fm.ascent  = fmPaint.ascent;
                fm.descent = fmPaint.descent;
                fm.top     = fmPaint.top;
                fm.bottom  = fmPaint.bottom;
            }
            // The icon's advance width comes from the drawable bounds set by
            // MaterialDrawableBuilder's pixel size.
            return getDrawable().getBounds().width();
        }
    }
}
