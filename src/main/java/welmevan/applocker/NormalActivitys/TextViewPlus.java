/*
 * Text view that takes a font name from its customFont XML attribute and applies the typeface
 * FontLoader returns for it, keeping the default font when none comes back.
 */
package welmevan.applocker.NormalActivitys;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import welmevan.applocker.R;
import welmevan.applocker.lib.FontLoader;

public class TextViewPlus extends AppCompatTextView {

    public TextViewPlus(Context context, AttributeSet attrs){
        super(context, attrs);
        readFontAttributes(context, attrs);
    }

    /**
     * Reads customFont from the styled attributes and recycles the TypedArray once the font is
     * applied.
     */
    private void readFontAttributes(Context context, AttributeSet attrs){
        TypedArray a = context
                .obtainStyledAttributes(attrs,
                        R.styleable.TextViewPlus);
        String fontName = a.getString(R.styleable.TextViewPlus_customFont);
        applyFont(context, fontName);
        a.recycle();
    }

    /**
     * Returns false and leaves the typeface unchanged when FontLoader yields null.
     */
    public boolean applyFont(Context context, String fontName){
        Typeface typeface = FontLoader.get(context, fontName);
        if(typeface == null){
            return false;
        }
        setTypeface(typeface);
        return true;
    }
}
