package com.tt.timeline.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.tt.timeline.model.item.ItemInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the apps that can take a share or rate this app, and builds the intent that starts the
 * one picked.
 */
public class ShareUtils {
    public static List<ItemInfo> getFileShareTargets(Activity activity) {
        return findTargets(activity, new Intent(Intent.ACTION_SEND).setType("*/*"));
    }

    public static List<ItemInfo> getTextShareTargets(Activity activity) {
        return findTargets(activity, new Intent(Intent.ACTION_SEND).setType("text/plain"));
    }

    /**
     * The app markets that can show this app's page, where the user rates it.
     */
    public static List<ItemInfo> getMarketTargets(Activity activity) {
        return findTargets(activity, createMarketIntent(activity));
    }

    public static Intent createFileShareIntent(String packageName, String className, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        return intent.setClassName(packageName, className);
    }

    public static Intent createTextShareIntent(String packageName, String className, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent.setClassName(packageName, className);
    }

    public static Intent createLaunchIntent(Activity activity, String packageName, String className) {
        return createMarketIntent(activity).setClassName(packageName, className);
    }

    private static Intent createMarketIntent(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
    }

    /**
     * One item per app that answers the intent: its label and icon are shown, and the chooser's
     * click listeners read its package from subtitle and its activity class from description.
     */
    private static List<ItemInfo> findTargets(Activity activity, Intent intent) {
        PackageManager packageManager = activity.getPackageManager();
        List<ItemInfo> items = new ArrayList<ItemInfo>();
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            ItemInfo item = new ItemInfo();
            item.title = info.loadLabel(packageManager).toString();
            item.icon = info.loadIcon(packageManager);
            item.subtitle = info.activityInfo.packageName;
            item.description = info.activityInfo.name;
            items.add(item);
        }
        return items;
    }
}
