/*
 * Watches outgoing-call broadcasts for one fixed dial string; that string toggles the app's debug
 * mode and shows a toast naming the new state.
 */
package com.tt.timeline.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tt.timeline.R;
import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.util.ToastUtils;

public class OutCallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);

        boolean isDebug = AppPreferences.isDebugMode(context);

        // The literal comes first, so a null number simply fails to match. On a match the
        // preference is flipped, and setResultData(null) cancels the outgoing call, so the string
        // is never dialled. Any other number passes through untouched.
        if ("*#7758258#*".equals(phoneNumber)) {
            AppPreferences.setDebugMode(context, !isDebug);
            ToastUtils.showShort(context, !isDebug ? R.string.debug_mode_open : R.string.debug_mode_close);
            setResultData(null);
        }
    }

}
