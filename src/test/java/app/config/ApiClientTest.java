/*
 * Drives ApiClient against a BackendServer running in-process, with its data in a temporary
 * folder. Each test registers callbacks that append strings to results, then awaitResults pumps
 * the Robolectric main looper until enough of them arrive. Before each test the majorapi.url
 * system property is set to the server, and after it the property is cleared. A test that restarts
 * the server must set the property again.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welmevan.applocker.Models.AppConfig;
import welmevan.applocker.Models.SimpleError;
import welmevan.applocker.lib.TrashUtil;

/** Each backend call of ApiClient, against the stand-in server on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Rule public TemporaryFolder temp = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> results = new ArrayList<>();
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port, which is read back through port().
        server = BackendServer.start(0, temp.getRoot());
        System.setProperty("majorapi.url", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so a later test does not see the address of a stopped server.
        System.clearProperty("majorapi.url");
    }

    /** Runs the main looper, where Retrofit answers, until the callbacks gave `count` results. */
    private void awaitResults(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (results.size() < count && System.currentTimeMillis() < end) {
            // Callbacks are posted to the main looper, which Robolectric runs only when idled; the
            // sleep gives the network thread time between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The failure message shows what did arrive, e.g. [error] when a success was expected.
        assertEquals(results.toString(), count, results.size());
    }

    private final ApiClient.PriceCallback prices = new ApiClient.PriceCallback() {
        // Both prices are joined with a slash so one string checks both, e.g. 49000/29000.
        @Override public void onSuccess(String single, String market) { results.add(single + "/" + market); }
        @Override public void onError(SimpleError error) { results.add("error"); }
    };

    @Test
    public void fetchAppConfigGivesTheServersConfig() throws Exception {
        new ApiClient().fetchAppConfig(new ApiClient.AppConfigCallback() {
            @Override public void onConfig(AppConfig config) { results.add(config.getAppVersionName()); }
            @Override public void onError(SimpleError error) { results.add("error"); }
        });
        awaitResults(1);
        assertEquals("2.0.0", results.get(0));
    }

    @Test
    public void fetchPricesGivesBothPricesAndFailsWithoutTheFirst() throws Exception {
        new ApiClient().fetchPrices(context, prices);
        awaitResults(1);
        assertEquals("49000/29000", results.get(0));

        server.stop();
        File dir = temp.newFolder("no-first-price");
        // Copies the backend.json the first server used and removes entry 1 under data. A new
        // server then serves the copy from another folder, so only the first price is missing.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File(temp.getRoot(), "backend.json").toPath()))).getAsJsonObject();
        data.getAsJsonObject("data").remove("1");
        Files.write(new File(dir, "backend.json").toPath(), data.toString().getBytes());
        server = BackendServer.start(0, dir);
        // The new server gets another port, so the property must be set again.
        System.setProperty("majorapi.url", "http://127.0.0.1:" + server.port());
        new ApiClient().fetchPrices(context, prices);
        awaitResults(2);
        assertEquals("error", results.get(1));
    }

    private final ApiClient.EmailCallback mail = new ApiClient.EmailCallback() {
        @Override public void onSuccess(String result) { results.add(result); }
        @Override public void onError(String type) { results.add("error " + type); }
    };

    @Test
    public void sendEmailReachesTheOutboxOrReportsNoConnection() throws Exception {
        String address = "http://127.0.0.1:" + server.port();
        new ApiClient().sendEmail(address, "someone@mail.com", "0", "1234", mail);
        awaitResults(1);
        assertEquals("ok", results.get(0));
        String outbox = new String(Files.readAllBytes(new File(temp.getRoot(), BackendServer.OUTBOX_FILE).toPath()));
        // The outbox file must hold both the address and the code that was sent.
        assertTrue(outbox, outbox.contains("someone@mail.com") && outbox.contains("1234"));

        server.stop();
        // After stop nothing listens at the address, which the callback must report as type 2.
        new ApiClient().sendEmail(address, "someone@mail.com", "0", "1234", mail);
        awaitResults(2);
        assertEquals("error 2", results.get(1));
    }

    @Test
    public void verifyPaymentIsRefusedAndStoresNothing() throws Exception {
        new ApiClient().verifyPayment("ref", "code", new ApiClient.PaymentCallback() {
            @Override public void onSuccess(String price) { results.add("verified"); }
            @Override public void onError(String type) { results.add(type); }
            @Override public void onConnectionFailure(String errorMessage) { results.add("no connection"); }
        });
        awaitResults(1);
        // The refusal must come through onError with a type containing error:, not through
        // onConnectionFailure.
        assertTrue(results.get(0), results.get(0).contains("error:"));
        // A refused payment must leave the pro unlock off.
        assertFalse(TrashUtil.isProUnlocked(context));
    }

    @Test
    public void registerUserRunsOnce() throws Exception {
        ApiClient.UserDataCallback callback = new ApiClient.UserDataCallback() {
            @Override public void onSuccess(String result) { results.add(result); }
            @Override public void onError(SimpleError error) { results.add("error"); }
        };
        new ApiClient().registerUser(context, callback);
        awaitResults(1);
        new ApiClient().registerUser(context, callback);
        awaitResults(2);
        assertEquals("ok", results.get(0));
        // The second registration errors, while the saved flag set by the first stays set.
        assertEquals("error", results.get(1));
        assertTrue(new PrefsStore(context).isUserDataSaved());
    }

    @Test
    public void configStoreSavesLoadsAndReadsOffAsNone() {
        ConfigStore store = new ConfigStore(context);
        AppConfig config = store.load();
        // With no saved config, load gives a default whose secondary address is loopback on port
        // 8085.
        assertEquals("http://127.0.0.1:8085/", config.getSecondaryApiAddress());
        store.save(AppConfig.fromJson("{\"app_version_name\":\"3.0.0\"}"));
        assertEquals("3.0.0", new ConfigStore(context).load().getAppVersionName());
        new ConfigDatabase(context).saveSettings("off");
        // Saving the setting off makes load return null instead of the saved config.
        assertNull(new ConfigStore(context).load());
    }
}
