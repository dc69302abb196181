// Stand-in for the andrognito PatternLockView library's PatternLockUtils: patternToString gives
// one character per dot, the dot's id (row * 3 + column) as a digit, in drawing order.
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public final class PatternLockUtils {
    private PatternLockUtils() {
    }

    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        StringBuilder text = new StringBuilder();
        if (pattern != null) {
            for (PatternLockView.Dot dot : pattern) {
                text.append(dot.getId());
            }
        }
        return text.toString();
    }
}
