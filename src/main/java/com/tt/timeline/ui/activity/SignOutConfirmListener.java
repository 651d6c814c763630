/*
 * Confirm action that closes its dialog first and then calls MyAccountActivity.signOut.
 */
package com.tt.timeline.ui.activity;

import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

class SignOutConfirmListener implements ConfirmAction {
	final MyAccountActivity	activity;
	
	SignOutConfirmListener(MyAccountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm(ActionDialog dialog) {
		dialog.dismiss();
		
		activity.signOut();
	}
}
