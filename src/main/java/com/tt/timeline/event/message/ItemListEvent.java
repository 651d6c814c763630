package com.tt.timeline.event.message;

import com.tt.timeline.model.item.NamedItem;

import java.util.List;

/**
 * Indicates that a list of items is being sent
 */
public class ItemListEvent {
    /**
     * The list is held by reference, so later changes by the sender are visible to receivers.
     */
    private List<NamedItem> items;

    public ItemListEvent(List<NamedItem> items) {
        this.items = items;
    }

    public List<NamedItem> getItems() {
        return items;
    }
}
