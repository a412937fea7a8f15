/*
 * Holds one ad's display data as plain Strings filled by Gson reflection, with no validation or
 * defaults. fromJson is the only way the shown code builds an instance; the getters just return
 * the fields. Colours, URLs and the seconds value all stay text, so any parsing into numbers or
 * colours is up to the caller.
 */
package ir.caldelio;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

/**
 * One full screen ad as FullScreenAdActivity gets it in its "ad" extra: a JSON object whose keys
 * are the field names in lower case with underscores (adFsBackgroundUrl is ad_fs_background_url).
 * Every value is a String; a missing key reads as null.
 */
public class CaldeLioItem {

    /**
     * Renaming a field changes the JSON key it is read from, because Gson derives the key from the
     * field name.
     */
    private String adBannerUrl;
    private String adButtonColor;
    private String adButtonText;
    private String adButtonTextColor;
    private String adDefenseText;
    private String adDefenseTextColor;
    private String adFrontStarsText;
    private String adFrontStarsTextColor;
    private String adFsBackgroundColor;
    private String adFsBackgroundUrl;
    private String adFsBackgroundUrlHorizontal;
    private String adFsCancelText;
    private String adFsCancelTextColor;
    private String adIconUrl;
    private String adId;
    /**
     * Read from the key ad_inite_show_seconds; a JSON number such as 5 is read by Gson's String
     * adapter as "5".
     */
    private String adIniteShowSeconds;
    private String adMarketLogoUrl;
    private String adPlatformBackgroundColor;
    private String adPlatformLogoUrl;
    private String adPlatformLogoUrlColor;
    private String adPlatformPosition;
    private String adPlatformUrl;
    private String adSponserBackgroundColor;
    private String adSponserText;
    private String adSponserTextColor;
    private String adStarsUrl;
    /**
     * Digits are not split off by the naming policy, so this reads ad_text1 and adText1Color reads
     * ad_text1_color.
     */
    private String adText1;
    private String adText1Color;
    private String adText2;
    private String adText2Color;
    private String adTitle;
    private String adTitleColor;
    private String adType;
    private String adUrl;

    /**
     * null for null, empty or malformed JSON, or JSON that is not an object.
     */
    public static CaldeLioItem fromJson(String json) {
        // Whitespace-only input also returns null without reaching Gson.
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            // A new Gson is built on each call; keys that match no field are ignored, and fields
            // whose keys are absent stay null.
            return new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create()
                    .fromJson(json, CaldeLioItem.class);
        } catch (JsonParseException e) {
            // JsonParseException also covers Gson's JsonSyntaxException, so malformed text and a
            // top-level array both end here.
            return null;
        }
    }

    /**
     * Every getter returns null when its key was missing or held JSON null.
     */
    public String getAdBannerUrl() {
        return adBannerUrl;
    }

    public String getAdButtonColor() {
        return adButtonColor;
    }

    public String getAdButtonText() {
        return adButtonText;
    }

    public String getAdButtonTextColor() {
        return adButtonTextColor;
    }

    public String getAdDefenseText() {
        return adDefenseText;
    }

    public String getAdDefenseTextColor() {
        return adDefenseTextColor;
    }

    public String getAdFrontStarsText() {
        return adFrontStarsText;
    }

    public String getAdFrontStarsTextColor() {
        return adFrontStarsTextColor;
    }

    public String getAdFsBackgroundColor() {
        return adFsBackgroundColor;
    }

    public String getAdFsBackgroundUrl() {
        return adFsBackgroundUrl;
    }

    public String getAdFsBackgroundUrlHorizontal() {
        return adFsBackgroundUrlHorizontal;
    }

    public String getAdFsCancelText() {
        return adFsCancelText;
    }

    public String getAdFsCancelTextColor() {
        return adFsCancelTextColor;
    }

    public String getAdIconUrl() {
        return adIconUrl;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdIniteShowSeconds() {
        return adIniteShowSeconds;
    }

    public String getAdMarketLogoUrl() {
        return adMarketLogoUrl;
    }

    public String getAdPlatformBackgroundColor() {
        return adPlatformBackgroundColor;
    }

    public String getAdPlatformLogoUrl() {
        return adPlatformLogoUrl;
    }

    public String getAdPlatformLogoUrlColor() {
        return adPlatformLogoUrlColor;
    }

    public String getAdPlatformPosition() {
        return adPlatformPosition;
    }

    public String getAdPlatformUrl() {
        return adPlatformUrl;
    }

    public String getAdSponserBackgroundColor() {
        return adSponserBackgroundColor;
    }

    public String getAdSponserText() {
        return adSponserText;
    }

    public String getAdSponserTextColor() {
        return adSponserTextColor;
    }

    public String getAdStarsUrl() {
        return adStarsUrl;
    }

    public String getAdText1() {
        return adText1;
    }

    public String getAdText1Color() {
        return adText1Color;
    }

    public String getAdText2() {
        return adText2;
    }

    public String getAdText2Color() {
        return adText2Color;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdTitleColor() {
        return adTitleColor;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdUrl() {
        return adUrl;
    }
}
