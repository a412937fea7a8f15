package welmevan.applocker.NormalActivitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.WebviewBinding;

import welmevan.applocker.AppEnterPass;
import welmevan.applocker.AppResources;
import welmevan.applocker.R;
import welmevan.applocker.lib.AppUtil;
import welmevan.applocker.lib.EdgeToEdgeUtil;
import welmevan.applocker.lib.LocaleSetter;
import welmevan.applocker.lib.PrefStore;

public class WebViewActivity extends AppCompatActivity {

    Context context;
    AppCompatActivity activity;
    WebView webView;
    ImageView backButton;
    TextViewPlus titleView;
    String url;

    WebviewBinding binding;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        context = this;

        String langSave = new PrefStore(this).getString("lang");
        new LocaleSetter(activity, langSave);

        binding = WebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EdgeToEdgeUtil.setBarColor(activity, AppResources.color.maincolor);

        backButton = binding.backButton;
        webView = binding.webView;
        titleView = binding.title;

        // Back simply finishes this activity; it does not step back through the page history.
        binding.backButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick (android.view.View view) {
                finish();
            }
        });

        readIntentExtras();
        loadContent();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (SecretGallery.passcodeSessionState == App.backgroundState) {
            startActivity(new Intent(context, AppEnterPass.class));
            finishAffinity();
        }
    }

    private void readIntentExtras () {
        Intent intent = getIntent();

        // Trimmed URL extra; without one the activity closes
        url = "";

        if (intent.hasExtra("url")) {
            url = intent.getStringExtra("url");
            // A null extra becomes an empty string, so the startsWith checks in loadContent never
            // meet null.
            if (url != null) url = url.trim(); else url = "";
        } else {
            AppUtil.showToast(activity, getString(R.string.NoWebAddress));
            // finish does not end onCreate, so loadContent still runs afterwards with the empty
            // url.
            finish();
        }
        if (intent.hasExtra("title")) {
            String title = intent.getStringExtra("title");
            if (title != null) titleView.setText(title);
        }
    }

    // http(s) URLs load after a short delay, without cache when online and from cache only when offline; anything else is shown as inline HTML
    @SuppressLint("SetJavaScriptEnabled")
    private void loadContent () {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // The value is copied into a local so the delayed task loads the address as it was
            // when scheduled.
            String target = url;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run () {
                    // The 500 ms delay can outlast the activity; once it is destroyed the load is
                    // skipped.
                    if (!activity.isDestroyed()) {
                        webView.setVisibility(android.view.View.VISIBLE);
                        // The two branches differ only in cache mode: network requests bypass the
                        // cache, while offline only cached content is used.
                        if (AppUtil.isNetworkAvailable(context)) {
                            webView.loadUrl(target);
                            webView.getSettings().setJavaScriptEnabled(true);
                            webView.getSettings().setDomStorageEnabled(true);
                            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                            configureClient();
                        } else {
                            webView.loadUrl(target);
                            webView.getSettings().setJavaScriptEnabled(true);
                            webView.getSettings().setDomStorageEnabled(true);
                            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
                            configureClient();
                        }
                    }
                }
            }, 500);
        } else {
            // With a null base URL, the string is rendered directly as UTF-8 HTML, and no custom
            // client is installed on this path.
            webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
        }
    }

    private void configureClient () {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void doUpdateVisitedHistory (WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onPageFinished (WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading (WebView view, WebResourceRequest request) {
                // Every navigation, including link clicks, is loaded in this same WebView;
                // returning true tells the WebView the load was handled here.
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
    }
}
