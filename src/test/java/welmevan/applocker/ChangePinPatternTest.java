/*
 * Exercises ChangePinPattern's choose-and-confirm flow for a PIN and for a pattern. It also covers
 * the three ways the flow ends, chosen by the from extra: home leads on to the recovery-email
 * step, hide_ic returns a done extra, and settings only returns RESULT_OK. Each test builds the
 * screen through open and enters input with AppEnterPassTest's type and draw helpers. It then
 * reads the stored values back through AppSettings and App.settings.
 */
package welmevan.applocker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import welmevan.applocker.NormalActivitys.App;
import welmevan.applocker.NormalActivitys.AppSettings;
import welmevan.applocker.NormalActivitys.SecretGallery;

@RunWith(RobolectricTestRunner.class)
public class ChangePinPatternTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void unlocked() {
        // The session state is a static field, so it is set before every test instead of relying
        // on a value left by another test.
        SecretGallery.passcodeSessionState = App.foregroundState;
    }

    /**
     * type picks the mode (0 PIN, 1 pattern, as used here) and from picks how the flow ends. The
     * looper is idled so posted setup work runs before the test touches the views.
     */
    private ChangePinPattern open(int type, String from) {
        Intent intent = new Intent(context, ChangePinPattern.class).putExtra("type", type).putExtra("from", from);
        ChangePinPattern activity = Robolectric.buildActivity(ChangePinPattern.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private String pref(String key) {
        // Missing keys read as the empty default.
        return AppSettings.getStringPref(key, "", context);
    }

    @Test
    public void pinFromHomeIsConfirmedStoredAndFollowedByTheRecoveryEmail() {
        ChangePinPattern activity = open(0, "home");
        AppEnterPassTest.type(activity.binding.pinPad, "1234");
        // Four digits make next visible.
        assertEquals(View.VISIBLE, activity.binding.nextButton.getVisibility());
        activity.binding.nextButton.performClick();
        assertEquals(context.getString(R.string.PleaseReEnterPincode), activity.binding.selectText.getText().toString());
        // The confirmation 1243 does not match 1234: the screen toasts and waits for another try,
        // so typing 1234 again completes it.
        AppEnterPassTest.type(activity.binding.pinPad, "1243");
        assertEquals(context.getString(R.string.PinCodeNotMatch), ShadowToast.getTextOfLatestToast());
        AppEnterPassTest.type(activity.binding.pinPad, "1234");
        assertEquals(View.VISIBLE, activity.binding.doneLayout.getVisibility());
        activity.binding.doneButton.performClick();
        // Done stores three things: the init flag in App.settings, the PIN itself and password
        // type "0".
        assertEquals("1", App.settings.getString(App.passwordInitKey));
        assertEquals("1234", pref(App.pinCodeKey));
        assertEquals("0", pref(App.passwordTypeKey));
        assertEquals(View.VISIBLE, activity.binding.emailLayout.getVisibility());

        // Back during the email step is refused with a toast rather than closing the screen.
        activity.onBackPressed();
        assertEquals(context.getString(R.string.EnterEmail), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // An address with no domain ending is refused. A valid one with spaces around it is stored
        // trimmed, and the screen finishes with RESULT_OK.
        activity.binding.emailEditText.setText("someone@mail");
        activity.binding.saveMailButton.performClick();
        assertEquals(context.getString(R.string.EmailNotValid), ShadowToast.getTextOfLatestToast());
        activity.binding.emailEditText.setText(" someone@mail.com ");
        activity.binding.saveMailButton.performClick();
        assertEquals("someone@mail.com", pref(App.emailKey));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void patternNeedsFourDotsAndAMatchAndTheEmailCanBeSkipped() {
        ChangePinPattern activity = open(1, "home");
        View pad = activity.binding.patternPad;
        // Pattern mode hides the PIN pad.
        assertEquals(View.GONE, activity.binding.pinPad.getVisibility());
        // A three-dot pattern is refused as too easy and next stays invisible.
        AppEnterPassTest.draw(pad, 0, 1, 2);
        assertEquals(context.getString(R.string.EasyPattern), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.binding.nextButton.getVisibility());
        AppEnterPassTest.draw(pad, 0, 4, 8, 5);
        activity.binding.nextButton.performClick();
        // The confirmation 0-4-8-7 differs from 0-4-8-5 and toasts; redrawing 0-4-8-5 confirms it,
        // and it is stored as the text 0485.
        AppEnterPassTest.draw(pad, 0, 4, 8, 7);
        assertEquals(context.getString(R.string.PatternNotMatch), ShadowToast.getTextOfLatestToast());
        AppEnterPassTest.draw(pad, 0, 4, 8, 5);
        activity.binding.doneButton.performClick();
        assertEquals("0485", pref(App.patternKey));
        assertEquals("1", pref(App.passwordTypeKey));
        // Skip opens a warning dialog. okbtn closes it and keeps the email step; cancelbtn skips
        // the email, stores none and finishes with RESULT_OK.
        activity.binding.skipEmailButton.performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        warning.findViewById(R.id.okbtn).performClick();
        assertFalse(warning.isShowing() || activity.isFinishing());
        activity.binding.skipEmailButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelbtn).performClick();
        assertEquals("", pref(App.emailKey));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pinFromIconHiderAndSettingsReturnsItsResult() {
        ChangePinPattern activity = open(0, "hide_ic");
        AppEnterPassTest.type(activity.binding.pinPad, "1111");
        activity.binding.nextButton.performClick();
        AppEnterPassTest.type(activity.binding.pinPad, "1111");
        // reselect after a confirmed 1111 discards it and shows the selection step again, so 2468
        // is what gets stored.
        activity.binding.reselectButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.selectPassLayout.getVisibility());
        AppEnterPassTest.type(activity.binding.pinPad, "2468");
        activity.binding.nextButton.performClick();
        AppEnterPassTest.type(activity.binding.pinPad, "2468");
        activity.binding.doneButton.performClick();
        assertEquals("2468", pref(App.pinCodeKey));
        // hide_ic reports success through a done extra set to yes.
        assertEquals("yes", shadowOf(activity).getResultIntent().getStringExtra("done"));
        assertTrue(activity.isFinishing());

        activity = open(0, "settings");
        AppEnterPassTest.type(activity.binding.pinPad, "1357");
        activity.binding.nextButton.performClick();
        AppEnterPassTest.type(activity.binding.pinPad, "1357");
        activity.binding.doneButton.performClick();
        assertEquals("1357", pref(App.pinCodeKey));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // settings returns RESULT_OK and a result intent without the done extra.
        assertFalse(shadowOf(activity).getResultIntent().hasExtra("done"));
        assertTrue(activity.isFinishing());
    }
}
