/*
 * Confirm action that closes the dialog and then finishes the add-task screen.
 */
package com.tt.timeline.ui.activity;

import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

class TaskAddConfirmListener implements ConfirmAction {
	final TaskDetailForAddActivity	activity;
	
	TaskAddConfirmListener(TaskDetailForAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm(ActionDialog dialog) {
		dialog.dismiss();
		
		activity.finish();
	}
}
