/*
 * ScrollView capped at a styleable maxHeight: the constructor reads the attribute, and onMeasure
 * replaces the parent's height spec with AT_MOST that cap.
 */
package welmevan.applocker.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import welmevan.applocker.R;

public class MaxHeightScrollView extends ScrollView {

    private int maxHeight;
    /**
     * Passed straight to getDimensionPixelSize, so it means 200 pixels, not dp.
     */
    private final int defaultHeight = 200;

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor, or when attrs is null, the attribute is skipped and maxHeight
        // stays 0.
        if (!isInEditMode()) {
            loadStyleAttributes(context, attrs);
        }
    }

    private void loadStyleAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
            maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, defaultHeight);
            typedArray.recycle();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }
}
