package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK, which is not served: sessions and events go nowhere,
 * and there are no online parameters.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void updateOnlineConfig(Context context) {
    }

    /**
     * No online parameter is ever set, so every key reads as empty.
     */
    public static String getConfigParams(Context context, String key) {
        return "";
    }
}
