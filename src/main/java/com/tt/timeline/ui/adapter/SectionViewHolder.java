/*
 * Caches the date label of one timeline section header for reuse.
 */
package com.tt.timeline.ui.adapter;

import android.widget.TextView;

public class SectionViewHolder
{
  public TextView label;
}
