/*
 * Holds one promoted app (image, name, intent type and intent URL) as four strings. Gson reads it
 * from JSON and writes it back under the snake_case keys in @SerializedName.
 */
package welmevan.applocker.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

public class OfferApp {

    @Expose
    @SerializedName("app_img")
    private String appImg;
    @Expose
    @SerializedName("app_name")
    private String appName;
    @Expose
    @SerializedName("intent_type")
    private String intentType;
    @Expose
    @SerializedName("intent_url")
    private String intentUrl;

    public OfferApp() {
    }

    public OfferApp(String appImg, String appName, String intentType, String intentUrl) {
        super();
        this.appImg = appImg;
        this.appName = appName;
        this.intentType = intentType;
        this.intentUrl = intentUrl;
    }

    /**
     * Gson fills only the keys present in the JSON, so any missing one stays null, and the getters
     * pass that null on.
     */
    public static OfferApp fromJson(String json) {
        return new Gson().fromJson(json, OfferApp.class);
    }

    public String getAppImg() {
        return appImg;
    }

    public String getAppName() {
        return appName;
    }

    public String getIntentType() {
        return intentType;
    }

    public String getIntentUrl() {
        return intentUrl;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIntentType(String intentType) {
        this.intentType = intentType;
    }

    public void setIntentUrl(String intentUrl) {
        this.intentUrl = intentUrl;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

}
