/*
 * Supplies the drop-down rows for EmailAutoCompleteEditText from the suggestions list, which
 * EmailTextWatcher fills and which this adapter only reads. Each row inflates
 * item_email_suggestion and keeps its TextView in a ViewHolder stored as the view's tag, so
 * recycled rows skip findViewById. getFilter creates one EmailSuggestionFilter on first use and
 * returns that same instance afterwards.
 */
package com.tt.timeline.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.tt.timeline.R;

import java.util.ArrayList;
import java.util.List;

public class EmailSuggestionAdapter extends BaseAdapter implements Filterable {
    final EmailAutoCompleteEditText text;
    /**
     * Shared, package-private list: EmailTextWatcher clears and refills it, and
     * EmailSuggestionFilter replaces it only when it is null.
     */
    List<String> suggestions;
    private EmailSuggestionFilter filter;
    private Context context;
    private LayoutInflater inflater;

    public EmailSuggestionAdapter(final EmailAutoCompleteEditText text, final Context context) {
        super();
        this.text = text;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        suggestions = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new EmailSuggestionFilter(this);
        }
        return filter;
    }

    @Override
    public Object getItem(final int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Ids are just positions, so they change when the list is rebuilt.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View targetView = convertView;
        final ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder is attached as the tag.
        if (targetView == null) {
            viewHolder = new ViewHolder(this);
            targetView = inflater.inflate(R.layout.item_email_suggestion, parent, false);
            viewHolder.textView = (TextView) targetView.findViewById(R.id.textView_email);
            targetView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) targetView.getTag();
        }
        viewHolder.textView.setText(suggestions.get(position));

        return targetView;
    }
}
