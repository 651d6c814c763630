/*
 * Confirm action that runs a DeleteTask with a stored selection string and then dismisses the
 * dialog.
 */
package com.tt.timeline.util;

import com.tt.timeline.data.task.DeleteTask;
import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

class ExecuteCallback implements ConfirmAction {
	
	private final DeleteTask task;
	private final String value;
	
	ExecuteCallback(DeleteTask task, String value) {
		this.task = task;
		this.value = value;
	}
	
	@Override
	public void onConfirm(ActionDialog dialog) {
		// An empty value makes the task clear the whole table.
		task.execute(value);
		dialog.dismiss();
	}
}
