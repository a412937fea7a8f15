// Stand-in for net.steamcrafted.materialiconlib.MaterialDrawableBuilder (not served): builds a
// drawable that paints one simple glyph per icon in the given colour and size.
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class MaterialDrawableBuilder {

    /**
     * Holds only these icons, each drawn as a plain Unicode character; the library's IconValue
     * covers the whole Material Design Icons set and draws from its icon font.
     */
    public enum IconValue {
        PLUS("+"), MINUS("\u2212"), CLOSE("\u00D7"), DIVISION("\u00F7"), EQUAL("="),
        EMAIL("\u2709"), EMAIL_ALERT("\u2709!"), KEY_CHANGE("\u21C4"), DELETE_RESTORE("\u21BA"),
        FINGERPRINT("\u25CE"), CHECK_ALL("\u2713\u2713"),
        IMAGE("\u25A8"), VIDEO("\u25B6"), FOLDER_PLUS("\u229E"), FOLDER_LOCK("\u22A0"), FOLDER_MOVE("\u21E5"),
        RENAME_BOX("\u270E"), DELETE("\u2716");

        final String glyph;

        IconValue(String glyph) {
            this.glyph = glyph;
        }
    }

    private IconValue icon;
    private int color = Color.DKGRAY;
    private int sizePx;

    private MaterialDrawableBuilder(Context context) {
        sizePx = Math.round(24 * context.getResources().getDisplayMetrics().density);
    }

    public static MaterialDrawableBuilder with(Context context) {
        return new MaterialDrawableBuilder(context);
    }

    public MaterialDrawableBuilder setIcon(IconValue icon) {
        this.icon = icon;
        return this;
    }

    public MaterialDrawableBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public MaterialDrawableBuilder setSizePx(int sizePx) {
        this.sizePx = sizePx;
        return this;
    }

    public Drawable build() {
        if (icon == null) throw new IllegalStateException("no icon set");
        Drawable d = new GlyphDrawable(icon.glyph, color, sizePx);
        d.setBounds(0, 0, sizePx, sizePx);
        return d;
    }

    private static final class GlyphDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String glyph;
        private final int size;

        GlyphDrawable(String glyph, int color, int size) {
            this.glyph = glyph;
            this.size = size;
            paint.setColor(color);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            paint.setTextSize(b.height() * 0.8f);
            float width = paint.measureText(glyph);
            if (width > b.width()) paint.setTextSize(paint.getTextSize() * b.width() / width);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(glyph, b.exactCenterX(), b.exactCenterY() - (fm.ascent + fm.descent) / 2, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
