/*
 * Runs a search. It hides the keyboard and trims the keyword; an empty keyword gets a prompt
 * toast. Otherwise it loads SearchResultFragment with the keyword into the activity and saves the
 * keyword through EventLoader.
 */
package com.tt.timeline.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.tt.timeline.R;
import com.tt.timeline.service.EventLoader;
import com.tt.timeline.ui.fragment.SearchResultFragment;
import com.tt.timeline.util.KeyboardUtils;
import com.tt.timeline.util.ToastUtils;

class SearchClickListener implements View.OnClickListener {
	final SearchActivity	activity;
	
	SearchClickListener(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(activity.searchEdit);
		
		// Because of the trim, input made only of spaces counts as empty.
		String key = activity.searchEdit.getText().toString().trim();
		if (TextUtils.isEmpty(key)) {
			ToastUtils.showShort(activity, R.string.toast_input_keyword);
		} else {
			// 加载结果
			SearchResultFragment fragment = SearchResultFragment.getInstance();
			fragment.setKeyword(key);
			activity.loadFragment(fragment);
			
			// Only non-empty keywords are saved, and only after their results fragment has been
			// loaded.
			EventLoader.saveSearchText(key);
		}
	}
}
