// Stand-in: the listener of com.davidmiguel.numberkeyboard.NumberKeyboard (not served).
package keypad;

public interface KeypadListener {
    void onDigit(int digit);

    void onDelete();

    void onClear();
}
