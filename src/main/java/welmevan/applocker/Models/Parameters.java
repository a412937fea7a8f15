/*
 * Carries the optional arguments nested under "parameters" in a MajorRequestJson, such as package
 * name, market, purchase token, SKU, id, user contact data and a comment. Each field maps to a
 * snake_case JSON key, and callers set only the fields a given request needs. Gson leaves out null
 * fields by default, so unset ones are absent from the JSON rather than sent as null.
 */
package welmevan.applocker.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Parameters {

    @Expose
    @SerializedName("packagename")
    private String packagename;
    @Expose
    @SerializedName("target_market")
    private String targetMarket;
    @Expose
    @SerializedName("visited_ad_data")
    private String visitedAdData;
    @Expose
    @SerializedName("purchase_token")
    private String purchaseToken;
    @Expose
    @SerializedName("sku")
    private String sku;
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * num is declared as Object so it can hold either an Integer or a String. Gson then writes it
     * as a JSON number or a JSON string, depending on which setter or constructor filled it.
     */
    @Expose
    @SerializedName("num")
    private Object num;
    @Expose
    @SerializedName("user_name")
    private String userName;
    @Expose
    @SerializedName("contact")
    private String contact;
    @Expose
    @SerializedName("comment")
    private String comment;

    public Parameters() {
    }

    /**
     * The argument order differs from the field order: purchaseToken and sku come last. Callers
     * must match this order, not the order of the declarations above.
     */
    public Parameters(String packagename, String targetMarket, String visitedAdData, Integer id, Integer num, String userName, String contact, String comment, String purchaseToken, String sku) {
        super();
        this.packagename = packagename;
        this.targetMarket = targetMarket;
        this.visitedAdData = visitedAdData;
        this.purchaseToken = purchaseToken;
        this.sku = sku;
        this.id = id;
        this.num = num;
        this.userName = userName;
        this.contact = contact;
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public String getContact() {
        return contact;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Returns whatever type was stored, Integer or String, so callers must check the type before
     * casting.
     */
    public Object getNum() {
        return num;
    }

    public String getPackagename() {
        return packagename;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public String getTargetMarket() {
        return targetMarket;
    }

    public String getUserName() {
        return userName;
    }

    public String getVisitedAdData() {
        return visitedAdData;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setTargetMarket(String targetMarket) {
        this.targetMarket = targetMarket;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVisitedAdData(String visitedAdData) {
        this.visitedAdData = visitedAdData;
    }

    /**
     * This overload, together with setNum(Integer), is how num takes either type. Passing a string
     * such as "5" makes the JSON value "5" rather than 5.
     */
    public void setNum(String num) {
        this.num = num;
    }

}
