/*
 * Confirm action that passes a time picker's hour and minute, with the dialog, to a
 * TimeSetCallback. Unlike ExecuteCallback, it does not dismiss the dialog itself.
 */
package com.tt.timeline.util;

import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;
import com.tt.timeline.ui.widget.pickers.TimePicker;

class TimePickerCallback implements ConfirmAction {
	
	private final TimeSetCallback callback;
	private final TimePicker picker;
	
	TimePickerCallback(TimeSetCallback callback, TimePicker picker) {
		this.callback = callback;
		this.picker = picker;
	}
	
	@Override
	public void onConfirm(ActionDialog dialog) {
		callback.onTimeSet(dialog, picker.getHour(), picker.getMinute());
	}
}
