/*
 * Shows a full-screen ad built from the JSON string in the launching intent's "ad" extra, and
 * finishes at once if that string does not yield an item. BindAd looks up the views of the
 * inflated layout and fills texts, colors and images from the item, hiding views whose value is
 * blank. It also wires click handlers that record the click through PandaDAO and pass the ad's
 * type and URL to IntentMaker. The close area and the cancel text start hidden and appear after
 * the item's show-seconds delay, and the back key is ignored. Orientation changes re-inflate and
 * rebind the layout, then re-place the call-to-action block and restart the shimmer sweeping its
 * button. On destroy the shimmer is stopped and the static close callback registered through
 * CloseEvent is notified.
 */
package ir.caldelio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import welmevan.applocker.AppResources;
import welmevan.applocker.NormalActivitys.TextViewPlus;

public class FullScreenAdActivity extends Activity {
    FrameLayout root;
    FrameLayout banner_framelayout;
    LinearLayout close_layout;
    LinearLayout data_root_layout;
    LinearLayout cta_layout;
    ImageView banner_image;
    ImageView background;
    ImageView ad_logo;
    ImageView platform_logo;
    ImageView stars_image;
    ImageView market_image;

    TextViewPlus ad_sponser;
    TextViewPlus ad_defense;
    TextViewPlus platform_text;
    TextViewPlus ad_title;
    TextViewPlus ad_text1;
    TextViewPlus ad_text2;
    TextViewPlus front_stars_text;
    TextViewPlus ad_button;
    FrameLayout ad_button_container;
    View ad_button_shimmer;
    TextViewPlus ad_cancel;
    /**
     * Holds the running shimmer sweep, or null when none runs; StopButtonShimmer cancels it and
     * resets it to null, so at most one sweep is kept here at a time.
     */
    android.animation.ObjectAnimator ad_button_shimmer_animator;

    /**
     * The parsed ad every binder reads from; onCreate finishes before binding when it is null, and
     * onConfigurationChanged checks it before rebinding.
     */
    CaldeLioItem pandaitem;
    Context context;
    Activity activity;
    public interface ActivityCloseCallBack {
        void onActivityClosed();
    }
    /**
     * Static, so one callback is shared by every instance of this activity; the latest CloseEvent
     * call replaces the previous one, and onDestroy calls it if set.
     */
    public static ActivityCloseCallBack closeCallBack;
    private PandaDAO pandaDAO;
    public static void CloseEvent(ActivityCloseCallBack callback){
        closeCallBack=callback;
    }

