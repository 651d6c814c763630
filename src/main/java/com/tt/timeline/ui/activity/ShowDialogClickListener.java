/*
 * Shows a formatted confirm dialog built from the activity's promptText. Confirming runs
 * DialogConfirmListener, which starts the backup with that same text.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.tt.timeline.util.DialogUtils;

class ShowDialogClickListener implements View.OnClickListener {
	final MyAccountActivity	activity;
	
	ShowDialogClickListener(MyAccountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		DialogUtils.showFormattedConfirmDialog(activity, activity.promptText, new DialogConfirmListener(this));
	}
}
