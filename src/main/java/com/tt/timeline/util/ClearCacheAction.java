/*
 * Button action that stops the shared RingtonePlayer; unlike DismissAction, it makes no dismiss
 * call on the dialog it receives.
 */
package com.tt.timeline.util;

import com.tt.timeline.ringtone.RingtonePlayer;
import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

class ClearCacheAction implements ConfirmAction {
    @Override
    public void onConfirm(ActionDialog dialog) {
        RingtonePlayer.getInstance().stop();
    }
}
