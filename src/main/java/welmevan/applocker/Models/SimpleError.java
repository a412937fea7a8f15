/*
 * Holds an error reply, with a numeric code, a message and a second message under
 * error_message_fa. Gson fills it from the snake_case keys.
 */
package welmevan.applocker.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * App's price refresh receives one of these in onError and logs getErrorMessage().
 */
public class SimpleError {

    @Expose
    @SerializedName("error_code")
    private Integer errorCode;
    @Expose
    @SerializedName("error_message")
    private String errorMessage;
    @Expose
    @SerializedName("error_message_fa")
    private String errorMessageFa;

    public SimpleError() {
    }

    public SimpleError(Integer errorCode, String errorMessage, String errorMessageFa) {
        super();
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorMessageFa = errorMessageFa;
    }

    /**
     * Stays null when the reply has no error_code, so unboxing it to int would throw.
     */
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
