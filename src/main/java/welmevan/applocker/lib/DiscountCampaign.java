package welmevan.applocker.lib;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The discount campaign engine.
 *
 * <pre>
 *   1) the first invite ever starts the clock , nothing is shown yet
 *   2) a campaign starts only after this many days since the clock started ...
 *        - no campaign given yet: 2 days
 *        - 1 campaign given:      4 days
 *        - 2 campaigns given:     8 days
 *        - 3 or more given:       30 days
 *   3) and only if the saved prices give a real discount
 *   4) a campaign lasts until the end of the day it started, then it dies by itself
 *   5) starting a campaign restarts the clock for the next one
 * </pre>
 */
public class DiscountCampaign {

    // wait in days before the next campaign, by how many campaigns were given
    private static final int[] DAY_GAPS = {2, 4, 8, 30};

    /**
     * Every value here is stored as a string. Missing or unreadable entries read back as 0, or as
     * -1 for the counter.
     */
    private final PrefStore store;

    public DiscountCampaign(Context context) {
        store = new PrefStore(context);
    }

    /**
     * Rounds a timestamp up to the end of its day , 23:59:59.999 exactly. Used for
     * [DiscountKeys.CAMPAIGN_END_KEY]: every campaign DIES at the end of the
     * day it started.
     *
     * If the campaign starts after 23:30 the campaign goes to the END of the
     * next day instead.
     *
     * Example: start = 14:05:10 -> end = 23:59:59.999 of the same day
     *
     * Example: start = 23:45:00 -> end = 23:59:59.999 of the next day
     */
    private static long roundToEndOfDay(long startMillis) {
        // Calendar.getInstance uses the device's default time zone, so "end of day" means local
        // wall-clock midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startMillis);

        // late starts move to the end of the next day
        if (calendar.get(Calendar.HOUR_OF_DAY) == 23
                && calendar.get(Calendar.MINUTE) >= 30) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // The fields are set rather than 24 hours added, so a 23- or 25-hour day still ends at
        // 23:59:59.999.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * Reads a [PrefStore] entry as a long, falling back to 0 if it is missing
     * or broken.
     */
    private long readStoredLong(String key) {
        try {
            String raw = store.getString(key);
            // A blank value is how the first-invite branch clears the end mark, so blank must read
            // as 0 ("no campaign").
            if (raw == null || raw.trim().length() == 0) {
                return 0L;
            }
            return Long.parseLong(raw.trim());
        } catch (Exception error) {
            AppUtil.logDebug("Discount System: could not read " + key
                    + " -> " + error.getMessage());
            return 0L;
        }
    }

    /**
     * Nicer date for logs, ONLY for reading in Logcat , never parsed back.
     */
    private static String formatDate(long millis) {
        try {
            // 0 and negative values are the "unset" results of readStoredLong, so they print as a
            // dash.
            if (millis <= 0) {
                return "-";
            }
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
        } catch (Exception e) {
            return String.valueOf(millis);
        }
    }

    /**
     * How long the NEXT campaign waits before it is allowed to show, in DAYS,
     * based on how many campaigns you already got.
     *
     *   none (or unknown)  -> 2 days
     *   1 campaign         -> 4 days
     *   2 campaigns        -> 8 days
     *   3 or more          -> 30 days
     *
     * The wait counts from the last campaign start (or the first invite).
     */
    private static int dayGapFor(int gotCounter) {
        // The -1 from readDiscountCounter lands here, so a missing counter waits like a fresh
        // install. Example: 1 gives 4 days, and 7 gives 30 days.
        if (gotCounter < 0) {
            return DAY_GAPS[0];
        }
        if (gotCounter < DAY_GAPS.length) {
            return DAY_GAPS[gotCounter];
        }
        return DAY_GAPS[DAY_GAPS.length - 1];
    }

    private static long dayMillis() {
        return 24L * 60L * 60L * 1000L;
    }

    /**
     * The decision point, called each time the invite screen is shown.
     *
     * <pre>
     *   invite arrives ->
     *       a campaign is already running?                 nothing to decide, return
     *       first invite ever? store "now" + counter 0, return (no go) <- CLOCK STARTS HERE
     *       still waiting?                                           return (no go)
     *       saved prices give no real discount?                      return (no go, nothing saved)
     *       THE GO :
     *           COUNTER_KEY        = counter + 1             (wait length for the NEXT one)
     *           FIRST_INVITE_KEY   = now                     (clock RESET for the next one)
     *           CAMPAIGN_END_KEY   = end of the day          (isCampaignRunning() reads this)
     * </pre>
     *
     * The stored prices are not cleared when the campaign expires.
     */
    public void evaluateOnInviteShown() {
        try {
            long nowMillis = System.currentTimeMillis();

            // if we are already inside a campaign we have nothing to decide
            // the campaign will die by itself at the end of the day
            if (isCampaignRunning()) {
                AppUtil.logDebug("Discount System: a campaign is already running until "
                        + formatDate(readStoredLong(DiscountKeys.CAMPAIGN_END_KEY)) + " , nothing to decide");
                return;
            }

            // first invite ever: there is no start time yet, so the CLOCK starts NOW
            long firstInviteMillis = readStoredLong(DiscountKeys.FIRST_INVITE_KEY);
            // 0 means missing or unreadable, so a broken stored time also restarts the clock and
            // resets the counter to 0.
            if (firstInviteMillis <= 0) {
                store.putString(DiscountKeys.FIRST_INVITE_KEY, String.valueOf(nowMillis));
                store.putString(DiscountKeys.COUNTER_KEY, "0");
                // This blank end mark reads as 0, so isCampaignRunning is false until the first
                // go.
                store.putString(DiscountKeys.CAMPAIGN_END_KEY, "");
                AppUtil.logDebug("Discount System: first invite ever , counter = 0"
                        + " and the clock starts now. the first campaign can come in "
                        + dayGapFor(0) + " day(s)");
                return;
            }

            // how many campaigns we already got decides how long this one waits
            int gotCounters = readDiscountCounter();

            int waitDays = dayGapFor(gotCounters);
            long dayMillis = dayMillis();
            // This goes negative if the device clock moved back, which keeps the wait going.
            long passedMillis = nowMillis - firstInviteMillis;
            long neededMillis = ((long) waitDays) * dayMillis;
            // With <=, reaching the wait exactly still counts as waiting. Example: 4 days =
            // 345,600,000 ms. daysLeft rounds down, so 1.9 days left logs "about 1".
            if (passedMillis <= neededMillis) {
                long daysLeft = (neededMillis - passedMillis) / dayMillis;
                AppUtil.logDebug("Discount System: " + gotCounters + " campaign(s) given , "
                        + (passedMillis / dayMillis) + " of the " + waitDays
                        + " day(s) have passed since " + formatDate(firstInviteMillis)
                        + " -> no discount , about " + daysLeft + " day(s) to go");
                return;
            }

            // the wait is over, now check the saved prices actually give a real
            // discount, if they don't the campaign DOES NOT come, and the CLOCK KEEPS RUNNING
            // the next invite checks again
            String lastSeen = store.getPrice();
            String current = store.getDiscountedPrice();
            // Nothing is written on this path: counter and clock stay as they are, so every later
            // invite retries right away until the prices give a discount.
            if (AppUtil.calculateDiscountPercent(lastSeen, current) <= 0) {
                AppUtil.logDebug("Discount System: the wait is over but the saved prices give no real discount (" + lastSeen + " -> " + current + ") , the campaign is kept for the next invite");
                return;
            }

            // GO! count the campaign, restart the clock and let it end at the end of the day
            long endMillis = roundToEndOfDay(nowMillis);
            // Example: counter 1 becomes 2, so the next campaign waits 8 days, counted from this
            // moment (FIRST_INVITE_KEY below).
            store.putString(DiscountKeys.COUNTER_KEY, String.valueOf(gotCounters + 1));
            store.putString(DiscountKeys.FIRST_INVITE_KEY, String.valueOf(nowMillis));
            store.putString(DiscountKeys.CAMPAIGN_END_KEY, String.valueOf(endMillis));

            AppUtil.logDebug("Discount System: campaign " + (gotCounters + 1)
                    + " STARTS now , " + lastSeen + " -> " + current
                    + " , it dies at " + formatDate(endMillis));
        } catch (Exception error) {
            // Any failure is only logged. The caller gets no signal and no campaign starts on this
            // invite.
            AppUtil.logDebug("Discount System: EvaluateOnInviteShown Error: -> " + error.getMessage());
        }
    }

    /**
     * True while we are still inside the campaign, false once its end mark has
     * passed. A missing / broken end mark counts as "not running".
     */
    public boolean isCampaignRunning() {
        long endMillis = readStoredLong(DiscountKeys.CAMPAIGN_END_KEY);
        if (endMillis <= 0) {
            return false;
        }
        // The comparison is inclusive, so the end mark's own millisecond (…59.999) still counts as
        // running.
        return System.currentTimeMillis() <= endMillis;
    }

    /**
     * How much of the current campaign is left, in milliseconds
     * (0 if there is no running campaign).
     */
    public long remainingCampaignMillis() {
        long endMillis = readStoredLong(DiscountKeys.CAMPAIGN_END_KEY);
        if (endMillis <= 0) {
            return 0L;
        }
        long remaining = endMillis - System.currentTimeMillis();
        // An end mark in the past gives 0. The stale mark itself stays in the store.
        return remaining > 0 ? remaining : 0L;
    }

    /**
     * How many campaigns were already given, -1 if the counter is missing or broken.
     */
    public int readDiscountCounter() {
        try {
            String raw = store.getString(DiscountKeys.COUNTER_KEY);

            if (raw == null || raw.trim().length() == 0) {
                return -1;
            }

            // A stored negative passes through unchanged, and dayGapFor treats it like a missing
            // counter.
            return Integer.parseInt(raw.trim());
        } catch (Exception error) {
            AppUtil.logDebug("Discount System: getDiscountCounter Error: -> " + error.getMessage());
            return -1;
        }
    }
}
