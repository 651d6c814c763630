/*
 * The tags list is the model, and refresh rebuilds the child views from it, one padded TextView
 * per tag. Each click handler keeps the index its tag had when it was built. So refresh must run
 * after each removal, before another tap, or later handlers point one place too far.
 */
package com.tt.timeline.ui.widget.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tt.timeline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows tags one under another. addTag only keeps the tag; refresh rebuilds the views. Tapping a
 * tag takes it off and tells the callback, which refreshes.
 */
public class TagView extends LinearLayout {
    private final List<TagItem> tags = new ArrayList<TagItem>();
    private TagRemoveCallback removeCallback;

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTagRemoveCallback(TagRemoveCallback callback) {
        this.removeCallback = callback;
    }

    public void addTag(TagItem tag) {
        tags.add(tag);
    }

    public void refresh() {
        // Clears the old views so that repeated refreshes don't stack duplicates.
        removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.tag_padding);
        for (int i = 0; i < tags.size(); i++) {
            final int position = i;
            TextView view = new TextView(getContext());
            view.setText(getResources().getString(R.string.tag_text, tags.get(i).text));
            view.setPadding(padding, padding, padding, padding);
            view.setBackgroundResource(R.drawable.bg_tag);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the tag only from the list, by its captured index; the view stays
                    // until the next refresh.
                    TagItem tag = tags.remove(position);
                    if (removeCallback != null) {
                        removeCallback.onTagRemoved(tag, position);
                    }
                }
            });
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The gap between tags reuses the padding size.
            params.bottomMargin = padding;
            addView(view, params);
        }
    }
}
