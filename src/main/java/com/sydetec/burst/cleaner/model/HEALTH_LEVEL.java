/*
 * Three named device health states used as a rating value.
 */
package com.sydetec.burst.cleaner.model;

public enum HEALTH_LEVEL {
    HEALTH,
    HEAVY,
    LAG,
}
