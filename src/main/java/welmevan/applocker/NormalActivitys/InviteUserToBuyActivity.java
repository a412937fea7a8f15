/*
 * Full-screen upgrade prompt showing the price and, while a discount campaign runs with a positive
 * discount, the struck-through old price, a percent badge and a live countdown. Prices come from
 * PrefStore and campaign state from DiscountCampaign; updatePricing picks the discounted or
 * regular layout, and startCountdown drives a CountDownTimer that falls back to showRegularPrice
 * when time runs out. The countdown is cancelled in onPause and onDestroy and rebuilt in onResume.
 * The close control appears after three seconds and back is ignored, so the screen is left only
 * through close or upgrade.
 */
package welmevan.applocker.NormalActivitys;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.binding.InviteUserToBuyActivityBinding;
import app.config.ApiClient;
import app.config.ConfigStore;
import welmevan.applocker.AppEnterPass;
import welmevan.applocker.R;
import welmevan.applocker.Models.AppConfig;
import welmevan.applocker.lib.AppUtil;
import welmevan.applocker.lib.DiscountCampaign;
import welmevan.applocker.lib.LocaleSetter;
import welmevan.applocker.lib.PrefStore;

public class InviteUserToBuyActivity extends AppCompatActivity {

	AppCompatActivity		activity;
	Context					context;
	ApiClient				apiClient;
	ConfigStore				configStore;
	TextViewPlus			upgradeButton;
	LinearLayout			closeLayout, discountBox;
	FrameLayout				shimmerContainer;
	View					shimmerView;
	ObjectAnimator			shimmerAnimator;
	AppConfig				config;
	PrefStore				prefs;
	DiscountCampaign		billing;
	InviteUserToBuyActivityBinding	binding;
	TextViewPlus				originalPriceView, priceView, discountPercentView;
	DiscountCountdownView		countdownView;
	CountDownTimer			countdownTimer;
	String	lang = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		activity = this;
		context = this;
		apiClient = new ApiClient();
		configStore = new ConfigStore(context);
		config = configStore.load();
		prefs = new PrefStore(context);
		billing = new DiscountCampaign(context);
		String storedLang = prefs.getString("lang");
		// lang is kept non-null for localizeForLanguage, while LocaleSetter receives the raw
		// stored value.
		lang = storedLang == null ? "" : storedLang;
		new LocaleSetter(activity, storedLang);
		binding = InviteUserToBuyActivityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		applyStatusBarStyle();
		closeLayout = binding.closeLayout;
		shimmerContainer = binding.okButtonContainer;
		upgradeButton = binding.okButton;
		shimmerView = binding.okButtonShimmer;
		discountBox = binding.priceOldBlock;
		originalPriceView = binding.priceOld;
		priceView = binding.price;
		discountPercentView = binding.discountBadge;
		countdownView = binding.discountTimer;

