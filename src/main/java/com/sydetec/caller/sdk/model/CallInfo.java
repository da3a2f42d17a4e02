package com.sydetec.caller.sdk.model;

/**
 * One phone call as the state listener reports it.
 */
public class CallInfo {
    public String number;
    public boolean incoming;
    public long startTime;
    /**
     * Start of an outgoing call, 0 for incoming ones.
     */
    public long outCallTime;

    public CallInfo(String number, boolean incoming, long startTime) {
        this.number = number;
        this.incoming = incoming;
        this.startTime = startTime;
    }

    public CallInfo(String number, boolean incoming) {
        this(number, incoming, System.currentTimeMillis());
    }
}
