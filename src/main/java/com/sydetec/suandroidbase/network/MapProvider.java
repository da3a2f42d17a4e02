/*
 * Supplies a map on demand; CommonParams uses one to replace its query parameters.
 */
package com.sydetec.suandroidbase.network;

import java.util.Map;

public interface MapProvider<T , W>{
    public Map<T,W> getValues();
}
