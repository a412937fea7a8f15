/*
 * Converts AppConfig to and from the JSON string that ConfigDatabase keeps, so load returns null
 * where the database does.
 */
package app.config;

import android.content.Context;

import welmevan.applocker.Models.AppConfig;

public class ConfigStore {

    ConfigDatabase database;

    public ConfigStore(Context context) {
        database = new ConfigDatabase(context);
    }

    public void save(AppConfig config) {
        database.saveSettings(config.toJson());
    }

    public AppConfig load() {
        return database.loadSettings();
    }

}