		billing.evaluateOnInviteShown();
		updatePricing();
		startShimmer();
		// The close control stays hidden for 3000 ms; together with the ignored back press, only
		// the upgrade button works during that time.
		closeLayout.setVisibility(View.GONE);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				closeLayout.setVisibility(View.VISIBLE);
			}
		}, 3000L);
		upgradeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// This screen is finished after opening RemoveAdActivity, so leaving that screen
				// does not come back here.
				startActivity(new Intent(activity, RemoveAdActivity.class));
				finish();
			}
		});
		closeLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// After the app has been in the background, the user is sent to the passcode screen.
		if (SecretGallery.passcodeSessionState == App.backgroundState) {
			startActivity(new Intent(activity, AppEnterPass.class));
			// finishAffinity closes this and the activities below it with the same affinity, so
			// the user does not return to this prompt after entering the passcode.
			finishAffinity();
			return;
		}
		// The countdown is rebuilt on each resume because onPause cancels it. A campaign that
		// ended in the meantime, or whose prices no longer give a discount, shows the regular price.
		updatePricing();
	}

	@Override
	protected void onPause() {
		cancelCountdown();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		stopShimmer();
		cancelCountdown();
		super.onDestroy();
	}

	/**
	 * Back does nothing, so the user must use the close or upgrade controls.
	 */
	@Override
	public void onBackPressed() {}

	private void applyStatusBarStyle() {
		// Content is drawn behind the system bars, which are hidden and shown only briefly after a
		// swipe.
		WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
		WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
		controller.hide(WindowInsetsCompat.Type.systemBars());
		controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
	}

	private void updatePricing() {
		String full = prefs.getPrice();
		String discounted = prefs.getDiscountedPrice();
		int percent = AppUtil.calculateDiscountPercent(full, discounted);
		// A percent of 0 or less shows the regular price even while the campaign runs.
		if (billing.isCampaignRunning() && percent > 0) {
			originalPriceView.setText(AppUtil.localizeForLanguage(lang, full));
			// OR-ing the strike-through flag keeps the view's other paint flags, and repeated
			// calls from onResume leave it set just once.
			originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			discountBox.setVisibility(View.VISIBLE);
			priceView.setText(AppUtil.localizeForLanguage(lang, discounted));
			discountPercentView.setText(AppUtil.localizeForLanguage(lang, getResources().getString(R.string.DiscountPercentFormat, percent)));
			discountPercentView.setVisibility(View.VISIBLE);
			startCountdown();
		} else showRegularPrice();
	}

	private void showRegularPrice() {
		// The timer is cancelled first so a later tick cannot overwrite the countdown view after
		// it is hidden.
		cancelCountdown();
		discountBox.setVisibility(View.GONE);
		discountPercentView.setVisibility(View.GONE);
		countdownView.setVisibility(View.GONE);
		priceView.setText(AppUtil.localizeForLanguage(lang, prefs.getPrice()));
	}

	private void startCountdown() {
		// Cancelling first means the calls from onCreate and then onResume never leave two timers
		// updating the same view.
		cancelCountdown();
		long remaining = billing.remainingCampaignMillis();
		// Zero or less remaining means the campaign is already over, so the regular price shows
		// instead of a zero countdown.
		if (remaining <= 0L) { showRegularPrice(); return; }
		countdownView.setRemaining(lang, remaining);
		countdownView.setVisibility(View.VISIBLE);
		// Ticks every 1000 ms; with 90 000 ms remaining, onTick receives about 90 000, 89 000 and
		// so on, and onFinish switches to the regular price.
		countdownTimer = new CountDownTimer(remaining, 1000L) {
			public void onTick(long left) { countdownView.setRemaining(lang, left); }
			public void onFinish() { showRegularPrice(); }
		};
		countdownTimer.start();
	}

	private void cancelCountdown() {
		if (countdownTimer != null) { countdownTimer.cancel(); countdownTimer = null; }
	}

	private void startShimmer() {
		if (shimmerContainer == null || shimmerView == null) return;
		stopShimmer();
		shimmerContainer.setClipToOutline(true);
		// Posted so it runs after layout, when widths are known; if either width is still 0 no
		// shimmer starts.
		shimmerContainer.post(new Runnable() {
			public void run() {
				float w = shimmerView.getWidth();
				float start = -w;
				float end = shimmerContainer.getWidth() + w;
				if (w <= 0f || shimmerContainer.getWidth() <= 0) return;
				// In each 3000 ms cycle the streak crosses from -w to container width + w during
				// the first 30% (900 ms), then waits off-screen for 2100 ms; e.g. w = 40 and a 300
				// px container run from -40 to 340.
				PropertyValuesHolder h = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
						Keyframe.ofFloat(0f, start),
						Keyframe.ofFloat(0.3f, end),
						Keyframe.ofFloat(1f, end));
				shimmerAnimator = ObjectAnimator.ofPropertyValuesHolder(shimmerView, h);
				shimmerAnimator.setDuration(3000L);
				shimmerAnimator.setRepeatCount(ObjectAnimator.INFINITE);
				shimmerAnimator.addListener(new AnimatorListenerAdapter() {
					// With infinite repeat the end is reached only through cancel, which hides the
					// streak.
					public void onAnimationEnd(Animator a) { shimmerView.setVisibility(View.INVISIBLE); }
				});
				shimmerView.setTranslationX(start);
				shimmerView.setVisibility(View.VISIBLE);
				shimmerAnimator.start();
			}
		});
	}

	private void stopShimmer() {
		// Clearing the reference lets a later startShimmer build a fresh animator.
		if (shimmerAnimator != null) { shimmerAnimator.cancel(); shimmerAnimator = null; }
		if (shimmerView != null) shimmerView.setVisibility(View.INVISIBLE);
	}
}
