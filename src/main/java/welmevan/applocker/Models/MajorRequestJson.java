/*
 * Builds the JSON request for the /api/app call: a key, a model and a function name, plus a nested
 * Parameters object. Gson serializes it under the @SerializedName keys.
 */
package welmevan.applocker.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

public class MajorRequestJson {

    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("model")
    private String model;
    @Expose
    @SerializedName("fun")
    private String fun;
    @Expose
    @SerializedName("parameters")
    private Parameters parameters;

    public MajorRequestJson() {
    }

    /**
     * Parameters is stored by reference, so later changes to that object show up in the JSON
     * produced afterwards.
     */
    public MajorRequestJson(String key, String model, String fun, Parameters parameters) {
        super();
        this.key = key;
        this.model = model;
        this.fun = fun;
        this.parameters = parameters;
    }

    public String getFun() {
        return fun;
    }

    public String getKey() {
        return key;
    }

    public String getModel() {
        return model;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setFun(String fun) {
        this.fun = fun;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

}
