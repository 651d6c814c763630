package com.tt.timeline.ui.adapter;

import android.view.View;

import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.photo.EventActions;

/**
 * Click handler for the delete action.
 */
class TaskDeleteClickListener
  implements View.OnClickListener
{
  final TaskAdapterHost adapter;
  private final Schedule task;
  
  TaskDeleteClickListener(TaskAdapterHost adapter, Schedule task)
  {
    this.adapter = adapter;
    this.task = task;
  }
  
  public void onClick(View view)
  {
    // Calls confirmDeleteEvent with the task's row id and content and a null last argument.
    EventActions.confirmDeleteEvent(this.adapter.activity, this.task.getRowId(), this.task.getContent(), null);
  }
}
