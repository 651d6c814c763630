package com.tt.timeline.event.message;

import com.tt.timeline.model.item.EventSortItem;

import java.util.List;

/**
 * Message telling any observers that a list is being sent along with a name for that list
 */
public class NamedListEvent {
	
	/**
	 * The name and the list are stored as given. Neither is checked for null.
	 */
	private String name;
	private List<EventSortItem> items;
	
	public NamedListEvent(String name, List<EventSortItem> items) {
		this.name = name;
		this.items = items;
	}
	
	public List<EventSortItem> getItems() {
		return items;
	}
	
	public String getName() {
		return name;
	}
}
