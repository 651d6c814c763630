/*
 * Decides whether a settings change is kept. Vibrate and backup changes are accepted, and a backup
 * change also logs an analytics event for on or off.
 */
package com.tt.timeline.ui.activity;

import android.preference.Preference;

class SettingsItemChangeListener implements Preference.OnPreferenceChangeListener {

    private final TimeLineSettingsActivity activity;

    SettingsItemChangeListener(TimeLineSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String key = preference.getKey();
        if ("pre_vibrate".equals(key)) {
            // Accept the new value without further action
        } else if ("pre_backup".equals(key)) {
            // The backup preference's new value must be a Boolean; any other type throws
            // ClassCastException here.
            boolean checked = (Boolean) newValue;
            com.umeng.analytics.MobclickAgent.onEvent(activity, checked ? "setting_auto_backup" : "setting_un_auto_backup");
        } else {
            // Any other key returns false, which rejects the change and keeps the old value.
            return false;
        }
        return true;
    }

}
