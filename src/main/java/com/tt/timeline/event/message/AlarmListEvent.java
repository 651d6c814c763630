package com.tt.timeline.event.message;

import com.tt.timeline.model.entity.TimedNote;

import java.util.List;

/**
 * Used to indicate that a timed note list is being sent via an event
 */
public class AlarmListEvent {
	
	/**
	 * The list is held by reference, so receivers see the sender's list itself.
	 */
	private List<TimedNote> items;
	
	public AlarmListEvent(List<TimedNote> items) {
		this.items = items;
	}
	
	public List<TimedNote> getItems() {
		return items;
	}
}
