package com.sydetec.common.lang;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * True when value equals one of the candidates.
     */
    public static boolean isOneOf(String value, String[] candidates) {
        if (value == null || candidates == null) {
            return false;
        }
        for (String candidate : candidates) {
            if (value.equals(candidate)) {
                return true;
            }
        }
        return false;
    }
}
