/*
 * Checks that AppConfig reads and writes the backend's snake_case keys and survives a round trip
 * through toJson. It also checks that MajorRequestJson writes its function name and Parameters
 * under the backend's keys rather than the Java field names.
 */
package welmevan.applocker.Models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

public class ModelsJsonTest {
    @Test
    public void configAndRequestUseTheBackendKeys() {
        AppConfig config = AppConfig.fromJson("{\"app_version_name\":\"2.1.0\",\"secondary_api_address\":\"http://127.0.0.1:8085/\"}");
        assertEquals("2.1.0", config.getAppVersionName());
        assertEquals("http://127.0.0.1:8085/", config.getSecondaryApiAddress());
        assertEquals("2.1.0", AppConfig.fromJson(config.toJson()).getAppVersionName());

        // Null arguments are accepted; only the market, user and token values are read back below.
        Parameters parameters = new Parameters("welmevan.applocker", "market", null, 1, 2, "user", null, null, "token", "sku");
        JsonObject json = JsonParser.parseString(new MajorRequestJson("k", "Data", "bulk_get", parameters).toJson()).getAsJsonObject();
        assertEquals("bulk_get", json.get("fun").getAsString());
        JsonObject sent = json.getAsJsonObject("parameters");
        assertEquals("market", sent.get("target_market").getAsString());
        assertEquals("token", sent.get("purchase_token").getAsString());
        assertEquals("user", sent.get("user_name").getAsString());
        assertTrue(sent.has("packagename"));
        // The camel-case Java name is not written alongside its snake_case key.
        assertFalse(sent.has("targetMarket"));
    }
}
