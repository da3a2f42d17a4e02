package com.sydetec.burst.cleaner.common;

import android.support.annotation.Nullable;

/**
 * The class has a label
 */
public interface LabelProvider {
    /**
     * May return null, so callers must handle a missing label.
     */
    @Nullable
    String getLabel();
}
