/*
 * Click handler that opens the task edit screen from a TaskAdapterHost's activity, passing false
 * and no date, and logs no analytics event.
 */
package com.tt.timeline.ui.adapter;

import android.view.View;

import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.ui.activity.TaskDetailForEditActivity;

class TaskEditClickListener
  implements View.OnClickListener
{
  final TaskAdapterHost adapter;
  private final Schedule task;
  
  TaskEditClickListener(TaskAdapterHost adapter, Schedule task)
  {
    this.adapter = adapter;
    this.task = task;
  }
  
  public void onClick(View view)
  {
    TaskDetailForEditActivity.start(this.adapter.activity, this.task, false, null);
  }
}
