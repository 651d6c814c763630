/*
 * Rebuilds the whole set of task alarms in one pass. scheduleAll first cancels every alarm listed
 * in next_alarm and empties that table, then walks all tasks, skips those whose alarm is 0, and
 * moves each remaining alarm to its rule's next occurrence before recording it again. buildIntent
 * is used both to cancel and to set, so a task's old alarm is matched by the same row id.
 */
package com.tt.timeline.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.tt.logging.Logger;
import com.tt.rrule.Recurrence;
import com.tt.timeline.broadcastreceiver.AlarmReceiver;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.item.TimeItem;
import com.tt.timeline.model.mapper.AlarmMapper;
import com.tt.timeline.photo.EventRepository;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.util.DateUtils;

import java.util.Calendar;

/**
 * Sets one system alarm per task with an alarm, at its next occurrence, for AlarmReceiver. The
 * table next_alarm keeps what is set, so that the next run can cancel it first.
 */
public class AlarmScheduler {

    public static void scheduleAll(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        TimelineDao dao = TimelineDao.getInstance();
        for (TimeItem old : AlarmMapper.listFromCursor(dao.queryNextAlarm())) {
            alarmManager.cancel(buildIntent(context, old.rowId));
        }
        // Emptied before the loop inserts again, so afterwards the table lists only the alarms set
        // in this run.
        dao.clearNextAlarm();

        long now = DateUtils.currentTimeMillis();
        for (Schedule task : EventRepository.getAllEvents()) {
            if (task.getAlarm() == 0) {
                continue;
            }
            // The alarm keeps its distance from the deadline on each occurrence of the rule.
            long offset = task.getAlarm() - task.getDeadline();
            Calendar from = DateUtils.now();
            // The search starts at now + 1 - offset, so an occurrence at or after that point gives
            // an alarm time later than now once offset is added back. For example, an alarm 30
            // minutes before the deadline has offset -30 min, so the search starts 30 min and 1 ms
            // from now.
            from.setTimeInMillis(now + 1 - offset);
            Calendar next = new Recurrence(task.getDeadline(), task.getRrule()).nextOccurrence(from);
            // A rule with no occurrence left leaves the task without an alarm and out of
            // next_alarm.
            if (next == null) {
                continue;
            }
            long time = next.getTimeInMillis() + offset;
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, buildIntent(context, task.getRowId()));
            dao.insertNextAlarm(task.getRowId(), time);
            Logger.logClassVerbose(AlarmScheduler.class, "闹钟 id:" + task.getRowId() + " 时间："
                    + DateUtils.formatDateTime(time));
        }
    }

    private static PendingIntent buildIntent(Context context, int rowId) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("alarm_id", rowId);
        // The row id is the request code, so each task gets its own PendingIntent and a later call
        // for the same id matches it. FLAG_UPDATE_CURRENT replaces the alarm_id extra of a
        // matching one.
        return PendingIntent.getBroadcast(context, rowId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
