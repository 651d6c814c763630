/*
 * Plays one ringtone at a time through a single MediaPlayer held by a lazily created singleton.
 * Each play first stops and releases the previous player, then builds, prepares and starts a new
 * one. stop releases the player and clears the field, so calling it again, or with nothing
 * playing, does nothing.
 */
package com.tt.timeline.ringtone;

import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import com.tt.timeline.TimeLineApp;
import com.tt.timeline.storage.AppPreferences;

import java.io.IOException;

public class RingtonePlayer {
    private static RingtonePlayer instance;

    private MediaPlayer player;

    private RingtonePlayer() {
    }

    public synchronized static RingtonePlayer getInstance() {
        if (instance == null) instance = new RingtonePlayer();

        return instance;
    }

    public void play(Uri uri) {
        // Loops and passes volume 0, which makes playWithVolume use the stored ring volume.
        playWithVolume(uri, true, 0);
    }

    public void playWithVolume(Uri uri, boolean isLoop, float volume) {
        // A null or empty uri falls back to the default ringtone.
        if (uri == null || TextUtils.isEmpty(uri.toString())) uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        // Exactly 0 means the stored preference, so a volume of 0 never plays silently.
        if (volume == 0) volume = AppPreferences.getRingVolume(TimeLineApp.getInstance());

        stop();

        player = new MediaPlayer();
        player.reset();

        try {
            player.setDataSource(TimeLineApp.getInstance(), uri);
            player.setLooping(isLoop);
            player.setVolume(volume, volume);
            // prepare blocks the calling thread until the source is ready.
            player.prepare();
            player.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        if (player != null) {
            // stop is called only while playing; release then frees the player whatever its state,
            // and the field is cleared so a later stop skips it.
            if (player.isPlaying()) player.stop();
            player.release();
            player = null;
        }
    }
}
