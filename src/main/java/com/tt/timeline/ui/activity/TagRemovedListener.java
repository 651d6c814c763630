/*
 * Runs after a tag is removed from the tag view. It deletes the matching content label by the
 * item's id and refreshes the view; the position argument is not used.
 */
package com.tt.timeline.ui.activity;

import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.ui.widget.tagview.TagItem;
import com.tt.timeline.ui.widget.tagview.TagRemoveCallback;

class TagRemovedListener implements TagRemoveCallback {
	final MyLabelActivity	activity;
	
	TagRemovedListener(MyLabelActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTagRemoved(TagItem item, int index) {
		TimelineDao.getInstance().deleteContentLabel(item.id);
		activity.tagView.refresh();
	}
}
