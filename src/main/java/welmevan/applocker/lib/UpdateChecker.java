/*
 * Decides, as soon as it is constructed, whether to show a forced update dialog, an optional one,
 * or a "latest version" notice. It compares a fixed version code of 200 with the minimum supported
 * and the latest version codes held in the given AppConfig. Optional prompts raised without a
 * click are rate-limited by a counter kept in PrefsStore. The dialog's buttons open the configured
 * store link or close the app's activities.
 */
package welmevan.applocker.lib;

import androidx.appcompat.app.AppCompatActivity;

import app.config.PrefsStore;
import welmevan.applocker.R;
import welmevan.applocker.Models.AppConfig;

public class UpdateChecker {

    private AppCompatActivity activity;
    private PrefsStore prefs;
    private AppConfig appConfig;

    public UpdateChecker(AppCompatActivity activity, AppConfig appConfig, boolean fromClick) {
        this.appConfig = appConfig;
        this.activity = activity;
        prefs = new PrefsStore(activity);
        // The check runs from the constructor, so creating the object is enough to show a dialog,
        // and the activity must be able to host one at that point.
        checkUpdate(fromClick);
    }

    private void checkUpdate(boolean fromClick) {
        int currentVersionCode = 200;
        // Both config values are parsed as integers; a non-numeric value throws
        // NumberFormatException out of the constructor.
        int lastVersionCodeForUpdate = Integer.parseInt(appConfig.getLastVersionSupported());
        // For example, a minimum of 210 forces the update dialog no matter what fromClick is.
        if (currentVersionCode < lastVersionCodeForUpdate) {
            showUpdateDialog(true);
            return;
        }
        // When the app is below the latest version but still supported, a manual check always
        // shows the dialog, and an automatic check shows it only when the counter allows.
        if (currentVersionCode < Integer.parseInt(appConfig.getAppVersion())) {
            if (fromClick) {
                showUpdateDialog(false);
                return;
            } else if (shouldRemindAgain()) {
                showUpdateDialog(false);
                return;
            } else {
                return;
            }
        }
        // Only a manual check tells the user that the app is already current.
        if (fromClick) {
            showLatestVersionDialog();
        }
    }

    private void showLatestVersionDialog() {
        new DialogHelper(activity).showConfirmDialog(true, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CHECK_ALL, activity.getResources().getString(R.string.Congrats), activity.getResources().getString(R.string.YoureUsingLastVersion), activity.getResources().getString(R.string.OK), "", R.color.colorAccent, R.color.colorAccent, null);
    }

    private void showUpdateDialog(boolean forceUpdate) {
        // The installed version name is passed as the fixed "2.0.0", together with the configured
        // name and changelog.
        new DialogHelper(activity).showUpdateDialog(forceUpdate, "2.0.0", appConfig.getAppVersionName(), appConfig.getChangelog(), new DialogHelper.UpdateDialogListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onUpdate() {
                AppLinkOpener appLinkOpener = new AppLinkOpener(activity);
                appLinkOpener.openAppLink(appConfig.getButtonStoreType(), appConfig.getButtonStoreUrl());
            }

            @Override
            public void onExit() {
                // Closes this activity and the ones below it in the task that share its affinity.
                activity.finishAffinity();
            }
        });
    }

    // Shows the optional update dialog on the first check, then on every third check
    private boolean shouldRemindAgain() {
        boolean showDialog = false;

        String showUpdateDialogCounter = prefs.getValue("show_update_dialog");
        // An empty stored value counts as 0.
        int cur = Integer.parseInt(showUpdateDialogCounter.equals("") ? "0" : showUpdateDialogCounter);


        // The counter runs 0 to 1, 1 to 2, 2 to 3, and at 3 the dialog shows and the counter
        // resets to 1, so the dialog appears on calls 1, 4, 7 and so on.
        if (cur == 0) {
            showDialog = true;
            prefs.putValue("show_update_dialog", (++cur) + "");
            AppUtil.logDebug("[show_update_dialog] wait until 3 cur is" + cur);

        } else if (cur == 3) {
            showDialog = true;
            prefs.putValue("show_update_dialog", "1");
        } else {
            prefs.putValue("show_update_dialog", (++cur) + "");
            AppUtil.logDebug("[show_update_dialog] wait until 3 cur is" + cur);

        }


        return showDialog;
    }
}
