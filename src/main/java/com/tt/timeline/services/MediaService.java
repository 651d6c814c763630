/*
 * Plays the ringtone saved in AppPreferences through the shared RingtonePlayer while running as a
 * foreground service, and stops playback when the service is destroyed.
 */
package com.tt.timeline.services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import com.tt.timeline.ringtone.RingtonePlayer;
import com.tt.timeline.storage.AppPreferences;

/** 放音频  */
public class MediaService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the player here ties playback to the service's lifetime.
        RingtonePlayer.getInstance().stop();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        String uri = AppPreferences.getRing(this);

        // With no ringtone saved the service stops at once and nothing plays.
        if (TextUtils.isEmpty(uri)) {
            stopSelf();
        } else {
            Notification notification = new Notification();
            notification.flags = Notification.FLAG_ONGOING_EVENT;
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
            // Foreground status with an ongoing, non-clearable notification keeps the process
            // alive during playback.
            startForeground(1, notification);

            RingtonePlayer.getInstance().play(Uri.parse(uri));
        }

        // START_NOT_STICKY means the system does not restart the service after killing it, so
        // playback does not resume.
        return Service.START_NOT_STICKY;
    }
}
