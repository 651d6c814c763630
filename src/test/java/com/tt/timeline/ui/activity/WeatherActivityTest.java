/*
 * Runs the weather screen and the city picker against a local server. The server is started before
 * each test and stopped after it, and its address reaches the app through the k780.url system
 * property. The first test covers the path with no saved city: the picker opens, loads and stores
 * the city list, and filters and picks a city whose weather is then shown. The other tests save a
 * city first and check that weather shows when external storage is removed, and that cached
 * weather survives the server stopping until a refresh bypasses the cache. The app fetches on
 * worker threads, so every wait goes through waitFor.
 */
package com.tt.timeline.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.k780.K780Server;
import com.tt.timeline.R;
import com.tt.timeline.model.item.NamedItem;
import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.storage.TimelineDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The weather screen and the city picker, against the k780 stand-in (stubs/com/k780).
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {
    /**
     * A new server is made for each test and stopped in stopServer.
     */
    private K780Server server;

    @Before
    public void startServer() throws Exception {
        // Storage is reported as mounted by default so that the weather cache can be written; one
        // test overrides this.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = new K780Server(K780Server.DATA);
        // The property is set before any activity is built, so the app picks up this server's
        // address.
        System.setProperty("k780.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps a later test from being pointed at a stopped server.
        System.clearProperty("k780.url");
    }

    /** Runs the main looper while the app's worker threads and the server do their part. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        // Waits up to 60 seconds, sleeping 20 ms and idling the main looper each round so that
        // worker results posted back can run; on a timeout, the final assert fails.
        long end = System.currentTimeMillis() + 60000;
        while (!done.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cityPickedFromTheServersListShowsItsWeather() throws Exception {
        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        // No city is saved yet, so the picker opens first.
        Intent pick = shadowOf(weather).getNextStartedActivityForResult().intent;
        ChooseCityActivity chooser = Robolectric.buildActivity(ChooseCityActivity.class, pick).setup().get();
        final ListView list = chooser.findViewById(R.id.listView);
        // The city list comes from the server on a worker thread, so the adapter starts empty and
        // is polled until rows appear.
        waitFor(() -> list.getAdapter().getCount() > 0);
        // 20 cities under 13 letter headers, and the list is kept in the database.
        assertEquals(33, list.getAdapter().getCount());
        // Twenty rows in the codes table show that the fetched list was stored as well as shown.
        assertEquals(20, TimelineDao.getInstance().queryCityCodes().getCount());

        // Touching 'S' on the letter bar shows it and scrolls the list to its header.
        View bar = chooser.findViewById(R.id.sideBar);
        // A y of 18.5/27 of the bar height lands in the middle of the nineteenth of 27 equal slots
        // on the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 18.5f / 27, 0));
        assertEquals("S", text(chooser, R.id.dialog));
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the first visible item is the S header, a NamedItem whose name is the
        // letter.
        assertEquals("S", ((NamedItem) list.getAdapter().getItem(list.getFirstVisiblePosition())).name);

        ((EditText) chooser.findViewById(R.id.search)).setText("bei");
        // Filtering on "bei" leaves a single row with no headers, and clearing restores all 33.
        assertEquals(1, list.getAdapter().getCount());
        chooser.findViewById(R.id.clear).performClick();
        assertEquals(33, list.getAdapter().getCount());
        ((EditText) chooser.findViewById(R.id.search)).setText("bei");
        // The view built at position 0 is itself the TextView for the city, so its text and click
        // can be used directly.
        TextView row = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals("北京", row.getText().toString());
        row.performClick();

        ShadowActivity picked = shadowOf(chooser);
        assertTrue(chooser.isFinishing());
        // Picking stores the city's code in preferences, 1 here, and finishes the chooser.
        assertEquals(1, AppPreferences.getWeatherCity(chooser));
        // The chooser's result code and intent are handed to the weather screen by hand, as the
        // framework would do when the chooser closes.
        shadowOf(weather).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        waitFor(() -> "北京".equals(text(weather, R.id.city_name)));
        assertEquals("18℃ ~ 27℃", text(weather, R.id.temperature));
        assertEquals("多云转晴", text(weather, R.id.description));
        assertEquals("东南风 2级", text(weather, R.id.wind));
        assertEquals("40%", text(weather, R.id.humidity));
    }

    @Test
    public void weatherShowsWhenStorageCannotCacheIt() throws Exception {
        // With storage removed, no cache can be written, so the city name must come straight from
        // the server.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // Saving a city before the screen is built skips the picker.
        AppPreferences.setWeatherCity(org.robolectric.RuntimeEnvironment.getApplication(), 2);
        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        waitFor(() -> "上海".equals(text(weather, R.id.city_name)));
    }

    @Test
    public void weatherIsCachedAndShownAgainWithoutTheServer() throws Exception {
        AppPreferences.setWeatherCity(org.robolectric.RuntimeEnvironment.getApplication(), 2);
        WeatherActivity first = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        waitFor(() -> "上海".equals(text(first, R.id.city_name)));
        // Stopping the server after the first load means the second screen can get its weather
        // only from the cache.
        server.stop();

        WeatherActivity second = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        waitFor(() -> "上海".equals(text(second, R.id.city_name)));
        assertEquals("小雨", text(second, R.id.description));

        // A refresh skips the cache; with the server gone it asks for a city.
        second.findViewById(R.id.refresh_layout).performClick();
        // The refresh goes to the stopped server, so the test waits for the toast asking for a
        // city, which is the screen's reply when the fetch fails.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(second.getString(R.string.toast_please_choose_city),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
