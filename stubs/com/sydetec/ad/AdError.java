// Stand-in for the maker's ad SDK (com.sydetec.ad): the error a failed ad load reports.
package com.sydetec.ad;

public class AdError {
    public static final int NO_FILL = 1;

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
