/*
 * Builds its MajorAPI once, in the constructor, through SecondaryApiProvider.retrofit, so both
 * providers share the same trailing-slash, Gson and main-thread callback setup.
 */
package network;

import welmevan.applocker.API.MajorAPI;

/**
 * MajorAPI on the address in the system property majorapi.url, by default this machine.
 */
public class MajorApiProvider {

    public static final String DEFAULT_URL = "http://127.0.0.1:8085/";

    public final MajorAPI api;

    public MajorApiProvider() {
        api = SecondaryApiProvider.retrofit(System.getProperty("majorapi.url", DEFAULT_URL))
                .create(MajorAPI.class);
    }
}
