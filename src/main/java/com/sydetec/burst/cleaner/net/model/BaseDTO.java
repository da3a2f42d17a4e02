/*
 * Shared response envelope carrying a status code and a message.
 */
package com.sydetec.burst.cleaner.net.model;

import com.sydetec.suandroidbase.model.NoProguard;

/**
 * base class for dto
 */

public class BaseDTO implements NoProguard {
    public int status;
    public String message;

}
