/*
 * The adapter, the Activity and the dialog are fixed when showMarketChooserDialog creates this
 * listener. On a tap, the item at that grid position supplies the two strings that
 * ShareUtils.createLaunchIntent needs.
 */
package com.tt.timeline.util;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.tt.timeline.model.item.ItemInfo;
import com.tt.timeline.ui.adapter.IconTextAdapter;
import com.tt.timeline.ui.widget.ActionDialog;

/**
 * Opens this app's page in the tapped market, then closes the chooser.
 */
class RecentItemClickListener implements AdapterView.OnItemClickListener {
    private final IconTextAdapter adapter;
    private final Activity activity;
    private final ActionDialog dialog;

    RecentItemClickListener(IconTextAdapter adapter, Activity activity, ActionDialog dialog) {
        this.adapter = adapter;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes the same adapter that filled the grid, so it maps directly to the
        // market shown.
        ItemInfo item = adapter.getItemAt(position);
        activity.startActivity(
                ShareUtils.createLaunchIntent(activity, item.subtitle, item.description)
        );
        // Runs only after startActivity returns, so if starting the intent throws, the chooser
        // stays open.
        dialog.dismiss();
    }
}
