/*
 * Checks the two ways out of the splash screen. On the first launch, three buttons become fully
 * opaque and the screen waits for a tap, and the first button opens login. On a later launch, the
 * login button stays transparent and the screen goes home by itself. launch builds the screen with
 * its own newIntent and advances the looper clock so that delayed animations and navigation have
 * run. The second test depends on its first launch, within the same test, marking the app as
 * already launched.
 */
package com.tt.timeline.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tt.timeline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                SplashActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // idleFor runs every task due within three seconds of looper time without really sleeping,
        // which covers the screen's delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    private static void assertStarted(Class<?> screen, SplashActivity splash) {
        // getNextStartedActivity removes the intent it returns, so each call sees only starts that
        // were not yet read.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstLaunchShowsTheButtonsAndLoginOpensTheLoginScreen() {
        SplashActivity splash = launch();
        for (int id : new int[]{R.id.first_button, R.id.second_button, R.id.third_button}) {
            assertEquals(1f, splash.findViewById(id).getAlpha(), 0f);
        }
        // A null here means that the first launch starts nothing on its own, even after the three
        // seconds.
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash.findViewById(R.id.first_button).performClick();
        assertStarted(LoginActivity.class, splash);
    }

    @Test
    public void laterLaunchesGoHomeOnTheirOwn() {
        launch();
        SplashActivity splash = launch();
        View login = splash.findViewById(R.id.first_button);
        assertEquals(0f, login.getAlpha(), 0f);
        assertStarted(HomeActivity.class, splash);
    }
}
