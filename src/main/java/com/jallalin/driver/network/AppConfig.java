package com.jallalin.driver.network;

public class AppConfig {
    public static final String DEBUG_TAG = "emptyProject";
    /**
     * Compile-time constant inlined into callers, so changing it requires recompiling them.
     */
    public static final boolean DEBUG_ENABLE = false; // release version: false, debug version: true
}
