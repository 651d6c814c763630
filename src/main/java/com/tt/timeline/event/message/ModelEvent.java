/*
 * Event that wraps one Detail so subscribers can read it through getDetail.
 */
package com.tt.timeline.event.message;

import com.tt.timeline.model.entity.Detail;

/**
 * Encapsulates a data model
 */
public class ModelEvent {
	
	private Detail detail;
	
	public ModelEvent(Detail detail) {
		this.detail = detail;
	}
	
	public Detail getDetail() {
		return detail;
	}
}
