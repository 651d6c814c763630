/*
 * Pair of text views for one list row, named first and second.
 */
package com.tt.timeline.ui.adapter;

import android.widget.TextView;

public class TwoTextHolder
{
  public TextView first;
  public TextView second;
}
