/*
 * Holds a remote app configuration as a flat bean that Gson fills from JSON and writes back to
 * JSON. fromJson builds an instance from a JSON object whose keys are the snake_case names given
 * in each @SerializedName, and toJson writes the current field values back out under those same
 * keys. Every value except the twelve zone objects is kept as a String, so flags, version numbers,
 * colors, ids and URLs reach callers as text that they must parse themselves. The no-arg
 * constructor with the setters and the all-fields constructor are two ways to build the same
 * state, and no value is checked on any path.
 */
package welmevan.applocker.Models;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Instances are plain mutable state with no synchronization, so a config changed through setters
 * on one thread has no visibility guarantee on another without outside coordination.
 */
public class AppConfig {

    @Expose
    @SerializedName("config_id")
    private String configId;

    /**
     * Gson matches the serialized name exactly, so a payload that spells this key packageName
     * instead of packagename leaves the field null rather than failing.
     */
    @Expose
    @SerializedName("packagename")
    private String packagename;

    @Expose
    @SerializedName("target_market")
    private String targetMarket;

    /**
     * Gson reads a JSON boolean or number into a String field as its text form, so true becomes
     * "true" and 1 becomes "1". Which text counts as active is decided by the caller.
     */
    @Expose
    @SerializedName("app_active")
    private String appActive;
    @Expose
    @SerializedName("app_farsi_name")
    private String appFarsiName;
    /**
     * Kept as text, so comparing it with lastVersionSupported needs parsing first. Compared as
     * Strings, "10".compareTo("9") is negative even though 10 is the later number.
     */
    @Expose
    @SerializedName("app_version")
    private String appVersion;
    @Expose
    @SerializedName("last_version_supported")
    private String lastVersionSupported;
    @Expose
    @SerializedName("app_version_name")
    private String appVersionName;
    @Expose
    @SerializedName("changelog")
    private String changelog;

    /**
     * Each zone is read as a nested JSON object through AdZone's own field mapping. A null or
     * absent zone key leaves the field null, and a non-object value such as a plain string makes
     * the whole fromJson call throw.
     */
    @Expose
    @SerializedName("zone1")
    private AdZone zone1;
    @Expose
    @SerializedName("zone2")
    private AdZone zone2;
    @Expose
    @SerializedName("zone3")
    private AdZone zone3;
    @Expose
    @SerializedName("zone4")
    private AdZone zone4;
    @Expose
    @SerializedName("zone5")
    private AdZone zone5;
    @Expose
    @SerializedName("zone6")
    private AdZone zone6;
    @Expose
    @SerializedName("zone7")
    private AdZone zone7;
    @Expose
    @SerializedName("zone8")
    private AdZone zone8;
    @Expose
    @SerializedName("zone9")
    private AdZone zone9;
    @Expose
    @SerializedName("zone10")
    private AdZone zone10;
    @Expose
    @SerializedName("zone11")
    private AdZone zone11;
    @Expose
    @SerializedName("zone12")
    private AdZone zone12;




    /**
     * Like the other String fields, a JSON number here arrives as its text, so 3 becomes "3".
     * Arithmetic needs a parse such as Integer.parseInt, which throws on null or non-digit text.
     */
    @Expose
    @SerializedName("first_time_dont_show_limit")
    private String firstTimeDontShowLimit;

