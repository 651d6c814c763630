/*
 * Saves the tag input as a content label through TimelineDao. When the insert returns a
 * non-negative id, it adds a TagItem with that id to the tag view, refreshes the view and clears
 * the input.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.ui.widget.tagview.TagItem;

class TagAddClickListener implements View.OnClickListener {
	final MyLabelActivity	activity;
	
	TagAddClickListener(MyLabelActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// An empty input is not filtered out and still reaches the insert.
		String tag = String.valueOf(activity.tagInput.getText());
		long id = TimelineDao.getInstance().insertContentLabel(tag);
		
		// A negative id means the insert failed, so the view and the input are left as they
		// were.
		if (id >= 0) {
			activity.tagView.addTag(new TagItem(id, tag));
			activity.tagView.refresh();
			
			activity.tagInput.setText("");
			activity.tagInput.setSelection(0);
		}
	}
}
