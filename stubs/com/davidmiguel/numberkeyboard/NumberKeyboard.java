// Stand-in for com.davidmiguel.numberkeyboard.NumberKeyboard (not served): digit keys 1-9 and 0, a
// clear key and a delete key, built in code.
package com.davidmiguel.numberkeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import keypad.KeypadListener;

public class NumberKeyboard extends LinearLayout {
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "C", "0", "\u232B"};

    private KeypadListener listener;

    public NumberKeyboard(Context context) {
        this(context, null);
    }

    public NumberKeyboard(Context context, AttributeSet attrs) {
        // The numberkeyboard_ layout attributes (keyboard type, key size, colours) are ignored
        // here; the library's view applies them.
        super(context, attrs);
        setOrientation(VERTICAL);
        // A keypad keeps its order in right-to-left languages too.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            }
            final String label = KEYS[i];
            TextView key = new TextView(context);
            key.setText(label);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            key.setPadding(pad, pad, pad, pad);
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKey(label);
                }
            });
            row.addView(key, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setListener(KeypadListener listener) {
        this.listener = listener;
    }

    private void onKey(String label) {
        if (listener == null) return;
        if (label.equals("C")) {
            listener.onClear();
        } else if (label.equals(KEYS[KEYS.length - 1])) {
            listener.onDelete();
        } else {
            listener.onDigit(Integer.parseInt(label));
        }
    }
}
