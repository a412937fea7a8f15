/*
 * Keeps a checked flag and a float progress running from 0 to 1. setChecked sets the flag at once
 * and then either jumps progress to its target or animates it there. onDraw derives every color
 * and the tick's opacity from progress alone. A click goes through performClick, which toggles
 * with animation. The default size is a fixed dp square, and drawing centers the largest square
 * that fits, inset by half the stroke.
 */
package welmevan.applocker.lib;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import welmevan.applocker.AppResources;

/**
 * A check box drawn as a rounded square: filled with color_checked and a tick when checked,
 * color_unchecked with a color_unchecked_stroke border when not. A click toggles it, animated
 * over duration ms.
 */
public class SmoothCheckBox extends View {

    private static final int DEFAULT_SIZE_DP = 25;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private final RectF box = new RectF();
    private final Path tick = new Path();

    private int colorChecked, colorTick, colorUnchecked, colorUncheckedStroke, duration;
    private boolean checked;
    // 0 shows the unchecked look, 1 the checked one
    private float progress;
    /**
     * Held so a new setChecked can cancel a running animation; null when none is running.
     */
    private ValueAnimator animator;

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Used for the 2 dp default stroke width. The attributes are read only here, since the
        // class has no setters for them.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.styleable.SmoothCheckBox);
        colorChecked = a.getColor(AppResources.styleable.SmoothCheckBox_color_checked, 0xFF1E88E5);
        colorTick = a.getColor(AppResources.styleable.SmoothCheckBox_color_tick, Color.WHITE);
        colorUnchecked = a.getColor(AppResources.styleable.SmoothCheckBox_color_unchecked, Color.WHITE);
        colorUncheckedStroke = a.getColor(AppResources.styleable.SmoothCheckBox_color_unchecked_stroke, 0xFF9E9E9E);
        duration = a.getInt(AppResources.styleable.SmoothCheckBox_duration, 300);
        float strokeWidth = a.getDimension(AppResources.styleable.SmoothCheckBox_stroke_width, 2 * density);
        // The TypedArray must be recycled after reading; every value needed was copied out above.
        a.recycle();

        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(strokeWidth);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
        tickPaint.setColor(colorTick);
        // Makes taps reach performClick, which is where toggling happens.
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean animate) {
        // The flag changes immediately, so isChecked reports the target state even while the
        // animation is still running.
        this.checked = checked;
        if (animator != null) {
            // Cancelling stops the old update listener from writing progress alongside the new
            // animation.
            animator.cancel();
            animator = null;
        }
        float target = checked ? 1f : 0f;
        if (!animate || duration <= 0) {
            progress = target;
            invalidate();
            return;
        }
        // Starts from the current progress. Reversing mid-way, e.g. at 0.4 back to 0, runs from
        // 0.4 over the full duration rather than jumping.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public boolean performClick() {
        // Toggled before super.performClick so that an OnClickListener already sees the new state.
        setChecked(!checked, true);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 25 dp is 50 px at density 2; resolveSize caps it under an AT_MOST spec and replaces it
        // under an EXACTLY one.
        int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the stroke lies outside the path, so the box is inset by it to keep the border
        // inside the view. A 50x50 view with a 4 px stroke gives inset 2, side 46, left and top 2,
        // and corner 9.2.
        float inset = strokePaint.getStrokeWidth() / 2f;
        float side = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        box.set(left, top, left + side, top + side);
        float corner = side / 5f;

        // Blends both colors by progress, so progress 0.5 draws halfway between the unchecked and
        // checked colors.
        fillPaint.setColor((Integer) argb.evaluate(progress, colorUnchecked, colorChecked));
        strokePaint.setColor((Integer) argb.evaluate(progress, colorUncheckedStroke, colorChecked));
        canvas.drawRoundRect(box, corner, corner, fillPaint);
        canvas.drawRoundRect(box, corner, corner, strokePaint);

        if (progress > 0f) {
            tick.reset();
            // The tick's corners are fractions of the side, so the tick scales with the box.
            tick.moveTo(left + side * 0.25f, top + side * 0.52f);
            tick.lineTo(left + side * 0.43f, top + side * 0.70f);
            tick.lineTo(left + side * 0.76f, top + side * 0.33f);
            // The tick fades in with progress: 0.5 gives alpha round(127.5) = 128.
            tickPaint.setAlpha(Math.round(255 * progress));
            canvas.drawPath(tick, tickPaint);
        }
    }
}
