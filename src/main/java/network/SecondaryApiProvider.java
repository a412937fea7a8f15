/*
 * Turns a base address into a Retrofit instance and from it a SecondaryAPI. The package-private
 * static retrofit method is also what MajorApiProvider uses, so changes to it affect both APIs.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import welmevan.applocker.API.SecondaryAPI;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * SecondaryAPI on the given address (AppConfig's secondary_api_address).
 */
public class SecondaryApiProvider {

    public final SecondaryAPI api;

    public SecondaryApiProvider(String baseUrl) {
        api = retrofit(baseUrl).create(SecondaryAPI.class);
    }

    /**
     * Retrofit needs a base address ending in "/"; one without it gets it added. Answers arrive on
     * the main thread, as Retrofit gives them on a device.
     */
    static Retrofit retrofit(String baseUrl) {
        String url = baseUrl.trim();
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                // answers on the main thread, as Retrofit gives them on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
