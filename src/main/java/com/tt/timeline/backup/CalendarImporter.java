package com.tt.timeline.backup;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Adds the events of the system calendar as tasks, each one due when its event starts. Repeats
 * are not carried over.
 */
public class CalendarImporter {
    private static final String[] COLUMNS = {
            CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART};

    public static void importCalendarEvents(Context context) {
        Cursor c = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, COLUMNS,
                CalendarContract.Events.DELETED + " = ?", new String[]{"0"}, null);
        if (c == null) {
            return;
        }
        List<Schedule> schedules = new ArrayList<Schedule>();
        long now = DateUtils.currentTimeMillis();
        while (c.moveToNext()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(c.getLong(1));
            // Filled as the task editor fills a new task: the text goes in content.
            Schedule schedule = ScheduleMapper.fromCalendar(calendar);
            schedule.setContent(c.getString(0));
            schedule.setTitle("");
            schedule.setCreated(now);
            schedule.setStart(now);
            schedule.setSyncState(1);
            schedule.setRrule("");
            schedules.add(schedule);
        }
        c.close();
        TimelineDao.getInstance().insertEvents(schedules);
    }
}
