/*
 * Stops the shared RingtonePlayer whenever the dialog it is attached to is dismissed, whatever
 * closed it.
 */
package com.tt.timeline.util;

import android.content.DialogInterface;

import com.tt.timeline.ringtone.RingtonePlayer;

class CacheClearOnDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        RingtonePlayer.getInstance().stop();
    }
}
