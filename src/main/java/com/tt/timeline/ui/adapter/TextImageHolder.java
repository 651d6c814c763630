/*
 * Holds the same four views as TaskViewHolder: a title, a subtitle, an icon and an arrow image.
 */
package com.tt.timeline.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class TextImageHolder
{
  public ImageView arrow;
  public ImageView icon;
  public TextView subtitle;
  public TextView title;
}
