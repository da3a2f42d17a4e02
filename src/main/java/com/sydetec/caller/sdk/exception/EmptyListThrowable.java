package com.sydetec.caller.sdk.exception;

/**
 * A query found no rows.
 */
public class EmptyListThrowable extends Throwable {
    public EmptyListThrowable() {
        super("empty list");
    }
}
