package com.tt.timeline.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tt.timeline.R;
import com.tt.timeline.TimeLineApp;
import com.tt.timeline.service.ExportHelper;
import com.tt.timeline.util.NotificationUtils;

/**
 * Exports all schedules to the CSV file in the background. ExportResultHandler shows the result
 * under the same notification id 6 and stops the service.
 */
public class ExportTaskService extends Service {

    /**
     * Started through the application context, so callers need no Context.
     */
    public static void start() {
        final Intent intent = new Intent(TimeLineApp.getInstance(), ExportTaskService.class);
        TimeLineApp.getInstance().startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationUtils.showNotification(this,
                6,
                "导出日程",
                "正在进行...",
                "执行导出日程",
                R.drawable.tl_logo_contextual,
                R.drawable.tl_logo_notification,
                false,
                true);
        ExportHelper.exportAsync(new ExportResultHandler(this));
        return Service.START_NOT_STICKY;
    }
}
