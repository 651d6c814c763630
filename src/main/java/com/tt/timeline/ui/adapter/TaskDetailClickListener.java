/*
 * Click handler for a timeline row's edit action that opens the edit screen for the task with the
 * row's section date and logs a task_edit event.
 */
package com.tt.timeline.ui.adapter;

import android.view.View;

import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.item.SortableEntry;
import com.tt.timeline.ui.activity.TaskDetailForEditActivity;
import com.umeng.analytics.MobclickAgent;

class TaskDetailClickListener
  implements View.OnClickListener
{
  final TimelineAdapter adapter;
  private final Schedule task;
  private final SortableEntry item;
  
  TaskDetailClickListener(TimelineAdapter adapter, Schedule task, SortableEntry item)
  {
    this.adapter = adapter;
    this.task = task;
    this.item = item;
  }
  
  public void onClick(View view)
  {
    // Passes the row's calendar, whereas TaskEditClickListener passes null in this place.
    TaskDetailForEditActivity.start(this.adapter.activity, this.task, false, this.item.date.calendar);
    MobclickAgent.onEvent(this.adapter.activity, "task_edit");
  }
}
