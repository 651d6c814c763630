/*
 * Stores three tasks at noon today and yesterday, creates the list widget, clicks its add button
 * and refreshes it. It then reads the rows the widget's RemoteViews factory builds. Today's two
 * tasks appear, each with its time and alarm icon, and yesterday's does not. Strike-through
 * depends on the end falling on today, not merely on being set.
 */
package com.tt.timeline.alarm;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.ui.activity.TaskDetailForAddActivity;
import com.tt.timeline.ui.widget.appwidget.AppWidget;
import com.tt.timeline.ui.widget.appwidget.ListWidgetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The widget builds its views, its add button opens the editor, and it lists today's tasks;
 * only a task done today is struck through.
 */
@RunWith(RobolectricTestRunner.class)
public class AppWidgetTest {

    /**
     * The at calendar gives both the deadline and the alarm time, so each inserted task has an
     * alarm. end is the completion time.
     */
    private static void insert(String content, Calendar at, long end) {
        Schedule task = ScheduleMapper.fromCalendar(at);
        task.setContent(content);
        task.setEnd(end);
        task.setAlarm(at.getTimeInMillis());
        TimelineDao.getInstance().insertEvent(task);
    }

    @Test
    public void widgetListsTodaysTasks() {
        Application app = RuntimeEnvironment.getApplication();
        // the DAO outlives each test's application: start from an empty table
        TimelineDao.getInstance().clearEvents();
        Calendar noon = Calendar.getInstance();
        // Fixing the time at 12:00 keeps both tasks on the same day whatever hour the test runs,
        // and gives the "12:00" text checked below.
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        Calendar yesterday = (Calendar) noon.clone();
        yesterday.add(Calendar.DATE, -1);
        insert("买菜", noon, noon.getTimeInMillis());
        // done, then un-done: its end moved back to yesterday
        insert("跑步", noon, yesterday.getTimeInMillis());
        insert("昨天的事", yesterday, 0);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget gives a new widget id for AppWidget with the list layout and returns its
        // views.
        int id = widgets.createWidget(AppWidget.class, R.layout.widget_list);
        View widget = widgets.getViewFor(id);
        assertNotNull(widget.findViewById(R.id.list));
        widget.findViewById(R.id.add_button).performClick();
        assertEquals(TaskDetailForAddActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        AppWidget.updateAll(app);

        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(ListWidgetService.class)
                .onGetViewFactory(new Intent());
        // The factory's onCreate comes before getCount, so the count reflects the rows as stored
        // at that point.
        factory.onCreate();
        assertEquals(2, factory.getCount());
        for (int i = 0; i < 2; i++) {
            RemoteViews row = factory.getViewAt(i);
            View view = row.apply(app, new FrameLayout(app));
            TextView text = (TextView) view.findViewById(R.id.item_text);
            boolean struck = (text.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
            // The task's own text is the failure message. Only the task whose end is today at noon
            // must be struck through.
            assertEquals(text.getText().toString(), "买菜".equals(text.getText().toString()), struck);
            assertEquals("12:00", ((TextView) view.findViewById(R.id.item_date)).getText().toString());
            assertEquals(View.VISIBLE, view.findViewById(R.id.item_alarm).getVisibility());
        }
    }
}
