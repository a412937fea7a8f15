/*
 * Countdown widget that inflates four two-digit boxes (days, hours, minutes, seconds) with colons
 * and a label. init takes colors from XML attributes or color resources and passes them to
 * setColors. setRemaining splits a millisecond count into the four units and writes them as digits
 * in the given language.
 */
package welmevan.applocker.NormalActivitys;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.binding.DiscountCountdownViewBinding;

import welmevan.applocker.AppResources;
import welmevan.applocker.lib.AppUtil;

import java.util.Locale;

public class DiscountCountdownView extends LinearLayout {

    DiscountCountdownViewBinding binding;

    public DiscountCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(android.view.Gravity.CENTER_HORIZONTAL);

        binding = DiscountCountdownViewBinding.inflate(LayoutInflater.from(context), this);

        int defaultTextColor = ContextCompat.getColor(context, AppResources.color.countdown_text);
        int defaultBoxColor = ContextCompat.getColor(context, AppResources.color.countdown_box_back);

        // XML colors override the resource defaults. With no attributes, the resource colors are
        // used.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.styleable.DiscountCountdownView);
            defaultTextColor = ta.getColor(AppResources.styleable.DiscountCountdownView_countdownColor, defaultTextColor);
            defaultBoxColor = ta.getColor(AppResources.styleable.DiscountCountdownView_countdownBoxColor, defaultBoxColor);
            ta.recycle();
        }

        setColors(defaultTextColor, defaultBoxColor);
    }

    /**
     * Turns a 6 dp corner radius into pixels, so corners look the same at any screen density.
     */
    private GradientDrawable createBoxBackground(int color) {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setCornerRadius(6 * density);
        bg.setColor(color);
        return bg;
    }

    public void setColors(int textColor, int boxColor) {
        TextViewPlus[] boxes = {binding.countdownDays, binding.countdownHours, binding.countdownMinutes, binding.countdownSeconds};
        for (TextViewPlus box : boxes) {
            box.setTextColor(textColor);
            // Each box gets a new drawable, so the boxes never share one background instance.
            box.setBackground(createBoxBackground(boxColor));
        }
        binding.countdownColon1.setTextColor(textColor);
        binding.countdownColon2.setTextColor(textColor);
        binding.countdownColon3.setTextColor(textColor);
        binding.countdownLabel.setTextColor(textColor);
    }

    /**
     * Negative input is clamped to 0, so the display shows 00:00:00:00. For example, 93,784,000 ms
     * is 93,784 s, which splits into days 1, hours 7,384/3,600 = 2, minutes 184/60 = 3 and seconds
     * 4, shown as 01 02 03 04. Days are not capped, so 100 or more prints three digits.
     */
    public void setRemaining(String lang, long millis) {
        if (millis < 0) millis = 0;
        long totalSeconds = millis / 1000;
        long days = totalSeconds / 86400;
        long hours = (totalSeconds % 86400) / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        binding.countdownDays.setText(formatUnit(lang, days));
        binding.countdownHours.setText(formatUnit(lang, hours));
        binding.countdownMinutes.setText(formatUnit(lang, minutes));
        binding.countdownSeconds.setText(formatUnit(lang, seconds));
    }

    private String formatUnit(String lang, long value) {
        // Formatting with Locale.US always produces ASCII digits, which
        // AppUtil.localizeForLanguage then converts for lang.
        return AppUtil.localizeForLanguage(lang, String.format(Locale.US, "%02d", value));
    }
}
