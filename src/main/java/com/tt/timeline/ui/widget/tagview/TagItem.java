package com.tt.timeline.ui.widget.tagview;

/**
 * One tag of a TagView: the label's row id and its text.
 */
public class TagItem {
    public final long id;

    public final String text;

    public TagItem(long id, String text) {
        this.id = id;
        this.text = text;
    }
}