    /**
     * Back presses are consumed without calling super, so the back key does not close the ad; the
     * close area and the cancel text call finish instead.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This is only called for changes the activity handles itself, so the arrangement for the
        // new orientation is inflated and bound here; close controls already shown stay shown.
        if(pandaitem==null)
            return;
        // Visibility is read before re-inflating because BindAd hides close_layout again, restarts
        // its reveal timer and sets ad_cancel to GONE; restoring afterwards keeps controls the
        // user could already see.
        boolean closeShown=close_layout.getVisibility()==View.VISIBLE, cancelShown=ad_cancel.getVisibility()==View.VISIBLE;
        setContentView(AppResources.layout.activity_full_screen_ad);
        BindAd();
        if(closeShown)
            close_layout.setVisibility(View.VISIBLE);
        if(cancelShown)
            ad_cancel.setVisibility(View.VISIBLE);
        // Runs after BindAd so it adjusts the freshly inflated cta_layout and button container
        // rather than the detached old views.
        ApplyCtaLayoutForOrientation(newConfig.orientation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme and the fullscreen flag are set before super.onCreate and setContentView so
        // the window is created with them.
        setTheme(AppResources.style.AppTheme);
        //With the following lines of code you will hide the notification
        // bar from the top of your app window
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_full_screen_ad);
        activity=this;
        context=this;
        pandaDAO=new PandaDAO();
        //first read the ad data passed in the intent
        String adJson="";
        Intent intent=getIntent();
        // Without the extra, an empty string is passed to fromJson; when fromJson returns null the
        // activity finishes.
        if(intent.hasExtra("ad"))
            adJson=intent.getStringExtra("ad");
        pandaitem=CaldeLioItem.fromJson(adJson);
        if(pandaitem==null){
            finish();
            // finish does not stop onCreate, so this return is what keeps BindAd from running with
            // a null item.
            return;
        }


        BindAd();
        ApplyCtaLayoutForOrientation(activity.getResources().getConfiguration().orientation);

    }

    // Looks up the views of the current arrangement and fills them from the ad.
    private void BindAd(){
        InitViews();
        CloseClickHanders();
        HandleAllTextSetters();
        HandleAllImages();
        HandleAdClickListeners();
        PlatformClickHandler();
    }

    @Override
    protected void onDestroy() {
        // Cancels the infinite shimmer animator before the views go away; the close callback then
        // fires on every destroy, including one right after the early finish in onCreate.
        StopButtonShimmer();
        if(closeCallBack!=null)
            closeCallBack.onActivityClosed();
        super.onDestroy();
    }

    /**
     * Landscape puts the call-to-action block in the left half of the screen and caps the button
     * width to fit it; portrait spans the full width with the default ad_width. Either way the
     * shimmer is restarted, since its travel distance depends on the container width.
     */
    private void ApplyCtaLayoutForOrientation(int orientation){
        if(cta_layout==null||ad_button_container==null)
            return;
        ViewGroup.LayoutParams ctaParamsRaw=cta_layout.getLayoutParams();
        ViewGroup.LayoutParams buttonParamsRaw=ad_button_container.getLayoutParams();
        if(!(ctaParamsRaw instanceof FrameLayout.LayoutParams)||buttonParamsRaw==null)
            return;
        FrameLayout.LayoutParams ctaParams=(FrameLayout.LayoutParams)ctaParamsRaw;
        android.util.DisplayMetrics metrics=getResources().getDisplayMetrics();
        int defaultAdWidth=getResources().getDimensionPixelSize(AppResources.dimen.ad_width);
        int halfScreenWidth=metrics.widthPixels/2;
        if(orientation==Configuration.ORIENTATION_LANDSCAPE&&halfScreenWidth>0){
            ctaParams.width=halfScreenWidth;
            ctaParams.gravity=Gravity.LEFT|Gravity.BOTTOM;
            // With a 1920 px wide landscape screen at density 3, half is 960, padding is 45 px per
            // side, and 870 px remain; the button gets the smaller of ad_width and 870.
            int innerPadding=(int)(15f*metrics.density);
            int availableWidth=halfScreenWidth-(innerPadding*2);
            // Math.max keeps the width at zero instead of negative when half the screen is
            // narrower than both paddings.
            buttonParamsRaw.width=Math.max(0,Math.min(defaultAdWidth,availableWidth));
        }else{
            ctaParams.width=FrameLayout.LayoutParams.MATCH_PARENT;
            ctaParams.gravity=Gravity.BOTTOM;
            buttonParamsRaw.width=defaultAdWidth;
        }
        cta_layout.setLayoutParams(ctaParams);
        ad_button_container.setLayoutParams(buttonParamsRaw);
        if(ad_button_container.getVisibility()==View.VISIBLE){
            StartButtonShimmer();
        }
    }

