package com.tt.timeline.event.message;

import com.tt.timeline.model.item.EventItem;

import java.util.List;

/**
 * Message telling observers that a list is being sent to them
 */
public class LoadedListEvent {
	
	/**
	 * The list is held as passed, and may be null if the repository returned null.
	 */
	private List<EventItem> items;
	
	public LoadedListEvent(List<EventItem> items) {
		this.items = items;
	}
	
	public List<EventItem> getItems() {
		return items;
	}
}
