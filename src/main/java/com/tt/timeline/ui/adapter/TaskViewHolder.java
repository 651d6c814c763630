/*
 * Caches the title, time, status icon and alarm indicator views of one timeline task row.
 */
package com.tt.timeline.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class TaskViewHolder
{
  public ImageView arrow;
  public ImageView icon;
  public TextView subtitle;
  public TextView title;
}
