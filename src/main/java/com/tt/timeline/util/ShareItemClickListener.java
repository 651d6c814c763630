/*
 * Item listener for the text-share grid: it reads the tapped ItemInfo, starts the intent that
 * ShareUtils builds to send shareText to that target, then closes the chooser. All its state is
 * fixed at construction in showShareChooserDialog.
 */
package com.tt.timeline.util;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.tt.timeline.model.item.ItemInfo;
import com.tt.timeline.ui.adapter.IconTextAdapter;
import com.tt.timeline.ui.widget.ActionDialog;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
    private final IconTextAdapter adapter;
    private final Activity activity;
    private final String shareText;
    private final ActionDialog dialog;

    ShareItemClickListener(IconTextAdapter adapter, Activity activity, String shareText, ActionDialog dialog) {
        this.adapter = adapter;
        this.activity = activity;
        this.shareText = shareText;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The grid position indexes the same adapter that filled the grid, so it maps directly to
        // the target shown.
        ItemInfo item = adapter.getItemAt(position);
        activity.startActivity(
                ShareUtils.createTextShareIntent(item.subtitle, item.description, shareText)
        );
        // Runs only after startActivity returns, so if starting the intent throws, the chooser
        // stays open.
        dialog.dismiss();
    }
}
