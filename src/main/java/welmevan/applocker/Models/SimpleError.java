package welmevan.applocker.Models;

import serialization.Exposed;
import serialization.SerializedKey;

/**
 * errorMessageFa carries the "fa" text next to errorMessage. errorCode is an Integer and stays
 * null when the key is absent.
 */
public class SimpleError {

    @Exposed
    @SerializedKey("error_code")
    private Integer errorCode;
    @Exposed
    @SerializedKey("error_message")
    private String errorMessage;
    @Exposed
    @SerializedKey("error_message_fa")
    private String errorMessageFa;

    public SimpleError() {
    }

    public SimpleError(Integer errorCode, String errorMessage, String errorMessageFa) {
        super();
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorMessageFa = errorMessageFa;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorMessageFa() {
        return errorMessageFa;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorMessageFa(String errorMessageFa) {
        this.errorMessageFa = errorMessageFa;
    }

}
