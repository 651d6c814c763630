/*
 * Holds a process-wide debug switch that only setEnabled writes.
 */
package com.tt.timeline.event;

public class DebugFlags {
    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        DebugFlags.enabled = enabled;
    }
}
