/*
 * Calls register only when the activity's input check passes, then calls g_2.a with the label
 * "click_register". Failed validation changes nothing.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.umeng.a.g_2;

class RegisterSubmitClickListener implements View.OnClickListener {
	final RegisterActivity	activity;
	
	RegisterSubmitClickListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.validateInput()) {
			activity.register();
			
			g_2.a(activity, "click_register");
		}
	}
}
