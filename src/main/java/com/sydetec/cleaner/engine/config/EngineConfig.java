package com.sydetec.cleaner.engine.config;

/**
 * Engine-wide switches.
 */
public class EngineConfig {

    /**
     * Debug logging of the engine and its file scanner; set through CleanerEngine.setDebug.
     */
    public static boolean DEBUG = false;
}
