/*
 * Click handler that only shows an info dialog from DialogUtils; it reads and changes no tag
 * state.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.tt.timeline.util.DialogUtils;

class ShowTagPickerClickListener implements View.OnClickListener {
	final MyLabelActivity	activity;
	
	ShowTagPickerClickListener(MyLabelActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		DialogUtils.showInfoDialog(activity);
	}
}
