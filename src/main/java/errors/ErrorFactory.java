/*
 * Builds SimpleError values that pair a numeric code with an English detail text and a text meant
 * for the user. Every method returns a new instance, and callers choose the method by the kind of
 * failure.
 */
package errors;

import welmevan.applocker.Models.SimpleError;

/**
 * The errors ApiClient hands to its callbacks. Codes follow ApiClient.sendEmail: 1 for an answer
 * that is not a success, 2 for no connection; the rest have their own codes.
 */
public class ErrorFactory {

    /**
     * serverError and httpError share this code, so the code alone cannot tell them apart.
     */
    private static final int SERVER = 1;
    private static final int CONNECTION = 2;
    private static final int READ = 3;
    private static final int PARSE = 4;
    private static final int GENERAL = 5;

    /**
     * The server's own answer is appended to the detail text only, while the user sees a fixed
     * text.
     */
    public SimpleError serverError(String response) {
        return new SimpleError(SERVER, "server error: " + response, "خطای سرور");
    }

    public SimpleError httpError() {
        return new SimpleError(SERVER, "unsuccessful http response", "پاسخ ناموفق از سرور");
    }

    public SimpleError connectionError(String message) {
        return new SimpleError(CONNECTION, "connection failed: " + message, "اتصال به اینترنت برقرار نشد");
    }

    public SimpleError readError(String message) {
        return new SimpleError(READ, "could not read response: " + message, "خواندن پاسخ ممکن نشد");
    }

    public SimpleError parseError(String message) {
        return new SimpleError(PARSE, "could not parse response: " + message, "پاسخ سرور نامعتبر است");
    }

    public SimpleError generalError(String message) {
        // The one message serves both as the detail and as the text shown to the user.
        return new SimpleError(GENERAL, message, message);
    }
}
