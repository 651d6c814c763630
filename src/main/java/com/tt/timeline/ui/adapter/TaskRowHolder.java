package com.tt.timeline.ui.adapter;

import android.widget.TextView;

/**
 * Holds the timeline row's delete, done and edit action views.
 */
public class TaskRowHolder
{
  public TextView deleteAction;
  public TextView doneAction;
  public TextView editAction;
}
