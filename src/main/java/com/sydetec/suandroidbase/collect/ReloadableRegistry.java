/*
 * Process-wide list of Reloadable objects; register is synchronized on the instance and keeps one
 * entry per object.
 */
package com.sydetec.suandroidbase.collect;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the objects that reload themselves when the app's configuration changes.
 */
public class ReloadableRegistry {

    private static final ReloadableRegistry INSTANCE = new ReloadableRegistry();

    private final List<Reloadable> reloadables = new ArrayList<>();

    public static ReloadableRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Reloadable reloadable) {
        // contains compares with equals, so registering an equal object again adds nothing.
        if (!reloadables.contains(reloadable)) {
            reloadables.add(reloadable);
        }
    }
}
