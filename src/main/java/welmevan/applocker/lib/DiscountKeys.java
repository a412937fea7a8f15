/*
 * Holds only string constants naming the stored values of the discount campaign, and the private
 * constructor stops instances.
 */
package welmevan.applocker.lib;

/**
 * PrefStore keys of the discount campaign (DiscountCampaign).
 */
public final class DiscountKeys {

    public static final String COUNTER_KEY = "discount_counter";
    public static final String FIRST_INVITE_KEY = "discount_first_invite";
    public static final String CAMPAIGN_END_KEY = "discount_campaign_end";

    private DiscountKeys() {}
}
