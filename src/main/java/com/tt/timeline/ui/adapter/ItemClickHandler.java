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
  
  ItemClickHandler(ItemListAdapter paramItemListAdapter, UriItem paramUriItem)
  {
    this.adapter = paramItemListAdapter;
    this.item = paramUriItem;
  }
  
  public void onClick(View paramView)
  {
    if (this.adapter.listener != null) {
      this.adapter.listener.onItemClick(this.item);
    }
  }
}
