/*
 * On confirm, dismisses the dialog, stores the first-launch flag as true in preferences and
 * finishes the splash activity. The flag is written before finish is called.
 */
package com.tt.timeline.ui.activity;

import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

class SplashDialogConfirmListener implements ConfirmAction {
	final SplashActivity	activity;
	
	SplashDialogConfirmListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm(ActionDialog actionDialog) {
		actionDialog.dismiss();
		
		AppPreferences.setFirstLaunch(activity, true);
		activity.finish();
	}
}
