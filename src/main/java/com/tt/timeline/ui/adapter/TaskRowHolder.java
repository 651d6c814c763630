package com.tt.timeline.ui.adapter;

import android.widget.TextView;

/**
 * Holds the timeline row's check, time and title views.
 */
public class TaskRowHolder
{
  public TextView check;
  public TextView time;
  public TextView title;
}
