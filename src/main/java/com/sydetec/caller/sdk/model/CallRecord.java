package com.sydetec.caller.sdk.model;

import java.io.Serializable;

/**
 * A call: callType uses the call log's values (1 incoming, 2 outgoing, 3 missed), date is in ms
 * and duration in seconds.
 */
public class CallRecord implements Serializable {
    public long id;
    public long date;
    public String phoneNumber;
    public String name;
    public String location;
    public int callType;
    public long duration;

    /**
     * A row of the system call log.
     */
    public static class SystemCallRecord extends CallRecord {
        public SystemCallRecord() {
        }
    }
}
