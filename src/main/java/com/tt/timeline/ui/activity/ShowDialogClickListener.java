/*
 * Shows a formatted confirm dialog built from the activity's email. Confirming runs
 * DialogConfirmListener, which starts the backup under that same e-mail.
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
		DialogUtils.showFormattedConfirmDialog(activity, activity.email, new DialogConfirmListener(this));
	}
}
