package welmevan.applocker.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

import app.binding.FloatingMenuBinding;
import app.binding.FloatingMenuItemBinding;

import welmevan.applocker.AppResources;

import java.util.List;

/**
 * floating popup menus: take an anchor and a list of items and show a
 * PopupWindow with a click listener.
 */
public class PopupMenus {

    /**
     * position is the index of the clicked item in the list given to showFloatingMenu.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /** one row of a floating menu , "highlighted" paints the whole row (icon + text) red
     * and "proLabelVisible" shows the extra label of the row. */
    public static class MenuItem {
        final MaterialDrawableBuilder.IconValue icon;
        final String text;
        final boolean proLabelVisible;
        final boolean highlighted;

        public MenuItem(MaterialDrawableBuilder.IconValue icon, String text,
                        boolean proLabelVisible, boolean highlighted) {
            this.icon = icon;
            this.text = text;
            this.proLabelVisible = proLabelVisible;
            this.highlighted = highlighted;
        }
    }

    /** dims what is behind the popup */
    public static void dimBackground(PopupWindow popupWindow) {
        // The root's layout params are WindowManager.LayoutParams only once the popup sits in a
        // window, so call this after the popup is shown.
        View container = popupWindow.getContentView().getRootView();
        Context context = container.getContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.5f;

        wm.updateViewLayout(container, p);
    }

    /**
     * shows a floating menu next to the anchor, above it when showUp is set,
     * below it otherwise, and returns the popup
     */
    public static PopupWindow showFloatingMenu(Activity activity, View anchor,
                                               boolean showUp,
                                               List<MenuItem> items,
                                               final ItemClickListener listener) {
        LayoutInflater inflater = activity.getLayoutInflater();
        FloatingMenuBinding menuBinding = FloatingMenuBinding.inflate(inflater);

        // The last argument makes the popup focusable, so it takes key input such as back while it
        // is open.
        final PopupWindow popup = new PopupWindow(menuBinding.getRoot(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            MenuItem item = items.get(i);
            // attachToParent is false. The row is added at the end of the loop, after its click
            // listener is set.
            FloatingMenuItemBinding binding = FloatingMenuItemBinding.inflate(inflater, menuBinding.items, false);

            binding.icon.setIcon(item.icon);
            binding.text.setText(item.text);
            // "proLabelVisible" controls only the extra label (proLabel). Icon and text are always
            // shown.
            binding.proLabel.setVisibility(item.proLabelVisible ? View.VISIBLE : View.GONE);

            if (item.highlighted) {
                binding.icon.setColorResource(AppResources.color.red);
                binding.text.setTextColor(ContextCompat.getColor(activity, AppResources.color.red));
            }

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is closed before the listener runs, so the listener never sees it
                    // still open.
                    popup.dismiss();
                    if (listener != null)
                        listener.onItemClick(position);
                }
            });

            menuBinding.items.addView(binding.getRoot());
        }

        // A background drawable is set so that touches outside dismiss the popup on every platform
        // level.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(AppResources.style.FloatingMenuAnimation);

        View root = menuBinding.getRoot();
        // The popup is not laid out yet. UNSPECIFIED measures its natural size, which the x/y math
        // below needs.
        root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = root.getMeasuredWidth();
        int popupHeight = root.getMeasuredHeight();

        // line the menu up with the anchor: left edges in RTL, right edges otherwise
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // Example for left-to-right: anchor at x=600, 100 wide, popup 300 wide gives x = 400, so
        // the right edges line up.
        int x = anchor.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                ? location[0]
                : location[0] + anchor.getWidth() - popupWidth;

        // above the anchor when showUp, below it otherwise, kept inside the window
        int y = showUp ? location[1] - popupHeight : location[1] + anchor.getHeight();
        // Clamps x to the root view's width. A popup wider than the root ends at x = 0. For y,
        // only the top edge is clamped.
        x = Math.max(0, Math.min(x, anchor.getRootView().getWidth() - popupWidth));
        y = Math.max(0, y);

        // TOP|LEFT makes x and y offsets from the window's top-left corner, the same origin
        // getLocationInWindow uses.
        popup.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, x, y);

        return popup;
    }
}
