/*
 * Wraps one AppLinkOpener, built on the given context, and forwards both calls to it with their
 * arguments unchanged.
 */
package ir.caldelio;

import android.content.Context;

import welmevan.applocker.lib.AppLinkOpener;

/**
 * Opens an ad's target; the work is AppLinkOpener's.
 */
public class IntentMaker {

    private final AppLinkOpener opener;

    public IntentMaker(Context context) {
        opener = new AppLinkOpener(context);
    }

    /** type is an AppLinkOpener.openByType code. */
    public void DecideForXStateIntent(String type, String url) {
        opener.openByType(type, url);
    }

    public void OpenWebPage(String url) {
        opener.openUrl(url);
    }
}
