/*
 * Lets the grid measure its full content height instead of being capped at the parent's height.
 */
package welmevan.applocker.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewPlus extends GridView {
    
    public GridViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 fits the 30 size bits of a MeasureSpec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
