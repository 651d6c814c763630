/*
 * Imports the device calendar's events on an IntentService worker thread, then resets alarms and
 * refreshes the widget. Notifications bracket the work: onCreate shows an in-progress one and
 * onDestroy a completion one, both passing the same 6.
 */
package com.tt.timeline.services;

import android.app.IntentService;
import android.content.Intent;

import com.tt.timeline.R;
import com.tt.timeline.TimeLineApp;
import com.tt.timeline.backup.CalendarImporter;
import com.tt.timeline.event.EventPoster;
import com.tt.timeline.util.NotificationUtils;

public class CalendarImportService extends IntentService {

    public CalendarImportService() {
        super("CalendarImportService");
    }

    public static void start() {

        final Intent intent = new Intent(TimeLineApp.getInstance(), CalendarImportService.class);
        TimeLineApp.getInstance().startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        NotificationUtils.showNotification(this,
                6,
                "导入日历",
                "正在进行...",
                "执行导入日历",
                R.drawable.tl_logo_contextual,
                R.drawable.tl_logo_notification,
                false,
                true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // IntentService is destroyed only after its queued intents are handled, so the completion
        // text appears once the queue drains, not once per intent.
        NotificationUtils.showNotification(this,
                6,
                "导入日历完成",
                "如果因此操作造成严重后果，请及时反馈！",
                "导入日历完成",
                R.drawable.tl_logo_contextual,
                R.drawable.tl_logo_notification,
                true,
                false);
    }

    @Override
    protected void onHandleIntent(Intent intent) {


        // Runs off the main thread; alarms and the widget are refreshed only after the import
        // returns, so they see the imported events.
        CalendarImporter.importCalendarEvents(this);

        EventPoster.resetAlarms();
        EventPoster.postWidgetUpdate(this);
    }
}
