/*
 * Takes one task from a scheduled system alarm to completion. It stores a task due in an hour, has
 * AlarmScheduler set the alarm and fires that alarm by hand. It then builds the screen the
 * receiver started and the ringing service that screen launched. Clicking complete must finish the
 * screen, stop the service and leave the task's end on today or later.
 */
package com.tt.timeline.alarm;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.os.Looper;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.model.sort.IconHelper;
import com.tt.timeline.services.MediaService;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.storage.TimelineDbHelper;
import com.tt.timeline.ui.activity.AlarmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;
import java.util.concurrent.Executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The system alarm reaches AlarmReceiver, which opens the alarm screen on the task and rings;
 * "done" there stops the ring, records the task as done today and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {

    @Test
    public void firedAlarmShowsTaskAndCompletes() throws Exception {
        // Runs each AsyncTask's background work at once on the test thread, so the screen's loads
        // complete without a pool thread. Their results still post to the main looper, which the
        // idle calls drain.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            public void execute(Runnable command) {
                command.run();
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        // the DAO outlives each test's application: start from an empty table
        TimelineDao.getInstance().clearEvents();
        // The deadline is an hour ahead so that the alarm lies in the future and scheduleAll has
        // one to set.
        long deadline = System.currentTimeMillis() + 3600000L;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(deadline);
        Schedule task = ScheduleMapper.fromCalendar(cal);
        task.setContent("交房租");
        task.setPriority(3);
        task.setAlarm(deadline);
        // The row id is narrowed to int, the type the alarm intent's alarm_id extra carries.
        int id = (int) TimelineDao.getInstance().insertEvent(task);
        AlarmScheduler.scheduleAll(app);

        AlarmManager manager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Sending the alarm's PendingIntent stands for the system firing it. Idling the main
        // looper lets AlarmReceiver run and start the screen.
        shadowOf(manager).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), started.getComponent().getClassName());

        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("交房租", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // Priority 3 picks its colour through IconHelper, and the screen's background must use
        // that same colour.
        int urgent = activity.getResources().getColor(IconHelper.getColorRes(3));
        assertEquals(urgent, ((ColorDrawable) activity.findViewById(R.id.alarm_screen_background)
                .getBackground()).getColor());

        Intent ring = null;
        // If MediaService was started more than once, the last recorded start is the one kept.
        for (Intent service : shadowOf(app).getAllStartedServices()) {
            if (MediaService.class.getName().equals(service.getComponent().getClassName())) {
                ring = service;
            }
        }
        // nothing picked yet: the default ringtone plays
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(30000, 0));
        // Start id 1 plays the default ringtone registered above with a 30000 ms length.
        // isStoppedBySelf being false shows the service kept running.
        MediaService player = Robolectric.buildService(MediaService.class, ring).create().startCommand(0, 1).get();
        assertFalse(shadowOf(player).isStoppedBySelf());

        activity.findViewById(R.id.complete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(MediaService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Reads the row back straight from the "time" table by its id, not through the screen.
        Cursor c = TimelineDao.getInstance().queryWhere("time", TimelineDbHelper.TIME_COLUMNS, "_id = " + id);
        c.moveToFirst();
        Schedule done = ScheduleMapper.readSchedule(c);
        c.close();
        // The end written on completion must not fall on a day before the present day.
        assertTrue(IconHelper.isSameDayOrLater(done.getEnd(), Calendar.getInstance()));
    }
}
