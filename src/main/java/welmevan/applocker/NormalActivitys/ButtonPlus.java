/*
 * Button that takes its typeface from the customFont attribute of the TextViewPlus styleable.
 * FontLoader loads the font, and the button keeps its default typeface when no font is found.
 */
package welmevan.applocker.NormalActivitys;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import welmevan.applocker.AppResources;
import welmevan.applocker.lib.FontLoader;

public class ButtonPlus extends AppCompatButton {

    public ButtonPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        // The TypedArray is recycled after the font name is read. When customFont is not set,
        // getString returns null and that null goes to FontLoader.
        TypedArray attributeArray = context.obtainStyledAttributes(
                attrs,
                AppResources.styleable.TextViewPlus);

        String fontName = attributeArray.getString(
                AppResources.styleable.TextViewPlus_customFont);

        setCustomFont(context, fontName);
        attributeArray.recycle();
    }

    /**
     * Returns false and leaves the current typeface in place when FontLoader returns null.
     */
    public boolean setCustomFont(Context ctx, String asset) {
        Typeface tf = FontLoader.get(ctx, asset);
        if (tf == null) {
            return false;
        }
        setTypeface(tf);
        return true;
    }

}
