/*
 * Sends outgoing-call broadcasts as ordered broadcasts whose initial result data is the dialled
 * number, and reads the data left after all receivers ran. An ordinary number must come back
 * unchanged. The secret code must come back null and flip the debug flag each time it is dialled.
 */
package com.tt.timeline.alarm;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.tt.timeline.storage.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Dialling the secret code switches debug mode and drops the call; other numbers pass untouched.
 */
@RunWith(RobolectricTestRunner.class)
public class OutCallReceiverTest {

    /**
     * Holds the final result data of the last dial. It is a one-element array so the anonymous
     * receiver can write to it.
     */
    private final String[] result = new String[1];

    private void dial(Application app, String number) {
        Intent call = new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number);
        app.sendOrderedBroadcast(call, null, new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                result[0] = getResultData();
            }
        }, null, 0, number, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void secretCodeTogglesDebugMode() {
        Application app = RuntimeEnvironment.getApplication();
        dial(app, "10086");
        assertEquals("10086", result[0]);
        assertFalse(AppPreferences.isDebugMode(app));

        dial(app, "*#7758258#*");
        assertNull(result[0]);
        assertTrue(AppPreferences.isDebugMode(app));
        dial(app, "*#7758258#*");
        assertFalse(AppPreferences.isDebugMode(app));
    }
}
