/*
 * Checks for storage-side helpers: the backup preference, the cache-key hash, and the URL loader
 * that delivers a response body to a callback. The loader test starts a local HTTP server on a
 * free port, runs the load task against it, and then drains the main looper so the callback has
 * fired before the body is compared. The server is stopped in a finally block so a failed load
 * does not leave the port bound.
 */
package com.tt.timeline.storage;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tt.timeline.photo.LoadCallback;
import com.tt.timeline.photo.UrlLoadTask;
import com.tt.timeline.util.CacheKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StorageRulesTest {

    @Test
    public void backupSwitchIsReadBackUnderItsOwnKey() {
        // The Robolectric application context gives the preference helpers a real
        // SharedPreferences sandbox.
        Context context = RuntimeEnvironment.getApplication();
        // The value written is false, so the check fails if the getter reads a different key that
        // defaults to true.
        AppPreferences.setBackupStatus(context, false);
        assertFalse(AppPreferences.isBackupEnabled(context));
    }

    @Test
    public void cacheKeyOfAChineseUrlIsItsWholeMd5() throws Exception {
        String key = "http://example.invalid/?city=北京";
        // The expected key is computed independently: the UTF-8 bytes are hashed with MD5 and
        // printed as 32 uppercase hex digits, with %032X keeping any leading zeros.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032X", new BigInteger(1, md5)), CacheKeys.hashOf(key));
        // These two inputs differ only in their last character, which the hash must still tell
        // apart.
        assertNotEquals(CacheKeys.hashOf("北京A"), CacheKeys.hashOf("北京B"));
    }

    @Test
    public void urlLoadDeliversTheBody() throws Exception {
        // Port 0 lets the OS choose a free port, which is read back below with
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"success\":\"1\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // A one-element array lets the anonymous callback store the result in a variable the test
        // can read.
        final String[] received = new String[1];
        try {
            new UrlLoadTask(new LoadCallback() {
                public void onSuccess(String data) {
                    received[0] = data;
                }

                public void onError(int statusCode) {
                    received[0] = "error " + statusCode;
                }
            }).execute("http://localhost:" + server.getAddress().getPort() + "/?app=weather.today").get();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            server.stop(0);
        }
        assertEquals("{\"success\":\"1\"}", received[0]);
    }
}
