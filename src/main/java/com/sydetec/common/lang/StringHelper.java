/*
 * True for null or a zero-length sequence; whitespace counts as content.
 */
package com.sydetec.common.lang;

public class StringHelper {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
