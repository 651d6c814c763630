/*
 * Click handler for a timeline section header that opens the add-task screen for that section's
 * day at the current hour and minute, and logs a task_section_add event.
 */
package com.tt.timeline.ui.adapter;

import android.view.View;

import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.ui.activity.TaskDetailForAddActivity;
import com.tt.timeline.util.DateUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

class AddSectionClickListener
  implements View.OnClickListener
{
  final TimelineAdapter adapter;
  private final int position;
  
  AddSectionClickListener(TimelineAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  public void onClick(View view)
  {
    // Cloned so that setting the hour and minute does not alter the calendar held by the adapter's
    // entry.
    Calendar date = (Calendar)this.adapter.getItem(this.position).date.calendar.clone();
    // Indexes 3 and 4 of toFields are used as the hour and minute below.
    int[] now = DateUtils.toFields(DateUtils.currentTimeMillis());
    // section day with the current hour and minute
    date.set(Calendar.HOUR_OF_DAY, now[3]);
    date.set(Calendar.MINUTE, now[4]);
    // For example, a section for the 5th clicked at 14:30 yields the 5th at 14:30; seconds and
    // milliseconds keep the values they had in the section's calendar.
    TaskDetailForAddActivity.start(this.adapter.activity, ScheduleMapper.fromCalendar(date), false, date);
    MobclickAgent.onEvent(this.adapter.activity, "task_section_add");
  }
}
