/*
 * Receives the outcome of an export for ExportTaskService, shows a success or failure notification
 * that opens ExportActivity, and then stops the service.
 */
package com.tt.timeline.services;

import com.tt.timeline.R;
import com.tt.timeline.service.ExportCallback;
import com.tt.timeline.event.EventPoster;
import com.tt.timeline.ui.activity.ExportActivity;
import com.tt.timeline.util.NotificationUtils;

import java.io.File;

/** 导出结果回调 */
class ExportResultHandler
        implements ExportCallback {

    final ExportTaskService service;

    ExportResultHandler(ExportTaskService exportTaskService) {
        service = exportTaskService;
    }

    @Override
    public void onExported(File file) {
        NotificationUtils.showNotification(service,
                6,
                "导出日程成功",
                "点击查看！",
                "导出日程成功",
                R.drawable.tl_logo_contextual,
                R.drawable.tl_logo_notification,
                true,
                false,
                ExportActivity.getLaunchIntent());
        // Posts the exported file through EventPoster so other components receive it.
        EventPoster.postFile(file);
        service.stopSelf();
    }



    @Override
    public void onError(String error) {

        // The error string becomes the notification's body text.
        NotificationUtils.showNotification(service,
                6,
                "导出日程失败",
                error,
                "导出日程失败",
                R.drawable.tl_logo_contextual,
                R.drawable.tl_logo_notification,
                true,
                false,
                ExportActivity.getLaunchIntent());

        // Both outcomes stop the service, so each export is expected to end in one callback.
        service.stopSelf();
    }
}
