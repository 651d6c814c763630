/*
 * Home-screen widget provider that picks its layout by API level: Honeycomb and later get a
 * scrolling list backed by ListWidgetService, older releases get a pair of buttons. updateAll
 * refreshes every instance; newer devices only tell the list to reload, while older ones rebuild
 * and push the button layout. onUpdate rebuilds the views for each widget id it is given. Clicks
 * open the splash screen, the add-task screen for a schedule created now, or, for list rows, the
 * edit screen through a template intent that each row fills in.
 */
package com.tt.timeline.ui.widget.appwidget;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.tt.timeline.R;
import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.ui.activity.SplashActivity;
import com.tt.timeline.ui.activity.TaskDetailForAddActivity;
import com.tt.timeline.ui.activity.TaskDetailForEditActivity;
import com.tt.timeline.util.DateUtils;

public class AppWidget extends AppWidgetProvider {

    public static void updateAll(Context context) {
        // On newer releases only the list data is refreshed; the layout itself is set in onUpdate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            notifyListChanged(context);
        } else {
            updateLegacy(context);
        }
    }

    private static void updateWidget(Context context, AppWidgetManager appWidgetManager,
                                     int appWidgetId) {
        // Construct the RemoteViews object
        RemoteViews views = buildViews(context);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    private static void updateLegacy(final Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        RemoteViews views = buildViews(context);
        // Updating by ComponentName replaces the views of every instance of this widget at once.
        manager.updateAppWidget(new ComponentName(context, AppWidget.class), views);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void notifyListChanged(final Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = manager
                .getAppWidgetIds(new ComponentName(context, AppWidget.class));
        // Makes the list's RemoteViewsFactory reload its data for R.id.list in every widget
        // instance.
        manager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list);
    }

    private static RemoteViews buildViews(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return buildListViews(context);
        } else {
            return buildLegacyViews(context);
        }
    }

    private static RemoteViews buildLegacyViews(final Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_buttons);
        views.setOnClickPendingIntent(R.id.widget_open_button, buildSplashIntent(context));
        views.setOnClickPendingIntent(R.id.widget_add_button, buildAddIntent(context));
        return views;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private static RemoteViews buildListViews(final Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_list);
        Intent intent = new Intent(context, ListWidgetService.class);
        // This method is reached only on Honeycomb or later. ICE_CREAM_SANDWICH and later use the
        // two-argument setRemoteAdapter, while Honeycomb uses the older form with widget id 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            views.setRemoteAdapter(R.id.list,
                    intent);
        } else {
            views.setRemoteAdapter(0, R.id.list, intent);
        }

        //列表项的点击 intent 在 ListRemoteViewsFactory 的 getViewAt 方法中填充
        views.setPendingIntentTemplate(R.id.list,
                buildEditIntent(context));
        // The add button opens the add-task screen and the append_to_file_button opens the splash
        // screen.
        views.setOnClickPendingIntent(R.id.add_button,
                buildAddIntent(context));
        views.setOnClickPendingIntent(R.id.append_to_file_button,
                buildSplashIntent(context));
        return views;
    }

    private static PendingIntent buildEditIntent(final Context context) {
        Intent intent = new Intent(context, TaskDetailForEditActivity.class);
        // All three PendingIntents use request code 0, but they target different activities, so
        // they don't match each other. FLAG_UPDATE_CURRENT replaces the extras of an existing
        // matching one.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static PendingIntent buildAddIntent(final Context context) {
        // The schedule and time are captured when the views are built, so the add screen receives
        // the build time, not the click time.
        Intent addIntent = TaskDetailForAddActivity.createIntent(context, ScheduleMapper.createNow(), true, DateUtils.now());
        return PendingIntent
                .getActivity(context, 0, addIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static PendingIntent buildSplashIntent(final Context context) {
        Intent splashIntent = new Intent(context, SplashActivity.class);
        return PendingIntent
                .getActivity(context, 0, splashIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each id gets its own freshly built RemoteViews.
        int N = appWidgetIds.length;
        for (int i = 0; i < N; i++) {
            updateWidget(context, appWidgetManager, appWidgetIds[i]);
        }
    }
}
