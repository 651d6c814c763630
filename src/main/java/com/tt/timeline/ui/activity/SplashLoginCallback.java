/*
 * After the splash login step, posts a widget update and resets alarms whatever the outcome; the
 * message and the success flag are not used.
 */
package com.tt.timeline.ui.activity;

import com.tt.timeline.backup.callback.ResultListener;
import com.tt.timeline.event.EventPoster;

class SplashLoginCallback implements ResultListener {
	final SplashActivity	activity;
	
	SplashLoginCallback(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(String email, boolean success) {
		EventPoster.postWidgetUpdate(activity);
		EventPoster.resetAlarms();
	}
}
