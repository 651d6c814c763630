package com.tt.timeline.ui.adapter;

import com.tt.timeline.model.item.UriItem;

/**
 * Callback for when an item's link is tapped.
 */
public interface ItemClickCallback
{
  void onItemClick(UriItem item);
}
