/*
 * Row cache for EmailSuggestionAdapter: getView stores the TextView here and reuses it for
 * recycled rows; the adapter reference is only stored.
 */
package com.tt.timeline.ui.widget;

import android.widget.TextView;

public class ViewHolder {
    final EmailSuggestionAdapter adapter;
    public TextView textView;

    public ViewHolder(final EmailSuggestionAdapter adapter) {
        this.adapter = adapter;
    }

}
