/*
 * Robolectric tests for the upgrade screens: RemoveAdActivity, InviteUserToBuyActivity,
 * AlreadyProActivity and the settings path to them, all against a local BackendServer. The server
 * starts once for the class on a free port, and its URL goes into the "majorapi.url" system
 * property. One test points that property at a closed port, so an @After hook restores it after
 * every test. Before each test the session is unlocked, the language set to English, and the test
 * waits until the prices fetched at the app's start, 49000 full and 29000 discounted, are stored.
 * Helpers poll the main looper for asynchronous results, set the discount campaign's end time and
 * drive the recovery dialog.
 */
package welmevan.applocker.NormalActivitys;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import welmevan.applocker.AppEnterPass;
import welmevan.applocker.R;
import welmevan.applocker.lib.DiscountKeys;
import welmevan.applocker.lib.PrefStore;
import welmevan.applocker.lib.TrashUtil;

@RunWith(RobolectricTestRunner.class)
public class ProUpgradeTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static BackendServer backend;
    /**
     * Kept so that tests which redirect the URL can restore it.
     */
    private static String backendUrl;

    private final Context context = RuntimeEnvironment.getApplication();
    private final PrefStore prefs = new PrefStore(context);

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = BackendServer.start(0, Files.createTempDirectory("backend").toFile());
        backendUrl = "http://127.0.0.1:" + backend.port() + "/";
        System.setProperty("majorapi.url", backendUrl);
    }

    @After
    public void backendAgain() {
        // Undoes redirects such as the closed-port one, so the next test's app start fetches from
        // the backend again.
        System.setProperty("majorapi.url", backendUrl);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Unlocked, in English, with the prices that App.refreshPrices fetched from the backend at the app's start. */
    @Before
    public void unlockedWithPrices() {
        SecretGallery.passcodeSessionState = App.foregroundState;
        prefs.putString("lang", "en");
        // The price fetch runs asynchronously, so the hook waits for the stored full price before
        // checking the discounted one.
        waitFor(() -> prefs.getPrice().equals("49000"));
        assertEquals("29000", prefs.getDiscountedPrice());
    }

    private static void waitFor(BooleanSupplier done) {
        // Up to 500 rounds of idling the main looper, then sleeping 10 ms, about five seconds in
        // total, and it stops early once the condition holds; the final assertion fails the test
        // if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Wrapped so that callers need not declare InterruptedException.
                throw new RuntimeException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    private void campaignEndsIn(long millis) {
        // Stores the end as absolute epoch milliseconds in a string; a negative argument puts the
        // end in the past, so no campaign is running.
        prefs.putString(DiscountKeys.CAMPAIGN_END_KEY, String.valueOf(System.currentTimeMillis() + millis));
    }

    private static <T extends Activity> T open(Class<T> type) {
        // setup() runs create, start and resume; the extra idle runs work that those steps posted
        // to the main looper.
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void recover(String code) {
        // Relies on the recovery dialog being the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.code_et)).setText(code);
        dialog.findViewById(R.id.recoverbtn).performClick();
    }

    @Test
    public void removeAdShowsTheFeaturesAndTheBackendPriceAndBackReturns() {
        RemoveAdActivity activity = open(RemoveAdActivity.class);
        // With no campaign stored, the plain price row shows, and there is no old price, badge,
        // timer or loading view.
        assertEquals("49000", text(activity.binding.price));
        assertEquals(View.VISIBLE, activity.binding.priceRow.getVisibility());
        assertEquals(View.GONE, activity.binding.priceOldBlock.getVisibility());
        assertEquals(View.GONE, activity.binding.discountBadge.getVisibility());
        assertEquals(View.GONE, activity.binding.discountTimer.getVisibility());
        assertEquals(View.GONE, activity.binding.priceLoading.getVisibility());
        // The third feature row is the trash feature.
        assertEquals(context.getString(R.string.ProFeatureTrash), text(activity.binding.featuresLayout.getChildAt(2)));
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removeAdDuringACampaignShowsTheDiscountUntilTheCampaignIsOver() {
        // A campaign ending in twelve hours.
        campaignEndsIn(DAY / 2);
        ActivityController<RemoveAdActivity> controller = Robolectric.buildActivity(RemoveAdActivity.class).setup();
        RemoveAdActivity activity = controller.get();
        assertEquals("49000", text(activity.binding.priceOld));
        // The old price is drawn with a strike-through.
        assertTrue((activity.binding.priceOld.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.VISIBLE, activity.binding.priceOldBlock.getVisibility());
        assertEquals("29000", text(activity.binding.price));
        // 49000 − 29000 = 20000, and 20000 / 49000 ≈ 40.8 %, shown as 41.
        assertEquals("41% OFF", text(activity.binding.discountBadge));
        assertEquals(View.VISIBLE, activity.binding.discountTimer.getVisibility());

        // The end moves one millisecond into the past; the pause and resume make the screen check
        // again, so it falls back to the plain price.
        campaignEndsIn(-1);
        controller.pause().resume();
        assertEquals("49000", text(activity.binding.price));
        assertEquals(View.GONE, activity.binding.priceOldBlock.getVisibility());
        assertEquals(View.GONE, activity.binding.discountBadge.getVisibility());
        assertEquals(View.GONE, activity.binding.discountTimer.getVisibility());
    }

    @Test
    public void withoutAPriceTheErrorViewRetriesTheFetch() throws IOException {
        // Clearing the stored prices forces the screen to fetch them itself.
        prefs.putPrices(null, null);
        // Binding a ServerSocket and closing it gives a port with nothing listening, so the fetch
        // fails with a refused connection.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("majorapi.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        RemoveAdActivity activity = Robolectric.buildActivity(RemoveAdActivity.class).setup().get();
        waitFor(() -> activity.binding.priceError.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.priceRow.getVisibility());
        assertEquals(View.GONE, activity.binding.priceLoading.getVisibility());

        // Pointing back at the backend before the retry lets the retry succeed.
        System.setProperty("majorapi.url", backendUrl);
        activity.binding.priceError.performClick();
        // The click hides the error and shows loading at once, before the fetch returns.
        assertEquals(View.GONE, activity.binding.priceError.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.priceLoading.getVisibility());
        waitFor(() -> activity.binding.priceRow.getVisibility() == View.VISIBLE);
        assertEquals("49000", text(activity.binding.price));
        assertEquals("29000", prefs.getDiscountedPrice());
    }

    @Test
    public void payingThroughTheMarketBuysNothing() {
        RemoveAdActivity activity = open(RemoveAdActivity.class);
        activity.binding.payButton.performClick();
        // Loading shows at once and hides after the queued failure runs on the main looper, which
        // also shows the PurchaseFailed toast.
        assertEquals(View.VISIBLE, activity.binding.loadingView.getVisibility());
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
        assertEquals(context.getString(R.string.PurchaseFailed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recoveryNeedsACodeAndTheBackendRefusesIt() {
        RemoveAdActivity activity = open(RemoveAdActivity.class);
        activity.binding.recoverBuyButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.RecoverPurchaseSteps), text(dialog.findViewById(R.id.steps)));
        // A code of only spaces counts as empty: a toast asks for a code and the dialog stays
        // open.
        recover("  ");
        assertEquals(context.getString(R.string.EnterPurchaseCode), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // A non-blank code closes the dialog and shows loading while the backend checks it; the
        // backend refuses, giving PurchaseNotVerified.
        recover("ORDER-1234");
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.binding.loadingView.getVisibility());
        waitFor(() -> activity.binding.loadingView.getVisibility() == View.GONE);
        assertEquals(context.getString(R.string.PurchaseNotVerified), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noPathStoresTheProValue() {
        // Tries every purchase path in turn: paying through the market, a recovery code, and a
        // purchase token the market reports. None of them may store the pro value.
        RemoveAdActivity activity = open(RemoveAdActivity.class);
        activity.binding.payButton.performClick();
        shadowOf(getMainLooper()).idle();
        activity.binding.recoverBuyButton.performClick();
        recover("ORDER-1234");
        waitFor(() -> activity.binding.loadingView.getVisibility() == View.GONE);
        // a purchase the market reported as made goes to the backend's verification first
        activity.onPurchased("market-token");
        waitFor(() -> activity.binding.loadingView.getVisibility() == View.GONE);
        assertEquals(context.getString(R.string.PurchaseNotVerified), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The "ok" preference stays empty and TrashUtil still reports no pro.
        assertEquals("", prefs.getString("ok"));
        assertFalse(TrashUtil.isProUnlocked(context));
    }

    @Test
    public void inviteShowsThePriceThenTheCloseAreaAndLeadsToRemoveAd() {
        // Only created, not started, so the delayed close area can be timed on its own.
        ActivityController<InviteUserToBuyActivity> controller = Robolectric.buildActivity(InviteUserToBuyActivity.class).create();
        InviteUserToBuyActivity activity = controller.get();
        // At 2900 ms the close area is still hidden, and after 100 ms more, 3000 ms in all, it
        // shows.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.GONE, activity.closeLayout.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, activity.closeLayout.getVisibility());
        // The rest of the lifecycle then runs, filling in the price.
        controller.start().resume().visible();
        assertEquals("49000", text(activity.priceView));
        // With no campaign, neither the discount box nor the countdown shows.
        assertEquals(View.GONE, activity.discountBox.getVisibility());
        assertEquals(View.GONE, activity.countdownView.getVisibility());
        // The upgrade button opens RemoveAdActivity and finishes the invite screen.
        activity.upgradeButton.performClick();
        assertEquals(RemoveAdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inviteStartsACampaignAfterItsWaitAndCountsItDown() {
        // The counter is at 0 and the first invite was three days ago. Opening the invite counts
        // this showing, so the counter becomes 1, and starts a campaign because the wait has
        // passed.
        prefs.putString(DiscountKeys.COUNTER_KEY, "0");
        prefs.putString(DiscountKeys.FIRST_INVITE_KEY, String.valueOf(System.currentTimeMillis() - 3 * DAY));
        InviteUserToBuyActivity activity = open(InviteUserToBuyActivity.class);
        assertEquals("1", prefs.getString(DiscountKeys.COUNTER_KEY));
        assertEquals("49000", text(activity.originalPriceView));
        assertEquals("29000", text(activity.priceView));
        assertEquals(View.VISIBLE, activity.discountPercentView.getVisibility());
        assertEquals(View.VISIBLE, activity.countdownView.getVisibility());
        View seconds = activity.countdownView.findViewById(R.id.countdown_seconds);
        String before = text(seconds);
        // After one second of looper time the seconds text must differ, which shows that the
        // countdown ticks.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(before, text(seconds));
    }

    @Test
    public void inviteInACampaignWithoutARealDiscountShowsThePlainPrice() {
        // Equal full and discounted prices mean that, although a campaign is running, there is no
        // real discount, so only the plain price shows.
        prefs.putPrices("29000", "29000");
        campaignEndsIn(DAY / 2);
        InviteUserToBuyActivity activity = open(InviteUserToBuyActivity.class);
        assertEquals("29000", text(activity.priceView));
        assertEquals(View.GONE, activity.discountBox.getVisibility());
        assertEquals(View.GONE, activity.discountPercentView.getVisibility());
        assertEquals(View.GONE, activity.countdownView.getVisibility());
    }

    @Test
    public void settingsShowAProUserAlreadyProAndBackReturns() {
        // With this value stored under "ok", settings routes the remove-ads row to
        // AlreadyProActivity.
        prefs.putString("ok", "65392563");
        AppSettings settings = open(AppSettings.class);
        settings.binding.removeAdLayout.performClick();
        assertEquals(AlreadyProActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        AlreadyProActivity activity = open(AlreadyProActivity.class);
        activity.binding.backBtn.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachScreenLocksOnResumeAfterTheBackground() {
        // Each screen is built in the foreground so it does not lock at start, and the state is
        // then set to background. A pause and resume must then start AppEnterPass and finish the
        // screen.
        for (Class<? extends Activity> type : java.util.List.of(RemoveAdActivity.class, InviteUserToBuyActivity.class, AlreadyProActivity.class)) {
            SecretGallery.passcodeSessionState = App.foregroundState;
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            SecretGallery.passcodeSessionState = App.backgroundState;
            controller.pause().resume();
            assertEquals(AppEnterPass.class.getName(),
                    shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
            assertTrue(controller.get().isFinishing());
        }
    }
}
