package com.sydetec.common.util;

/**
 * Creates its instance on the first get(param); later calls return it and ignore the parameter.
 */
public abstract class SingletonHolder<T, P> {

    private volatile T instance;

    protected abstract T create(P param);

    public T get(P param) {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = create(param);
                    instance = result;
                }
            }
        }
        return result;
    }
}
