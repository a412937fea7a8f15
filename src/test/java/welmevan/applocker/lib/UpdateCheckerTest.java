/*
 * Drives UpdateChecker on a real AboutMe activity, with a config built from JSON, and checks the
 * dialog it shows. The helper check opens the screen, runs the checker and drains the main looper.
 * The text and click helpers then read and press views of the latest dialog. Each test must
 * therefore call check first, and the @After hook closes the screen that check opened.
 */
package welmevan.applocker.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import welmevan.applocker.Models.AppConfig;
import welmevan.applocker.NormalActivitys.AboutMe;
import welmevan.applocker.NormalActivitys.App;
import welmevan.applocker.NormalActivitys.SecretGallery;
import welmevan.applocker.R;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UpdateCheckerTest {
    /**
     * Set by check and closed after every test; closeScreen needs it, so each test calls check.
     */
    private ActivityController<AboutMe> screen;

    @After
    public void closeScreen() {
        screen.close();
    }

    /** Checks the versions as the settings' update row does, on a screen of the app. */
    private AboutMe check(String lastSupported, String version) {
        // Set before the activity is built, so AboutMe starts with that passcode session state.
        SecretGallery.passcodeSessionState = App.foregroundState;
        screen = Robolectric.buildActivity(AboutMe.class).setup();
        AboutMe host = screen.get();
        // The outcomes below imply an installed version of 200. With 201 as the last supported
        // version the app is unsupported, and with 200 as app_version it counts as the latest.
        new UpdateChecker(host, AppConfig.fromJson("{\"last_version_supported\":\"" + lastSupported
                + "\",\"app_version\":\"" + version + "\",\"app_version_name\":\"2.1.0\","
                + "\"button_store_type\":\"4\",\"button_store_url\":\"https://store.example/app\"}"), true);
        // Runs the posted dialog work before any test reads the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static String text(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * Idles the looper after the click, so that posted work such as closing the dialog or
     * finishing the activity has happened before asserting.
     */
    private static void click(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unsupportedVersionMustUpdateOrExit() {
        AboutMe host = check("201", "210");
        assertEquals(host.getString(R.string.YoureVersionNotSupported), text(R.id.desc));
        assertEquals("2.1.0", text(R.id.new_ver_tv));
        // The update button opens the store address with ACTION_VIEW, but the dialog stays up. The
        // later button is labelled Exit, and pressing it finishes the activity.
        click(R.id.left_btn);
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://store.example/app", store.getDataString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(host.getString(R.string.Exit), text(R.id.later_tv));
        click(R.id.later_tv);
        assertTrue(host.isFinishing());
    }

    @Test
    public void newerVersionOffersAnUpdateThatCanWait() {
        AboutMe host = check("100", "210");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // For an optional update the description is hidden, and the later button says MaybeLater
        // and only closes the dialog.
        assertEquals(View.GONE, dialog.findViewById(R.id.desc).getVisibility());
        assertEquals(host.getString(R.string.MaybeLater), text(R.id.later_tv));
        click(R.id.later_tv);
        assertFalse(dialog.isShowing());
        assertFalse(host.isFinishing());
    }

    @Test
    public void sameVersionIsTheLatest() {
        AboutMe host = check("100", "200");
        assertEquals(host.getString(R.string.YoureUsingLastVersion), text(R.id.desc));
        // With nothing newer, the description says this is the latest version and cancel_btn is
        // hidden.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).getVisibility());
    }
}
