/*
 * Drives the settings screen through its preference rows: click finds a preference's row in the
 * list adapter and clicks it, and each test then checks what the click stored or started. The
 * tests cover the vibrate flag, the ringtone and its summary, backup after sign-in, the toast when
 * rating can't open anything, the help page, and importing the system calendar. A fresh screen is
 * built and idled before each test. CalendarProvider is registered only by the import test, so
 * that the import service has one row to turn into a task.
 */
package com.tt.timeline.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.provider.CalendarContract;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tt.timeline.Accounts;
import com.tt.timeline.R;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.services.BackupService;
import com.tt.timeline.services.CalendarImportService;
import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.storage.TimelineDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen, driven through its preference rows.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeLineSettingsActivityTest {
    /**
     * Rebuilt before every test by openSettings, so no test sees another's screen.
     */
    private TimeLineSettingsActivity activity;

    /** The system calendar, holding one event. */
    public static class CalendarProvider extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // The cursor takes whatever projection is asked for and always gets one row of a title
            // and a time in milliseconds, so the query must ask for exactly two columns in that
            // order.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{"项目评审", 1893456000000L});
            return cursor;
        }

        /**
         * The import only reads, so the other operations simply return null or 0.
         */
        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Before
    public void openSettings() {
        activity = Robolectric.buildActivity(TimeLineSettingsActivity.class).setup().get();
        // Idling after setup lets any work posted while the screen was being built finish before a
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(String key) {
        // Rows are matched by identity against the preference object, so the click lands on the
        // row bound to this exact preference.
        Preference preference = activity.findPreference(key);
        ListView list = activity.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == preference) {
                // A null view with the position as its id is enough for the list to dispatch the
                // click; the looper is then idled so any dialog, start or write that the click
                // posts has happened.
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A key with no row in the list fails the test instead of silently doing nothing.
        throw new AssertionError("no row for " + key);
    }

    @Test
    public void vibrateSwitchIsStoredForTheAlarm() {
        assertEquals("设置", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // Vibrate starts off, and one click turns it on in both the checkbox and AppPreferences.
        assertFalse(AppPreferences.isVibrateEnabled(activity));
        click("pre_vibrate");
        assertTrue(((CheckBoxPreference) activity.findPreference("pre_vibrate")).isChecked());
        assertTrue(AppPreferences.isVibrateEnabled(activity));
    }

    private void pickRingtone(int position) {
        click("pre_ring");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The choices list is the first child of the dialog's content layout; clicking a position
        // picks that choice and closes the dialog.
        ListView list = (ListView) ((ViewGroup) dialog.findViewById(R.id.dialog_content_layout)).getChildAt(0);
        list.performItemClick(list.getChildAt(position), position, position);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pickedRingtoneIsStoredAndShown() {
        // Position 0 is the silent choice and stores an empty string; position 1 stores the
        // default ringtone URI as text, with a matching summary.
        pickRingtone(0);
        assertEquals("", AppPreferences.getRing(activity));
        assertEquals("静音", activity.findPreference("pre_ring").getSummary().toString());
        pickRingtone(1);
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString(), AppPreferences.getRing(activity));
        assertEquals("默认铃声", activity.findPreference("pre_ring").getSummary().toString());
    }

    @Test
    public void backupNowSignsInFirstThenStartsTheBackup() {
        click("pre_sync_manual");
        // With no account, the backup row starts login for a result instead of starting the
        // backup.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(101, login.requestCode);

        // Once signed up, an account exists, so the same row now starts BackupService.
        Accounts.signUp(activity, "li@qq.com", "secret");
        click("pre_sync_manual");
        Intent backup = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BackupService.class.getName(), backup.getComponent().getClassName());
        // Passing true as the default makes the check fail if the is_bg extra is missing, so the
        // extra must be present and false.
        assertFalse(backup.getBooleanExtra("is_bg", true));
    }

    @Test
    public void ratingSaysSoWhenNoMarketCanTakeIt() {
        click("pre_score");
        // No app in the test environment can take the rating intent, so the screen shows this
        // toast instead of starting anything.
        assertEquals("没有找到应用市场", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void helpOpensTheHelpPage() {
        click("pre_help");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent is replayed to build the help screen, which loads a raw resource
        // through a file URL into its WebView.
        HelpWebViewActivity help = Robolectric.buildActivity(HelpWebViewActivity.class, intent).setup().get();
        assertEquals("使用帮助", help.getSupportActionBar().getTitle().toString());
        WebView webView = help.findViewById(R.id.webView);
        assertEquals("file:///android_res/raw/help.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void importedCalendarEventsBecomeTasks() {
        // Reading the calendar is asked for first; the prompt follows once it is allowed.
        click("pre_import_cal");
        // The first click only requests READ_CALENDAR and shows no dialog yet.
        assertEquals(Manifest.permission.READ_CALENDAR, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(activity).grantPermissions(Manifest.permission.READ_CALENDAR);
        // The grant is delivered by calling onRequestPermissionsResult directly with request code
        // 104 and a granted result.
        activity.onRequestPermissionsResult(104, new String[]{Manifest.permission.READ_CALENDAR},
                new int[]{PackageManager.PERMISSION_GRANTED});

        // Registering the provider under the calendar authority makes the import read its one row.
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the prompt starts CalendarImportService instead of importing inside the
        // activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CalendarImportService.class.getName(), intent.getComponent().getClassName());
        // The intent service is built and its intent is handled on the test thread, so the import
        // has completed when destroy returns.
        Robolectric.buildIntentService(CalendarImportService.class, intent).create().handleIntent().destroy();

        List<String> contents = new ArrayList<String>();
        for (Schedule schedule : ScheduleMapper.listFromCursor(TimelineDao.getInstance().queryEvents())) {
            // Only rows with the provider's time are counted, so other stored tasks can't affect
            // the check; exactly one, carrying the provider's title, shows that the event became a
            // single task.
            if (schedule.getDeadline() == 1893456000000L) {
                contents.add(schedule.getContent());
            }
        }
        assertEquals(1, contents.size());
        assertEquals("项目评审", contents.get(0));
    }
}
