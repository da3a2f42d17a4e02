package com.sydetec.common.lang;

import org.apache.commons.lang3.ArrayUtils;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * True when value equals one of the candidates.
     */
    public static boolean isOneOf(String value, String[] candidates) {
        return value != null && ArrayUtils.contains(candidates, value);
    }
}
