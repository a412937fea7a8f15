// Stand-in for net.steamcrafted.materialiconlib.MaterialIconView (not served): an image view that
// shows a MaterialDrawableBuilder icon; a layout may give it android:src instead.
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

public class MaterialIconView extends AppCompatImageView {
    private MaterialDrawableBuilder.IconValue icon;
    private int color = Color.DKGRAY;

    public MaterialIconView(Context context) {
        super(context);
    }

    /**
     * XML icon attributes (icon, colour, size) are ignored here; the library's view reads them
     * from the layout.
     */
    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIcon(MaterialDrawableBuilder.IconValue icon) {
        this.icon = icon;
        setImageDrawable(MaterialDrawableBuilder.with(getContext()).setIcon(icon).setColor(color).build());
    }

    public void setColorResource(int colorRes) {
        color = ContextCompat.getColor(getContext(), colorRes);
        if (icon != null) {
            setIcon(icon);
        } else {
            setColorFilter(color);
        }
    }
}
