/*
 * Holds one string constant, the full name of the app's non-exported dynamic receiver permission.
 */
package com.solrovik.sixes;

public final class Manifest {
    public static final class permission {
        public static final String DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION = "com.solrovik.sixes.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
    }
}
