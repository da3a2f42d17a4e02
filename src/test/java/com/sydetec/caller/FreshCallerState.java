package com.sydetec.caller;

import com.sydetec.caller.sdk.CallManager;
import com.sydetec.caller.sdk.data.ContactStoreProvider;

import org.robolectric.util.ReflectionHelpers;

/**
 * The caller sdk keeps its singletons in static fields, made once per process. Each Robolectric
 * test has a new application in the same JVM, so tests that start the caller clear them first,
 * as a new process would have them.
 */
final class FreshCallerState {
    private FreshCallerState() {
    }

    static void clear() {
        ReflectionHelpers.setStaticField(CallManager.class, "listener", null);
        ReflectionHelpers.setStaticField(CallManager.class, "monitoring", false);
        Object instances = ReflectionHelpers.getStaticField(CallManager.class, "instances");
        ReflectionHelpers.setField(instances.getClass().getSuperclass(), instances, "instance", null);
        ReflectionHelpers.setStaticField(ContactStoreProvider.class, "instance", null);
    }
}