    /**
     * The sweep is posted so it runs after layout, when the shimmer and the container have
     * measured widths. If either width is still zero it quietly does not start.
     */
    private void StartButtonShimmer(){
        if(ad_button_container==null||ad_button_shimmer==null)
            return;
        StopButtonShimmer();
        // Clipping to the outline hides the parts of the shimmer view that lie outside the
        // button's shape while it slides past the edges.
        ad_button_container.setClipToOutline(true);
        ad_button_container.post(new Runnable() {
            @Override
            public void run() {
                float shimmerWidth=ad_button_shimmer.getWidth();
                float shimmerStartX=-shimmerWidth;
                // The shimmer starts one shimmer width left of the container and ends one width
                // past its right edge, so it enters and leaves fully; with a 40 px shimmer and a
                // 300 px container it travels from -40 to 340.
                float shimmerEndX=ad_button_container.getWidth()+shimmerWidth;
                if(shimmerWidth<=0||ad_button_container.getWidth()<=0)
                    return;
                // Each start posts a sweep, so the one already running is stopped first.
                StopButtonShimmer();
                // Over each 3000 ms cycle, the sweep takes the first 30 percent (900 ms), and the
                // shimmer then rests off the right edge for 2100 ms before repeating.
                android.animation.PropertyValuesHolder translateHolder=
                        android.animation.PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                                android.animation.Keyframe.ofFloat(0f,shimmerStartX),
                                android.animation.Keyframe.ofFloat(0.3f,shimmerEndX),
                                android.animation.Keyframe.ofFloat(1f,shimmerEndX));
                ad_button_shimmer_animator=android.animation.ObjectAnimator.ofPropertyValuesHolder(ad_button_shimmer,translateHolder);
                ad_button_shimmer_animator.setDuration(3000);
                ad_button_shimmer_animator.setRepeatCount(android.animation.ValueAnimator.INFINITE);
                // With infinite repeats, onAnimationEnd fires only after cancel, so this hides the
                // shimmer whenever a sweep is stopped.
                ad_button_shimmer_animator.addListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(android.animation.Animator animation){
                        ad_button_shimmer.setVisibility(View.INVISIBLE);
                    }
                });
                ad_button_shimmer.setTranslationX(shimmerStartX);
                ad_button_shimmer.setVisibility(View.VISIBLE);
                ad_button_shimmer_animator.start();
            }
        });
    }

    /**
     * Safe to call repeatedly: the animator is cancelled once and its field cleared, and the
     * shimmer view is hidden whether or not a sweep was running.
     */
    private void StopButtonShimmer(){
        if(ad_button_shimmer_animator!=null){
            ad_button_shimmer_animator.cancel();
            ad_button_shimmer_animator=null;
        }
        if(ad_button_shimmer!=null){
            ad_button_shimmer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Must run after every setContentView, because re-inflation replaces all views and these
     * fields would otherwise still point at the detached ones.
     */
    private void InitViews() {
        root=findViewById(AppResources.id.root);
        banner_framelayout=findViewById(AppResources.id.banner_framelayout);
        close_layout=findViewById(AppResources.id.close_layout);
        data_root_layout=findViewById(AppResources.id.data_root_layout);
        background=findViewById(AppResources.id.background);
        banner_image=findViewById(AppResources.id.banner_image);
        ad_logo=findViewById(AppResources.id.ad_logo);
        platform_logo=findViewById(AppResources.id.platform_logo);
        stars_image=findViewById(AppResources.id.stars_image);
        market_image=findViewById(AppResources.id.market_image);

        ad_sponser=findViewById(AppResources.id.ad_sponser);
        ad_defense=findViewById(AppResources.id.ad_defense);
        platform_text=findViewById(AppResources.id.platform_text);
        ad_title=findViewById(AppResources.id.ad_title);
        ad_text1=findViewById(AppResources.id.ad_text1);
        ad_text2=findViewById(AppResources.id.ad_text2);
        front_stars_text=findViewById(AppResources.id.front_stars_text);
        ad_button=findViewById(AppResources.id.ad_button);
        ad_button_container=findViewById(AppResources.id.ad_button_container);
        ad_button_shimmer=findViewById(AppResources.id.ad_button_shimmer);

        ad_cancel=findViewById(AppResources.id.ad_cancel);

        cta_layout = findViewById(AppResources.id.cta_layout);

    }


    /**
     * Both the cancel text and the close area end the activity; the close area is hidden here and
     * shown later by CloseVisibilityAfterSeconds.
     */
    private void CloseClickHanders() {

        ad_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        close_layout.setVisibility(View.INVISIBLE);
        CloseVisibilityAfterSeconds();
        close_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Reveals the cancel text after the item's show-seconds value, the same value that controls
     * the close area. A missing or unparsable value leaves 0, so the reveal runs on the next pass
     * of the main loop; "5" gives 5000 ms.
     */
    private void CancelTextVisibilityAfterSeconds() {
        int showSeconds=0;
        try {
            showSeconds= Integer.parseInt(this.pandaitem.getAdIniteShowSeconds());
        }catch (Exception ex){
        }
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // here, so the runnable may touch views.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                ad_cancel.setVisibility(View.VISIBLE);
            }
        }, showSeconds*1000);
    }
    private void CloseVisibilityAfterSeconds() {
        int showSeconds=0;
        try {
            showSeconds= Integer.parseInt(this.pandaitem.getAdIniteShowSeconds());
        }catch (Exception ex){
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                close_layout.setVisibility(View.VISIBLE);
            }
        }, showSeconds*1000);
    }

    /**
     * Each text is trimmed by AdText; blank values hide their view with GONE, and the others get
     * their text and, when a color parses, their text or background color.
     */
    private void HandleAllTextSetters() {
//        handle sponser text
        String sponser_text= AdText(pandaitem.getAdSponserText());
        if(sponser_text.equals("")){
            ad_sponser.setVisibility(View.GONE);

        }
        else{
            ad_sponser.setVisibility(View.VISIBLE);
            ad_sponser.setText(sponser_text);
            ApplyTextColor(ad_sponser,pandaitem.getAdSponserTextColor());
            ApplyBackgroundTint(ad_sponser,pandaitem.getAdSponserBackgroundColor());
        }
//        handle defense
       String defense_text= AdText(pandaitem.getAdDefenseText());
        if(defense_text.equals("")){
            ad_defense.setVisibility(View.GONE);

        }
        else{
            ad_defense.setVisibility(View.VISIBLE);
            ad_defense.setText(defense_text);
            ApplyTextColor(ad_defense,pandaitem.getAdDefenseTextColor());

        }
//      handle  platform_text

        String platform_logo=AdText(pandaitem.getAdPlatformLogoUrl());
        // This method handles the platform label only for non-http values, showing them as text;
        // http values are loaded as a logo image in HandleAllImages, and both methods hide both
        // views when the value is blank.
        if(platform_logo.equals("")){
            this.platform_logo.setVisibility(View.GONE);
            this.platform_text.setVisibility(View.GONE);
        }else {
            if(!platform_logo.startsWith("http")){
                this.platform_logo.setVisibility(View.GONE);
                this.platform_text.setVisibility(View.VISIBLE);
                this.platform_text.setText(platform_logo);
                ApplyTextColor(this.platform_text,pandaitem.getAdPlatformLogoUrlColor());
                ApplyBackgroundColor(this.platform_text,pandaitem.getAdPlatformBackgroundColor());
                this.platform_text.setLayoutParams(getParamByPosition());

            }
        }
//      handle title
        String ads_title=AdText(pandaitem.getAdTitle());
        if(ads_title.equals("")){
            ad_title.setVisibility(View.GONE);
        }else {
            ad_title.setVisibility(View.VISIBLE);
            ad_title.setText(ads_title);
            ApplyTextColor(ad_title,pandaitem.getAdTitleColor());
        }
//      handle text1
        String text1=AdText(pandaitem.getAdText1());
        if(text1.equals("")){
            ad_text1.setVisibility(View.GONE);

        }else{
            ad_text1.setVisibility(View.VISIBLE);
            ad_text1.setText(text1);
            ApplyTextColor(ad_text1,pandaitem.getAdText1Color());
        }
//      handle text2
        String text2=AdText(pandaitem.getAdText2());
        if(text2.equals("")){
            ad_text2.setVisibility(View.GONE);

        }else{
            ad_text2.setVisibility(View.VISIBLE);
            ad_text2.setText(text2);
            ApplyTextColor(ad_text2,pandaitem.getAdText2Color());
        }
//      handle front stars_text
        String front_stars_text=AdText(pandaitem.getAdFrontStarsText());
        if(front_stars_text.equals("")){
            this.front_stars_text.setVisibility(View.GONE);
        }else{
            this.front_stars_text.setVisibility(View.VISIBLE);
            this.front_stars_text.setText(front_stars_text);
            ApplyTextColor(this.front_stars_text,pandaitem.getAdFrontStarsTextColor());
        }
//      handle button_text
        String button_text=AdText(pandaitem.getAdButtonText());
        // The whole button container is hidden when the button text is blank, which also means
        // ApplyCtaLayoutForOrientation will not start the shimmer.
        if(button_text.equals("")) {
            ad_button_container.setVisibility(View.GONE);
        }else{
            ad_button_container.setVisibility(View.VISIBLE);
            this.ad_button.setText(button_text);
            ApplyTextColor(this.ad_button,pandaitem.getAdButtonTextColor());
            ApplyBackgroundTint(this.ad_button_container,pandaitem.getAdButtonColor());
            // ApplyCtaLayoutForOrientation restarts this from onCreate once the width is set; the
            // later sweep stops this one when it starts.
            StartButtonShimmer();
        }
//        handle cancel text
        String cancel_text=AdText(pandaitem.getAdFsCancelText());
        if(cancel_text.equals("")){
            ad_cancel.setVisibility(View.GONE);

        }else{
            // Stays hidden in both branches; when there is cancel text,
            // CancelTextVisibilityAfterSeconds makes it visible after the delay.
            ad_cancel.setVisibility(View.GONE);
            CancelTextVisibilityAfterSeconds();
            ad_cancel.setText(cancel_text);
            ApplyTextColor(ad_cancel,pandaitem.getAdFsCancelTextColor());
        }

    }



    /**
     * The banner, the button and the data area behave the same: record a click for the ad id, then
     * hand the trimmed ad type and URL to IntentMaker.
     */
    private void HandleAdClickListeners() {
//        handle banner click
        banner_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pandaDAO.SaveAdClick(pandaitem.getAdId());
                String action= AdText(pandaitem.getAdType());
                String url=AdText(pandaitem.getAdUrl());
                IntentMaker maker=new IntentMaker(context);
                maker.DecideForXStateIntent(action,url);

            }
        });
