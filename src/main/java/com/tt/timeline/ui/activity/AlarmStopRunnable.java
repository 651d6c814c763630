/*
 * Runnable whose only work, when run, is calling stopRinging on the alarm activity it holds.
 */
package com.tt.timeline.ui.activity;

class AlarmStopRunnable implements Runnable {

    private final AlarmActivity activity;

    AlarmStopRunnable(AlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stopRinging();
    }

}
