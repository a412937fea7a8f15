/*
 * Checks DiscountCampaign against values written straight into PrefStore: the first-invite time,
 * the discount counter, the campaign end and the two stored prices. Each test seeds those keys,
 * builds a campaign on the Robolectric application context and calls evaluateOnInviteShown. It
 * then reads back the counter, whether a campaign is running and how long it has left.
 */
package welmevan.applocker.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiscountCampaignTest {
    /**
     * One day is 86,400,000 ms; the long first factor keeps the whole product in long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Context context = RuntimeEnvironment.getApplication();
    private final PrefStore store = new PrefStore(context);

    /**
     * Backdates the first-invite time so the campaign sees that many days gone by. Fractional days
     * let a test sit just before or just after a threshold; for example, 3.9 days puts the time
     * 336,960,000 ms in the past.
     */
    private void clockStartedDaysAgo(double days) {
        store.putString(DiscountKeys.FIRST_INVITE_KEY, String.valueOf(System.currentTimeMillis() - (long) (days * DAY)));
    }

    @Test
    public void firstInviteStartsTheClockOnly() {
        DiscountCampaign campaign = new DiscountCampaign(context);
        // Before any invite the counter reads -1. The first evaluation only moves it to 0, and it
        // leaves no campaign time remaining.
        assertEquals(-1, campaign.readDiscountCounter());
        campaign.evaluateOnInviteShown();
        assertEquals(0, campaign.readDiscountCounter());
        assertFalse(campaign.isCampaignRunning());
        assertEquals(0, campaign.remainingCampaignMillis());
    }

    @Test
    public void campaignStartsAfterTheWaitWithARealDiscountAndRunsToTheEndOfTheDay() {
        store.putPrices("20000", "15000");
        store.putString(DiscountKeys.COUNTER_KEY, "1");
        // At counter 1, 3.9 days is not enough but 4.1 days is, so the wait lies between them.
        // Crossing it both starts the campaign and raises the counter to 2.
        clockStartedDaysAgo(3.9);
        DiscountCampaign campaign = new DiscountCampaign(context);
        campaign.evaluateOnInviteShown();
        assertFalse(campaign.isCampaignRunning());

        clockStartedDaysAgo(4.1);
        campaign.evaluateOnInviteShown();
        assertTrue(campaign.isCampaignRunning());
        assertEquals(2, campaign.readDiscountCounter());
        long remaining = campaign.remainingCampaignMillis();
        // A bound of 25 hours covers a campaign that runs to the end of the current day.
        assertTrue(remaining > 0 && remaining <= 25 * 60 * 60 * 1000L);

        // The same campaign object stops reporting a run once the stored end is one millisecond in
        // the past, so isCampaignRunning follows the stored end rather than a value it kept.
        store.putString(DiscountKeys.CAMPAIGN_END_KEY, String.valueOf(System.currentTimeMillis() - 1));
        assertFalse(campaign.isCampaignRunning());
    }

    @Test
    public void noCampaignWithoutARealDiscount() {
        // Equal prices mean there is no real discount, so even 31 days on, evaluation starts
        // nothing and leaves counter 5 as it was.
        store.putPrices("15000", "15000");
        store.putString(DiscountKeys.COUNTER_KEY, "5");
        clockStartedDaysAgo(31);
        DiscountCampaign campaign = new DiscountCampaign(context);
        campaign.evaluateOnInviteShown();
        assertFalse(campaign.isCampaignRunning());
        assertEquals(5, campaign.readDiscountCounter());
    }
}
