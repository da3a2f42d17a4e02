package com.sydetec.caller.sdk.exception;

/**
 * A permission the query needs is not granted.
 */
public class PermissionNotGrantThrowable extends Throwable {
    public PermissionNotGrantThrowable(String permission) {
        super(permission + " not granted");
    }
}
