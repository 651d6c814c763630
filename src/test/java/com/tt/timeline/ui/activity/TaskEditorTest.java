/*
 * Exercises the add and edit task screens against the events table and reads back what their forms
 * store. Each test starts from an empty table. Helpers insert a row built from a Calendar, read
 * rows back through ScheduleMapper, and open either screen with the intent from its createIntent
 * factory. Saving and deleting finish on a background write, so both go through waitUntilFinished,
 * which idles the main looper until the screen is finishing. The tests cover a typed task, a
 * weekly rule that needs a weekday, completing on a viewed day, deleting and discarding through
 * dialogs, and refusing an empty title or a past alarm.
 */
package com.tt.timeline.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.tt.rrule.Recurrence;
import com.tt.timeline.R;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.ui.widget.AlarmView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The task editor as the lists and the widget open it: what its form stores in the "time" table.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskEditorTest {

    @Before
    public void emptyTable() {
        // Because the table is emptied before each test, storedTasks().get(0) always means the
        // single row that the test created.
        TimelineDao.getInstance().clearEvents();
    }

    private static List<Schedule> storedTasks() {
        List<Schedule> tasks = new ArrayList<>();
        // Every row is mapped while the cursor advances, and the cursor is closed before returning
        // so that no query stays open.
        Cursor c = TimelineDao.getInstance().queryEvents();
        while (c.moveToNext()) {
            tasks.add(ScheduleMapper.readSchedule(c));
        }
        c.close();
        return tasks;
    }

    private static Schedule storedTask(Calendar deadline, String content) {
        Schedule task = ScheduleMapper.fromCalendar(deadline);
        task.setContent(content);
        TimelineDao.getInstance().insertEvent(task);
        // The row is read back instead of returning task, so the result carries the row id that
        // the database assigned; the edit screen needs that id to update the same row.
        return storedTasks().get(0);
    }

    private static TaskDetailForAddActivity openForAdd(Calendar deadline, boolean fromWidget) {
        // A plain started Activity serves as the context; the add screen gets the deadline as a
        // Schedule, the widget flag and null as its last argument.
        return Robolectric.buildActivity(TaskDetailForAddActivity.class, TaskDetailForAddActivity.createIntent(
                Robolectric.setupActivity(Activity.class), ScheduleMapper.fromCalendar(deadline), fromWidget,
                null)).setup().get();
    }

    private static TaskDetailForEditActivity openForEdit(Schedule task, Calendar day) {
        // Edit always passes false for the widget flag, plus the day the task is viewed on, which
        // may be null.
        return Robolectric.buildActivity(TaskDetailForEditActivity.class, TaskDetailForEditActivity.createIntent(
                Robolectric.setupActivity(Activity.class), task, false, day)).setup().get();
    }

    /** Taps "save" and waits for the background write and the screen to close. */
    private static void save(Activity activity) throws InterruptedException {
        // clickMenuItem delivers the menu selection directly, so the action bar never has to be
        // laid out or tapped.
        shadowOf(activity).clickMenuItem(R.id.menu_action_ok_edit);
        waitUntilFinished(activity);
    }

    private static void waitUntilFinished(Activity activity) throws InterruptedException {
        // Tries up to 500 times, 10 ms apart, about five seconds, idling the main looper between
        // sleeps so that the write's completion callback can run and finish the screen.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static Dialog shownDialog() {
        // The looper is idled first so that a dialog which is posted rather than shown at once
        // exists before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void addingFromTheWidgetStoresTheTypedTask() throws Exception {
        Calendar now = new GregorianCalendar(2031, Calendar.JANUARY, 10, 9, 30);
        TaskDetailForAddActivity activity = openForAdd(now, true);
        ActionBar bar = activity.getSupportActionBar();
        // Opened from the widget, the screen has no up arrow: the DISPLAY_HOME_AS_UP bit is clear
        // in the display options, and the complete checkbox is hidden while adding.
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals(View.GONE, activity.findViewById(R.id.complete_checkbox).getVisibility());

        ((EditText) activity.findViewById(R.id.task_detail_title)).setText("买牛奶");
        ((Spinner) activity.findViewById(R.id.task_detail_priority)).setSelection(2);
        TextView dateView = activity.findViewById(R.id.task_detail_date);
        dateView.performClick();
        DatePickerDialog picker = (DatePickerDialog) shownDialog();
        // updateDate changes only the picker; the screen receives the date when the positive
        // button is clicked, and the looper is then idled.
        picker.updateDate(2031, Calendar.MARCH, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2031/03/05", dateView.getText().toString());
        // The time keeps the hour and minute of the opening deadline, because only the date was
        // picked.
        assertEquals("09:30", ((TextView) activity.findViewById(R.id.task_detail_time)).getText().toString());
        // This click turns the alarm on, which is why the stored alarm below equals the deadline.
        activity.findViewById(R.id.task_detail_alarm).performClick();
        save(activity);

        List<Schedule> tasks = storedTasks();
        assertEquals(1, tasks.size());
        Schedule task = tasks.get(0);
        assertEquals("买牛奶", task.getContent());
        // Spinner position 2 was chosen above, and the row stores it as status 3.
        assertEquals(3, task.getStatus());
        // The expected value joins the picked day to the opening time of day, both in the default
        // time zone that GregorianCalendar uses.
        long deadline = new GregorianCalendar(2031, Calendar.MARCH, 5, 9, 30).getTimeInMillis();
        assertEquals(deadline, task.getDeadline());
        assertEquals(deadline, task.getAlarm());
        // With no repeat chosen, the rule is stored as an empty string rather than as null.
        assertEquals("", task.getRrule());
    }

    @Test
    public void editingChangesTheStoredRowAndItsRepeatRule() throws Exception {
        // Friday 2031-01-10
        Schedule task = storedTask(new GregorianCalendar(2031, Calendar.JANUARY, 10, 8, 0), "晨跑");
        TaskDetailForEditActivity activity = openForEdit(task, null);
        assertEquals("晨跑", ((EditText) activity.findViewById(R.id.task_detail_title)).getText().toString());
        ((EditText) activity.findViewById(R.id.task_detail_title)).setText("晨跑五公里");
        ((Spinner) activity.findViewById(R.id.task_detail_repeat_by)).setSelection(2);
        // Idling lets the repeat spinner's selection listener run, so save sees the weekly choice.
        shadowOf(Looper.getMainLooper()).idle();
        // weekly with no day is refused
        shadowOf(activity).clickMenuItem(R.id.menu_action_ok_edit);
        // Weekly with no weekday checked only shows this toast: the screen stays open and no write
        // starts.
        assertEquals(activity.getString(R.string.no_weekday), toastText());
        assertFalse(activity.isFinishing());

        ((CheckBox) activity.findViewById(R.id.task_detail_weekday_mo)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.task_detail_weekday_fr)).setChecked(true);
        save(activity);

        List<Schedule> tasks = storedTasks();
        assertEquals(1, tasks.size());
        // An unchanged row id, with still only one row, shows that the edit updated the row
        // instead of inserting another.
        assertEquals(task.getRowId(), tasks.get(0).getRowId());
        assertEquals("晨跑五公里", tasks.get(0).getContent());
        // The rule is rebuilt from the stored deadline and rule text; the Monday three days after
        // the Friday deadline matches, and the Tuesday after it does not.
        Recurrence rule = new Recurrence(tasks.get(0).getDeadline(), tasks.get(0).getRrule());
        assertEquals("WEEKLY", rule.getFrequency());
        assertTrue(rule.matches(new GregorianCalendar(2031, Calendar.JANUARY, 13, 8, 0)));
        assertFalse(rule.matches(new GregorianCalendar(2031, Calendar.JANUARY, 14, 8, 0)));
    }

    @Test
    public void markingCompleteStoresItsEndOnTheDayViewedAndUncheckingClearsIt() {
        // The viewed day is weeks after the deadline, so the end checked below must come from this
        // day and not from the deadline.
        Calendar day = new GregorianCalendar(2031, Calendar.FEBRUARY, 3);
        Schedule task = storedTask(new GregorianCalendar(2031, Calendar.JANUARY, 10, 8, 0), "交房租");
        TaskDetailForEditActivity activity = openForEdit(task, day);
        TextView complete = activity.findViewById(R.id.complete_checkbox);
        assertEquals(activity.getString(R.string.text_tap_to_complete), complete.getText().toString());
        complete.performClick();
        // Cancelling the confirm dialog leaves the label unchanged and the stored end at 0, which
        // is how a task that is not done is stored.
        shownDialog().findViewById(R.id.dialog_negative_button).performClick();
        assertEquals(activity.getString(R.string.text_tap_to_complete), complete.getText().toString());
        assertEquals(0L, storedTasks().get(0).getEnd());
        complete.performClick();
        // Confirming stores the end and finishes the screen straight away, so no background wait
        // is needed.
        shownDialog().findViewById(R.id.dialog_positive_button).performClick();

        assertTrue(activity.isFinishing());
        // Only the year, month and date of the stored end are checked, so any time of day on the
        // viewed day passes.
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(storedTasks().get(0).getEnd());
        assertEquals(2031, end.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, end.get(Calendar.MONTH));
        assertEquals(3, end.get(Calendar.DATE));

        // opened again on that day, it shows done; unchecking stores 0
        activity = openForEdit(storedTasks().get(0), day);
        complete = activity.findViewById(R.id.complete_checkbox);
        assertEquals(activity.getString(R.string.text_tap_to_uncomplete), complete.getText().toString());
        // Unchecking a done task asks no question: the row's end is back to 0 right after the
        // click.
        complete.performClick();
        assertEquals(0L, storedTasks().get(0).getEnd());
    }

    @Test
    public void deletingAsksWithTheTitleAndRemovesTheRow() throws Exception {
        Schedule task = storedTask(new GregorianCalendar(2031, Calendar.JANUARY, 10, 8, 0), "周末去看电影");
        TaskDetailForEditActivity activity = openForEdit(task, null);
        shadowOf(activity).clickMenuItem(R.id.menu_action_delete_edit);
        Dialog dialog = shownDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString()
                .contains("周末去看电"));
        dialog.findViewById(R.id.dialog_positive_button).performClick();
        // Deleting finishes on a background write like save does, so the screen is polled until it
        // finishes before the table is read.
        waitUntilFinished(activity);
        assertTrue(storedTasks().isEmpty());
    }

    @Test
    public void discardingAsksAndKeepsNothing() {
        TaskDetailForAddActivity activity = openForAdd(
                new GregorianCalendar(2031, Calendar.JANUARY, 10, 9, 0), false);
        ((EditText) activity.findViewById(R.id.task_detail_title)).setText("草稿");
        // A back press with a typed title asks before leaving; the negative button closes the
        // dialog and keeps the screen.
        activity.onBackPressed();
        Dialog dialog = shownDialog();
        dialog.findViewById(R.id.dialog_negative_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = shownDialog();
        // The dialog title is the discard text used when adding.
        assertEquals(activity.getString(R.string.dialog_discard_title_for_add),
                ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        dialog.findViewById(R.id.dialog_positive_button).performClick();
        assertTrue(activity.isFinishing());
        // Confirming the discard finishes the screen without any write, so the table stays empty.
        assertTrue(storedTasks().isEmpty());
    }

    @Test
    public void anEmptyTitleOrAPastAlarmIsRefused() {
        TaskDetailForAddActivity activity = openForAdd(
                new GregorianCalendar(2020, Calendar.JANUARY, 10, 9, 0), false);
        // With an empty title, save sets an error on the title field and the screen does not
        // finish.
        shadowOf(activity).clickMenuItem(R.id.menu_action_ok_edit);
        assertNotNull(((EditText) activity.findViewById(R.id.task_detail_title)).getError());
        assertFalse(activity.isFinishing());

        AlarmView alarm = activity.findViewById(R.id.task_detail_alarm);
        // The opening deadline is in the past, so turning the alarm on is refused with a toast and
        // the view stays unchecked.
        alarm.performClick();
        assertEquals(activity.getString(R.string.back_time), toastText());
        assertFalse(alarm.isChecked());
        // after the flip it shows "off" too
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second of looper time lets any flip animation end; the drawable is then checked by
        // the resource id it was created from, which is the off alarm icon.
        assertEquals(R.drawable.ic_alarm_black_36dp, shadowOf(alarm.getDrawable()).getCreatedFromResId());
        assertTrue(storedTasks().isEmpty());
    }
}
