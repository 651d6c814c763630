/*
 * Click handler for a timeline row's delete action that calls EventActions.confirmDeleteEvent with
 * the task's row id and content, and then logs a task_del event.
 */
package com.tt.timeline.ui.adapter;

import android.view.View;

import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.photo.EventActions;
import com.umeng.analytics.MobclickAgent;

class TaskRemoveClickListener
  implements View.OnClickListener
{
  final TimelineAdapter adapter;
  private final Schedule task;
  
  TaskRemoveClickListener(TimelineAdapter adapter, Schedule task)
  {
    this.adapter = adapter;
    this.task = task;
  }
  
  public void onClick(View view)
  {
    EventActions.confirmDeleteEvent(this.adapter.activity, this.task.getRowId(), this.task.getContent(), null);
    MobclickAgent.onEvent(this.adapter.activity, "task_del");
  }
}
