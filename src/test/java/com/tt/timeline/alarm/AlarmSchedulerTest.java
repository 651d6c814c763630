/*
 * Stores four tasks, simulates boot, runs the reset service twice and then checks the system
 * alarms left. Only the future task with an alarm and the daily repeating one get alarms. A task
 * without an alarm and a past one-off get none. A repeat whose deadline has passed is set at its
 * next time.
 */
package com.tt.timeline.alarm;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.tt.timeline.broadcastreceiver.AlarmReceiver;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.services.ResetAlarmService;
import com.tt.timeline.storage.TimelineDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each task with an alarm gets a system alarm at its next time, set again on every reset and
 * after boot.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {

    /**
     * Builds the task from its deadline. An alarm of 0 marks no alarm, and a null rrule marks a
     * one-off. Returns the row id narrowed to int, the form of the alarm intent's alarm_id extra.
     */
    static int insertTask(String content, long deadline, boolean alarm, String rrule) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(deadline);
        Schedule task = ScheduleMapper.fromCalendar(cal);
        task.setContent(content);
        task.setAlarm(alarm ? deadline : 0);
        task.setRrule(rrule);
        return (int) TimelineDao.getInstance().insertEvent(task);
    }

    @Test
    public void bootSetsAlarmsAtTaskTimes() {
        Context context = RuntimeEnvironment.getApplication();
        // the DAO outlives each test's application: start from an empty table
        TimelineDao.getInstance().clearEvents();
        long now = System.currentTimeMillis();
        long inAnHour = now + 3600000L;
        int withAlarm = insertTask("开会", inAnHour, true, null);
        insertTask("没有提醒", inAnHour, false, null);
        insertTask("已经过去", now - 3600000L, true, null);
        // daily at the time of day of yesterday's deadline: next at that time today
        long yesterday = now - 86400000L + 60000L;
        int daily = insertTask("每天", yesterday, true, "RRULE:FREQ=DAILY");

        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Boot must start ResetAlarmService, which the test then runs by hand from the recorded
        // intent.
        assertEquals(ResetAlarmService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(ResetAlarmService.class, started).create().handleIntent();
        // a second reset replaces the alarms instead of adding to them
        Robolectric.buildIntentService(ResetAlarmService.class, started).create().handleIntent();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> set = alarms.getScheduledAlarms();
        // Exactly two alarms remain: the task without an alarm and the past one-off get none.
        assertEquals(2, set.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : set) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
            int id = fired.getIntExtra("alarm_id", -1);
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            // Trigger times are exact to the millisecond: the deadline itself for the plain task,
            // and the deadline plus one day for the daily one.
            assertEquals(id == withAlarm ? inAnHour : yesterday + 86400000L, alarm.getTriggerAtMs());
            // Each alarm's id must name one of the two expected tasks; a missing extra reads as -1
            // and fails here.
            assertEquals(true, id == withAlarm || id == daily);
        }
    }
}
