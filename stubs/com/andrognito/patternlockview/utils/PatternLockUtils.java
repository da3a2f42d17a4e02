// Stand-in for PatternLockView's PatternLockUtils (refused by the registry).
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public final class PatternLockUtils {
    private PatternLockUtils() {
    }

    /** Each dot as its index (row * dot count + column), in the order drawn. */
    public static String patternToString(PatternLockView view, List<PatternLockView.Dot> pattern) {
        StringBuilder s = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            s.append(dot.getRow() * view.getDotCount() + dot.getColumn());
        }
        return s.toString();
    }
}
