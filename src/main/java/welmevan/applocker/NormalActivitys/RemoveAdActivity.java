/*
 * Drives the price display from prices stored in PrefStore: loadPrices fetches and stores them,
 * and updatePricing picks either the discounted layout with a CountDownTimer or the regular price.
 * The countdown is cancelled on pause and destroy and rebuilt on resume. Both the market purchase
 * path (onPurchased) and the order-ID recovery dialog end in verify, which asks the backend
 * through ApiClient and only on an accepted answer records the purchase and moves to
 * AlreadyProActivity. loadingView is shown before each of those calls and hidden in every
 * callback.
 */
package welmevan.applocker.NormalActivitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.RecoverPurchaseDialogBinding;
import app.binding.RemoveAdBinding;
import app.config.ApiClient;
import billing.MarketBilling;
import welmevan.applocker.AppEnterPass;
import welmevan.applocker.AppResources;
import welmevan.applocker.R;
import welmevan.applocker.Models.SimpleError;
import welmevan.applocker.lib.AppUtil;
import welmevan.applocker.lib.DiscountCampaign;
import welmevan.applocker.lib.EdgeToEdgeUtil;
import welmevan.applocker.lib.LocaleSetter;
import welmevan.applocker.lib.PrefStore;

/**
 * The pro upgrade screen: the features, the price (discounted with a live countdown while a
 * campaign runs), the purchase through the app market and its recovery by order ID.
 */
public class RemoveAdActivity extends AppCompatActivity implements MarketBilling.PurchaseCallback {

    /** The product the market sells and the backend verifies. */
    static final String SKU = "pro";

