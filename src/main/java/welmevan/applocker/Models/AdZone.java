/*
 * Holds an ad configuration of five nullable integers and converts it to and from JSON with Gson,
 * using the keys named in @SerializedName.
 */
package welmevan.applocker.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

public class AdZone {

    @Expose
    @SerializedName("active")
    private Integer active;
    @Expose
    @SerializedName("density")
    private Integer density;
    @Expose
    @SerializedName("ad1")
    private Integer ad1;
    @Expose
    @SerializedName("ad2")
    private Integer ad2;
    @Expose
    @SerializedName("ad3")
    private Integer ad3;

    public AdZone() {
    }

    public AdZone(Integer active, Integer density, Integer ad1, Integer ad2, Integer ad3) {
        super();
        this.active = active;
        this.density = density;
        this.ad1 = ad1;
        this.ad2 = ad2;
        this.ad3 = ad3;
    }

    /**
     * A key missing from the JSON leaves its field null, so each getter can return null, and
     * unboxing that to int would throw a NullPointerException.
     */
    public static AdZone fromJson(String json) {
        return new Gson().fromJson(json, AdZone.class);
    }

    public Integer getActive() {
        return active;
    }

    public Integer getAd1() {
        return ad1;
    }

    public Integer getAd2() {
        return ad2;
    }

    public Integer getAd3() {
        return ad3;
    }

    public Integer getDensity() {
        return density;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public void setAd1(Integer ad1) {
        this.ad1 = ad1;
    }

    public void setAd2(Integer ad2) {
        this.ad2 = ad2;
    }

    public void setAd3(Integer ad3) {
        this.ad3 = ad3;
    }

    public void setDensity(Integer density) {
        this.density = density;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

}
