/*
 * Confirm action for the edit screen that only dismisses its dialog, leaving the edit activity and
 * its fields unchanged.
 */
package com.tt.timeline.ui.activity;

import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

class TaskEditDismissListener implements ConfirmAction {
	final TaskDetailForEditActivity	activity;
	
	TaskEditDismissListener(TaskDetailForEditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm(ActionDialog dialog) {
		dialog.dismiss();
	}
}
