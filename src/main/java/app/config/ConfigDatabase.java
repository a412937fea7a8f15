/*
 * Keeps the app's stored AppConfig in one row of the settings table, in a SQLite database that
 * SQLiteAssetHelper copies from the localdata.db asset. The row is picked by the app key from
 * CaldeLioConfig, and its data column holds either JSON or the literal "off". The database handle
 * is opened once in the constructor and used by both methods.
 */
package app.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import welmevan.applocker.Models.AppConfig;
import welmevan.applocker.lib.AppUtil;
import welmevan.applocker.lib.CaldeLioConfig;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class ConfigDatabase extends SQLiteAssetHelper {

    private static final int DATABASE_VERSION = 200;

    private SQLiteDatabase db;
    private CaldeLioConfig adConfig;

    public ConfigDatabase(Context context) {
        super(context, "localdata.db", null, DATABASE_VERSION);
        // With forced upgrade at the current version, an installed database of an older version is
        // replaced by the asset copy instead of being migrated, so settings saved in it are lost.
        setForcedUpgrade(DATABASE_VERSION);
        // saveSettings writes through this same handle, so writes depend on it being writable.
        this.db = getReadableDatabase();
        adConfig = new CaldeLioConfig();
    }


    public void saveSettings(String updatedJson) {
        if (db.isOpen()) {
            ContentValues cv = new ContentValues();
            cv.put("data", updatedJson);
            // update only changes an existing row, so if the asset has no row for this app key,
            // nothing is stored.
            db.update("settings", cv, "datakey='" + adConfig.appKey + "'", null);

        }
    }

    public AppConfig loadSettings() {

        if (db.isOpen()) {
            String query = "select data from settings where datakey='" + adConfig.appKey + "'";
            Cursor cursor = db.rawQuery(query, null);
            // Assumes the asset database already holds a row for the app key.
            cursor.moveToPosition(0);
            String data = cursor.getString(0);
            AppUtil.logDebug("jordan appc: data: " + data);
            cursor.close();
            // The literal "off" means no config is stored, and callers see it the same way as a
            // closed database: null.
            if (data.equals("off")) {
                AppUtil.logDebug("1.0 test : data.equals(\"off\")");
                return null;
            } else {
                return AppConfig.fromJson(data);
            }
        } else {
            AppUtil.logDebug("1.0 test : !!! db.isOpen() == false !");
            return null;
        }

    }

}
