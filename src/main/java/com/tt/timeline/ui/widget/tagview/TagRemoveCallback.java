package com.tt.timeline.ui.widget.tagview;

/**
 * Told after a tag has been taken off a TagView, with the position it had.
 */
public interface TagRemoveCallback {
    void onTagRemoved(TagItem item, int index);
}
