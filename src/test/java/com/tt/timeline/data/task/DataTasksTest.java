/*
 * Runs a weekly repeating task through InsertTask, QueryTask, UpdateTask and DeleteTask on the
 * "time" table. Each task is waited for and the main looper drained, so its handleResult has run.
 * The test checks the stored fields and repeat rule, sets and then clears the end time, and
 * finally deletes the row.
 */
package com.tt.timeline.data.task;

import android.content.ContentValues;
import android.os.Looper;

import com.tt.rrule.RRuleWriter;
import com.tt.rrule.Recurrence;
import com.tt.rrule.model.WeeklyRule;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.entry.CursorEntry;
import com.tt.timeline.model.entry.IntEntry;
import com.tt.timeline.model.entry.LongEntry;
import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.photo.EventRepository;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.storage.TimelineDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * A task goes through the data tasks into the "time" table and back, as the task screens use them.
 */
@RunWith(RobolectricTestRunner.class)
public class DataTasksTest {

    /**
     * One-element arrays let the anonymous task subclasses hand results back. Each is read only
     * after finish returns.
     */
    private final long[] inserted = new long[1];
    private final int[] changed = new int[1];
    private final Schedule[] read = new Schedule[1];

    /**
     * get blocks until the background work ends. The idle then runs the result callback posted to
     * the main looper, which get alone does not run.
     */
    private static void finish(android.os.AsyncTask<?, ?, ?> task) throws Exception {
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Schedule query(long id) throws Exception {
        // Cleared first so that a row not found returns null rather than the previous query's
        // result.
        read[0] = null;
        finish(new QueryTask("time", TimelineDbHelper.TIME_COLUMNS) {
            protected void handleResult(CursorEntry entry) {
                // An empty cursor means no such row. The cursor is closed either way.
                if (entry.cursor.moveToFirst()) {
                    read[0] = ScheduleMapper.readSchedule(entry.cursor);
                }
                entry.cursor.close();
            }

            public void onError(int kind) {
                fail("query failed: " + kind);
            }
        }.execute("_id = " + id));
        return read[0];
    }

    @Test
    public void insertReadCompleteDelete() throws Exception {
        // a task on Monday 2026-12-14 09:00, repeating on Mondays and Wednesdays
        Calendar monday = new GregorianCalendar(2026, Calendar.DECEMBER, 14, 9, 0);
        Schedule task = ScheduleMapper.fromCalendar(monday);
        task.setContent("交周报");
        task.setPriority(3);
        WeeklyRule rule = new WeeklyRule();
        rule.setDays(new String[]{"MO", "WE"});
        task.setRrule(new RRuleWriter(rule).format());

        // Inserts under TimelineDao.timeLock, the same lock the update and delete below take.
        finish(new InsertTask("time", "created", TimelineDao.timeLock) {
            protected void handleResult(LongEntry result) {
                inserted[0] = result.rowId;
            }

            public void onError(int kind) {
                fail("insert failed: " + kind);
            }
        }.execute(ScheduleMapper.toContentValues(task)));
        assertTrue(inserted[0] > 0);
        // EventRepository's count sees the new row, so it reads the table the insert wrote.
        assertEquals(1, EventRepository.getEventCount());

        Schedule stored = query(inserted[0]);
        assertEquals("交周报", stored.getContent());
        // The value set with setPriority is read back through getStatus.
        assertEquals(3, stored.getStatus());
        assertEquals(monday.getTimeInMillis(), stored.getDeadline());
        // The rule is rebuilt from the stored deadline and text. Matching Wednesday the 16th and
        // not Tuesday the 15th shows both survived storage.
        Recurrence recurrence = new Recurrence(stored.getDeadline(), stored.getRrule());
        assertTrue(recurrence.matches(new GregorianCalendar(2026, Calendar.DECEMBER, 16, 9, 0)));
        assertFalse(recurrence.matches(new GregorianCalendar(2026, Calendar.DECEMBER, 15, 9, 0)));

        // marked done on Wednesday, as the list's check box writes it
        long done = new GregorianCalendar(2026, Calendar.DECEMBER, 16, 18, 30).getTimeInMillis();
        ContentValues end = new ContentValues();
        end.put("end", done);
        finish(new UpdateTask("time", TimelineDao.timeLock) {
            protected void handleResult(IntEntry entry) {
                changed[0] = entry.value;
            }

            public void onError(int kind) {
                fail("update failed: " + kind);
            }
        }.execute(end, "_id = " + inserted[0]));
        // One changed row shows the where clause hit exactly the inserted task.
        assertEquals(1, changed[0]);
        assertEquals(done, query(inserted[0]).getEnd());

        // the editor's check box clears it again
        TimelineDao.getInstance().updateCompletingTime(0L, stored);
        assertEquals(0L, query(inserted[0]).getEnd());

        finish(new DeleteTask("time", TimelineDao.timeLock) {
            protected void handleResult(IntEntry result) {
                changed[0] = result.value;
            }

            public void onError(int kind) {
                fail("delete failed: " + kind);
            }
        }.execute("_id = " + inserted[0]));
        assertEquals(1, changed[0]);
        // A deleted row comes back from query as null, through the empty-cursor path.
        assertNull(query(inserted[0]));
    }
}
