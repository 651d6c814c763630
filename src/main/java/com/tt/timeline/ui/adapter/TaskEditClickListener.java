package com.tt.timeline.ui.adapter;

import android.view.View;

import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.ui.activity.TaskDetailForEditActivity;

/**
 * Opens the task editor for the edit action, with no date.
 */
class TaskEditClickListener
  implements View.OnClickListener
{
  final TaskAdapterHost adapter;
  private final Schedule task;
  
  TaskEditClickListener(TaskAdapterHost paramTaskAdapterHost, Schedule paramSchedule)
  {
    this.adapter = paramTaskAdapterHost;
    this.task = paramSchedule;
  }
  
  public void onClick(View paramView)
  {
    // Passes false and a null calendar, unlike the timeline detail click, which passes the entry's
    // date.
    TaskDetailForEditActivity.start(this.adapter.activity, this.task, false, null);
  }
}
