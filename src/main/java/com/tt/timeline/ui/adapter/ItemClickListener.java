/*
 * Click handler for a city row that passes the row's city to the adapter's OnItemSelectListener.
 * It reads the listener at click time and does nothing while none is set.
 */
package com.tt.timeline.ui.adapter;

import android.view.View;

import com.tt.timeline.model.item.NamedItem;

class ItemClickListener
  implements View.OnClickListener
{
  final SelectableListAdapter adapter;
  private final NamedItem item;
  
  ItemClickListener(SelectableListAdapter adapter, NamedItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  public void onClick(View view)
  {
    if (this.adapter.listener != null) {
      this.adapter.listener.onItemSelected(this.item.city);
    }
  }
}
