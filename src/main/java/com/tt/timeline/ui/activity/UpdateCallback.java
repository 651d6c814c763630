/*
 * Finishes the backup started by DialogConfirmListener. It dismisses the loading dialog it was
 * given, then passes only the success flag, not the email, to the account activity, reached
 * through the two outer links.
 */
package com.tt.timeline.ui.activity;

import com.tt.timeline.backup.callback.ResultCallback;
import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.util.DialogUtils;

class UpdateCallback implements ResultCallback {
	final DialogConfirmListener	outer;
	private final ActionDialog progressDialog;
	
	UpdateCallback(DialogConfirmListener outer, ActionDialog progressDialog) {
		this.outer = outer;
		this.progressDialog = progressDialog;
	}
	
	@Override
	public void onResult(String email, boolean success) {
		DialogUtils.dismissSafely(progressDialog);
		outer.outer.activity.showBackupResult(success);
	}
}
