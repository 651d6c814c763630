/*
 * Preview callback for the ringtone list that plays the tapped item's uri through the shared
 * RingtonePlayer, passing false and a volume of 0.0f.
 */
package com.tt.timeline.util;

import com.tt.timeline.ringtone.RingtonePlayer;
import com.tt.timeline.model.item.UriItem;
import com.tt.timeline.ui.adapter.ItemClickCallback;

class PlaylistItemClickAction implements ItemClickCallback {
    @Override
    public void onItemClick(UriItem uriItem) {
        RingtonePlayer.getInstance().playWithVolume(uriItem.uri, false, 0.0f);
    }
}
