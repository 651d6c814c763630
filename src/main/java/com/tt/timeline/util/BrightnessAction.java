/*
 * Confirm action for the volume slider that saves the SeekBar position as a fraction of its
 * maximum through AppPreferences.setRingVolume and then closes the dialog.
 */
package com.tt.timeline.util;

import android.app.Activity;
import android.widget.SeekBar;

import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

class BrightnessAction implements ConfirmAction {
    private final SeekBar seekBar;
    private final Activity activity;

    BrightnessAction(SeekBar seekBar, Activity activity) {
        this.seekBar = seekBar;
        this.activity = activity;
    }

    @Override
    public void onConfirm(ActionDialog dialog) {
        int progress = seekBar.getProgress();
        // Multiplying by 1.0f forces float division, so progress 40 of max 100 stores 0.4, where
        // int division would store 0.
        AppPreferences.setRingVolume(activity, 1.0f * progress / seekBar.getMax());
        dialog.dismiss();
    }
}
