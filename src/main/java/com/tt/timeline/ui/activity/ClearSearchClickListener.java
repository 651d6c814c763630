/*
 * Clears the search field by setting empty text through SearchUtils; no result fragment is
 * reloaded or removed.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.tt.timeline.util.SearchUtils;

class ClearSearchClickListener implements View.OnClickListener {
	final SearchActivity	activity;
	
	ClearSearchClickListener(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		SearchUtils.setText(activity.searchEdit, "");
	}
}
