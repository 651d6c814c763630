/*
 * Callback that receives the City chosen from a SelectableListAdapter row.
 */
package com.tt.timeline.ui.adapter;

import com.tt.timeline.model.entity.City;

public abstract interface OnItemSelectListener
{
  public abstract void onItemSelected(City city);
}
