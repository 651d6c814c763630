/*
 * Runnable that opens HomeActivity when run, so the splash screen can schedule the move to home.
 */
package com.tt.timeline.ui.activity;

class SplashNavRunnable implements Runnable {
	final SplashActivity	activity;
	
	SplashNavRunnable(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		HomeActivity.start(activity);
	}
}
