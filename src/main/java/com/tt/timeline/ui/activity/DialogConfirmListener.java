/*
 * On confirm, closes the prompt, opens a loading dialog with the backing-up message and starts
 * SyncManager.startBackup with the activity's email. The UpdateCallback that holds the
 * loading dialog later dismisses it and reports the result.
 */
package com.tt.timeline.ui.activity;

import com.tt.timeline.R;
import com.tt.timeline.backup.SyncManager;
import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;
import com.tt.timeline.util.DialogUtils;

class DialogConfirmListener implements ConfirmAction {
	final ShowDialogClickListener	outer;
	
	DialogConfirmListener(ShowDialogClickListener outer) {
		this.outer = outer;
	}
	
	@Override
	public void onConfirm(ActionDialog dialog) {
		// The prompt is closed first, so only the loading dialog stays up during the backup.
		dialog.dismiss();
		
		ActionDialog progressDialog = DialogUtils.showLoadingDialog(outer.activity, outer.activity.getString(R.string.progress_backuping));
		UpdateCallback callback = new UpdateCallback(this, progressDialog);
		SyncManager.startBackup(outer.activity.email, callback);
	}
}
