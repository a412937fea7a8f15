// Stand-in: the pattern listener of com.andrognito.patternlockview (not served).
package patternlock;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public interface PatternLockListener {
    void onPatternStart();

    void onPatternProgress(List<PatternLockView.Dot> progressPattern);

    void onPatternComplete(List<PatternLockView.Dot> pattern);

    void onPatternCleared();
}
