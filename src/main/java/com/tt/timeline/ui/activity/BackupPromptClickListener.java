/*
 * Shows a formatted confirm dialog built from the activity's email. Confirming runs
 * BackupConfirmListener, which starts the backup under that same e-mail.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.tt.timeline.util.DialogUtils;

class BackupPromptClickListener implements View.OnClickListener {
	final MyAccountActivity	activity;
	
	BackupPromptClickListener(MyAccountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		DialogUtils.showFormattedConfirmDialog(activity, activity.email, new BackupConfirmListener(this));
	}
}
