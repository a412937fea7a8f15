/*
 * Opens store pages, rating screens, developer pages, social profiles, the phone dialer and plain
 * web links, each chosen by a string type code and a value. The four public dispatchers
 * (openStoreLink, openRateLink, openAppLink, openByType) map a code to a private opener. Most
 * openers try an app-specific URI first and fall back to openUrl with the matching web page when
 * no app can take it. Every launch goes through the Context given to the constructor.
 */
package welmevan.applocker.lib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import welmevan.applocker.NormalActivitys.WebViewActivity;

import java.util.List;

public class AppLinkOpener {
    /**
     * Used for every startActivity and package query, so it must stay valid for as long as this
     * object is used.
     */
    private Context context;
    public AppLinkOpener(Context context) {
        this.context = context;
    }

    /**
     * setPackage pins the intent to the Bazaar app, so when that app is absent startActivity
     * throws ActivityNotFoundException. The catch turns that into opening the store's web page for
     * the same id.
     */
    private void openBazaarDetails(String id) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("bazaar://details?id=" + id));
            intent.setPackage("com.farsitel.bazaar");
            context.startActivity(intent);
        } catch (Exception e) {
            openUrl("https://cafebazaar.ir/app/" + id);
        }
    }

    /**
     * Same URI as openBazaarDetails but sent with ACTION_EDIT, with the same web page as the
     * fallback.
     */
    private void openBazaarEditor(String id) {
        try {
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setData(Uri.parse("bazaar://details?id=" + id));
            intent.setPackage("com.farsitel.bazaar");
            context.startActivity(intent);
        } catch (Exception e) {
            openUrl("https://cafebazaar.ir/app/" + id);
        }
    }

    /**
     * The developer id goes into the collection URI; the fallback is the developer's web page on
     * the store site.
     */
    private void openBazaarDeveloper(String developerId) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("bazaar://collection?slug=by_author&aid=" + developerId));
            intent.setPackage("com.farsitel.bazaar");
            context.startActivity(intent);
        } catch (Exception e) {
            openUrl("https://cafebazaar.ir/developer/" + developerId);
        }
    }

    /**
     * Does not wait for an exception. It lists every activity that handles the market URI and pins
     * the intent to the Play Store component if it is one of them, so another app that also
     * handles market links is not picked. If no match is found, the Play web page opens.
     */
    private void openMarketDetails(String id) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id));
        List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(intent, 0);
        boolean isPlayStoreInstalled = false;
        for (ResolveInfo otherApp : otherApps) {
            if (otherApp.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                isPlayStoreInstalled = true;
                ActivityInfo activity = otherApp.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);
                context.startActivity(intent);
                // Stops at the first Play Store match so only one activity is started.
                break;
            }
        }
        if (!isPlayStoreInstalled) {
            openUrl("https://play.google.com/store/apps/details?id=" + id);
        }
    }

    /**
     * No setPackage here, so any app that handles market search URIs may answer. The web search
     * opens only when none does.
     */
    private void openMarketPublisher(String id) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://search?q=pub:" + id));
            context.startActivity(intent);
        } catch (Exception e) {
            openUrl("http://play.google.com/store/search?q=pub:" + id);
        }
    }

    /**
     * Checks ahead with isIntentHandled instead of catching. The /_u/ path is sent only to the
     * Instagram app; otherwise a plain profile URL goes to whatever handles it, usually a browser.
     */
    private void openInstagram(String username) {
        Uri uri = Uri.parse("http://instagram.com/_u/" + username);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.instagram.android");

        if (isIntentHandled(context, intent)) {
            context.startActivity(intent);
        } else {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + username)));
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call.
     * Uri.fromParts encodes the number as the scheme-specific part. If no dialer exists, a toast
     * shows the number instead.
     */
    private void dialPhone(String number) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
            context.startActivity(intent);
        } catch (Exception e) {
            AppUtil.showToast(context, "امکان برقراری تماس تلفنی در دستگاه شما وجود ندارد. شماره: " + number);
        }
    }

    /**
     * Not pinned to a package: any app registered for the myket scheme may open it, and the web
     * page is used only when none is.
     */
    private void openMyketApp(String id) {
        try {
            String myketUri = "myket://details?id=" + id;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(myketUri));
            context.startActivity(intent);
        } catch (Exception e) {
            openUrl("https://myket.ir/app/" + id);
        }
    }

    private void openMyketComment(String id) {
        try {
            String myketUri = "myket://comment?id=" + id;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(myketUri));
            context.startActivity(intent);
        } catch (Exception e) {
            openUrl("https://myket.ir/app/" + id);
        }
    }

    private void openMyketDeveloper(String developerId) {
        try {
            String myketUri = "myket://developer/" + developerId;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(myketUri));
            context.startActivity(intent);
        } catch (Exception e) {
            openUrl("https://myket.ir/app/" + developerId);
        }
    }

    /**
     * An https link, so the Telegram app opens it if it claims t.me links, otherwise a browser
     * does. There is no fallback here.
     */
    private void openTelegram(String username) {
        String tmeUrl = "https://t.me/" + username;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(tmeUrl));
        context.startActivity(intent);
    }

    /**
     * MATCH_DEFAULT_ONLY counts only activities with CATEGORY_DEFAULT, the same set an implicit
     * startActivity can reach, so a non-empty list means the launch will find a target.
     */
    private boolean isIntentHandled(Context context, Intent intent) {
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Codes "1", "2" and "3" pick Bazaar, Myket and Google Play. "4" and every other code treat
     * value as a URL.
     */
    public void openStoreLink(String type, String value) {
        switch (type) {
            case "1": // "bazaar" developer
                openBazaarDeveloper(value);
                break;
            case "2": //  "myket" developer
                openMyketDeveloper(value);
                break;
            case "3": //  "google play" developer
                openMarketPublisher(value);
                break;
            case "4": //  direct link  to store developer
                openUrl(value);
                break;
            default: //  DIRECT STORE DEV LINK
                openUrl(value);
        }
    }
    /**
     * Same code table as openStoreLink, but for rating: Bazaar opens its edit screen, Myket its
     * comment page, and Google Play falls back to the app's details page.
     */
    public void openRateLink(String type, String value) {
        switch (type) {
            case "1": //  "bazaar" rate
                openBazaarEditor(value);
                break;
            case "2": //  "myket" rate
                openMyketComment(value);
                break;
            case "3": //  "google play" rate
                openMarketDetails(value);
                break;
            case "4": //  direct link for  rate app
                openUrl(value);
                break;
            default: //  DIRECT RATE LINK
                openUrl(value);
        }
    }
    /**
     * Same code table again, for the app's own store page.
     */
    public void openAppLink(String type, String value) {
        switch (type) {
            case "1": //  bazaar app
                openBazaarDetails(value);
                break;
            case "2": //  myket app
                openMyketApp(value);
                break;
            case "3": //  google play app
                openMarketDetails(value);
                break;
            case "4": //  DIRECT APP LINK
                openUrl(value);
                break;
            default: //  DIRECT APP LINK
                openUrl(value);
        }
    }

    /**
     * Uses its own numbering, shifted from the other dispatchers: "0" does nothing, "1" is a
     * direct URL, "2" to "4" are app pages, "5" to "7" developer pages, then Telegram, Instagram
     * and the dialer. Unknown codes go to openUrl.
     */
    public void openByType(String openType, String value) {
        switch (openType) {
            case "0":
                break;
            case "1": //  DIRECT LINK
                openUrl(value);
                break;
            case "2": //  bazaar app
                openBazaarDetails(value);
                break;
            case "3": //  myket app
                openMyketApp(value);
                break;
            case "4": //  google play app
                openMarketDetails(value);
                break;
            case "5": //  "bazaar" developer
                openBazaarDeveloper(value);
                break;
            case "6": //  "myket" developer
                openMyketDeveloper(value);
                break;
            case "7": //  "google play" developer
                openMarketPublisher(value);
                break;
            case "8": //  social TELEGRAM
                openTelegram(value);
                break;
            case "9": //  social INSTAGRAM
                openInstagram(value);
                break;
            case "10": //  PHONE CALL
                dialPhone(value);
                break;
            default: //  DIRECT APP LINK
                openUrl(value);
        }
    }

    public void openInWebView(String url, String title){
        String urlValue = url.trim();
        if(!urlValue.startsWith("http://") && !urlValue.startsWith("https://"))
            urlValue = "http://" + urlValue;
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", urlValue);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public void openUrl(String url) {
        String urlValue = url.trim();
        if(!urlValue.startsWith("http://") && !urlValue.startsWith("https://"))
            urlValue = "http://" + urlValue;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(urlValue));
        context.startActivity(intent);
    }
}