    /**
     * No format check is made. The getter returns whatever string the payload held, or null when
     * the key is absent.
     */
    @Expose
    @SerializedName("secondary_api_address")
    private String secondaryApiAddress;
    /**
     * Declared as String, so the payload must send this value as a JSON string, number or boolean.
     * Sending an object such as {"a":1} under custom_data makes Gson throw and fails the whole
     * parse, not just this field.
     */
    @Expose
    @SerializedName("custom_data")
    private String customData;


    
    // ################# BROADCAST ##################
    @Expose
    @SerializedName("broadcast_id")
    private String broadcastId;
    /**
     * Activity flags in this class are all text, so "1", "true" and "yes" are distinct values
     * here, and any mapping to a boolean happens in the caller.
     */
    @Expose
    @SerializedName("broadcast_active")
    private String broadcastActive;
    @Expose
    @SerializedName("broadcast_icon")
    private String broadcastIcon;
    @Expose
    @SerializedName("broadcast_title")
    private String broadcastTitle;
    /**
     * Colors are stored as the raw text from the payload. No color format is enforced here, so a
     * malformed value passes through fromJson unchanged.
     */
    @Expose
    @SerializedName("broadcast_title_color")
    private String broadcastTitleColor;
    @Expose
    @SerializedName("broadcast_text")
    private String broadcastText;
    @Expose
    @SerializedName("broadcast_text_color")
    private String broadcastTextColor;
    @Expose
    @SerializedName("broadcast_button_text")
    private String broadcastButtonText;
    @Expose
    @SerializedName("broadcast_button_text_color")
    private String broadcastButtonTextColor;
    @Expose
    @SerializedName("broadcast_button_back_color")
    private String broadcastButtonBackColor;
    /**
     * A numeric 30 in the payload is stored as "30" and must be parsed before it is compared with
     * an installed version code. As text, "100" sorts before "30".
     */
    @Expose
    @SerializedName("broadcast_min_version_code")
    private String broadcastMinVersionCode;
    @Expose
    @SerializedName("broadcast_intent_type")
    private String broadcastIntentType;
    /**
     * Stored independently of broadcastIntentType. Nothing here ties the two together or checks
     * that the data suits the type.
     */
    @Expose
    @SerializedName("broadcast_intent_data")
    private String broadcastIntentData;

    @Expose
    @SerializedName("broadcast_background_color")
    private String broadcastBackgroundColor;
    @Expose
    @SerializedName("broadcast_background_image")
    private String broadcastBackgroundImage;
    
    
    

    
    // ################# APP OFFER ##################
    @Expose
    @SerializedName("app_offer_text")
    private String appOfferText;
    
    @Expose
    @SerializedName("app_offer_location")
    private String appOfferLocation;

    /**
     * Despite holding a list, this is a single String field. A JSON array under app_offer_list
     * makes fromJson throw, so a list must arrive encoded inside a string.
     */
    @Expose
    @SerializedName("app_offer_list")
    private String appOfferList;


    // ################# WELCOME MESSAGE ##################
    @Expose
    @SerializedName("welcome_active")
    private String welcomeActive;
    @Expose
    @SerializedName("welcome_image")
    private String welcomeImage;
    @Expose
    @SerializedName("welcome_title")
    private String welcomeTitle;
    @Expose
    @SerializedName("welcome_message")
    private String welcomeMessage;



    // ################# ABOUT US ##################
    @Expose
    @SerializedName("aboutus_text")
    private String aboutusText;
    @Expose
    @SerializedName("aboutus_button_text")
    private String aboutusButtonText;
    @Expose
    @SerializedName("aboutus_button_img")
    private String aboutusButtonImg;
    /**
     * The *_type fields in this class are free text with no enumerated values enforced, so an
     * unexpected value is stored as is.
     */
    @Expose
    @SerializedName("aboutus_link_type")
    private String aboutusLinkType;
    @Expose
    @SerializedName("aboutus_link_url")
    private String aboutusLinkUrl;
    @Expose
    @SerializedName("aboutus_privacy_text")
    private String aboutusPrivacyText;
    @Expose
    @SerializedName("aboutus_privacy_url")
    private String aboutusPrivacyUrl;
    /**
     * Like app_offer_list, any structured content must arrive as a JSON string. An array or object
     * under this key fails the parse.
     */
    @Expose
    @SerializedName("aboutus_resources")
    private String aboutusResources;


    // ################# RATE / REVIEW ##################
    @Expose
    @SerializedName("app_rate_text")
    private String appRateText;
    @Expose
    @SerializedName("app_rate_type")
    private String appRateType;
    @Expose
    @SerializedName("app_rate_url")
    private String appRateUrl;
    @Expose
    @SerializedName("app_developerlist_text")
    private String appDeveloperlistText;
    @Expose
    @SerializedName("app_developerlist_type")
    private String appDeveloperlistType;
    @Expose
    @SerializedName("app_developerlist_url")
    private String appDeveloperlistUrl;
    @Expose
    @SerializedName("app_feedback_text")
    private String appFeedbackText;


