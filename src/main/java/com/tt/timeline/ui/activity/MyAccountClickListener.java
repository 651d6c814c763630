/*
 * Click handler that only calls MyAccountActivity.showBackupPrompt, so the prompt logic stays in
 * the activity.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

class MyAccountClickListener implements View.OnClickListener {
	final MyAccountActivity	activity;
	
	MyAccountClickListener(MyAccountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showBackupPrompt();
	}
}
