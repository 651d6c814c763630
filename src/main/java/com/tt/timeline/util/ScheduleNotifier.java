package com.tt.timeline.util;

import android.content.Context;
import android.net.Uri;

import com.tt.logging.Logger;
import com.tt.timeline.event.EventPoster;
import com.tt.timeline.model.entity.Schedule;

/**
 * Tells the rest of the app that a task was saved: the alarms are set again, and the lists and
 * the widget reload.
 */
public class ScheduleNotifier {

    public static void notifyTaskAdded(Context context, Schedule schedule, Uri newRow) {
        Logger.logClassVerbose(ScheduleNotifier.class, "添加任务：" + newRow + " " + schedule.getContent()
                + " 任务时间：" + DateUtils.formatMillis(schedule.getDeadline()));
        EventPoster.resetAlarms();
        EventPoster.postWidgetUpdate(context);
    }

    public static void notifyTaskEdited(Context context, Schedule schedule) {
        Logger.logClassVerbose(ScheduleNotifier.class, "编辑任务：" + schedule.getContent()
                + " 时间：" + DateUtils.formatMillis(schedule.getDeadline()));
        EventPoster.resetAlarms();
        EventPoster.postWidgetUpdate(context);
    }
}
