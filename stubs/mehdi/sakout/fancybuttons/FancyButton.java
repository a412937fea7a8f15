// Stand-in for mehdi.sakout.fancybuttons.FancyButton (not served): a plain button; its text comes
// from android:text or setText.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * fb_ attributes are ignored here; the library styles from them.
 */
public class FancyButton extends AppCompatButton {
    public FancyButton(Context context) {
        super(context);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FancyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
