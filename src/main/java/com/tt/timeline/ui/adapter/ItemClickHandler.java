package com.tt.timeline.ui.adapter;

import android.view.View;

import com.tt.timeline.model.item.UriItem;

/**
 * Passes the row's item to the adapter's callback when the link is clicked.
 */
class ItemClickHandler
  implements View.OnClickListener
{
  final ItemListAdapter adapter;
  private final UriItem item;
  
  ItemClickHandler(ItemListAdapter adapter, UriItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  public void onClick(View view)
  {
    if (this.adapter.listener != null) {
      this.adapter.listener.onItemClick(this.item);
    }
  }
}