    AppCompatActivity activity;
    Context context;
    PrefStore prefs;
    DiscountCampaign campaign;
    MarketBilling billing;
    RemoveAdBinding binding;
    /**
     * Non-null only while a countdown runs; cancelCountdown resets it to null.
     */
    CountDownTimer countdownTimer;
    /**
     * Passed to AppUtil.localizeForLanguage and to the countdown view for every text shown on this
     * screen.
     */
    String lang = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        prefs = new PrefStore(context);
        campaign = new DiscountCampaign(context);
        billing = new MarketBilling();
        lang = prefs.getString("lang");
        new LocaleSetter(activity, lang);
        binding = RemoveAdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EdgeToEdgeUtil.setBarColor(activity, AppResources.color.maincolor);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        // The error view doubles as a retry button for the price fetch.
        binding.priceError.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                loadPrices();
            }
        });
        binding.payButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Stays visible until onPurchaseFailed hides it, or until onPurchased passes into
                // verify, whose callbacks hide it.
                binding.loadingView.setVisibility(View.VISIBLE);
                billing.purchase(activity, SKU, RemoveAdActivity.this);
            }
        });
        binding.recoverBuyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showRecoverDialog();
            }
        });
        // App.refreshPrices stores the prices at start; without them they are fetched here.
        if (prefs.getPrice().isEmpty()) loadPrices();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the app has been in the background, the user is sent to the passcode screen.
        if (SecretGallery.passcodeSessionState == App.backgroundState) {
            startActivity(new Intent(context, AppEnterPass.class));
            finishAffinity();
            return;
        }
        // The countdown is rebuilt on each resume because onPause cancels it.
        if (!prefs.getPrice().isEmpty()) updatePricing();
    }

    @Override
    protected void onPause() {
        cancelCountdown();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        cancelCountdown();
        super.onDestroy();
    }

    private void loadPrices() {
        // The price row and the error view are hidden while the spinner shows, so only one of the
        // three is visible at a time.
        binding.priceRow.setVisibility(View.GONE);
        binding.priceError.setVisibility(View.GONE);
        binding.priceLoading.setVisibility(View.VISIBLE);
        new ApiClient().fetchPrices(context, new ApiClient.PriceCallback() {
            public void onSuccess(String singleUserPrice, String marketPrice) {
                // Both prices are stored before display, so onResume and later visits use them
                // without fetching.
                prefs.putPrices(singleUserPrice, marketPrice);
                binding.priceLoading.setVisibility(View.GONE);
                binding.priceRow.setVisibility(View.VISIBLE);
                updatePricing();
            }

            public void onError(SimpleError error) {
                binding.priceLoading.setVisibility(View.GONE);
                // The price row stays hidden after a failure; only the retry view shows.
                binding.priceError.setVisibility(View.VISIBLE);
            }
        });
    }

    private void updatePricing() {
        String full = prefs.getPrice();
        String discounted = prefs.getDiscountedPrice();
        // A percent of zero or less, for example from equal prices, always falls back to the
        // regular price.
        int percent = AppUtil.calculateDiscountPercent(full, discounted);
        // The discount shows only while the campaign runs and the two prices give a real discount.
        if (campaign.isCampaignRunning() && percent > 0) {
            binding.priceOld.setText(AppUtil.localizeForLanguage(lang, full));
            // OR-ing the flag keeps the view's other paint flags.
            binding.priceOld.setPaintFlags(binding.priceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.priceOldBlock.setVisibility(View.VISIBLE);
            binding.price.setText(AppUtil.localizeForLanguage(lang, discounted));
            binding.discountBadge.setText(AppUtil.localizeForLanguage(lang, getResources().getString(R.string.DiscountPercentFormat, percent)));
            binding.discountBadge.setVisibility(View.VISIBLE);
            startCountdown();
        } else showRegularPrice();
    }

    private void showRegularPrice() {
        // Any countdown still running is stopped so it cannot switch the layout back later.
        cancelCountdown();
        binding.priceOldBlock.setVisibility(View.GONE);
        binding.discountBadge.setVisibility(View.GONE);
        binding.discountTimer.setVisibility(View.GONE);
        binding.price.setText(AppUtil.localizeForLanguage(lang, prefs.getPrice()));
    }

    private void startCountdown() {
        // Cancelling first keeps at most one timer running across repeated resumes.
        cancelCountdown();
        long remaining = campaign.remainingCampaignMillis();
        // The campaign can end between the running check and this read; a remaining time of zero
        // or less shows the regular price instead.
        if (remaining <= 0L) { showRegularPrice(); return; }
        binding.discountTimer.setRemaining(lang, remaining);
        binding.discountTimer.setVisibility(View.VISIBLE);
        // Ticks once a second; for example 90,500 ms left gives about 90 updates, and then
        // onFinish switches to the regular price.
        countdownTimer = new CountDownTimer(remaining, 1000L) {
            public void onTick(long left) { binding.discountTimer.setRemaining(lang, left); }
            public void onFinish() { showRegularPrice(); }
        };
        countdownTimer.start();
    }

    private void cancelCountdown() {
        if (countdownTimer != null) { countdownTimer.cancel(); countdownTimer = null; }
    }

    @Override
    public void onPurchaseFailed() {
        binding.loadingView.setVisibility(View.GONE);
        App.showSimpleToast(context, getResources().getString(R.string.PurchaseFailed));
    }

    @Override
    public void onPurchased(String purchaseToken) {
        // A purchase the market reports as made is verified by the backend before anything is stored.
        verify(purchaseToken);
    }

    private void showRecoverDialog() {
        final RecoverPurchaseDialogBinding dialogBinding = RecoverPurchaseDialogBinding.inflate(getLayoutInflater());
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogBinding.getRoot());
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialogBinding.recoverButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String code = dialogBinding.codeEditText.getText().toString().trim();
                // An empty code keeps the dialog open and only shows a toast.
                if (code.isEmpty()) {
                    App.showSimpleToast(context, getResources().getString(R.string.EnterPurchaseCode));
                    return;
                }
                dialog.dismiss();
                verify(code);
            }
        });
        dialog.show();
    }

    private void verify(String purchaseCode) {
        // Both a market purchase token and a typed order ID are checked by the backend against the
        // same SKU.
        binding.loadingView.setVisibility(View.VISIBLE);
        new ApiClient().verifyPayment(purchaseCode, SKU, new ApiClient.PaymentCallback() {
            public void onSuccess(String answer) {
                binding.loadingView.setVisibility(View.GONE);
                // An empty answer or one of the backend's "error: ..." texts verifies nothing.
                String a = answer == null ? "" : answer.trim();
                // The prefixes start with a double quote, so they match an answer that arrives as
                // a quoted string; either spelling is treated as a refusal.
                if (a.isEmpty() || a.startsWith("\"error:") || a.startsWith("\"erorr:")) {
                    // A refused answer is routed to the same not-verified toast as a backend
                    // error.
                    onError(a);
                    return;
                }
                // The "ok" preference is written only after the answer passed the checks above.
                prefs.putString("ok", "65392563");
                App.showSimpleToast(context, getResources().getString(R.string.PurchaseVerified));
                startActivity(new Intent(context, AlreadyProActivity.class));
                // This screen is finished so back from AlreadyProActivity does not return to the
                // purchase page.
                finish();
            }

            public void onError(String type) {
                binding.loadingView.setVisibility(View.GONE);
                App.showSimpleToast(context, getResources().getString(R.string.PurchaseNotVerified));
            }

            public void onConnectionFailure(String errorMessage) {
                binding.loadingView.setVisibility(View.GONE);
                // A connection failure gets its own toast, so the user can tell it apart from a
                // refused purchase.
                App.showSimpleToast(context, getResources().getString(R.string.InternetConnectionProblem));
            }
        });
    }
}
