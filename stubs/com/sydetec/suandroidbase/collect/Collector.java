// Stand-in for the analytics event buffer: it holds no events, so flush has nothing to send.
package com.sydetec.suandroidbase.collect;

public class Collector {

    private static final Collector INSTANCE = new Collector();

    public static Collector getInstance() {
        return INSTANCE;
    }

    public void flush() {
    }
}
