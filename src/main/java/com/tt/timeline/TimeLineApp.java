package com.tt.timeline;

import android.app.Application;

import com.tt.logging.Logger;
import com.tt.timeline.event.DebugFlags;
import com.tt.timeline.storage.AppPreferences;

/**
 * The application: the process-wide Context, and the log settings that the debug mode picks.
 */
public class TimeLineApp extends Application {

    private static TimeLineApp instance;

    public static TimeLineApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Quiet unless debug mode is on; OutCallReceiver toggles it, and it applies from the next start.
        boolean debug = AppPreferences.isDebugMode(this);
        Logger.configure("TimeLine", getString(R.string.app_name), !debug, false);
        DebugFlags.setEnabled(debug);
    }
}
