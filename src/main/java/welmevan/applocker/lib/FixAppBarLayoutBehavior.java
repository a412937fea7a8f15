/*
 * AppBarLayout coordinator behavior that runs the default nested pre-scroll and scroll handling,
 * then halts non-touch scrolling such as a fling once the bar sits at a limit and the motion
 * pushes further past it.
 */
package welmevan.applocker.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {


    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Stops non-touch nested scrolling once the app bar reaches either edge
    private void adjustScrollForEdge(int dy, AppBarLayout abl, View target, int type) {
        if (type != ViewCompat.TYPE_NON_TOUCH) {
            return;
        }
        // An offset of 0 means fully expanded and -getTotalScrollRange() means fully collapsed.
        // For example, with a range of 168, an offset of -168 and a dy of 30 count as the end, so
        // the fling is stopped.
        int scrollRange = abl.getTotalScrollRange();
        int currentOffset = getTopAndBottomOffset();
        boolean atStart = (dy < 0 && currentOffset == 0);
        boolean atEnd   = (dy > 0 && currentOffset == -scrollRange);
        if (atStart || atEnd) {
            ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        adjustScrollForEdge(dy, child, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Passes dyUnconsumed, the part of the scroll the target could not take itself.
        adjustScrollForEdge(dyUnconsumed, child, target, type);
    }
}
