/*
 * Robolectric tests of the home activity's calendar page: the month header's buttons and folding,
 * and a task list that shows seven days from the selected day and follows a tapped grid cell.
 * start() sets controller for close() after each test, and list must be set before the helpers
 * read its adapter. Tasks load off the main thread, so checks poll the main looper.
 */
package com.tt.timeline.ui.fragment;

import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.item.SortableEntry;
import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.photo.EventRepository;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.ui.activity.HomeActivity;
import com.tt.timeline.ui.adapter.TimelineAdapter;
import com.tt.timeline.ui.widget.calendar.CalendarCard;
import com.tt.timeline.ui.widget.calendar.CalendarDayAdapter;
import com.tt.timeline.util.DateUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The calendar page, the home screen's first page.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {
    private ActivityController<HomeActivity> controller;
    private ListView list;

    /**
     * Works on a clone so the caller's day keeps its hour; only the hour is set to 9.
     */
    private static Schedule task(String content, Calendar day) {
        Calendar time = (Calendar) day.clone();
        time.set(Calendar.HOUR_OF_DAY, 9);
        Schedule task = ScheduleMapper.fromCalendar(time);
        task.setContent(content);
        return task;
    }

    /**
     * The cast needs the list's adapter wrapped in a HeaderViewListAdapter, as ListView does once
     * header or footer views are added.
     */
    private TimelineAdapter shown() {
        return (TimelineAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /**
     * The week is loaded on a worker thread and handed to the list through the main looper.
     */
    private List<String> awaitTasks(String expected) throws Exception {
        List<String> tasks = new ArrayList<String>();
        // Polls up to 500 times at 10 ms, rebuilding the task texts after each looper idle and
        // skipping entries without an event; if expected never appears, the last list is returned
        // and the caller's check fails.
        for (int i = 0; i < 500 && !tasks.contains(expected); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            tasks.clear();
            for (int position = 0; position < shown().getCount(); position++) {
                SortableEntry entry = shown().getItem(position);
                if (entry.event != null) tasks.add(entry.event.getContent());
            }
        }
        return tasks;
    }

    /**
     * Seven day headers from the given day on, each followed by its tasks or by one empty row.
     */
    private void assertWeekFrom(Calendar day) {
        int headers = 0;
        for (int position = 0; position < shown().getCount(); position++) {
            SortableEntry entry = shown().getItem(position);
            // A viewType 1 entry is a day header: the k-th one must fall on day plus k days and be
            // followed by a viewType 0 entry.
            if (entry.viewType == 1) {
                Calendar expected = (Calendar) day.clone();
                expected.add(Calendar.DATE, headers++);
                assertTrue(DateUtils.isSameDay(expected, entry.date.calendar));
                assertEquals(0, shown().getItem(position + 1).viewType);
            }
        }
        // Exactly seven headers, so no extra day and no missing one.
        assertEquals(7, headers);
    }

    private HomeActivity start() {
        controller = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        return controller.get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /**
     * Calendar.MONTH counts from 0, hence the plus one, and add rolls the year: a December day
     * with months 1 gives the next year and /1.
     */
    private static String monthOf(Calendar day, int months) {
        Calendar month = (Calendar) day.clone();
        month.add(Calendar.MONTH, months);
        return month.get(Calendar.YEAR) + "/" + (month.get(Calendar.MONTH) + 1);
    }

    @Test
    public void headerPagesTheMonthsAndFoldsTheGridToTheDay() {
        HomeActivity activity = start();
        Calendar today = Calendar.getInstance();
        TextView month = activity.findViewById(R.id.dateText);
        assertEquals(monthOf(today, 0), month.getText().toString());
        // switchButton moves one month forward, two expandButton clicks land on the month before
        // the current one, and todayButton returns to the current month.
        activity.findViewById(R.id.switchButton).performClick();
        assertEquals(monthOf(today, 1), month.getText().toString());
        activity.findViewById(R.id.expandButton).performClick();
        activity.findViewById(R.id.expandButton).performClick();
        assertEquals(monthOf(today, -1), month.getText().toString());
        activity.findViewById(R.id.todayButton).performClick();
        assertEquals(monthOf(today, 0), month.getText().toString());

        View card = activity.findViewById(R.id.calendarCard);
        TextView day = activity.findViewById(R.id.dayText);
        View header = activity.findViewById(R.id.headerLayout);
        // Advancing the main looper 500 ms runs the fold's scheduled work before sizes are read;
        // once folded, the grid has no height, dayText shows today's day of month with a positive
        // height, and todayButton has zero width.
        header.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, card.getLayoutParams().height);
        assertEquals(0, card.getHeight());
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), day.getText().toString());
        assertTrue(day.getLayoutParams().height > 0);
        assertEquals(0, activity.findViewById(R.id.todayButton).getLayoutParams().width);

        header.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(card.getHeight() > 0);
        assertEquals(0, day.getLayoutParams().height);
    }

    @Test
    public void showsTheWeekOfTheSelectedDayAndFollowsAnotherDay() throws Exception {
        Calendar today = Calendar.getInstance();
        // a day of this month at least 13 days away, so the two weeks do not meet
        Calendar other = (Calendar) today.clone();
        // Today the 15th gives the 28th, 13 days on; today the 16th gives the 1st, whose week ends
        // on the 7th; every month has a 28th.
        other.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) <= 15 ? 28 : 1);
        // Clearing first leaves exactly these two tasks for the comparisons below.
        TimelineDao.getInstance().clearEvents();
        EventRepository.saveEvents(Arrays.asList(task("今天的任务", today), task("那天的任务", other)));

        HomeActivity activity = start();
        list = activity.findViewById(R.id.calendar_list);
        assertEquals(Arrays.asList("今天的任务"), awaitTasks("今天的任务"));
        assertWeekFrom(today);

        CalendarCard card = activity.findViewById(R.id.calendarCard);
        CalendarDayAdapter days = (CalendarDayAdapter) card.getAdapter();
        // Child i sits at adapter position getFirstVisiblePosition() + i; only a cell of type 0
        // with other's day number is clicked, so a same-numbered cell of another type is passed
        // over.
        for (int i = 0; i < card.getChildCount(); i++) {
            if (days.getDay(card.getFirstVisiblePosition() + i).date.get(Calendar.DAY_OF_MONTH) == other.get(Calendar.DAY_OF_MONTH)
                    && days.getDay(card.getFirstVisiblePosition() + i).type == 0) {
                card.getChildAt(i).findViewById(R.id.itemDayText).performClick();
            }
        }
        assertEquals(Arrays.asList("那天的任务"), awaitTasks("那天的任务"));
        assertWeekFrom(other);

        // the day left behind goes back to dark text, as it no longer sits on the selected circle
        int left = 0;
        // Every visible cell for today must be unselected and show the fixed normal text colour,
        // and exactly one such cell may be on screen.
        for (int i = 0; i < card.getChildCount(); i++) {
            TextView cell = card.getChildAt(i).findViewById(R.id.itemDayText);
            if (DateUtils.isSameDay(days.getDay(card.getFirstVisiblePosition() + i).date, today)) {
                assertFalse(cell.isSelected());
                assertEquals(0xDE000000, cell.getCurrentTextColor());
                left++;
            }
        }
        assertEquals(1, left);
    }
}
