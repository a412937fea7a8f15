/*
 * Keeps an activity's layout clear of the system bars on API 35 (VANILLA_ICE_CREAM) or later; on
 * older versions the padding and bar methods return at once. setBarColors pads the first child of
 * the content frame by the system-bar and cutout insets, and can add colored strips under the
 * status and navigation bars, each sized by its own insets listener. applyNavBarPadding pads only
 * the bottom of a given view. toggleStatusBar works on every version and shows or hides the status
 * bar through the window's insets controller.
 */
package welmevan.applocker.lib;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class EdgeToEdgeUtil {

    /**
     * Computed once when the class loads; it gates every public method except toggleStatusBar.
     */
    private static final boolean edgeToEdgeSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;

    public static void setBarColor(Activity activity, int barColor) {
        setBarColors(activity, barColor, 0, false);
    }

    /**
     * navLight is passed on to applyPadding, where true makes the bottom padding follow the
     * keyboard (IME) height whenever that is larger than the navigation bar.
     */
    public static void setBarColorsLight(Activity activity, int barColor, boolean navLight) {
        setBarColors(activity, barColor, 0, navLight);
    }

    public static void setBarColors(Activity activity, int statusColor, int navColor, boolean navLight) {
        if (!edgeToEdgeSupported) return;
        ViewGroup contentLayout = activity.findViewById(android.R.id.content);
        // Returns quietly if the content frame is missing or has no child, for example before
        // setContentView has run.
        if (contentLayout == null || contentLayout.getChildCount() == 0) return;
        View contentView = contentLayout.getChildAt(0);
        // All four sides are padded, and the strips are added to the content frame itself, so they
        // sit over the padded band at the top or bottom.
        applyPadding(contentView, true, true, true, true, navLight);
        // Colors are color resource ids, resolved with ContextCompat.getColor in addInsetBar; a
        // value of 0 skips that strip.
        if (statusColor != 0) addInsetBar(contentLayout, statusColor, Gravity.TOP);
        if (navColor != 0) addInsetBar(contentLayout, navColor, Gravity.BOTTOM);
    }

    public static void applyNavBarPadding(View view) {
        if (!edgeToEdgeSupported) return;
        applyPadding(view, false, false, false, true, false);
    }

    public static void toggleStatusBar(Activity activity, boolean show) {
        WindowInsetsControllerCompat insetsController = getInsetsController(activity);
        // With this behavior, hidden bars reappear temporarily when the user swipes from the
        // screen edge.
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        if (show) insetsController.show(WindowInsetsCompat.Type.statusBars());
        else insetsController.hide(WindowInsetsCompat.Type.statusBars());
    }

    // Adds a colored view behind the status or navigation bar, sized to the bar's inset
    private static void addInsetBar(ViewGroup contentLayout, int barColor, final int gravity) {
        final boolean top = gravity == Gravity.TOP;
        View inset = new View(contentLayout.getContext());
        inset.setBackgroundColor(ContextCompat.getColor(contentLayout.getContext(), barColor));
        // The strip starts at height 0; the listener below sets its real height once insets are
        // delivered.
        contentLayout.addView(inset, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0, gravity));
        ViewCompat.setOnApplyWindowInsetsListener(inset, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View inset, WindowInsetsCompat windowInsets) {
                Insets subInsets = windowInsets.getInsets(top ? WindowInsetsCompat.Type.statusBars() : WindowInsetsCompat.Type.navigationBars());
                int height = top ? subInsets.top : subInsets.bottom;
                ViewGroup.LayoutParams params = inset.getLayoutParams();
                // The view is laid out again only when the height actually changes, for example
                // from 0 to a 63px status bar on the first dispatch, not on every insets update.
                if (params.height != height) {
                    params.height = height;
                    inset.setLayoutParams(params);
                }
                // The insets are returned unconsumed so that sibling views still receive them.
                return windowInsets;
            }
        });
        // Forces an insets dispatch, so the strip gets its height without waiting for the next
        // window change.
        ViewCompat.requestApplyInsets(inset);
    }

    private static void applyPadding(View view, final boolean left, final boolean top, final boolean right, final boolean bottom, final boolean navLight) {
        if (view == null) return;
        // The starting padding is captured once, so every dispatch adds insets to it and not to
        // padding that is already enlarged. With 16 of padding and a 48 status bar, the top stays
        // 64 on each dispatch instead of growing to 64 and then 112.
        final int l = view.getPaddingLeft();
        final int t = view.getPaddingTop();
        final int r = view.getPaddingRight();
        final int b = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
                Insets subInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                int nav = subInsets.bottom;
                // With navLight the bottom uses the larger of the two: a 48 navigation bar with an
                // 800 keyboard adds 800.
                if (navLight) nav = Math.max(nav, windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom);
                view.setPadding(left ? l + subInsets.left : l,
                        top ? t + subInsets.top : t,
                        right ? r + subInsets.right : r,
                        bottom ? b + nav : b);
                return windowInsets;
            }
        });
        ViewCompat.requestApplyInsets(view);
    }

    private static WindowInsetsControllerCompat getInsetsController(Activity activity) {
        Window window = activity.getWindow();
        return WindowCompat.getInsetsController(window, window.getDecorView());
    }
}
