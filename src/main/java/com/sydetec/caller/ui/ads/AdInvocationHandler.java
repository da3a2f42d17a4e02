/*
 * Forwards every call made on a dynamic proxy to the wrapped target object by reflection, so the
 * proxy acts exactly like that target.
 */
package com.sydetec.caller.ui.ads;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AdInvocationHandler implements InvocationHandler {
    private Object target;

    AdInvocationHandler() {
    }

    AdInvocationHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException,
            InvocationTargetException {
        // Arguments pass through unchanged, and an exception thrown by the target comes back
        // wrapped in InvocationTargetException.
        return method.invoke(target, args);
    }
}
