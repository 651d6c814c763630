/*
 * Routes clicks on settings entries by preference key and returns true when the key is handled,
 * which marks the click consumed. Rating, sharing, ring volume and ringtone open dialogs or
 * pickers. Help and export open screens, and calendar import goes through the activity. Manual
 * sync backs up only for a signed-in user and otherwise opens login.
 */
package com.tt.timeline.ui.activity;

import android.content.Intent;
import android.preference.Preference;

import com.tt.timeline.R;
import com.tt.timeline.TimeLineApp;
import com.tt.timeline.backup.ShareConfig;
import com.tt.timeline.cloud.user.UserService;
import com.tt.timeline.services.BackupService;
import com.tt.timeline.util.DialogUtils;

class SettingsItemClickListener implements Preference.OnPreferenceClickListener {

    private final TimeLineSettingsActivity activity;

    SettingsItemClickListener(TimeLineSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = preference.getKey();
        if ("pre_score".equals(key)) {
            DialogUtils.showMarketChooserDialog(activity);
        } else if ("pre_share".equals(key)) {
            // The share text is the title that ShareConfig builds for this context, shown in a
            // chooser titled with the share string.
            String shareContent = ShareConfig.getShareTitle(activity);
            DialogUtils.showShareChooserDialog(activity, R.string.share_timeline, shareContent);
            com.umeng.analytics.MobclickAgent.onEvent(activity, "setting_share");
        } else if ("pre_help".equals(key)) {
            Intent intent = new Intent(activity, HelpWebViewActivity.class);
            // The help page address is sent in the "url" extra, taken from the help_url string
            // resource.
            intent.putExtra("url", activity.getString(R.string.help_url));
            activity.startActivity(intent);
        } else if ("pre_check_update".equals(key)) {
            // The update check is given the application instance as its context, not the settings
            // activity.
            com.umeng.update.UmengUpdateAgent.forceUpdate(TimeLineApp.getInstance());
        } else if ("pre_sync_manual".equals(key)) {
            // Without a signed-in user, sync opens login with request code 101 and starts no
            // backup. A signed-in user gets a backup started with false and an analytics event.
            if (!UserService.isLoggedIn(activity)) {
                LoginActivity.startForResult(activity, 101);
            } else {
                BackupService.start(false);
                com.umeng.analytics.MobclickAgent.onEvent(activity, "setting_backup");
            }
        } else if ("pre_ring_v".equals(key)) {
            DialogUtils.showRingVolumeDialog(activity);
        } else if ("pre_ring".equals(key)) {
            activity.pickRingtone();
        } else if ("pre_import_cal".equals(key)) {
            activity.importCalendar();
        } else if ("pre_export_task".equals(key)) {
            ExportActivity.start(activity);
        } else {
            // Unknown keys return false, which leaves the click to the default preference
            // handling.
            return false;
        }
        return true;
    }

}
