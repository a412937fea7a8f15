/*
 * Exercises the lock screen end to end under Robolectric. It covers launchers forwarding to it,
 * PIN and pattern entry, the fingerprint prompt with its PIN fallback, the calculator disguise,
 * and recovery by email, including a run against a local BackendServer. Lock settings are written
 * straight to preferences before the activity is built. Helpers then type keys, draw patterns and
 * press calculator buttons through real view events. started reads the next activity launched,
 * which is how the tests detect an unlock.
 */
package welmevan.applocker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.biometric.BiometricViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.ConfigStore;
import backend.BackendServer;
import welmevan.applocker.Models.AppConfig;
import welmevan.applocker.NormalActivitys.App;
import welmevan.applocker.NormalActivitys.AppSettings;
import welmevan.applocker.NormalActivitys.SecretGallery;
import welmevan.applocker.NormalActivitys.ShowSecretImages;

@RunWith(RobolectricTestRunner.class)
public class AppEnterPassTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void unlocked() {
        // The session state is static, so it is reset before each test to keep one test's state
        // out of the next.
        SecretGallery.passcodeSessionState = App.foregroundState;
    }

    private void lock(String type, String code) {
        // Marks a password as set, then stores the type, and the code under the PIN key for type 0
        // or under the pattern key otherwise.
        App.settings.putString(App.passwordInitKey, "1");
        AppSettings.putStringPref(App.passwordTypeKey, type, context);
        AppSettings.putStringPref(type.equals("0") ? App.pinCodeKey : App.patternKey, code, context);
    }

    private static AppEnterPass open(Intent intent) {
        AppEnterPass activity = Robolectric.buildActivity(AppEnterPass.class, intent).setup().get();
        // Runs work posted during setup before the test inspects the views.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Taps the keys of the number keyboard. */
    static void type(ViewGroup keyboard, String digits) {
        for (char c : digits.toCharArray()) {
            ArrayList<View> keys = new ArrayList<>();
            // Matches views whose text or content description contains the digit and clicks the
            // first one, so a digit with no key throws.
            keyboard.findViewsWithText(keys, String.valueOf(c), View.FIND_VIEWS_WITH_TEXT);
            keys.get(0).performClick();
        }
    }

    /** Draws through the dots given as row*3+column. */
    static void draw(View pad, int... dots) {
        float w = pad.getWidth() / 3f, h = pad.getHeight() / 3f;
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Touches the center of each cell: dot 5 is column 2, row 1, so x = 2.5w and y = 1.5h.
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (dots[i] % 3 + .5f) * w, (dots[i] / 3 + .5f) * h, 0));
        }
        // Ends the gesture after the last dot.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started, which the tests use to assert that a wrong code did not
        // unlock.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void launchersOpenTheLockScreenAndFinishWhichGoesStraightToTheGalleryWithoutPassword() {
        LauncherAlias alias = Robolectric.buildActivity(LauncherAlias.class).setup().get();
        // The alias forwards to the lock screen and finishes itself.
        assertEquals(AppEnterPass.class.getName(), started(alias));
        assertTrue(alias.isFinishing());
        LauncherMain launcher = Robolectric.buildActivity(LauncherMain.class).setup().get();
        assertTrue(launcher.isFinishing());
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        AppEnterPass activity = open(intent);
        // With no password set, the lock screen goes straight on to the gallery.
        assertEquals(SecretGallery.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pinUnlocksAndAWrongOneShakesClearsVibratesAndHintsOnce() {
        lock("0", "1234");
        // A lock type stored as a number reads as the PIN, the stored default.
        context.getSharedPreferences(App.passwordTypeKey, Context.MODE_PRIVATE).edit().putInt(App.passwordTypeKey, 1).commit();
        AppEnterPass activity = open(null);
        assertEquals(View.VISIBLE, activity.binding.pinpad.getVisibility());
        assertEquals(context.getString(R.string.EnterPintoLogin), activity.binding.status.getText().toString());
        // 1235 differs from the stored 1234 only in its last digit; the entry is checked once four
        // digits are in.
        type(activity.binding.pinpad, "1235");
        // A running animation on the dots is the shake, and the entry is reset to empty.
        assertNotNull(activity.binding.passcodeView.getAnimation());
        assertEquals("", activity.enteredPin);
        shadowOf(getMainLooper()).idle();
        assertNull(started(activity));
        // A wrong entry vibrates for 100 ms.
        assertEquals(100, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(context.getString(R.string.YouCanRecoverPassFromHere), ((TextView) hint.getContentView()).getText().toString());
        type(activity.binding.pinpad, "1236");
        shadowOf(getMainLooper()).idle();
        // The second wrong PIN opens no new popup, so the recovery hint appears only once.
        assertSame(hint, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        type(activity.binding.pinpad, "1234");
        assertEquals(SecretGallery.class.getName(), started(activity));
    }

    @Test
    public void patternUnlocksTheScreenFromNamesAndAWrongOneIsCleared() {
        lock("1", "0124");
        // from showimage makes a correct pattern open ShowSecretImages instead of the gallery.
        AppEnterPass activity = open(new Intent(context, AppEnterPass.class).putExtra("from", "showimage"));
        assertEquals(View.VISIBLE, activity.binding.patternpad.getVisibility());
        assertEquals(View.GONE, activity.binding.pinpad.getVisibility());
        // The stored pattern 0124 is dots 0, 1, 2, 4, so ending on 5 is wrong.
        draw(activity.binding.patternpad, 0, 1, 2, 5);
        assertNull(started(activity));
        assertEquals(100, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        draw(activity.binding.patternpad, 0, 1, 2, 4);
        assertEquals(ShowSecretImages.class.getName(), started(activity));
    }

    @Test
    public void fingerprintPromptFailsSwitchesToPinAndBackThenUnlocks() throws Exception {
        lock("0", "1234");
        AppSettings.putIntPref(App.fingerKey, 2, context);
        AppEnterPass activity = open(null);
        assertEquals(View.VISIBLE, activity.binding.lock.getVisibility());
        assertEquals(View.GONE, activity.binding.pinpad.getVisibility());
        assertEquals(context.getString(R.string.UseYourFingerPrint), activity.binding.status.getText().toString());
        // The prompt's callback is private to the ViewModel. Reflection fetches it so the test can
        // call its results directly instead of using a sensor.
        BiometricViewModel model = new ViewModelProvider(activity).get(BiometricViewModel.class);
        Method getCallback = BiometricViewModel.class.getDeclaredMethod("getClientCallback");
        getCallback.setAccessible(true);
        androidx.biometric.BiometricPrompt.AuthenticationCallback callback =
                (androidx.biometric.BiometricPrompt.AuthenticationCallback) getCallback.invoke(model);

        // A failed read shakes the lock icon but keeps the prompt, with the PIN pad still hidden.
        callback.onAuthenticationFailed();
        assertNotNull(activity.binding.lock.getAnimation());
        assertEquals(View.GONE, activity.binding.pinpad.getVisibility());
        // Cancelling the prompt with its negative button falls back to the PIN pad.
        callback.onAuthenticationError(androidx.biometric.BiometricPrompt.ERROR_NEGATIVE_BUTTON, "Cancel");
        assertEquals(View.VISIBLE, activity.binding.pinpad.getVisibility());
        assertEquals(context.getString(R.string.UseYourFingerPrintOrPincode), activity.binding.status.getText().toString());
        assertEquals(context.getString(R.string.UseFingerprint), activity.binding.switchtv.getText().toString());

        // The switch goes back to the fingerprint and flips its label.
        activity.binding.switchtv.performClick();
        assertEquals(View.GONE, activity.binding.pinpad.getVisibility());
        assertEquals(context.getString(R.string.UsePincode), activity.binding.switchtv.getText().toString());
        assertNull(started(activity));
        // A success unlocks even while the PIN pad is hidden.
        callback.onAuthenticationSucceeded(null);
        assertEquals(SecretGallery.class.getName(), started(activity));
    }

    /** Presses the calculator's buttons by their labels. */
    private static void press(AppEnterPass activity, String keys) {
        for (char c : keys.toCharArray()) {
            ArrayList<View> found = new ArrayList<>();
            activity.binding.calculatorLayout.findViewsWithText(found, String.valueOf(c), View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) {
                // Only Buttons are clicked, so other views whose text contains the same character
                // are skipped.
                if (v instanceof Button) v.performClick();
            }
        }
    }

    @Test
    public void calculatorComputesUnlocksOnThePinAndOpensRecovery() {
        lock("0", "1234");
        // With the icon hider at 1, the calculator replaces the normal lock screen and the app
        // shows its fake name.
        AppSettings.putIntPref(App.iconHiderKey, 1, context);
        AppSettings.putStringPref(App.emailKey, "someone@mail.com", context);
        AppEnterPass activity = open(null);
        assertEquals(View.VISIBLE, activity.binding.calculatorLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.normalPassLayout.getVisibility());
        assertEquals(context.getString(R.string.app_namefake), activity.binding.appName.getText().toString());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // A TapTargetView sits as the decor's last child, on top of the calculator.
        assertEquals("com.getkeepsafe.taptargetview.TapTargetView",
                decor.getChildAt(decor.getChildCount() - 1).getClass().getName());

        // Evaluated left to right as operators arrive: 12+3 shows as 15 in the expression line,
        // then 15x2 = 30.
        press(activity, "12+3x2=");
        assertEquals("30", activity.binding.textView.getText().toString());
        assertEquals("15x2=", activity.binding.expression.getText().toString());
        // 2-5 = -3, then -2 gives -5, so a result carries into the next operation.
        press(activity, "C2-5=-2=");
        assertEquals("-5", activity.binding.textView.getText().toString());
        // Percent is taken of the first operand: 10% of 50 is 5, so the result is 55.
        press(activity, "C50+10%=");
        assertEquals("55", activity.binding.textView.getText().toString());
        // A second operator replaces the first, so 9 followed by ÷3 gives 3.
        press(activity, "C9+x÷3=");
        assertEquals("3", activity.binding.textView.getText().toString());
        press(activity, "C7÷2=");
        // Non-integer results keep their fraction.
        assertEquals("3.5", activity.binding.textView.getText().toString());
        press(activity, "C123456x654321=");
        // The product is beyond int range and is shown in full, with no decimal point.
        assertEquals("80779853376", activity.binding.textView.getText().toString());
        assertNull(started(activity));

        activity.binding.settingsic.performClick();
        // Settings show the recovery address masked, with part of its local part replaced by
        // stars.
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.curmail).endsWith("som**ne@mail.com"));
        // Typing the PIN and then = unlocks.
        press(activity, "C1234=");
        assertEquals(SecretGallery.class.getName(), started(activity));
    }

    /** Types the address into the recovery dialog that the menu's "forgot" entry opens and sends it. */
    private static void recover(AppEnterPass activity, String email) {
        activity.binding.menuIcon.performClick();
        activity.binding.itemMenuForget.performClick();
        // The recovery dialog is the latest one, opened by the menu entry.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.email_et)).setText(email);
        dialog.findViewById(R.id.okbtn).performClick();
        // Advances the looper a second so the dialog's handling of the click runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void recoveryRefusesMissingInvalidAndOtherEmailsAndNoNetwork() {
        lock("0", "1234");
        AppEnterPass activity = open(null);
        activity.binding.menuIcon.performClick();
        activity.binding.itemMenuForget.performClick();
        // With no recovery email stored, the menu entry only shows a toast.
        assertEquals(context.getString(R.string.YouDontHaveARecoveryEmail), ShadowToast.getTextOfLatestToast());

        AppSettings.putStringPref(App.emailKey, "someone@mail.com", context);
        recover(activity, "someone@");
        assertEquals(context.getString(R.string.EmailNotValid), ShadowToast.getTextOfLatestToast());
        recover(activity, "other@mail.com");
        assertEquals(context.getString(R.string.EmailNotMatch), ShadowToast.getTextOfLatestToast());
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The spacing and case differ from the stored address, yet the match passes and the
        // network failure is reported next.
        recover(activity, " SomeOne@mail.com ");
        assertEquals(context.getString(R.string.InternetConnectionProblem), ShadowToast.getTextOfLatestToast());
    }

    /** Waits for the backend's answer: a message dialog other than before. */
    private static Dialog awaitDialog(Dialog before) throws InterruptedException {
        // Polls the main looper for up to 5 s. The loop also ends on time-out, so the returned
        // dialog may still be the old one.
        long end = System.currentTimeMillis() + 5000;
        Dialog dialog;
        do {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        } while ((dialog == before || dialog.findViewById(R.id.title) == null) && System.currentTimeMillis() < end);
        return dialog;
    }

    @Test
    public void recoveryMailsThePatternThroughTheBackendAndShowsTheErrorCodeWhenItFails() throws Exception {
        File dir = Files.createTempDirectory("backend").toFile();
        // Port 0 picks a free port, and the secondary API address in the saved config is pointed
        // at it.
        BackendServer backend = BackendServer.start(0, dir);
        ConfigStore store = new ConfigStore(context);
        AppConfig config = store.load();
        config.setSecondaryApiAddress("http://127.0.0.1:" + backend.port() + "/");
        store.save(config);
        lock("1", "0124");
        AppSettings.putStringPref(App.emailKey, "someone@mail.com", context);
        AppEnterPass activity = open(null);
        try {
            recover(activity, "someone@mail.com");
            // Passing null accepts the first dialog that has a title.
            Dialog sent = awaitDialog(null);
            assertEquals(context.getString(R.string.EmailSent), text(sent, R.id.title));
            // The outbox holds the stored pattern 0124 as 1235, each digit one higher, with type
            // 1.
            assertEquals("{\"email\":\"someone@mail.com\",\"type\":\"1\",\"pass\":\"1235\"}\n",
                    Files.readString(new File(dir, BackendServer.OUTBOX_FILE).toPath()));
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running; the
            // second request then finds nothing listening.
            backend.stop();
        }
        recover(activity, "someone@mail.com");
        // Passing the current dialog makes the wait skip it and return the new result.
        Dialog failed = awaitDialog(ShadowDialog.getLatestDialog());
        assertEquals(context.getString(R.string.Error), text(failed, R.id.title));
        // The error text ends with code 2, the same no-connection type ApiClientTest expects from
        // sendEmail.
        assertTrue(text(failed, R.id.desc).endsWith("code:2"));
    }
}
