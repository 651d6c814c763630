/*
 * Drives HomeActivity under Robolectric against the shared timeline table. @Before empties the
 * table, each test inserts its tasks, and only then is start() called, so the first load sees
 * them. Loads and writes run in the background, so assertions wait through waitUntil, which polls
 * a condition while idling the main looper. Rows are read by rendering them through the list
 * adapter with headers unwrapped. The resulting texts are compared with the headers and times that
 * DateUtils and the string resources produce.
 */
package com.tt.timeline.ui;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tt.rrule.RRuleWriter;
import com.tt.rrule.model.DailyRule;
import com.tt.timeline.Accounts;
import com.tt.timeline.R;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.services.BackupService;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.ui.activity.HomeActivity;
import com.tt.timeline.ui.activity.LoginActivity;
import com.tt.timeline.ui.activity.MyLabelActivity;
import com.tt.timeline.ui.activity.SearchActivity;
import com.tt.timeline.ui.activity.TaskDetailForAddActivity;
import com.tt.timeline.ui.activity.TimeLineSettingsActivity;
import com.tt.timeline.ui.fragment.TaskListFragment;
import com.tt.timeline.util.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen as the user meets it: the timeline of the coming days, its row actions, the add
 * button and the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void emptyTheTable() {
        // the database outlives a test in this process
        TimelineDao.getInstance().clearEvents();
    }

    @After
    public void destroy() {
        // Lifecycle steps run in reverse order. The null check covers tests that never started the
        // screen and leave(), which has already destroyed its own.
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Inserts a task with created time 0, for tests that don't sort by creation.
     */
    private static long insert(String content, Calendar day, int hour, String rrule) {
        return insert(content, day, hour, rrule, 0L);
    }

    /**
     * The Calendar is cloned so the caller's day is not changed. The returned row id is what
     * storedEnd looks up.
     */
    private static long insert(String content, Calendar day, int hour, String rrule, long created) {
        Calendar at = (Calendar) day.clone();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, 0);
        Schedule task = ScheduleMapper.fromCalendar(at);
        task.setContent(content);
        task.setRrule(rrule);
        task.setCreated(created);
        return TimelineDao.getInstance().insertTimeRow(ScheduleMapper.toContentValues(task));
    }

    /**
     * Keeps the current time of day. Only the date moves by plusDays, and insert then sets the
     * hour and minute.
     */
    private static Calendar today(int plusDays) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, plusDays);
        return day;
    }

    private void start() {
        // setup() moves the activity through create, start and resume until it is visible, which
        // starts the first load.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    /** Idles the main looper until the condition holds (loads and writes run in the background). */
    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The loop makes up to 1000 rounds of 10 ms, about ten seconds. The assertion afterwards
        // turns a timeout into a failure instead of a silent pass.
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    private ListAdapter adapter(int listId) {
        ListAdapter adapter = ((ListView) home.findViewById(listId)).getAdapter();
        // Unwrapping the header adapter makes positions count data rows only.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private View row(int listId, int position) {
        // A null convertView makes the adapter build a fresh row each time. The row is not
        // attached to the list, so clicks on it act only through its own listeners.
        return adapter(listId).getView(position, null, (ListView) home.findViewById(listId));
    }

    private void waitForRows(final int listId, final int rows) throws Exception {
        waitUntil(() -> adapter(listId).getCount() == rows);
    }

    /** The texts of each row: header label, or task title and time. */
    private List<String> rows(int listId) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter(listId).getCount(); i++) {
            View row = row(listId, i);
            TextView label = (TextView) row.findViewById(R.id.section_label);
            // Rows that have a section_label are day headers. Every other row shows its title and
            // time. A placeholder has an empty subtitle, so its text ends with a space.
            rows.add(label != null ? label.getText().toString()
                    : ((TextView) row.findViewById(R.id.row_title)).getText() + " " + ((TextView) row.findViewById(R.id.row_subtitle)).getText());
        }
        return rows;
    }

    private static long storedEnd(long id) {
        // All events are scanned. The result stays -1 when the id is gone, which is how deletion
        // is detected.
        Cursor c = TimelineDao.getInstance().queryEvents();
        long end = -1;
        while (c.moveToNext()) {
            if (c.getLong(c.getColumnIndex("_id")) == id) end = c.getLong(c.getColumnIndex("end"));
        }
        c.close();
        return end;
    }

    @Test
    public void timelineGroupsStoredTasksByDay() throws Exception {
        insert("买菜", today(1), 9, null);
        insert("写周报", today(0), 10, null);
        start();
        // There are seven days from today, each with a header and either one task or one
        // placeholder: 7 × 2 = 14 rows.
        waitForRows(R.id.calendar_list, 14);
        List<String> rows = rows(R.id.calendar_list);
        assertEquals(DateUtils.formatRelativeDate(today(0)), rows.get(0));
        assertEquals("写周报 10:00", rows.get(1));
        assertEquals(DateUtils.formatRelativeDate(today(1)), rows.get(2));
        assertEquals("买菜 09:00", rows.get(3));
        // a day with no task shows one placeholder row under its header
        assertEquals(DateUtils.formatRelativeDate(today(2)), rows.get(4));
        assertEquals(home.getString(R.string.title_no_task) + " ", rows.get(5));
        // a tap on a day header adds a task on that day
        row(R.id.calendar_list, 2).findViewById(R.id.section_label).performClick();
        Intent add = shadowOf(home).getNextStartedActivity();
        assertEquals(TaskDetailForAddActivity.class.getName(), add.getComponent().getClassName());
        Schedule added = (Schedule) add.getSerializableExtra("timebean");
        // Comparing the relative-day labels checks only the date, not the time the new task is
        // given.
        assertEquals(DateUtils.formatRelativeDate(today(1)), DateUtils.formatRelativeDate(at(added.getDeadline())));
    }

    @Test
    public void rowActionsMarkDoneOnThatDayAndDelete() throws Exception {
        // A daily rule repeats this task on every day shown. It occupies rows 1, 3, 5 and so on,
        // and the count stays at 14.
        final long id = insert("跑步", today(0), 7, new RRuleWriter(new DailyRule()).format());
        start();
        waitForRows(R.id.calendar_list, 14);
        View row = row(R.id.calendar_list, 1);
        // A tap on a row flips it to its back face, where the done and delete actions are.
        row.performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.row_back).getVisibility());
        TextView done = (TextView) row.findViewById(R.id.row_action_done);
        assertEquals(home.getString(R.string.action_mark_done), done.getText().toString());
        done.performClick();
        // The write happens in the background, so the test waits for the title to be drawn struck
        // through.
        waitUntil(() -> struck(row(R.id.calendar_list, 1)));
        // Marking done stores an end time that falls on today.
        assertEquals(DateUtils.formatRelativeDate(today(0)), DateUtils.formatRelativeDate(at(storedEnd(id))));
        // done today only: the same daily task tomorrow is still open
        assertFalse(struck(row(R.id.calendar_list, 3)));
        // The same button now shows the undo label.
        TextView undo = (TextView) row(R.id.calendar_list, 1).findViewById(R.id.row_action_done);
        assertEquals(home.getString(R.string.action_mark_undone), undo.getText().toString());
        undo.performClick();
        waitUntil(() -> !struck(row(R.id.calendar_list, 1)));
        // Undoing moves the stored end to before the start of today, so today's occurrence is open
        // again.
        assertTrue(storedEnd(id) < DateUtils.startOfDay(today(0)));

        row(R.id.calendar_list, 1).findViewById(R.id.row_action_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The looper is idled so the dialog finishes showing before its buttons are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        okButton(dialog).performClick();
        // The test waits for the row to leave both the table and the reloaded list.
        waitUntil(() -> storedEnd(id) == -1 && !rows(R.id.calendar_list).contains("跑步 07:00"));
        // Once the only task is gone, today falls back to its placeholder row.
        assertEquals(home.getString(R.string.title_no_task) + " ", rows(R.id.calendar_list).get(1));
        // the reloaded list starts collapsed: the row now in that place does not show the actions
        assertEquals(View.GONE, row(R.id.calendar_list, 1).findViewById(R.id.row_back).getVisibility());
    }

    @Test
    public void aRowViewHandedOnFromAnOpenRowOpensWhenTapped() throws Exception {
        insert("跑步", today(0), 7, new RRuleWriter(new DailyRule()).format());
        start();
        waitForRows(R.id.calendar_list, 14);
        View row = row(R.id.calendar_list, 1);
        row.performClick();
        // the list scrolls and gives the open row's view to the next day's task
        View reused = adapter(R.id.calendar_list).getView(3, row, (ListView) home.findViewById(R.id.calendar_list));
        reused.performClick();
        // Idling two seconds lets delayed work posted by the tap run before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, reused.findViewById(R.id.row_back).getVisibility());
    }

    private static boolean struck(View row) {
        // Done rows are drawn with the strike-through paint flag on the title.
        return (((TextView) row.findViewById(R.id.row_title)).getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    private static Calendar at(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    private TextView okButton(Dialog dialog) {
        // The OK label may sit on either button, so both are searched by their text.
        for (int id : new int[]{R.id.dialog_positive_button, R.id.dialog_negative_button}) {
            TextView button = (TextView) dialog.findViewById(id);
            if (home.getString(R.string.common_action_ok).equals(button.getText().toString())) return button;
        }
        throw new AssertionError("no OK button");
    }

    @Test
    public void addButtonOpensTheTaskEditor() throws Exception {
        start();
        // The screen first switches to the detailed list, which is where the add button is looked
        // up.
        home.findViewById(R.id.item_detailed_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.btn_add_list_task).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(TaskDetailForAddActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void drawerSwitchesToTheSortedTaskListAndOpensSettings() throws Exception {
        // The old task has the later deadline (three days out) but the earlier created time, 1000
        // against 2000. The default order therefore puts it first, and created order puts the new
        // task first.
        insert("旧任务", today(3), 8, null, 1000L);
        insert("新任务", today(0), 8, null, 2000L);
        start();
        home.findViewById(R.id.item_detailed_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TaskListFragment.getInstance().isVisible());
        assertTrue(home.findViewById(R.id.item_detailed_list).isSelected());
        assertEquals(home.getString(R.string.home_detailed_list), home.getSupportActionBar().getTitle().toString());
        // default order: latest deadline first
        waitForRows(R.id.task_list, 2);
        assertTrue(rows(R.id.task_list).get(0).startsWith("旧任务 "));

        // the sort menu: newest created first
        shadowOf(home).clickMenuItem(R.id.action_sort);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing this option switches the list to created order, as the wait below shows.
        dialog.findViewById(R.id.ring_ringtone_sort_by_title).performClick();
        waitUntil(() -> rows(R.id.task_list).get(0).startsWith("新任务 "));

        home.findViewById(R.id.setting_info).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(TimeLineSettingsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void menuOpensSearchAndLabels() {
        start();
        shadowOf(home).clickMenuItem(R.id.action_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(home).clickMenuItem(R.id.action_labels);
        assertEquals(MyLabelActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginButtonOpensLoginWhenSignedOut() {
        start();
        View login = home.findViewById(R.id.btn_login);
        assertEquals(View.VISIBLE, login.getVisibility());
        login.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private void leave() {
        start();
        home.onBackPressed();
        assertFalse(home.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        okButton(dialog).performClick();
        assertTrue(home.isFinishing());
        destroy();
        controller = null;
    }

    @Test
    public void leavingBacksUpInTheBackgroundOnlyWithTheSwitchOn() {
        Context app = RuntimeEnvironment.getApplication();
        leave();
        // signed out: nothing to back up
        assertNull(shadowOf((Application) app).getNextStartedService());
        Accounts.signUp(app, "zhao@qq.com", "secret");
        leave();
        // After signUp the user counts as signed in, and leaving starts BackupService with is_bg
        // set.
        Intent backup = shadowOf((Application) app).getNextStartedService();
        assertEquals(BackupService.class.getName(), backup.getComponent().getClassName());
        assertTrue(backup.getBooleanExtra("is_bg", false));

        // Turning the switch off is done by writing pre_backup to the default shared preferences
        // directly.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pre_backup", false).commit();
        leave();
        assertNull(shadowOf((Application) app).getNextStartedService());
    }
}
