/*
 * Click handler for a timeline row's done action that flips the task's completion for the row's
 * date through EventActions.setEventEnd and logs whether the task was completed or un-completed.
 */
package com.tt.timeline.ui.adapter;

import android.view.View;

import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.item.SortableEntry;
import com.tt.timeline.photo.EventActions;
import com.umeng.analytics.MobclickAgent;

class TaskCompleteClickListener
  implements View.OnClickListener
{
  final TimelineAdapter adapter;
  /**
   * Captured when the row is bound, so a click flips that state: true passes false to setEventEnd
   * and logs task_uncomplete.
   */
  private final boolean completed;
  private final Schedule task;
  private final SortableEntry item;
  
  TaskCompleteClickListener(TimelineAdapter adapter, Schedule task, SortableEntry item, boolean completed)
  {
    this.adapter = adapter;
    this.task = task;
    this.item = item;
    this.completed = completed;
  }
  
  public void onClick(View view)
  {
    EventActions.setEventEnd(this.task, this.item.date.calendar, !this.completed);
    MobclickAgent.onEvent(this.adapter.activity, this.completed ? "task_uncomplete" : "task_complete");
  }
}
