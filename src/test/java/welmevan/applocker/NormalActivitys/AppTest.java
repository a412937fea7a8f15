package welmevan.applocker.NormalActivitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void emailIsMaskedUpToTwoCharactersBeforeTheAt() {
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
        assertEquals(-1, App.languageIndex("de"));
        assertEquals(2, App.themeIndex("system"));
        App.applyTheme("dark");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        App.applyTheme("other");
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertEquals(context.getString(welmevan.applocker.AppResources.string.ThemeByOs), App.themeName(context, "other"));
    }
}
