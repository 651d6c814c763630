/*
 * Signs a user up, stores tasks and a label, and runs two backups through BackupService, reading
 * the notification each leaves. It then clears tasks and labels and syncs. The restore must bring
 * back the two tasks of the later backup, with deadline and rule intact, and the one label.
 */
package com.tt.timeline.backup;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.tt.timeline.Accounts;
import com.tt.timeline.backup.callback.ResultListener;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.services.BackupService;
import com.tt.timeline.storage.TimelineDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings' backup runs BackupService into the cloud; a later sync, as after login, brings the
 * latest backup's tasks back into a cleared database.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupSyncTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each task is at 08:30 on the given December day, with a yearly rule on that same day, so the
     * deadline and the rule text can both be compared after the restore.
     */
    private static Schedule task(String content, int day) {
        Schedule task = ScheduleMapper.fromCalendar(new GregorianCalendar(2026, Calendar.DECEMBER, day, 8, 30));
        task.setContent(content);
        task.setRrule("RRULE:FREQ=YEARLY;BYMONTH=12;BYMONTHDAY=" + day);
        TimelineDao.getInstance().insertEvent(task);
        return task;
    }

    private String backup() {
        BackupService.start(false);
        Intent started = shadowOf(app).getNextStartedService();
        // The recorded start is run by hand. A minute of looper time lets the upload and its
        // callback finish before the notification is read.
        Robolectric.buildService(BackupService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // Notification id 3 carries the backup's outcome text.
        Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(3);
        return shadowOf(done).getContentText().toString();
    }

    private String sync(String email) throws InterruptedException {
        final String[] result = new String[1];
        SyncManager.startSync(email, new ResultListener() {
            public void onResult(String key, boolean success) {
                result[0] = key + " " + success;
            }
        });
        // Polls up to 500 times, 10 ms apart, about five seconds in all, draining the main looper
        // each time. It returns null if no result came.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void backupThenSyncRestoresTheLatestTasks() throws Exception {
        Accounts.signUp(app, "wang@example.com", "secret1");
        Schedule checkup = task("体检", 21);
        TimelineDao.getInstance().insertContentLabel("健康");
        assertEquals("备份成功", backup());
        // This task goes only into the second backup, so getting two tasks back shows the later
        // backup was the one restored.
        task("交房租", 25);
        assertEquals("备份成功", backup());

        TimelineDao.getInstance().clearEvents();
        TimelineDao.getInstance().clearContentLabels();
        assertEquals("wang@example.com true", sync("wang@example.com"));
        List<Schedule> back = ScheduleMapper.listFromCursor(TimelineDao.getInstance().queryEvents());
        assertEquals(2, back.size());
        // The first row back is the earlier task, the one on December 21.
        assertEquals("体检", back.get(0).getContent());
        assertEquals(checkup.getDeadline(), back.get(0).getDeadline());
        assertEquals(checkup.getRrule(), back.get(0).getRrule());
        assertEquals(1, TimelineDao.getInstance().queryContentLabels().getCount());
    }
}
