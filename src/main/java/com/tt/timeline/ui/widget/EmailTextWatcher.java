/*
 * Rebuilds the email suggestions after each edit. It appends each entry of
 * EmailAutoCompleteEditText.EMAIL_DOMAINS to the typed text, stores the results in the adapter's
 * shared list, notifies the adapter, and then asks the field to open its drop-down.
 */
package com.tt.timeline.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

class EmailTextWatcher implements TextWatcher {
    final EmailAutoCompleteEditText text;
    private final EmailSuggestionAdapter adapter;
    private final Context context;

    EmailTextWatcher(final EmailAutoCompleteEditText text, final EmailSuggestionAdapter adapter, final Context context) {
        this.text = text;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        String string = editable.toString();
        adapter.suggestions.clear();
        // Empty text leaves the list empty. Typed "abc" with a domain entry d adds "abc" + d, one
        // item per entry.
        if (string.length() > 0) {
            for (String domain : EmailAutoCompleteEditText.EMAIL_DOMAINS) {
                adapter.suggestions.add(string + domain);
            }
        }

        adapter.notifyDataSetChanged();

        // Only an Activity context that is not finishing and has window focus opens the drop-down;
        // any other context never shows it.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && activity.hasWindowFocus()) {
                text.showDropDown();
            }
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
