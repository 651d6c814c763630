/*
 * Confirm action that only closes its dialog and leaves the add-task screen open.
 */
package com.tt.timeline.ui.activity;

import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

class TaskAddDismissListener implements ConfirmAction {
	final TaskDetailForAddActivity	activity;
	
	TaskAddDismissListener(TaskDetailForAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm(ActionDialog dialog) {
		dialog.dismiss();
	}
}