//        handle button click
        ad_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pandaDAO.SaveAdClick(pandaitem.getAdId());
                String action= AdText(pandaitem.getAdType());
                String url=AdText(pandaitem.getAdUrl());
                IntentMaker maker=new IntentMaker(context);
                maker.DecideForXStateIntent(action,url);

            }
        });
//        handle data_root_layout
        data_root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pandaDAO.SaveAdClick(pandaitem.getAdId());
                String action= AdText(pandaitem.getAdType());
                String url=AdText(pandaitem.getAdUrl());
                IntentMaker maker=new IntentMaker(context);
                maker.DecideForXStateIntent(action,url);

            }
        });
    }

    /**
     * Taps on the platform label or logo open the platform URL without recording an ad click.
     */
    private void PlatformClickHandler() {
        this.platform_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentMaker maker=new IntentMaker(context);
                maker.OpenWebPage(AdText(pandaitem.getAdPlatformUrl()));
            }
        });
        this.platform_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentMaker maker=new IntentMaker(context);
                maker.OpenWebPage(AdText(pandaitem.getAdPlatformUrl()));
            }
        });
    }

    /**
     * Applies the screen background color, the orientation-specific background image, the platform
     * logo when its value starts with "http" (which includes "https"), and the banner, icon, stars
     * and market images, hiding any whose URL is blank.
     */
    private void HandleAllImages() {
        ApplyBackgroundColor(root,pandaitem.getAdFsBackgroundColor());
        ApplyBackgroundForOrientation(activity.getResources().getConfiguration().orientation);
        String platform_logo=AdText(pandaitem.getAdPlatformLogoUrl());
        if(platform_logo.equals("")){
            this.platform_logo.setVisibility(View.GONE);
            this.platform_text.setVisibility(View.GONE);
        }
        else {
            if(platform_logo.startsWith("http")){
                this.platform_logo.setVisibility(View.VISIBLE);
                this.platform_text.setVisibility(View.GONE);
                // Glide.with(this) ties the load to this activity's lifecycle.
                Glide.with(this).load(platform_logo).into(this.platform_logo);
                ApplyBackgroundColor(this.platform_logo,pandaitem.getAdPlatformBackgroundColor());
                // Replaces the view's layout params with fresh wrap-content ones whose gravity
                // comes from the item's platform position.
                this.platform_logo.setLayoutParams(getParamByPosition());

            }
        }
        //        handle banner_image
        String banner_image_url=AdText(pandaitem.getAdBannerUrl());
        if(banner_image_url.equals("")){
            this.banner_image.setVisibility(View.GONE);
        }else{
            this.banner_image.setVisibility(View.VISIBLE);
            Glide.with(this).load(banner_image_url)
                    .into(this.banner_image);

        }
//        handle ad image
        String ad_image=AdText(pandaitem.getAdIconUrl());
        if(ad_image.equals("")){
            this.ad_logo.setVisibility(View.GONE);
        }else{
            this.ad_logo.setVisibility(View.VISIBLE);
            Glide.with(this).load(ad_image)
                    .into(this.ad_logo);
        }
//        handle stars image
        String stars_image=AdText(pandaitem.getAdStarsUrl());
        if(stars_image.equals("")){
            this.stars_image.setVisibility(View.GONE);
        }else{
            this.stars_image.setVisibility(View.VISIBLE);
            Glide.with(this).load(stars_image)
                    .into(this.stars_image);
        }
//        handle market_image
        String market_image=AdText(pandaitem.getAdMarketLogoUrl());
        if(market_image.equals("")){
            this.market_image.setVisibility(View.GONE);
        }else{
            this.market_image.setVisibility(View.VISIBLE);
            Glide.with(this).load(market_image).into(this.market_image);
        }



    }
    /**
     * Codes "1" to "4" place the platform view at top-left, top-right, bottom-right and
     * bottom-left. Any other value, including blank, leaves the gravity unset.
     */
    private FrameLayout.LayoutParams getParamByPosition(){
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        String gravity=AdText(pandaitem.getAdPlatformPosition());
        switch (gravity){
            case "1":
                params.gravity=Gravity.TOP|Gravity.LEFT;
                break;
            case "2":
                params.gravity=Gravity.TOP|Gravity.RIGHT;
                break;
            case "3":
                params.gravity=Gravity.BOTTOM|Gravity.RIGHT;
                break;
            case "4":
                params.gravity=Gravity.BOTTOM|Gravity.LEFT;
                break;
        }
        return params;
    }
    /**
     * Turns null into an empty string and trims the rest, so callers can compare with "" and
     * switch on the value without null checks.
     */
    private String AdText(String text){
        if(text==null)
            return "";
        return text.trim();
    }

    /**
     * Returns null for null, blank or unparsable input, so callers keep the layout's own color.
     * Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB"; "#FF0000" gives opaque
     * red.
     */
    private Integer ParseAdColor(String colorValue){
        if(colorValue==null)
            return null;
        String trimedColor=colorValue.trim();
        if(trimedColor.equals(""))
            return null;
        try {
            return Color.parseColor(trimedColor);
        }catch (Exception ex){
            return null;
        }
    }

    private void ApplyTextColor(TextViewPlus textView,String colorValue){
        Integer color=ParseAdColor(colorValue);
        if(textView==null||color==null)
            return;
        textView.setTextColor(color);
    }

    private void ApplyBackgroundColor(android.view.View view,String colorValue){
        Integer color=ParseAdColor(colorValue);
        if(view==null||color==null)
            return;
        view.setBackgroundColor(color);
    }

    /**
     * Tints the view's existing background drawable instead of replacing it, so its shape is kept;
     * views without a background, or with a color that does not parse, are left unchanged.
     */
    private void ApplyBackgroundTint(android.view.View view,String colorValue){
        if(view==null)
            return;
        android.graphics.drawable.Drawable background=view.getBackground();
        if(background==null)
            return;
        Integer color=ParseAdColor(colorValue);
        if(color==null)
            return;
        // SRC_ATOP paints the color only where the drawable is already drawn, keeping its outline
        // and transparency.
        background.setColorFilter(color,android.graphics.PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Landscape uses the horizontal image when one is given and otherwise falls back to the
     * default image; a blank choice hides the background view.
     */
    private void ApplyBackgroundForOrientation(int orientation){
        if(pandaitem==null||background==null)
            return;
        String background_url=AdText(pandaitem.getAdFsBackgroundUrl());
        String background_url_horizonal=AdText(pandaitem.getAdFsBackgroundUrlHorizontal());
        String selectedUrl=(orientation==Configuration.ORIENTATION_LANDSCAPE&&!background_url_horizonal.equals(""))?background_url_horizonal:background_url;
        if(selectedUrl.equals("")){
            this.background.setVisibility(View.GONE);
            return;
        }
        this.background.setVisibility(View.VISIBLE);

        android.util.DisplayMetrics metrics=getResources().getDisplayMetrics();
        // When the display size is known, the image is decoded at screen size and center-cropped
        // to fill it; otherwise Glide sizes it from the view.
        if(metrics.widthPixels>0&&metrics.heightPixels>0){
            Glide.with(this)
                    .load(selectedUrl)
                    .override(metrics.widthPixels,metrics.heightPixels)
                    .centerCrop()
                    .into(this.background);
        }else{
            Glide.with(this)
                    .load(selectedUrl)
                    .centerCrop()
                    .into(this.background);
        }
    }
}
