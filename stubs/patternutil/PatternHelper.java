// Stand-in: the pattern-to-string helper of com.andrognito.patternlockview (not served).
package patternutil;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public final class PatternHelper {
    private PatternHelper() { }

    /** One digit per dot, row * columns + column (0-8 on the 3x3 grid). */
    public static String patternToString(PatternLockView view, List<PatternLockView.Dot> pattern) {
        StringBuilder sb = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            sb.append(dot.getRow() * view.getDotCount() + dot.getColumn());
        }
        return sb.toString();
    }
}
