/*
 * Filter that narrows nothing: performFiltering returns the adapter's current suggestions
 * unchanged, whatever the constraint, and publishResults refreshes the adapter or invalidates it
 * when the list is empty.
 */
package com.tt.timeline.ui.widget;

import android.widget.Filter;

import java.util.ArrayList;

class EmailSuggestionFilter extends Filter {
    final EmailSuggestionAdapter adapter;

    EmailSuggestionFilter(final EmailSuggestionAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(final CharSequence constraint) {
        final FilterResults result = new FilterResults();

        // Guarantees a non-null list so the size read below cannot fail.
        if (adapter.suggestions == null) {
            adapter.suggestions = new ArrayList<String>();
        }

        result.values = adapter.suggestions;
        result.count = adapter.suggestions.size();

        return result;
    }

    @Override
    protected void publishResults(final CharSequence constraint, final FilterResults results) {
        // Zero results call notifyDataSetInvalidated rather than notifyDataSetChanged.
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }

}
