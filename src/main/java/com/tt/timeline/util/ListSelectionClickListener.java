/*
 * Item listener for the ringtone list dialog: it passes the tapped item to the callback, if one
 * was given, then closes the dialog.
 */
package com.tt.timeline.util;

import android.view.View;
import android.widget.AdapterView;

import com.tt.timeline.ui.adapter.ItemListAdapter;
import com.tt.timeline.ui.widget.ActionDialog;

class ListSelectionClickListener implements AdapterView.OnItemClickListener {
    private final ItemCallback listCallback;
    private final ItemListAdapter adapter;
    private final ActionDialog dialog;

    ListSelectionClickListener(ItemCallback listCallback, ItemListAdapter adapter, ActionDialog dialog) {
        this.listCallback = listCallback;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A null callback skips the hand-off but still closes the dialog, so the tap is never lost
        // as an open dialog.
        if (listCallback != null) {
            listCallback.onItemSelected(adapter.getItemAt(position));
        }
        dialog.dismiss();
    }
}
