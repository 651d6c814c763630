package com.tt.timeline.util;

import com.tt.timeline.TimeLineApp;

/**
 * Small helpers that need only the application context.
 */
public class MiscUtils {

    public static String getString(int resId) {
        return TimeLineApp.getInstance().getString(resId);
    }
}