    // ################# ADS PREF ##################
    @Expose
    @SerializedName("publisher_id")
    private String publisherId;

    /**
     * Ad unit ids are stored verbatim. An absent key leaves the field null, so code that passes
     * these to an ad SDK has to handle null itself.
     */
    @Expose
    @SerializedName("ad_unit_id_banner")
    private String adUnitIdBanner;
    @Expose
    @SerializedName("ad_unit_id_interstitial")
    private String adUnitIdInterstitial;
    @Expose
    @SerializedName("ad_unit_id_rewardedvideo")
    private String adUnitIdRewardedvideo;
    @Expose
    @SerializedName("ad_unit_id_native")
    private String adUnitIdNative;


    @Expose
    @SerializedName("button_store_text")
    private String buttonStoreText;
    @Expose
    @SerializedName("button_store_text_color")
    private String buttonStoreTextColor;
    @Expose
    @SerializedName("button_store_back_color")
    private String buttonStoreBackColor;
    /**
     * Paired with buttonStoreUrl; as with the other *_type fields, how the URL is opened depends
     * on text interpreted outside this class.
     */
    @Expose
    @SerializedName("button_store_type")
    private String buttonStoreType;
    @Expose
    @SerializedName("button_store_url")
    private String buttonStoreUrl;
    
    @Expose
    @SerializedName("button_direct_text")
    private String buttonDirectText;
    @Expose
    @SerializedName("button_direct_text_color")
    private String buttonDirectTextColor;
    @Expose
    @SerializedName("button_direct_back_color")
    private String buttonDirectBackColor;
    @Expose
    @SerializedName("button_direct_url")
    private String buttonDirectUrl;
    /**
     * The last mapped field; it is also the last constructor parameter, which keeps the
     * constructor's argument order aligned with the field order.
     */
    @Expose
    @SerializedName("appopen_function")
    private String appopenFunction;



