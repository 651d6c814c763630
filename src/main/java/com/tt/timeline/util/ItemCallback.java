package com.tt.timeline.util;

import com.tt.timeline.model.item.UriItem;

/**
 * Callback for returning an item result
 */
public interface ItemCallback {
    /**
     * Receives the item the user selected.
     */
    public void onItemSelected(UriItem selected);
}
