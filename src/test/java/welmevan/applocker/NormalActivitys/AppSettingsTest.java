/*
 * Drives the AppSettings screen and the small screens it opens under Robolectric at SDK 35, one
 * row at a time. Each test seeds preferences, the stored config or the biometric shadow, builds
 * the screen and clicks rows and dialog buttons. It then checks stored values, toasts, dialog
 * text, component states and the next started intent. build records every controller for closeAll,
 * and idle runs the main looper after each step so posted work finishes before the assertions.
 * Started intents are only recorded, never launched, and their results are fed back with
 * receiveResult.
 */
package welmevan.applocker.NormalActivitys;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatDelegate;

import com.getkeepsafe.taptargetview.TapTargetView;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.ConfigStore;
import app.config.PrefsStore;
import welmevan.applocker.AppEnterPass;
import welmevan.applocker.ChangePinPattern;
import welmevan.applocker.LauncherAlias;
import welmevan.applocker.LauncherMain;
import welmevan.applocker.Models.AppConfig;
import welmevan.applocker.R;
import welmevan.applocker.lib.PrefStore;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppSettingsTest {

    /**
     * Serves as the backend data directory in the update test.
     */
    @Rule public TemporaryFolder temp = new TemporaryFolder();
    private final List<ActivityController<?>> built = new ArrayList<>();

    @Before
    public void unlocked() {
        // The session state is static, so it is set to foreground before every test; otherwise the
        // screen would go to the lock screen first.
        SecretGallery.passcodeSessionState = App.foregroundState;
    }

    /** Closes the screens, so that a theme change later recreates none of them. */
    @After
    public void closeAll() {
        for (ActivityController<?> c : built)
            c.close();
        // The night mode is static too; resetting it keeps a theme test from changing later ones.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Runs setup and then idles, so the screen's first posted work has run; the controller is kept
     * for closeAll.
     */
    private <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        built.add(c);
        idle();
        return c.get();
    }

    private AppSettings open() {
        return build(AppSettings.class, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static View inDialog(int id) {
        // Returns the most recently created dialog, showing or not; callers depend on the previous
        // step having just opened the one they want.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static void clickInDialog(int id) {
        inDialog(id).performClick();
        idle();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Returns the started activity's class name, or the data string for an intent with no
     * component, or null if nothing started. Like next, it removes the intent it reads.
     */
    private static String opened(Activity a) {
        Intent i = next(a);
        return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getDataString();
    }

    private static void config(String json) {
        // Replaces the whole stored config before the screen reads it.
        new ConfigStore(RuntimeEnvironment.getApplication()).save(AppConfig.fromJson(json));
    }

    private static int state(Activity a, Class<?> c) {
        return a.getPackageManager().getComponentEnabledSetting(new ComponentName(a, c));
    }

    /** The device's answer to canAuthenticate: SUCCESS when connected, else NO_HARDWARE; a set type is returned as is. */
    private static void device(boolean connected, int type) {
        ShadowBiometricManager shadow = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        shadow.setCanAuthenticate(connected);
        shadow.setAuthenticatorType(type);
    }

    @Test
    public void passwordRowStartsTheChangeAndShowsItsResult() {
        AppSettings a = open();
        // The password row opens a chooser dialog, and picking PIN starts ChangePinPattern with
        // from settings and type 0. Feeding RESULT_OK back shows the success toast.
        click(a, R.id.passl);
        clickInDialog(R.id.pin);
        Intent change = next(a);
        assertEquals(ChangePinPattern.class.getName(), change.getComponent().getClassName());
        assertEquals("settings", change.getStringExtra("from"));
        assertEquals(0, change.getIntExtra("type", -1));
        shadowOf(a).receiveResult(change, Activity.RESULT_OK, null);
        assertEquals(str(R.string.PasscodeChangedSuccessful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void patternIsRefusedWhileTheCalculatorCoverIsOn() {
        // Cover stored as on (1) before opening, so choosing pattern only toasts and starts
        // nothing.
        AppSettings.putIntPref(App.iconHiderKey, 1, RuntimeEnvironment.getApplication());
        AppSettings a = open();
        click(a, R.id.passl);
        clickInDialog(R.id.pattern);
        assertEquals(str(R.string.FakeCoverIsOn), ShadowToast.getTextOfLatestToast());
        assertNull(next(a));
    }

    @Test
    public void recoveryEmailIsCheckedThenStored() {
        AppSettings.putStringPref(App.emailKey, "old@mail.example", RuntimeEnvironment.getApplication());
        AppSettings a = open();
        click(a, R.id.maill);
        assertEquals(str(R.string.CurrentEmail) + "old@mail.example",
                ((TextViewPlus) inDialog(R.id.curmail)).getText().toString());
        EditText input = (EditText) inDialog(R.id.email_et);
        // Text without an @ is refused with a toast while the dialog stays open. The same input
        // then takes a valid address, which is stored and shown on the row trimmed.
        input.setText("not-an-address");
        clickInDialog(R.id.okbtn);
        assertEquals(str(R.string.EmailNotValid), ShadowToast.getTextOfLatestToast());
        input.setText(" new@mail.example ");
        clickInDialog(R.id.okbtn);
        assertEquals("new@mail.example", AppSettings.getStringPref(App.emailKey, "0", a));
        assertEquals("new@mail.example", ((TextViewPlus) a.findViewById(R.id.mail_address)).getText().toString());
    }

    @Test
    public void themeChoiceIsStoredShownAndApplied() {
        AppSettings a = open();
        click(a, R.id.darktheme);
        // Not idled: the recreations the new mode posts would also reach screens other tests left open
        ((ViewGroup) inDialog(R.id.items_container)).getChildAt(0).performClick();
        // Item 0 is dark: it is stored as the text dark under theme, applied as MODE_NIGHT_YES and
        // shown on the row.
        assertEquals("dark", new PrefStore(a).getString("theme"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(str(R.string.DarkTheme), ((TextViewPlus) a.findViewById(R.id.current_theme)).getText().toString());
    }

    @Test
    public void languageChoiceRestartsTheGalleryInIt() {
        AppSettings a = open();
        click(a, R.id.langl);
        ((ViewGroup) inDialog(R.id.items_container)).getChildAt(1).performClick();
        // Item 1 stores fa, restarts into SecretGallery and finishes this screen.
        idle();
        assertEquals("fa", new PrefStore(a).getString("lang"));
        assertEquals(SecretGallery.class.getName(), opened(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void calculatorCoverSwapsTheLauncherEntriesBothWays() {
        AppSettings a = open();
        click(a, R.id.hideiconlayout);
        // Turning the cover on takes two okbtn confirmations, each in a new dialog. Afterwards
        // LauncherMain is disabled and LauncherAlias enabled; turning it off needs no dialog and
        // swaps them back.
        clickInDialog(R.id.okbtn);
        clickInDialog(R.id.okbtn);
        assertEquals(1, AppSettings.getIntPref(App.iconHiderKey, 0, a));
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state(a, LauncherMain.class));
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, state(a, LauncherAlias.class));
        click(a, R.id.hideiconlayout);
        assertEquals(0, AppSettings.getIntPref(App.iconHiderKey, 0, a));
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, state(a, LauncherMain.class));
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state(a, LauncherAlias.class));
    }

    @Test
    public void calculatorCoverWithAPatternAsksForAPinFirst() {
        // Password type 1 is the pattern. Confirming the cover through ok_btn first starts
        // ChangePinPattern with from hide_ic and type 0, and the toggle stays off until the result
        // comes back.
        AppSettings.putStringPref(App.passwordTypeKey, "1", RuntimeEnvironment.getApplication());
        AppSettings a = open();
        click(a, R.id.hideiconlayout);
        clickInDialog(R.id.ok_btn);
        Intent change = next(a);
        assertEquals("hide_ic", change.getStringExtra("from"));
        assertEquals(0, change.getIntExtra("type", -1));
        assertFalse(a.binding.hideIconToggle.isChecked());
        // Set by hand, since the change screen that would store type 0 never runs here.
        AppSettings.putStringPref(App.passwordTypeKey, "0", a);
        shadowOf(a).receiveResult(change, Activity.RESULT_OK, null);
        idle();
        // After the result, the same two confirmations switch the cover on.
        clickInDialog(R.id.okbtn);
        clickInDialog(R.id.okbtn);
        assertEquals(1, AppSettings.getIntPref(App.iconHiderKey, 0, a));
    }

    @Test
    public void coverHintShowsOnlyOnce() {
        // The first opening adds the hint; a second opening in the same test finds none, so
        // whatever marks it as shown outlives the screen.
        assertTrue(hasHint(open()));
        assertFalse(hasHint(open()));
    }

    private static boolean hasHint(Activity a) {
        // Only the decor's direct children are searched, where the hint view is added.
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++)
            if (decor.getChildAt(i) instanceof TapTargetView)
                return true;
        return false;
    }

    @Test
    public void enrolledFingerprintCanBeTurnedOnAndOff() {
        device(true, 0);
        AppSettings a = open();
        // With an enrolled device the stored value is 3 on opening. One click makes it 2 and
        // another brings back 3.
        assertEquals(3, AppSettings.getIntPref(App.fingerKey, 0, a));
        click(a, R.id.fingerlayout);
        assertEquals(2, AppSettings.getIntPref(App.fingerKey, 0, a));
        click(a, R.id.fingerlayout);
        assertEquals(3, AppSettings.getIntPref(App.fingerKey, 0, a));
    }

    @Test
    public void fingerprintWithoutEnrolmentOffersTheSettings() {
        device(true, BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED);
        AppSettings a = open();
        // A device without enrolment stores 1, and the row offers the security settings instead of
        // turning on.
        assertEquals(1, AppSettings.getIntPref(App.fingerKey, 0, a));
        click(a, R.id.fingerlayout);
        assertEquals(str(R.string.YouHanvetSetupFingerprint), ((TextViewPlus) inDialog(R.id.title)).getText().toString());
        clickInDialog(R.id.ok_btn);
        assertEquals(android.provider.Settings.ACTION_SECURITY_SETTINGS, next(a).getAction());
        // A second of looper time after leaving for the settings, the toggle is still off and the
        // value is still 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(a.binding.fingerToggle.isChecked());
        assertEquals(1, AppSettings.getIntPref(App.fingerKey, 0, a));
    }

    @Test
    public void fingerprintWithoutHardwareSaysSo() {
        device(false, 0);
        AppSettings a = open();
        // No hardware stores 0; the row shows a note and the toggle stays off after half a second
        // of looper time.
        assertEquals(0, AppSettings.getIntPref(App.fingerKey, 0, a));
        click(a, R.id.fingerlayout);
        assertEquals(str(R.string.YourPhoneDoesNotSupportFingerprint),
                ((TextViewPlus) inDialog(R.id.note)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(a.binding.fingerToggle.isChecked());
        assertEquals(0, AppSettings.getIntPref(App.fingerKey, 0, a));
    }

    @Test
    public void recentsSwitchAndLockScreenRowsAreStored() {
        AppSettings a = open();
        click(a, R.id.secure_layout);
        // recent_hide is stored as text: "0" after the first click, "1" after the second.
        assertEquals("0", new PrefStore(a).getString("recent_hide"));
        click(a, R.id.secure_layout);
        assertEquals("1", new PrefStore(a).getString("recent_hide"));
        click(a, R.id.withoffscreenl);
        // The two lock-screen rows share one key: with-off-screen stores 1 and real-time stores 0,
        // each checking its own box.
        assertEquals(1, AppSettings.getIntPref(App.lockAppsScreenKey, 0, a));
        assertTrue(a.binding.withOffScreenCheckBox.isChecked());
        click(a, R.id.realtimel);
        // The defaults passed to getIntPref (0 above, 1 here) differ from the expected values, so
        // a missing value fails the check.
        assertEquals(0, AppSettings.getIntPref(App.lockAppsScreenKey, 1, a));
        assertTrue(a.binding.realtimeCheckBox.isChecked());
    }

    @Test
    public void freeUserIsSentToTheUpgrade() {
        AppSettings a = open();
        // Without the pro value, both rows lead to RemoveAdActivity, the trash row by way of a
        // dialog.
        click(a, R.id.removead);
        assertEquals(RemoveAdActivity.class.getName(), opened(a));
        click(a, R.id.trashl);
        assertEquals(str(R.string.TrashProOnly), ((TextViewPlus) inDialog(R.id.desc)).getText().toString());
        clickInDialog(R.id.ok_btn);
        assertEquals(RemoveAdActivity.class.getName(), opened(a));
    }

    @Test
    public void proUserGetsTheProScreenAndTheTrash() {
        // With this value under ok, the same two rows open AlreadyProActivity and TrashActivity
        // instead.
        new PrefStore(RuntimeEnvironment.getApplication()).putString("ok", "65392563");
        AppSettings a = open();
        click(a, R.id.removead);
        assertEquals(AlreadyProActivity.class.getName(), opened(a));
        click(a, R.id.trashl);
        assertEquals(TrashActivity.class.getName(), opened(a));
    }

    /** Taps the update row and waits until its config fetch has answered. */
    private static void refreshConfig(AppSettings a) throws InterruptedException {
        click(a, R.id.update_layout);
        // Polls for up to 10 s of real time while the progress view shows, idling the looper so
        // the fetch's posted answer lands. It returns either way, and the assertions catch a
        // timeout.
        long end = System.currentTimeMillis() + 10000;
        while (a.binding.updateProgress.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void updateRowFetchesStoresAndChecksTheConfig() throws Exception {
        // Serves a copy of the stub data with version 215 and name 2.1.5 from the temp folder, so
        // the update dot and the new-version dialog appear.
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/data/backend.json"))).getAsJsonObject();
        data.getAsJsonObject("app_config").addProperty("app_version", "215");
        data.getAsJsonObject("app_config").addProperty("app_version_name", "2.1.5");
        Files.writeString(temp.getRoot().toPath().resolve("backend.json"), data.toString());
        BackendServer server = BackendServer.start(0, temp.getRoot());
        // Cleared in the finally block, so later tests do not reach this server.
        System.setProperty("majorapi.url", "http://127.0.0.1:" + server.port());
        try {
            AppSettings a = open();
            refreshConfig(a);
            assertEquals("215", new ConfigStore(a).load().getAppVersion());
            assertEquals(View.VISIBLE, a.binding.updateDotText.getVisibility());
            assertEquals("2.1.5", ((TextViewPlus) inDialog(R.id.new_ver_tv)).getText().toString());

            server.stop(); // a failed fetch shows the stored config's update
            refreshConfig(a);
            assertEquals(View.VISIBLE, a.binding.updateDotText.getVisibility());
        } finally {
            // Also runs when an assertion fails; it follows the stop above.
            server.stop();
            System.clearProperty("majorapi.url");
        }
    }

    @Test
    public void configLinksOpenTheirPages() {
        // A privacy address without a scheme opens in WebViewActivity with http added. Links of
        // type 4 leave as intents that carry the address as data.
        config("{\"aboutus_privacy_url\":\"policy.example/p\",\"app_developerlist_type\":\"4\","
                + "\"app_developerlist_url\":\"https://dev.example/list\",\"app_rate_type\":\"4\","
                + "\"app_rate_url\":\"https://rate.example/app\"}");
        AppSettings a = open();
        click(a, R.id.privacyl);
        Intent page = next(a);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://policy.example/p", page.getStringExtra("url"));
        click(a, R.id.terml);
        assertEquals(str(R.string.TermOfService), next(a).getStringExtra("title"));
        click(a, R.id.moreappsl);
        assertEquals("https://dev.example/list", opened(a));
        click(a, R.id.ratel);
        assertEquals("https://rate.example/app", opened(a));
    }

    @Test
    public void blankConfigAddressesHideTheirRows() {
        // An empty config hides every address row and the offer card, while terms stays visible.
        config("{}");
        AppSettings a = open();
        assertEquals(View.GONE, a.findViewById(R.id.privacyl).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.moreappsl).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ratel).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.app_offer_card).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.terml).getVisibility());
    }

    @Test
    public void offerCardShowsTheOffersAndOpensThem() {
        // app_offer_list is JSON text inside a string, hence the doubled escaping; its single
        // offer has intent type 1 and opens its address as intent data.
        config("{\"app_offer_text\":\"Our apps\",\"app_offer_list\":\"[{\\\"app_name\\\":\\\"Notes\\\","
                + "\\\"app_img\\\":\\\"\\\",\\\"intent_type\\\":\\\"1\\\",\\\"intent_url\\\":\\\"https://offer.example/notes\\\"}]\"}");
        AppSettings a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.app_offer_card).getVisibility());
        assertEquals("Our apps", ((TextViewPlus) a.findViewById(R.id.app_offer_header)).getText().toString());
        GridView grid = a.findViewById(R.id.app_offer_gridview);
        // The first cell is taken straight from the adapter rather than from the grid's children.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Notes", ((TextViewPlus) cell.findViewById(R.id.app_name)).getText().toString());
        cell.findViewById(R.id.clickoverlay).performClick();
        assertEquals("https://offer.example/notes", opened(a));
    }

    @Test
    public void aboutRowOpensAboutAndHoldingItEndsTheAdFreePeriod() {
        AppSettings a = open();
        View about = a.findViewById(R.id.aboutl);
        long t = SystemClock.uptimeMillis();
        // A down event held for 5 s of looper time sets FirstTimeDontShowAds to 9999 and toasts.
        // The up that follows starts nothing, while a plain click opens AboutMe.
        about.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("9999", new PrefsStore(a).getValue("FirstTimeDontShowAds"));
        assertEquals(str(R.string.AdFreePeriodSkipped), ShadowToast.getTextOfLatestToast());
        about.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        assertNull(next(a));
        click(a, R.id.aboutl);
        assertEquals(AboutMe.class.getName(), opened(a));
        // Back on the settings screen finishes it.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void returningFromTheBackgroundShowsTheLockScreen() {
        // Background state sends the screen straight to AppEnterPass and finishes it.
        SecretGallery.passcodeSessionState = App.backgroundState;
        AppSettings a = open();
        assertEquals(AppEnterPass.class.getName(), opened(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutProAndWebPagesShowAndClose() {
        AboutMe about = build(AboutMe.class, null);
        assertEquals("2.0.0", ((TextViewPlus) about.findViewById(R.id.version)).getText().toString());
        AlreadyProActivity pro = build(AlreadyProActivity.class, null);
        click(pro, R.id.back_btn);
        assertTrue(pro.isFinishing());
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", " https://policy.example/p ").putExtra("title", "Policy");
        WebViewActivity web = build(WebViewActivity.class, page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("https://policy.example/p", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("Policy", ((TextViewPlus) web.findViewById(R.id.title)).getText().toString());
        click(web, R.id.back);
        assertTrue(web.isFinishing());
    }

    @Test
    public void webPageWithoutAnAddressCloses() {
        // With no url extra the screen toasts and finishes at once.
        WebViewActivity web = build(WebViewActivity.class, null);
        assertEquals(str(R.string.NoWebAddress), ShadowToast.getTextOfLatestToast());
        assertTrue(web.isFinishing());
    }
}
