/*
 * Settings screen built from three preference XML files under a toolbar with a back arrow.
 * onCreate sets the layout and the toolbar. onPostCreate then loads the preferences, looks them up
 * by key, attaches the shared listeners and fills the ringtone summary, in an order each step
 * depends on. The inline click listener shares the app; the other click preferences go to
 * SettingsItemClickListener, which handles them all. One change listener saves the vibrate switch;
 * the backup switch goes to SettingsItemChangeListener. Analytics sessions follow onResume and
 * onPause.
 */
package com.tt.timeline.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.tt.timeline.R;
import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.cloud.user.UserService;
import com.tt.timeline.util.DialogUtils;
import com.tt.timeline.util.OnConfirmListener;
import com.tt.timeline.util.SystemUtils;
import com.tt.timeline.util.ThemeUtils;
import com.umeng.analytics.MobclickAgent;

public class TimeLineSettingsActivity extends PreferenceActivity {

    private Preference syncPref;
    private Preference sharePref;
    private Preference ringPref;
    private Preference ringVolumePref;
    private Preference helpPref;
    private CheckBoxPreference vibratePref;
    private CheckBoxPreference backupPref;
    private Preference scorePref;
    private Preference updatePref;
    private Preference importPref, exportPref;
    private Toolbar toolbar;
    private OnPreferenceClickListener clickListener =
            new OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Preferences are matched by identity against the fields set in
                    // bindPreferences. Only share is bound here; the other click
                    // preferences go to SettingsItemClickListener.
                    if (preference == sharePref) {
                        DialogUtils.showShareChooserDialog(TimeLineSettingsActivity.this,
                                R.string.share_dialog_title,
                                String.format(getString(R.string.share_msg),
                                        AppPreferences.getUserName(TimeLineSettingsActivity.this) + " "));
                    } else if (preference == helpPref) {
                        Intent intent = new Intent(TimeLineSettingsActivity.this, HelpWebViewActivity.class);
                        intent.putExtra("url", getString(R.string.help_url));
                        startActivity(intent);
                    } else if (preference == scorePref) {
                        // Opens the URL from SystemUtils.getMarketUrl with a plain VIEW intent.
                        String url = SystemUtils.getMarketUrl(TimeLineSettingsActivity.this);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else if (preference == syncPref) {
                        // Sync only shows a login prompt for users who are not logged in. For
                        // logged-in users the click does nothing more.
                        if (!UserService.isLoggedIn(TimeLineSettingsActivity.this))
                            DialogUtils.showForceLoginDialog(TimeLineSettingsActivity.this);
                    } else if (preference == ringPref) {
                        pickRingtone();
                    } else if (preference == ringVolumePref) {
                        DialogUtils.showRingVolumeDialog(TimeLineSettingsActivity.this);
                    }

                    return true;
                }
            };
    private OnPreferenceChangeListener changeListener =
            new OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    if (preference == vibratePref) {
                        // A CheckBoxPreference delivers its new value as a Boolean, which is
                        // unboxed here.
                        boolean val = (boolean) newValue;
                        vibratePref.setChecked(val);
                        AppPreferences.setVibrateStatus(TimeLineSettingsActivity.this, val);
                    }
                    // Returning true lets the preference keep the new value.
                    return true;
                }
            };

    private void loadPreferences() {
        // All three files are merged into one preference screen. They must be loaded before
        // findPreference can find any key.
        addPreferencesFromResource(R.xml.pre_settings);
        addPreferencesFromResource(R.xml.pre_alert);
        addPreferencesFromResource(R.xml.pre_about);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TimeLineSettingsActivity.class);
        // BROUGHT_TO_FRONT is added to the intent before the activity is started from the given
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        context.startActivity(intent);
    }

    private void bindPreferences() {
        // The keys must match the preference XML. A missing key gives null and then a crash in
        // bindListeners.
        backupPref = (CheckBoxPreference) findPreference("pre_backup");
        syncPref = findPreference("pre_sync_manual");
        sharePref = findPreference("pre_share");
        ringPref = findPreference("pre_ring");
        ringVolumePref = findPreference("pre_ring_v");
        vibratePref = (CheckBoxPreference) findPreference("pre_vibrate");
        helpPref = findPreference("pre_help");
        scorePref = findPreference("pre_score");
        updatePref = findPreference("pre_check_update");
        exportPref = findPreference("pre_export_task");
        importPref = findPreference("pre_import_cal");
    }

    private void initSummaries() {
        updateRingSummary();
    }

    final void updateRingSummary() {
        // The summary shows whatever ringtone name is stored in the preferences.
        String ringName = AppPreferences.getRingName(this);
        ringPref.setSummary(ringName);
    }

    private void bindListeners() {
        // Share keeps its message with the user's name; the listener class handles the rest.
        SettingsItemClickListener itemClickListener = new SettingsItemClickListener(this);
        sharePref.setOnPreferenceClickListener(clickListener);
        syncPref.setOnPreferenceClickListener(itemClickListener);
        importPref.setOnPreferenceClickListener(itemClickListener);
        helpPref.setOnPreferenceClickListener(itemClickListener);
        scorePref.setOnPreferenceClickListener(itemClickListener);

        ringPref.setOnPreferenceClickListener(itemClickListener);
        ringVolumePref.setOnPreferenceClickListener(itemClickListener);
        // Backup and vibrate take change events. The rest take click events.
        backupPref.setOnPreferenceChangeListener(new SettingsItemChangeListener(this));
        vibratePref.setOnPreferenceChangeListener(changeListener);
        exportPref.setOnPreferenceClickListener(itemClickListener);
        updatePref.setOnPreferenceClickListener(itemClickListener);
    }

    final void pickRingtone() {
        DialogUtils.showListDialog(this, new SettingsLoadListener(this));
    }

    final void importCalendar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {
            // The prompt follows once reading the calendar is allowed.
            requestPermissions(new String[]{Manifest.permission.READ_CALENDAR}, 104);
            return;
        }
        DialogUtils.showImportDialog(this, new SettingsImportDialogListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            importCalendar();
        }
    }

    final void showClearDialog() {
        DialogUtils.showCustomViewDialog(this, new OnConfirmListener() {

            @Override
            public void onConfirm(boolean isOK) {

            }
        });
    }

    final void showRestoreDialog() {
        DialogUtils.showConfirmDialog(this, new OnConfirmListener() {
            @Override
            public void onConfirm(boolean isOK) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar is set up by hand, and its navigation icon comes from the theme attribute
        // boxBackIcon.
        toolbar.setTitle(getTitle());
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setClickable(true);
        toolbar.setNavigationIcon(ThemeUtils.resolveThemeAttribute(this, R.attr.boxBackIcon));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation icon simply closes the screen.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume, so the analytics session follows the
        // screen's visibility.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has set the layout. Lookup, listener binding and summaries each need
        // the preferences loaded by the step before.
        loadPreferences();
        bindPreferences();
        bindListeners();
        initSummaries();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
