/*
 * Confirm action that closes its dialog first and then calls MyAccountActivity.signOut.
 */
package com.tt.timeline.ui.activity;

import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

class DialogCancelListener implements ConfirmAction {
	final MyAccountActivity	activity;
	
	DialogCancelListener(MyAccountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm(ActionDialog dialog) {
		dialog.dismiss();
		
		activity.signOut();
	}
}
