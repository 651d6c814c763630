/*
 * Caches the icon and text views of one grid cell so that getView does not search for them again
 * when the cell is reused.
 */
package com.tt.timeline.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class IconTextHolder
{
  public ImageView icon;
  public TextView text;
}
