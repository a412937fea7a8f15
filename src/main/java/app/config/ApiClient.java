/*
 * Sends requests to a backend through Retrofit and reports each result back through a callback
 * interface for that operation. Most operations build a MajorRequestJson from the decrypted token,
 * a target name and an action, plus Parameters carrying the app id and key, and enqueue it
 * asynchronously. Each public method stores its callback in a field that the anonymous Retrofit
 * callback reads later, so calling the same method again before the first reply arrives sends that
 * reply to the newer callback. Outcomes are sorted into read failure, server error, HTTP error or
 * connection failure and turned into SimpleError values by ErrorFactory.
 */
package app.config;

import android.content.Context;

import welmevan.applocker.API.MajorAPI;
import welmevan.applocker.API.SecondaryAPI;
import welmevan.applocker.Models.AppConfig;
import welmevan.applocker.Models.MajorRequestJson;
import welmevan.applocker.Models.Parameters;
import welmevan.applocker.Models.SimpleError;
import welmevan.applocker.NormalActivitys.App;
import welmevan.applocker.lib.Decryptor;
import welmevan.applocker.lib.CaldeLioConfig;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import errors.ErrorFactory;

import java.io.IOException;

import network.MajorApiProvider;
import network.SecondaryApiProvider;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiClient {

    CaldeLioConfig adConfig = new CaldeLioConfig();
    Decryptor encoder = new Decryptor();
    /**
     * Assigned only by registerUser and fetchPrices, so it is null until one of them has run.
     */
    PrefsStore prefs;
    MajorApiProvider majorHolder = new MajorApiProvider();
    /**
     * Field initializers run in order, so majorHolder already exists when its api is read here,
     * and the same MajorAPI serves every request.
     */
    MajorAPI majorApi = majorHolder.api;
    /**
     * Both secondary fields stay null until sendEmail runs, which replaces them on every call with
     * a provider for that call's base URL.
     */
    SecondaryAPI secondaryApi;
    SecondaryApiProvider secondaryHolder;
    ErrorFactory errorMessages = new ErrorFactory();

    public interface AppConfigCallback {
        void onConfig(AppConfig config);

        void onError(SimpleError error);
    }

    public interface UserDataCallback {
        void onSuccess(String result);

        void onError(SimpleError error);
    }

    public interface EmailCallback {
        void onSuccess(String result);

        void onError(String type);
    }

    /**
     * marketPrice may be null, because fetchPrices requires only the first price.
     */
    public interface PriceCallback {
        void onSuccess(String singleUserPrice, String marketPrice);


        void onError(SimpleError error);
    }

    /**
     * onError receives either a response body or an exception message, while transport failures go
     * separately to onConnectionFailure.
     */
    public interface PaymentCallback {
        void onSuccess(String price);

        void onError(String type);

        void onConnectionFailure(String errorMessage);
    }

    /**
     * Fire-and-forget: the counter value travels in the numeric slot of Parameters, and the
     * outcome is only logged, never returned to a caller.
     */
    public void sendCounter(int num) {

        App.logInfo("ctest num = " + num);

        MajorRequestJson request = new MajorRequestJson(encoder.decrypt(adConfig.encryptedToken),
                "Counter", "add", new Parameters(adConfig.appId, adConfig.appKey,
                null, null, num, null, null, null, null, null));
        Call<ResponseBody> call = majorApi.RequestToMajor(request);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call2, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is read only for logging, and a read failure is swallowed, so
                        // "ctest ok" is logged either way.
                        App.logInfo("ctest ok reslut : " + response.body().string());
                    } catch (Exception e) {
                    }
                    App.logInfo("ctest ok");
                } else {
                    App.logInfo("ctest !isSuccessful");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call2, Throwable t) {
                App.logInfo("ctest !failed");
            }
        });

    }

    /**
     * Shared by every registerUser call on this instance.
     */
    private UserDataCallback userDataCallback;

    public void registerUser(Context context, UserDataCallback callback) {

        prefs = new PrefsStore(context);
        userDataCallback = callback;
        // Registration runs only while the saved flag is absent; once set, the method makes no
        // request and reports a general error instead.
        if (!prefs.isUserDataSaved()) {
            MajorRequestJson request = new MajorRequestJson(encoder.decrypt(adConfig.encryptedToken),
                    "AppUser", "add", new Parameters(adConfig.appId, adConfig.appKey,
                    null, null, null, null, null, null, null, null));
            Call<ResponseBody> call = majorApi.RequestToMajor(request);
            call.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call2, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        String json = "";
                        try {
                            json = response.body().string();
                        } catch (IOException e) {
                            if (userDataCallback != null)
                                userDataCallback.onError(errorMessages.readError(e.getMessage()));
                            return;
                        }
                        // The server can reject a request with HTTP 2xx and a JSON string body
                        // such as "error: ...", so the trimmed body is checked for the opening
                        // quote followed by either of two spellings of the prefix.
                        if (json.trim().startsWith("\"error:") || json.trim().startsWith("\"erorr:")) {
                            if (userDataCallback != null)
                                userDataCallback.onError(errorMessages.serverError(json));
                        } else {
                            // The flag is set only after a non-error body, so later calls stop at
                            // the check above, while failed attempts can be retried.
                            prefs.markUserDataSaved();
                            if (userDataCallback != null)
                                userDataCallback.onSuccess("ok");
                        }
                    } else {
                        if (userDataCallback != null)
                            userDataCallback.onError(errorMessages.httpError());
                    }
                }


                @Override
                public void onFailure(Call<ResponseBody> call2, Throwable t) {
                    if (userDataCallback != null)
                        userDataCallback.onError(errorMessages.connectionError(t.getMessage()));
                }
            });
        } else if (userDataCallback != null)
            userDataCallback.onError(errorMessages.generalError("User Setup Data Is Already Saved."));
    }

    private EmailCallback emailCallback;

    /**
     * Unlike the other calls, this one goes to a separate service at the given base URL and
     * reports plain codes rather than SimpleError values.
     */
    public void sendEmail(String url, String email, String passType, String lockPass, EmailCallback callback) {
        emailCallback = callback;
        secondaryHolder = new SecondaryApiProvider(url);
        secondaryApi = secondaryHolder.api;
        // The email, lock type and lock password are sent together with a fixed key string.
        Call<ResponseBody> call = secondaryApi.RequestToEmail("YOUR_API_KEY", email, passType, lockPass);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call2, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        // Only the exact text "ok" after trimming counts as success, so " ok\n"
                        // passes but "OK" or any other reply gives code "1".
                        if (result.trim().equals("ok")) {
                            if (emailCallback != null)
                                emailCallback.onSuccess("ok");
                        } else {
                            if (emailCallback != null)
                                emailCallback.onError("1");
                        }
                    } catch (Exception e) {
                        // Code "1" covers a rejected reply, a non-2xx status and a body read
                        // failure alike; only a transport failure yields "2".
                        if (emailCallback != null)
                            emailCallback.onError("1");
                    }
                } else {
                    if (emailCallback != null)
                        emailCallback.onError("1");
                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call2, Throwable t) {
                if (emailCallback != null)
                    emailCallback.onError("2");
            }
        });
    }


    private PaymentCallback paymentCallback;

    /**
     * Unlike the other major requests, the reply is not checked for the error prefix: any 2xx body
     * goes raw to onSuccess, and the caller must interpret it.
     */
    public void verifyPayment(String refId, String resCode, PaymentCallback callback) {

        paymentCallback = callback;

        MajorRequestJson request = new MajorRequestJson(encoder.decrypt(adConfig.encryptedToken), "PayVerify", "verify",
                new Parameters(adConfig.appId, adConfig.appKey,
                        null, null, null, null, null, null, refId, resCode));
        Call<ResponseBody> call = majorApi.RequestToMajor(request);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call2, Response<ResponseBody> response) {
                String responseString = "";
                if (response.isSuccessful()) {
                    try {
                        responseString = response.body().string();

                    } catch (Exception e) {
                        if (paymentCallback != null)
                            paymentCallback.onError(e.getMessage());
                        return;
                    }
                    if (paymentCallback != null)
                        paymentCallback.onSuccess(responseString);
                } else {
                    try {
                        // A non-2xx reply passes the server's error body text to onError, and if
                        // that cannot be read, the exception message goes instead.
                        responseString = response.errorBody().string();
                    } catch (Exception e) {
                        if (paymentCallback != null)
                            paymentCallback.onError(e.getMessage());
                        return;
                    }

                    if (paymentCallback != null)
                        paymentCallback.onError(responseString);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call2, Throwable t) {
                if (paymentCallback != null)
                    paymentCallback.onConnectionFailure(t.getMessage());
            }
        });

    }

    private AppConfigCallback configCallback;

    // get app config
    public void fetchAppConfig(AppConfigCallback callback) {

        configCallback = callback;
        MajorRequestJson requestJson = new MajorRequestJson(encoder.decrypt(adConfig.encryptedToken), "AppConfig",
                "get", new Parameters(adConfig.appId, adConfig.appKey, null, null,
                null, null, null, null, null, null));
        Call<ResponseBody> call = majorApi.RequestToMajor(requestJson);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call2, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    String json;
                    try {
                        json = response.body().string();
                    } catch (IOException e) {
                        if (configCallback != null)
                            configCallback.onError(errorMessages.readError(e.getMessage()));
                        return;
                    }

                    // Same error-prefix check as registerUser: a 2xx body that is a quoted error
                    // string is reported as a server error rather than parsed.
                    if (json.trim().startsWith("\"error:") || json.trim().startsWith("\"erorr:")) {
                        if (configCallback != null)
                            configCallback.onError(errorMessages.serverError(json));
                    } else {
                        AppConfig config;
                        // This default message is used when fromJson returns null without
                        // throwing; if it throws, the exception message replaces it.
                        String msg = "empty app config";

                        try {
                            config = AppConfig.fromJson(json);
                        } catch (Exception e) {
                            msg = e.getMessage();
                            config = null;
                        }

                        // The else binds to the inner if, so with a callback set, a parsed config
                        // goes to onConfig and a null one to onError with a parse error.
                        if (configCallback != null)
                            if (config != null)
                                configCallback.onConfig(config);
                            else
                                configCallback.onError(errorMessages.parseError(msg));
                    }
                } else {
                    if (configCallback != null)
                        configCallback.onError(errorMessages.httpError());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call2, Throwable t) {
                if (configCallback != null)
                    configCallback.onError(errorMessages.connectionError(t.getMessage()));
            }
        });
    }

    private PriceCallback priceCallback;

    // fetches the prices stored under data numbers 1 and 2
    public void fetchPrices(Context context, PriceCallback callback) {
        prefs = new PrefsStore(context);
        priceCallback = callback;
        Parameters parameters = new Parameters(adConfig.appId, adConfig.appKey, null,
                null, null, null, null, null, null, null);
        // Both data numbers go in one request as a comma-separated string set after construction,
        // rather than through the constructor's numeric slot.
        String dataNum = "1,2";
        parameters.setNum(dataNum);
        MajorRequestJson requestJson = new MajorRequestJson(encoder.decrypt(adConfig.encryptedToken), "Data",
                "bulk_get", parameters);
        Call<ResponseBody> call = majorApi.RequestToMajor(requestJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call2, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    String json;
                    try {
                        json = response.body().string();
                    } catch (IOException e) {
                        if (priceCallback != null)
                            priceCallback.onError(errorMessages.readError(e.getMessage()));
                        return;
                    }

                    if (json.trim().startsWith("\"error:") || json.trim().startsWith("\"erorr:")) {
                        if (priceCallback != null)
                            priceCallback.onError(errorMessages.serverError(json));
                    } else {
                        try {
                            // The reply is expected to be a JSON object keyed by number strings,
                            // for example {"1":"10","2":"15"}, which yields sup "10" and mup "15";
                            // a body that is not an object throws and is reported as a parse
                            // error.
                            JsonObject root = JsonParser.parseString(json).getAsJsonObject();
                            String sup = readField(root, 1);
                            String mup = readField(root, 2);

                            // Only the first price is required: {"1":"10"} gives onSuccess("10",
                            // null), while {"2":"15"} is an error.
                            if (sup == null) {
                                if (priceCallback != null)
                                    priceCallback.onError(errorMessages.parseError("no price for num 1 in : " + json));
                            } else {
                                if (priceCallback != null)
                                    priceCallback.onSuccess(sup, mup);
                            }

                        } catch (Exception e) {
                            if (priceCallback != null)
                                priceCallback.onError(errorMessages.parseError(e.getMessage()));
                        }
                    }
                } else {
                    if (priceCallback != null)
                        priceCallback.onError(errorMessages.httpError());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call2, Throwable t) {
                if (priceCallback != null)
                    priceCallback.onError(errorMessages.connectionError(t.getMessage()));
            }


        });
    }

    // returns the trimmed value stored under the given number, or null when it is absent or blank
    private String readField(JsonObject root, int num) {
        // Keys are the decimal strings of the numbers requested in fetchPrices.
        String key = String.valueOf(num);
        if (!root.has(key) || root.get(key).isJsonNull())
            return null;
        // A numeric value such as 12 is returned as "12", and whitespace is trimmed, so "  "
        // counts as absent; a nested object value throws, and the caller's catch turns this into a
        // parse error.
        String s = root.get(key).getAsString().trim();
        return s.isEmpty() ? null : s;
    }

}