    /**
     * Builds a new Gson on each call, so no parser state is shared between calls. A null argument
     * yields null. Malformed JSON, or a type mismatch such as an object where a String is
     * declared, throws JsonSyntaxException. Unknown keys are skipped, and keys absent from the
     * payload leave their fields null. Example: {"app_version":"12","zone1":null} gives appVersion
     * "12", zone1 null and every other field null.
     */
    public static AppConfig fromJson(String json) {
        return new Gson().fromJson(json, AppConfig.class);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * Declaring the long constructor removes the implicit default one, so this explicit no-arg
     * constructor is what keeps `new AppConfig()` available. Gson also calls it to create the
     * instance before filling fields, and every field starts null.
     */
    public AppConfig() {
    }

    /**
     * Assigns each parameter to the field of the same name, in declaration order, with no copying
     * or checks. Most neighbouring parameters are Strings, so swapping two arguments still
     * compiles and silently stores each value in the other's field. Call sites must follow this
     * exact order.
     */
    public AppConfig(String configId, String packagename, String targetMarket, String appActive, String appFarsiName,
                     String appVersion, String lastVersionSupported, String appVersionName, String changelog, AdZone zone1,
                     AdZone zone2, AdZone zone3, AdZone zone4, AdZone zone5, AdZone zone6, AdZone zone7, AdZone zone8, AdZone zone9, AdZone zone10,
                     AdZone zone11, AdZone zone12, String firstTimeDontShowLimit,
                     String secondaryApiAddress, String customData, String broadcastId, String broadcastActive, String broadcastIcon,
                     String broadcastTitle, String broadcastTitleColor, String broadcastText, String broadcastTextColor,
                     String broadcastButtonText, String broadcastButtonTextColor, String broadcastButtonBackColor, String broadcastMinVersionCode,
                     String broadcastIntentType, String broadcastIntentData, String broadcastBackgroundColor, String broadcastBackgroundImage,
                     String appOfferText, String appOfferLocation, String appOfferList, String welcomeActive, String welcomeImage,
                     String welcomeTitle, String welcomeMessage, String aboutusText, String aboutusButtonText,
                     String aboutusButtonImg, String aboutusLinkType, String aboutusLinkUrl, String aboutusPrivacyText,
                     String aboutusPrivacyUrl, String aboutusResources, String appRateText, String appRateType,
                     String appRateUrl, String appDeveloperlistText, String appDeveloperlistType, String appDeveloperlistUrl,
                     String appFeedbackText, String publisherId, String adUnitIdBanner, String adUnitIdInterstitial,
                     String adUnitIdRewardedvideo, String adUnitIdNative, String buttonStoreText, String buttonStoreTextColor,
                     String buttonStoreBackColor, String buttonStoreType, String buttonStoreUrl, String buttonDirectText,
                     String buttonDirectTextColor, String buttonDirectBackColor, String buttonDirectUrl, String appopenFunction) {

        this.configId = configId;
        this.packagename = packagename;
        this.targetMarket = targetMarket;
        this.appActive = appActive;
        this.appFarsiName = appFarsiName;
        this.appVersion = appVersion;
        this.lastVersionSupported = lastVersionSupported;
        this.appVersionName = appVersionName;
        this.changelog = changelog;
        // The zone objects are stored by reference, so the caller and this config share the same
        // AdZone instances after construction.
        this.zone1 = zone1;
        this.zone2 = zone2;
        this.zone3 = zone3;
        this.zone4 = zone4;
        this.zone5 = zone5;
        this.zone6 = zone6;
        this.zone7 = zone7;
        this.zone8 = zone8;
        this.zone9 = zone9;
        this.zone10 = zone10;
        this.zone11 = zone11;
        this.zone12 = zone12;

        this.firstTimeDontShowLimit = firstTimeDontShowLimit;
        this.secondaryApiAddress = secondaryApiAddress;
        this.customData = customData;
        this.broadcastId = broadcastId;
        this.broadcastActive = broadcastActive;
        this.broadcastIcon = broadcastIcon;
        this.broadcastTitle = broadcastTitle;
        this.broadcastTitleColor = broadcastTitleColor;
        this.broadcastText = broadcastText;
        this.broadcastTextColor = broadcastTextColor;
        this.broadcastButtonText = broadcastButtonText;
        this.broadcastButtonTextColor = broadcastButtonTextColor;
        this.broadcastButtonBackColor = broadcastButtonBackColor;
        this.broadcastMinVersionCode = broadcastMinVersionCode;
        this.broadcastIntentType = broadcastIntentType;
        this.broadcastIntentData = broadcastIntentData;
        this.broadcastBackgroundColor = broadcastBackgroundColor;
        this.broadcastBackgroundImage = broadcastBackgroundImage;
        this.appOfferText = appOfferText;
        this.appOfferLocation = appOfferLocation;
        this.appOfferList = appOfferList;
        this.welcomeActive = welcomeActive;
        this.welcomeImage = welcomeImage;
        this.welcomeTitle = welcomeTitle;
        this.welcomeMessage = welcomeMessage;
        this.aboutusText = aboutusText;
        this.aboutusButtonText = aboutusButtonText;
        this.aboutusButtonImg = aboutusButtonImg;
        this.aboutusLinkType = aboutusLinkType;
        this.aboutusLinkUrl = aboutusLinkUrl;
        this.aboutusPrivacyText = aboutusPrivacyText;
        this.aboutusPrivacyUrl = aboutusPrivacyUrl;
        this.aboutusResources = aboutusResources;
        this.appRateText = appRateText;
        this.appRateType = appRateType;
        this.appRateUrl = appRateUrl;
        this.appDeveloperlistText = appDeveloperlistText;
        this.appDeveloperlistType = appDeveloperlistType;
        this.appDeveloperlistUrl = appDeveloperlistUrl;
        this.appFeedbackText = appFeedbackText;
        this.publisherId = publisherId;
        this.adUnitIdBanner = adUnitIdBanner;
        this.adUnitIdInterstitial = adUnitIdInterstitial;
        this.adUnitIdRewardedvideo = adUnitIdRewardedvideo;
        this.adUnitIdNative = adUnitIdNative;
        this.buttonStoreText = buttonStoreText;
        this.buttonStoreTextColor = buttonStoreTextColor;
        this.buttonStoreBackColor = buttonStoreBackColor;
        this.buttonStoreType = buttonStoreType;
        this.buttonStoreUrl = buttonStoreUrl;
        this.buttonDirectText = buttonDirectText;
        this.buttonDirectTextColor = buttonDirectTextColor;
        this.buttonDirectBackColor = buttonDirectBackColor;
        this.buttonDirectUrl = buttonDirectUrl;
        this.appopenFunction = appopenFunction;
    }

    /**
     * Getters return the stored value unchanged: null when the key was absent or null in the JSON,
     * and otherwise the same reference held in the field.
     */
    public String getConfigId() {
        return configId;
    }

    public String getPackagename() {
        return packagename;
    }

    public String getTargetMarket() {
        return targetMarket;
    }

    public String getAppActive() {
        return appActive;
    }

    public String getAppFarsiName() {
        return appFarsiName;
    }

    /**
     * Returns the version as text, for example "12" even when the payload sent the number 12.
     * Callers parse it before any numeric comparison.
     */
    public String getAppVersion() {
        return appVersion;
    }

    public String getLastVersionSupported() {
        return lastVersionSupported;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getChangelog() {
        return changelog;
    }

    /**
     * Returns the held AdZone instance itself, not a copy. A change the caller makes through it is
     * seen by this config and appears in a later toJson.
     */
    public AdZone getZone1() {
        return zone1;
    }

    public AdZone getZone2() {
        return zone2;
    }

    public AdZone getZone3() {
        return zone3;
    }

    public AdZone getZone4() {
        return zone4;
    }

    public AdZone getZone5() {
        return zone5;
    }

    public AdZone getZone6() {
        return zone6;
    }

    public AdZone getZone7() {
        return zone7;
    }

    public AdZone getZone8() {
        return zone8;
    }

    public AdZone getZone9() {
        return zone9;
    }

    public AdZone getZone10() {
        return zone10;
    }

    public AdZone getZone11() {
        return zone11;
    }

    public AdZone getZone12() {
        return zone12;
    }

    /**
     * Returns text that may be null or non-numeric. Guard before passing it to Integer.parseInt,
     * which throws NumberFormatException in both cases.
     */
    public String getFirstTimeDontShowLimit() {
        return firstTimeDontShowLimit;
    }

    public String getSecondaryApiAddress() {
        return secondaryApiAddress;
    }

    public String getCustomData() {
        return customData;
    }

    public String getBroadcastId() {
        return broadcastId;
    }

    /**
     * Returns the flag exactly as stored. A payload boolean true comes back as "true" and a number
     * 1 as "1", so a check must match the form the server sends.
     */
    public String getBroadcastActive() {
        return broadcastActive;
    }

    public String getBroadcastIcon() {
        return broadcastIcon;
    }

    public String getBroadcastTitle() {
        return broadcastTitle;
    }

    public String getBroadcastTitleColor() {
        return broadcastTitleColor;
    }

    public String getBroadcastText() {
        return broadcastText;
    }

    public String getBroadcastTextColor() {
        return broadcastTextColor;
    }

    public String getBroadcastButtonText() {
        return broadcastButtonText;
    }

    public String getBroadcastButtonTextColor() {
        return broadcastButtonTextColor;
    }

    public String getBroadcastButtonBackColor() {
        return broadcastButtonBackColor;
    }

    /**
     * Returns text. A payload value 30 comes back as "30" and has to be parsed before it is
     * compared with a running version code.
     */
    public String getBroadcastMinVersionCode() {
        return broadcastMinVersionCode;
    }

    public String getBroadcastIntentType() {
        return broadcastIntentType;
    }

    public String getBroadcastIntentData() {
        return broadcastIntentData;
    }

    public String getBroadcastBackgroundColor() {
        return broadcastBackgroundColor;
    }

    public String getBroadcastBackgroundImage() {
        return broadcastBackgroundImage;
    }

    public String getAppOfferText() {
        return appOfferText;
    }

    public String getAppOfferLocation() {
        return appOfferLocation;
    }

    /**
     * Returns the raw string form of the offer list. Any splitting or decoding of its contents
     * happens outside this class.
     */
    public String getAppOfferList() {
        return appOfferList;
    }

    public String getWelcomeActive() {
        return welcomeActive;
    }

    public String getWelcomeImage() {
        return welcomeImage;
    }

    public String getWelcomeTitle() {
        return welcomeTitle;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public String getAboutusText() {
        return aboutusText;
    }

    public String getAboutusButtonText() {
        return aboutusButtonText;
    }

    public String getAboutusButtonImg() {
        return aboutusButtonImg;
    }

    public String getAboutusLinkType() {
        return aboutusLinkType;
    }

    public String getAboutusLinkUrl() {
        return aboutusLinkUrl;
    }

    public String getAboutusPrivacyText() {
        return aboutusPrivacyText;
    }

    public String getAboutusPrivacyUrl() {
        return aboutusPrivacyUrl;
    }

    public String getAboutusResources() {
        return aboutusResources;
    }

    public String getAppRateText() {
        return appRateText;
    }

    public String getAppRateType() {
        return appRateType;
    }

    public String getAppRateUrl() {
        return appRateUrl;
    }

    public String getAppDeveloperlistText() {
        return appDeveloperlistText;
    }

    public String getAppDeveloperlistType() {
        return appDeveloperlistType;
    }

    public String getAppDeveloperlistUrl() {
        return appDeveloperlistUrl;
    }

    public String getAppFeedbackText() {
        return appFeedbackText;
    }

    public String getPublisherId() {
        return publisherId;
    }

    /**
     * May return null when the payload omitted the key. Nothing here supplies a default ad unit
     * id.
     */
    public String getAdUnitIdBanner() {
        return adUnitIdBanner;
    }

    public String getAdUnitIdInterstitial() {
        return adUnitIdInterstitial;
    }

    public String getAdUnitIdRewardedvideo() {
        return adUnitIdRewardedvideo;
    }

    public String getAdUnitIdNative() {
        return adUnitIdNative;
    }

    public String getButtonStoreText() {
        return buttonStoreText;
    }

    public String getButtonStoreTextColor() {
        return buttonStoreTextColor;
    }

    public String getButtonStoreBackColor() {
        return buttonStoreBackColor;
    }

    public String getButtonStoreType() {
        return buttonStoreType;
    }

    public String getButtonStoreUrl() {
        return buttonStoreUrl;
    }

    public String getButtonDirectText() {
        return buttonDirectText;
    }

    public String getButtonDirectTextColor() {
        return buttonDirectTextColor;
    }

    public String getButtonDirectBackColor() {
        return buttonDirectBackColor;
    }

    public String getButtonDirectUrl() {
        return buttonDirectUrl;
    }

    /**
     * Returns the stored text for appopen_function unchanged. The meaning of its values is decided
     * outside this class.
     */
    public String getAppopenFunction() {
        return appopenFunction;
    }


    /**
     * Setters overwrite the field without validation. Passing null clears it, and a null field is
     * then left out of toJson's output.
     */
    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setTargetMarket(String targetMarket) {
        this.targetMarket = targetMarket;
    }

    public void setAppActive(String appActive) {
        this.appActive = appActive;
    }

    public void setAppFarsiName(String appFarsiName) {
        this.appFarsiName = appFarsiName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setLastVersionSupported(String lastVersionSupported) {
        this.lastVersionSupported = lastVersionSupported;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    /**
     * Stores the caller's AdZone reference as is, so later changes made through that reference
     * show up in this config.
     */
    public void setZone1(AdZone zone1) {
        this.zone1 = zone1;
    }

    public void setZone2(AdZone zone2) {
        this.zone2 = zone2;
    }

    public void setZone3(AdZone zone3) {
        this.zone3 = zone3;
    }

    public void setZone4(AdZone zone4) {
        this.zone4 = zone4;
    }

    public void setZone5(AdZone zone5) {
        this.zone5 = zone5;
    }

    public void setZone6(AdZone zone6) {
        this.zone6 = zone6;
    }

    public void setZone7(AdZone zone7) {
        this.zone7 = zone7;
    }

    public void setZone8(AdZone zone8) {
        this.zone8 = zone8;
    }

    public void setZone9(AdZone zone9) {
        this.zone9 = zone9;
    }

    public void setZone10(AdZone zone10) {
        this.zone10 = zone10;
    }

    public void setZone11(AdZone zone11) {
        this.zone11 = zone11;
    }

    public void setZone12(AdZone zone12) {
        this.zone12 = zone12;
    }

    /**
     * Accepts any text. A value like "abc" is stored and only fails when some caller tries to
     * parse it as a number.
     */
    public void setFirstTimeDontShowLimit(String firstTimeDontShowLimit) {
        this.firstTimeDontShowLimit = firstTimeDontShowLimit;
    }

    public void setSecondaryApiAddress(String secondaryApiAddress) {
        this.secondaryApiAddress = secondaryApiAddress;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setBroadcastId(String broadcastId) {
        this.broadcastId = broadcastId;
    }

    public void setBroadcastActive(String broadcastActive) {
        this.broadcastActive = broadcastActive;
    }

    public void setBroadcastIcon(String broadcastIcon) {
        this.broadcastIcon = broadcastIcon;
    }

    public void setBroadcastTitle(String broadcastTitle) {
        this.broadcastTitle = broadcastTitle;
    }

    public void setBroadcastTitleColor(String broadcastTitleColor) {
        this.broadcastTitleColor = broadcastTitleColor;
    }

    public void setBroadcastText(String broadcastText) {
        this.broadcastText = broadcastText;
    }

    public void setBroadcastTextColor(String broadcastTextColor) {
        this.broadcastTextColor = broadcastTextColor;
    }

    public void setBroadcastButtonText(String broadcastButtonText) {
        this.broadcastButtonText = broadcastButtonText;
    }

    public void setBroadcastButtonTextColor(String broadcastButtonTextColor) {
        this.broadcastButtonTextColor = broadcastButtonTextColor;
    }

    public void setBroadcastButtonBackColor(String broadcastButtonBackColor) {
        this.broadcastButtonBackColor = broadcastButtonBackColor;
    }

    /**
     * Accepts any text, including non-numeric values. Parsing and range checks are left to the
     * code that reads it back.
     */
    public void setBroadcastMinVersionCode(String broadcastMinVersionCode) {
        this.broadcastMinVersionCode = broadcastMinVersionCode;
    }

    public void setBroadcastIntentType(String broadcastIntentType) {
        this.broadcastIntentType = broadcastIntentType;
    }

    public void setBroadcastIntentData(String broadcastIntentData) {
        this.broadcastIntentData = broadcastIntentData;
    }

    public void setBroadcastBackgroundColor(String broadcastBackgroundColor) {
        this.broadcastBackgroundColor = broadcastBackgroundColor;
    }

    public void setBroadcastBackgroundImage(String broadcastBackgroundImage) {
        this.broadcastBackgroundImage = broadcastBackgroundImage;
    }

    public void setAppOfferText(String appOfferText) {
        this.appOfferText = appOfferText;
    }

    public void setAppOfferLocation(String appOfferLocation) {
        this.appOfferLocation = appOfferLocation;
    }

    public void setAppOfferList(String appOfferList) {
        this.appOfferList = appOfferList;
    }

    public void setWelcomeActive(String welcomeActive) {
        this.welcomeActive = welcomeActive;
    }

    public void setWelcomeImage(String welcomeImage) {
        this.welcomeImage = welcomeImage;
    }

    public void setWelcomeTitle(String welcomeTitle) {
        this.welcomeTitle = welcomeTitle;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    public void setAboutusText(String aboutusText) {
        this.aboutusText = aboutusText;
    }

    public void setAboutusButtonText(String aboutusButtonText) {
        this.aboutusButtonText = aboutusButtonText;
    }

    public void setAboutusButtonImg(String aboutusButtonImg) {
        this.aboutusButtonImg = aboutusButtonImg;
    }

    public void setAboutusLinkType(String aboutusLinkType) {
        this.aboutusLinkType = aboutusLinkType;
    }

    public void setAboutusLinkUrl(String aboutusLinkUrl) {
        this.aboutusLinkUrl = aboutusLinkUrl;
    }

    public void setAboutusPrivacyText(String aboutusPrivacyText) {
        this.aboutusPrivacyText = aboutusPrivacyText;
    }

    public void setAboutusPrivacyUrl(String aboutusPrivacyUrl) {
        this.aboutusPrivacyUrl = aboutusPrivacyUrl;
    }

    public void setAboutusResources(String aboutusResources) {
        this.aboutusResources = aboutusResources;
    }

    public void setAppRateText(String appRateText) {
        this.appRateText = appRateText;
    }

    public void setAppRateType(String appRateType) {
        this.appRateType = appRateType;
    }

    public void setAppRateUrl(String appRateUrl) {
        this.appRateUrl = appRateUrl;
    }

    public void setAppDeveloperlistText(String appDeveloperlistText) {
        this.appDeveloperlistText = appDeveloperlistText;
    }

    public void setAppDeveloperlistType(String appDeveloperlistType) {
        this.appDeveloperlistType = appDeveloperlistType;
    }

    public void setAppDeveloperlistUrl(String appDeveloperlistUrl) {
        this.appDeveloperlistUrl = appDeveloperlistUrl;
    }

    public void setAppFeedbackText(String appFeedbackText) {
        this.appFeedbackText = appFeedbackText;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    /**
     * Replaces the banner unit id for this instance only. Other AppConfig objects parsed from the
     * same JSON keep their own values.
     */
    public void setAdUnitIdBanner(String adUnitIdBanner) {
        this.adUnitIdBanner = adUnitIdBanner;
    }

    public void setAdUnitIdInterstitial(String adUnitIdInterstitial) {
        this.adUnitIdInterstitial = adUnitIdInterstitial;
    }

    public void setAdUnitIdRewardedvideo(String adUnitIdRewardedvideo) {
        this.adUnitIdRewardedvideo = adUnitIdRewardedvideo;
    }

    public void setAdUnitIdNative(String adUnitIdNative) {
        this.adUnitIdNative = adUnitIdNative;
    }

    public void setButtonStoreText(String buttonStoreText) {
        this.buttonStoreText = buttonStoreText;
    }

    public void setButtonStoreTextColor(String buttonStoreTextColor) {
        this.buttonStoreTextColor = buttonStoreTextColor;
    }

    public void setButtonStoreBackColor(String buttonStoreBackColor) {
        this.buttonStoreBackColor = buttonStoreBackColor;
    }

    public void setButtonStoreType(String buttonStoreType) {
        this.buttonStoreType = buttonStoreType;
    }

    public void setButtonStoreUrl(String buttonStoreUrl) {
        this.buttonStoreUrl = buttonStoreUrl;
    }

    public void setButtonDirectText(String buttonDirectText) {
        this.buttonDirectText = buttonDirectText;
    }

    public void setButtonDirectTextColor(String buttonDirectTextColor) {
        this.buttonDirectTextColor = buttonDirectTextColor;
    }

    public void setButtonDirectBackColor(String buttonDirectBackColor) {
        this.buttonDirectBackColor = buttonDirectBackColor;
    }

    public void setButtonDirectUrl(String buttonDirectUrl) {
        this.buttonDirectUrl = buttonDirectUrl;
    }

    /**
     * Last setter. Like the others it does not re-serialize, so a stored JSON copy stays stale
     * until toJson is called again.
     */
    public void setAppopenFunction(String appopenFunction) {
        this.appopenFunction = appopenFunction;
    }
}
