// Stands in for the app market's in-app billing service, which can't be had here. Nothing can be
// bought through it: every purchase answers, through its callback, that nothing was bought.
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MarketBilling {

    public interface PurchaseCallback {
        /** The market reports the product bought; purchaseToken is its order code. */
        void onPurchased(String purchaseToken);

        void onPurchaseFailed();
    }

    /** Asks the market to sell sku; the answer comes later on the main thread, and it is always "not bought". */
    public void purchase(Activity activity, String sku, final PurchaseCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPurchaseFailed();
            }
        });
    }
}
