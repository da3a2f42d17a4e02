package com.sydetec.caller;

import com.sydetec.caller.sdk.CallManager;
import com.sydetec.caller.sdk.data.ContactStoreProvider;

import java.lang.reflect.Field;

/**
 * The caller sdk keeps its singletons in static fields, made once per process. Each Robolectric
 * test has a new application in the same JVM, so tests that start the caller clear them first,
 * as a new process would have them.
 */
final class FreshCallerState {
    private FreshCallerState() {
    }

    static void clear() throws ReflectiveOperationException {
        setStatic(CallManager.class, "listener", null);
        Field holder = CallManager.class.getDeclaredField("instances");
        holder.setAccessible(true);
        Object instances = holder.get(null);
        Field instance = instances.getClass().getSuperclass().getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(instances, null);
        setStatic(ContactStoreProvider.class, "instance", null);
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
