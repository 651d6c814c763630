package com.tt.timeline.util;

import com.tt.timeline.ui.widget.ActionDialog;

/**
 * Callback for when the time of a time picker has been set
 */
public interface TimeSetCallback {
	/**
	 * Receives the hour of day and minute that were set.
	 */
	public void onTimeSet(ActionDialog dialog, int hourOfDay, int minute);
}
