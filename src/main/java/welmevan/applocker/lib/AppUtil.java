/*
 * Static helpers that shift ASCII digits into the U+06F0 digit block, route logs by ad zone, and
 * pace ads with counters kept in PrefsStore. shouldShowDensityAd, selectAdForZone and
 * checkFirstTimeAdAllowed each read stored state, decide, and write the advanced state back, so
 * every call moves its schedule forward. The listing helpers scan one directory, can filter by
 * TrashUtil.isMctFile, and return absolute paths newest first. The remaining methods wrap Gson,
 * connectivity, biometric status and toasts.
 */
package welmevan.applocker.lib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.biometric.BiometricManager;

import welmevan.applocker.Models.AdZone;
import welmevan.applocker.Models.AppConfig;

import app.config.ConfigStore;
import app.config.PrefsStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class AppUtil {

    /**
     * Each ASCII digit is shifted by 1728 code points, e.g. '5' (53) becomes 1781, U+06F5; all
     * other characters pass through unchanged, and null returns null.
     */
    public static String toPersianDigits(String str) {
        if (str == null) return null;
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append((char) (c + 1728));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    // Zone 7 logs as fullscreen ad, zone 6 as banner ad, everything else as debug
    public static void logByLevel(int ad_type, String msg) {
        if (ad_type == 7)
            logFullscreenAd(msg);
        else if (ad_type == 6)
            logBannerAd(msg);
        else
            logDebug(msg);
    }

    public static void logDebug(String msg) { Log.e("ZZZZ", msg); }

    public static void logFullscreenAd(String msg) { Log.e("FULLSCREEN_AD", msg); }

    public static void logBannerAd(String msg) {
        Log.e("BANNER_AD", msg);
    }

    public static void logPlaceholder(String message) {
    }

    /**
     * Deciding also advances the stored counter, so calling this twice for one display opportunity
     * skips a step; the logged counter is the value after the update.
     */
    public static boolean shouldShowDensityAd(PrefsStore prefsStore, int density, int ad_type) {
        boolean should = computeDensityDecision(prefsStore, density, ad_type);
        logByLevel(ad_type, "AD Density System: ZONE" + ad_type + " density " + density + " -> " + (should ? "SHOW" : "don't show") + " (counter now " + prefsStore.getValue("DENSITY_STATE_TAG" + ad_type) + ")");
        return should;
    }

    /**
     * With inv false the result is true only on the call where the counter has reached thr, once
     * every thr+1 calls; inv true flips that, so it is false once every thr+1 calls. The counter
     * resets to 0 on that call and is incremented on all others.
     */
    private static boolean updateDensityCounter(PrefsStore ps, String key, int counter, int thr, boolean inv) {
        if (counter >= thr) {
            ps.putValue(key, "0");
            return !inv;
        } else {
            ps.putValue(key, String.valueOf(counter + 1));
            return inv;
        }
    }

    /**
     * Density 10 always shows and 0 never does; values outside 0–10 also return true, and none of
     * these touch the counter. Example: density 1 (thr 7) shows on every 8th call, density 6 (thr
     * 1) on every 2nd, and density 7 (thr 2, inverted) on 2 of every 3. A stored value that is not
     * an integer makes parseInt throw to the caller.
     */
    private static boolean computeDensityDecision(PrefsStore ps, int density, int ad_type) {
        if (density == 10) return true;
        if (density == 0) return false;
        String key = "DENSITY_STATE_TAG" + ad_type;
        String stored = ps.getValue(key);
        int counter = Integer.parseInt(stored.equals("") ? "0" : stored);
        switch (density) {
            case 1: return updateDensityCounter(ps, key, counter, 7, false);
            case 2: return updateDensityCounter(ps, key, counter, 5, false);
            case 3: return updateDensityCounter(ps, key, counter, 4, false);
            case 4: return updateDensityCounter(ps, key, counter, 3, false);
            case 5: return updateDensityCounter(ps, key, counter, 2, false);
            case 6: return updateDensityCounter(ps, key, counter, 1, false);
            case 7: return updateDensityCounter(ps, key, counter, 2, true);
            case 8: return updateDensityCounter(ps, key, counter, 3, true);
            case 9: return updateDensityCounter(ps, key, counter, 4, true);
            default: return true;
        }
    }

    /**
     * Returns the rounded percentage drop, e.g. "120,000" to "90,000" gives a ratio of 0.75 and so
     * 25. It returns 0 for null input, zero prices, a new price not below the old, or a string
     * that parseLong rejects once stripped.
     */
    public static int calculateDiscountPercent(String oPrice, String nPrice) {

        if (nPrice == null || oPrice == null) {
            return 0;
        }

        // Only ASCII 0–9 survive the stripping, so "12.50" reads as 1250, and a price already
        // passed through toPersianDigits has no digits left and yields 0.
        try {
            // تبدیل رشته‌ها به عدد و حذف کاراکترهای غیر عددی
            long oldPrice = Long.parseLong(oPrice.replaceAll("[^0-9]", ""));
            long newPrice = Long.parseLong(nPrice.replaceAll("[^0-9]", ""));

            // چک می‌کنیم که قیمت‌ها عدد معتبری باشند و قیمت جدید کمتر از قیمت قدیمی باشد
            if (oldPrice > 0 && newPrice > 0 && newPrice < oldPrice) {
                // فرمول: (1 - (قیمت جدید / قیمت قدیمی)) * 100
                float discountRatio = (float) newPrice / (float) oldPrice;
                return Math.round((1 - discountRatio) * 100);
            }
        } catch (Exception e) {
            // در صورت بروز خطا در پارس کردن رشته‌ها، تخفیف را صفر در نظر می‌گیریم
            return 0;
        }

        return 0;
    }

    /**
     * The line stored under "zone"+zone holds the remaining show counts per ad slot, such as
     * "1-2-0". The first slot above zero is chosen, its count is decremented, and its 1-based
     * index is returned. With seeds 2,1,0 the calls return 1 ("1-1-0"), then 1 ("0-1-0"), then 2
     * (all zero, so "" is stored), then the cycle reseeds.
     */
    public static int selectAdForZone(PrefsStore prefsStore, AdZone zone_data, int zone) {
        // Returned when every count is zero and when parsing fails; on failure the stored line is
        // left unchanged.
        int current_ad_show_select = 1;
        try {
            String ad_line = prefsStore.getValue("zone" + zone);
            logByLevel(zone, "ZONE" + zone + " AD Decide System: ad_line loaded: " + ad_line);
            ArrayList<Integer> ad_bonus_list = new ArrayList<>();
            // An empty line means first use or an exhausted cycle, so the counts are seeded from
            // zone_data.
            if (ad_line.equals("")) {
                ad_bonus_list.add(zone_data.getAd1());
                ad_bonus_list.add(zone_data.getAd2());
                ad_bonus_list.add(zone_data.getAd3());
            } else {
                String[] parts = ad_line.split("-");
                for (String p : parts) ad_bonus_list.add(Integer.parseInt(p.trim()));
            }
            for (int i = 0; i < ad_bonus_list.size(); i++) {
                int b = ad_bonus_list.get(i);
                if (b > 0) {
                    current_ad_show_select = i + 1;
                    ad_bonus_list.set(i, b - 1);
                    break;
                }
            }
            String new_ad_line = "";
            boolean all_zero = true;
            for (int i = 0; i < ad_bonus_list.size(); i++) {
                int b = ad_bonus_list.get(i);
                if (b > 0) {
                    all_zero = false;
                }
                new_ad_line += b;
                if (i != ad_bonus_list.size() - 1) {
                    new_ad_line += "-";
                }
            }
            logByLevel(zone, "ZONE" + zone + " AD Decide System: ad_line saved: " + (all_zero ? "" : new_ad_line));
            // Storing "" rather than an all-zero line makes the next call reseed; a seed of all
            // zeros therefore returns 1 every time.
            prefsStore.putValue("zone" + zone, all_zero ? "" : new_ad_line);
            logByLevel(zone, "ZONE" + zone + " AD Decide System: current_ad_show_select: " + current_ad_show_select);
            return current_ad_show_select;
        } catch (Exception e) {
            logByLevel(zone, "ZONE" + zone + " AD Decide System Error: -> " + e.getMessage());
            return current_ad_show_select;
        }
    }

    public static ArrayList<String> jsonToStringList(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static String stringListToJson(ArrayList<String> stringList) {
        Gson gson = new Gson();
        return gson.toJson(stringList);
    }

    /**
     * Returns true and increments the stored counter while it is at most the limit, so the default
     * limit of 16 allows 17 true calls. Past the limit the counter is set to 9999 and the call
     * returns false. The limit comes from AppConfig and falls back to 16 when missing, blank or
     * unparseable.
     */
    public static boolean checkFirstTimeAdAllowed(Context context) {
        String settings_first15TimeDontShow;
        PrefsStore ppPref = new PrefsStore(context);
        String st_firsttime = ppPref.getValue("FirstTimeDontShowAds").trim();
        AppConfig appConfig = (new ConfigStore(context)).load();
        settings_first15TimeDontShow = appConfig == null ? null : appConfig.getFirstTimeDontShowLimit();
        if (settings_first15TimeDontShow == null || settings_first15TimeDontShow.trim().equals("")) {
            settings_first15TimeDontShow = "16";
        }
        int settings_first15TimeDontShow_int = 16;
        try {
            settings_first15TimeDontShow_int = Integer.parseInt(settings_first15TimeDontShow.trim());
        } catch (Exception e) {
        }
        // counts calls until the configured limit is passed
        if (st_firsttime.equals("")) { // it first time
            st_firsttime = "0";
        }
        // Unlike the limit, this parse is unguarded, so a non-numeric stored counter throws to the
        // caller.
        int firsttime = Integer.parseInt(st_firsttime);
        AppUtil.logDebug("First15TimeDontShow Secondary ads: LIMIIIt " + settings_first15TimeDontShow_int);
        if (firsttime > settings_first15TimeDontShow_int) {
            ppPref.putValue("FirstTimeDontShowAds", "9999");
            return false;
        } else {
            AppUtil.logDebug("First15TimeDontShow Secondary ads: " + st_firsttime);
            ppPref.putValue("FirstTimeDontShowAds", "" + (firsttime + 1));
            return true;
        }
    }

    /**
     * Setting 9999 makes checkFirstTimeAdAllowed return false from then on, as long as the
     * configured limit is below 9999.
     */
    public static void resetFirstTimeAds(Context context) {
        PrefsStore ppPref = new PrefsStore(context);
        ppPref.putValue("FirstTimeDontShowAds", "9999");
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Any exception yields false; a network that is still connecting counts as available.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    // Result of BiometricManager.canAuthenticate for BIOMETRIC_WEAK
    public static int getBiometricStatus(Context ctx) {
        return BiometricManager.from(ctx).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
    }

    /**
     * Only the exact code "fa" converts digits; a null or other language returns text unchanged.
     */
    public static String localizeForLanguage(String lang, String text) {
        if (lang != null && lang.equals("fa")) {
            return AppUtil.toPersianDigits(text);
        }
        return text;
    }

    /** Latest first by file modification time, then by name descending. */
    public static void sortByModifiedDesc(List<File> files) {
        // Each lastModified is read once, so the comparator sees fixed values even if a file
        // changes during the sort, which Collections.sort could otherwise reject as an
        // inconsistent comparison.
        final HashMap<File, Long> mtime = new HashMap<>(files.size() * 2);
        for (File f : files) {
            mtime.put(f, f.lastModified());
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                int byTime = Long.compare(mtime.get(f2), mtime.get(f1));
                if (byTime != 0) return byTime;
                // Equal times fall back to reverse name order, e.g. b.txt before a.txt, so the
                // order is repeatable.
                return f2.getName().compareTo(f1.getName());
            }
        });
    }

    /**
     * Scans only the direct children and keeps regular files. A null filter keeps them all;
     * otherwise a file is kept only when TrashUtil.isMctFile returns the filter value. listFiles
     * returns null when dir cannot be listed, and out is then left as it was.
     */
    private static void collectFiles(File dir, List<File> out, Boolean mctFilter) {
        File[] all = dir.listFiles();
        if (all == null) return;
        for (File f : all) {
            if (!f.isFile()) continue;
            if (mctFilter != null && TrashUtil.isMctFile(f) != mctFilter) continue;
            out.add(f);
        }
    }

    public static ArrayList<String> listFilePathsSorted(File directory) {
        return listFilteredFilePaths(directory, null);
    }

    public static ArrayList<String> listUnmatchedFilePaths(File directory) {
        return listFilteredFilePaths(directory, Boolean.FALSE);
    }

    public static ArrayList<String> listMatchedFilePaths(File directory) {
        return listFilteredFilePaths(directory, Boolean.TRUE);
    }

    private static ArrayList<String> listFilteredFilePaths(File directory, Boolean mctFilter) {
        ArrayList<File> list = new ArrayList<>();
        collectFiles(directory, list, mctFilter);
        sortByModifiedDesc(list);
        ArrayList<String> paths = new ArrayList<>();
        for (File f : list) {
            paths.add(f.getAbsolutePath());
        }
        return paths;
    }

    /**
     * Toast.makeText needs a thread with a Looper, normally the main thread.
     */
    public static void showToast(Context ctx, String message) {
        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
    }
}
