// Stand-in for online.devliving.passcodeview.PasscodeView (not served): four places, one mark per
// entered character; text comes only from setText (no soft keyboard).
package online.devliving.passcodeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Keeps whatever setText gets and draws four circles across the padded width, filling one per
 * character. The listener fires only when a call leaves exactly four characters, so longer text
 * fires nothing yet still shows four filled marks.
 */
public class PasscodeView extends View {
    private static final int LENGTH = 4;

    public interface PasscodeEntryListener {
        void onPasscodeEntered(String passcode);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private PasscodeEntryListener listener;

    public PasscodeView(Context context) {
        this(context, null);
    }

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setPasscodeEntryListener(PasscodeEntryListener listener) {
        this.listener = listener;
    }

    public void setText(CharSequence value) {
        text = value == null ? "" : value.toString();
        invalidate();
        if (text.length() == LENGTH && listener != null) listener.onPasscodeEntered(text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(200 * density), widthMeasureSpec),
                resolveSize(Math.round(48 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) LENGTH;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = Math.min(cell, getHeight()) * 0.2f;
        for (int i = 0; i < LENGTH; i++) {
            paint.setStyle(i < text.length() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(getPaddingLeft() + cell * (i + 0.5f), cy, radius, paint);
        }
    }
}
