package com.sydetec.common.util;

/**
 * Creates its instance on the first get(); reset() drops it so the next get() creates a new one.
 */
public abstract class LazyInstance<T> {

    private volatile T instance;

    protected abstract T createInstance();

    public T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = createInstance();
                    instance = result;
                }
            }
        }
        return result;
    }

    public synchronized void reset() {
        instance = null;
    }
}
