/*
 * On the broadcast it is registered for, this logs the event and posts the same alarm reset
 * request that the alarm receiver makes.
 */
package com.tt.timeline.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tt.logging.Logger;
import com.tt.timeline.event.EventPoster;

public class BootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logClassVerbose(BootBroadcastReceiver.class, "开机...");
        EventPoster.resetAlarms();
    }
}
