/*
 * Reads build facts for the running package through PackageManager: the channel string from the
 * application meta-data and the version name from the package info. Each is cached in a static
 * field once a lookup gives a non-empty result. getDebugInfo joins both into newline-led text.
 */
package com.tt.timeline.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Class with package-specific utility methods
 */
public class AppInfoUtils {
    private static String appVersion = "";
    private static String channel = "";

    public static String getChannel(Context context) {
        // An empty or null cache means a fresh lookup, so a missing value is looked up again on
        // every call.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        Bundle metaData = readMetaData(context);
        if (metaData != null) {
            // If the meta-data lacks this key, getString gives null, and null is returned.
            channel = metaData.getString("UMENG_CHANNEL");
        }

        return channel;
    }

    public static String getDebugInfo(Context context) {
        String version = "\napp version = " + getAppVersion(context);
        String channel = "\numeng channel = " + getChannel(context);
        return version + channel;
    }

    /**
     * Returns null when the package is not found or declares no meta-data, so callers must check.
     */
    public static Bundle readMetaData(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Bundle metaData = null;
        try {
            ApplicationInfo ai = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != ai) {
                metaData = ai.metaData;
            }
            if (null != metaData) {
                return metaData;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }

    /**
     * Gets the app's version name, cached after the first successful lookup
     *
     * @param context context used to reach the package manager
     * @return the version name
     */
    private static String getAppVersion(Context context) {
        if (!TextUtils.isEmpty(appVersion)) {
            return appVersion;
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // On failure the cache stays empty and the next call retries.
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return appVersion;
    }
}
