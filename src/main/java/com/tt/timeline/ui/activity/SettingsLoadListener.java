/*
 * Receives the ringtone picked in a chooser. It stores the ringtone's URI and title in
 * preferences, then refreshes the ringtone summary on the settings screen.
 */
package com.tt.timeline.ui.activity;

import com.tt.timeline.model.item.UriItem;
import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.util.ItemCallback;

class SettingsLoadListener implements ItemCallback {

    private final TimeLineSettingsActivity activity;

    SettingsLoadListener(TimeLineSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(UriItem item) {
        // A null URI is stored as an empty string, so the ring preference never receives null.
        AppPreferences.setRing(activity, item.uri == null ? "" : item.uri.toString());
        AppPreferences.setRingName(activity, item.title);
        activity.updateRingSummary();
    }

}
