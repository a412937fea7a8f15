/*
 * Robolectric tests for App's static state and helpers: fonts, language, prices fetched from a
 * local backend, email masking, theme keys, and the lock that follows going to the background. A
 * BackendServer starts once for the class on a free port, and its address goes into the
 * "majorapi.url" system property before any test runs, so the app's price fetch reaches it. After
 * the class, the property is cleared and the server stopped. Tests share static state such as
 * SecretGallery.passcodeSessionState and the default night mode, so each test sets what it relies
 * on first.
 */
package welmevan.applocker.NormalActivitys;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collection;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import welmevan.applocker.AppEnterPass;
import welmevan.applocker.ChangePinPattern;
import welmevan.applocker.R;
import welmevan.applocker.lib.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Static because JUnit's class-level hooks are static, so one server serves every test in the
     * class.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        // Port 0 lets the system pick a free port, which is read back through backend.port(); the
        // temporary directory holds the server's files.
        backend = BackendServer.start(0, Files.createTempDirectory("backend").toFile());
        System.setProperty("majorapi.url", "http://127.0.0.1:" + backend.port() + "/");
    }

    @AfterClass
    public static void stopBackend() {
        // Cleared before the stop so that nothing run later can pick up the address of a stopped
        // server.
        System.clearProperty("majorapi.url");
        backend.stop();
    }

    @Test
    public void startSetsFontsPersianAndThePricesFromTheBackend() throws InterruptedException {
        assertNotNull(App.fontSans);
        assertNotNull(App.fontSansBold);
        assertEquals(App.faLang, App.settings.getString("lang"));
        // Polls up to 500 rounds of 10 ms, about five seconds, and stops as soon as a price is
        // stored; idling the main looper each round lets the fetch's main-thread callback run.
        for (int i = 0; i < 500 && App.settings.getPrice().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // These are the full and discounted prices the local backend serves.
        assertEquals("49000", App.settings.getPrice());
        assertEquals("29000", App.settings.getDiscountedPrice());
    }

    @Test
    public void goingToTheBackgroundSendsTheNextResumedScreenToTheLockScreen() {
        // The host's part: Robolectric creates none of the manifest's providers at the process start.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Starting in the foreground state keeps the screen from locking on its first resume.
        SecretGallery.passcodeSessionState = App.foregroundState;
        ActivityController<ChangePinPattern> screen = Robolectric.buildActivity(ChangePinPattern.class).setup();
        screen.pause().stop();
        // ProcessLifecycleOwner posts its background event with a delay, so one second of looper
        // time lets it run and flip the shared state.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(App.backgroundState, SecretGallery.passcodeSessionState);
        // The state is still background when the screen resumes, so it must start AppEnterPass and
        // finish itself.
        screen.restart().resume();
        assertEquals(AppEnterPass.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void emailIsMaskedUpToTwoCharactersBeforeTheAt() {
        // The local part "someone" keeps its first three and last two letters, with the two
        // between replaced by stars; "abcdef" has no @ and comes back unchanged.
        AppSettings.putStringPref(App.emailKey, "someone@mail.com", context);
        assertEquals("som**ne@mail.com", App.maskEmail(context));
        AppSettings.putStringPref(App.emailKey, "abcdef", context);
        assertEquals("abcdef", App.maskEmail(context));
        assertTrue(App.isValidEmail("a.b@c.io"));
        assertFalse(App.isValidEmail("a.b@"));
        assertFalse(App.isValidEmail(""));
    }

    @Test
    public void themeAndLanguageKeys() {
        assertEquals(0, App.languageIndex("en"));
        assertEquals(1, App.languageIndex("fa"));
        // An unknown language code gives -1 rather than a default index.
        assertEquals(-1, App.languageIndex("de"));
        assertEquals(2, App.themeIndex("system"));
        App.applyTheme("dark");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // An unknown theme key falls back to following the system, and its display name is the
        // ThemeByOs string.
        App.applyTheme("other");
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertEquals(context.getString(welmevan.applocker.AppResources.string.ThemeByOs), App.themeName(context, "other"));
    }

    @Test
    public void storedDarkThemeShowsNightBackgroundAndTextAndLightTheDayOnes() throws ReflectiveOperationException {
        // Screens that earlier tests left open are not this test's: a new night mode would recreate them.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The field is private and static, so access is forced and get(null) reads it without an
        // instance.
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        SecretGallery.passcodeSessionState = App.foregroundState;
        String[] themes = {"dark", "light"};
        // For each theme in order, the first value is the expected background colour and the
        // second the expected text colour.
        int[][] colors = {{0xFF121212, 0xFFEEEEEE}, {0xFFF2F2F2, 0xFF212121}};
        for (int i = 0; i < themes.length; i++) {
            // The theme is stored, read back and applied before the screen is built, so the screen
            // inflates in that night mode.
            new PrefStore(context).putString("theme", themes[i]);
            App.applyTheme(new PrefStore(context).getString("theme"));
            ActivityController<AppSettings> screen = Robolectric.buildActivity(AppSettings.class).setup();
            // The background sits on the parent of linearLayout, not on linearLayout itself.
            View root = (View) screen.get().findViewById(R.id.linearLayout).getParent();
            assertEquals(colors[i][0], ((ColorDrawable) root.getBackground()).getColor());
            assertEquals(colors[i][1], ((TextViewPlus) screen.get().findViewById(R.id.tex1)).getCurrentTextColor());
            // Closing destroys the screen, so the next night-mode change has no open screen to
            // recreate.
            screen.close();
        }
        // The default night mode is process-wide, so it is reset for later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
