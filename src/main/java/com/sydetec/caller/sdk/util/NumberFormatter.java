package com.sydetec.caller.sdk.util;

/**
 * Reduces a phone number to its digits (and a leading +), so that spellings of one number match.
 */
public class NumberFormatter {
    public static String formatNumber(String number) {
        if (number == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (Character.isDigit(c) || (c == '+' && sb.length() == 0)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
