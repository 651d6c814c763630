/*
 * Static accessors over shared preferences, each reading or writing one key and falling back to a
 * fixed default when the key is absent. Most keys live in the default shared preferences. The
 * weather city and city backup time live in a private file named "weather", and the debug flag in
 * one named "debug", so a getter and its setter must name the same file as well as the same key.
 * Every setter calls commit(), which writes synchronously and blocks the caller until the write is
 * done; the boolean result is dropped.
 */
package com.tt.timeline.storage;

import android.content.Context;
import android.media.RingtoneManager;
import android.preference.PreferenceManager;

import com.tt.timeline.R;

public class AppPreferences {
	/**
	 * getter
	 */
	public static boolean isBackupEnabled(Context context) {
		// Backup is on by default; "pre_backup" is also the settings checkbox key.
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("pre_backup", true);
	}

	/**
	 * Reads true until setFirstLaunch stores false, so a fresh install or cleared app data counts
	 * as a first launch.
	 */
	public static boolean isFirstLaunch(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pre_is_first_in", true);
	}
	
	/**
	 * Off by default; setVibrateStatus writes the same "pre_vibrate" key.
	 */
	public static boolean isVibrateEnabled(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
				"pre_vibrate", false);
	}

	/**
	 * Until a ring is picked, the default ringtone, as the ring name says; "" is the silent pick.
	 */
	public static String getRing(Context context) {
		// The default argument is evaluated on every call, so RingtoneManager is queried even when
		// a ring is already stored.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("pre_ring",
				RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString());
	}

	/**
	 * Falls back to a string resource. The ring and its name are stored under separate keys by
	 * setRing and setRingName, so callers keep the two in step.
	 */
	public static String getRingName(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("pre_ring_name",
				context.getString(R.string.settings_item_default_ring));
	}

	/**
	 * Returns 3 when nothing has been stored; the mode values are not interpreted here.
	 */
	public static int getSortMode(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("pre_sort_mode",
				3);
	}

	/**
	 * Read from the "weather" file rather than the default preferences; returns 0 when no time has
	 * been recorded.
	 */
	public static long getCityBackupTime(Context context) {
		return context.getSharedPreferences("weather", Context.MODE_PRIVATE).getLong(
                "pre_city_backup_time",0);
	}


	/**
	 * Defaults to 0.6f. Neither this getter nor setRingVolume checks the range, so any stored
	 * float comes back as is.
	 */
	public static float getRingVolume(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pre_ring_v",
				0.6f);
	}



	/**
	 * Returns an empty string, not null, when no name has been stored.
	 */
	public static String getUserName(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("pre_user_name", "");
	}


	/**
	 * Sync is on until setSyncStatus stores false.
	 */
	public static boolean getSyncStatus(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                "pre_sync_status",true);
	}


	/**
	 * Writes the same "pre_backup" key that isBackupEnabled reads.
	 */
	public static void setBackupStatus(Context context, boolean enabled) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(
                "pre_backup", enabled).commit();
	}
	public static void setCityBackupTime(Context context, long time) {
		context.getSharedPreferences("weather",
				Context.MODE_PRIVATE).edit().putLong("pre_city_backup_time", time).commit();
	}

	public static void setSyncStatus(Context context, boolean status) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(
                "pre_sync_status", status).commit();
	}

	public static void setVibrateStatus(Context context, boolean vibrate) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean("pre_vibrate", vibrate).commit();
	}

	public static void setRing(Context context, String ring) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("pre_ring", ring).commit();
	}
	/**
	 * Kept in its own "debug" file, so edits to the default preferences never touch it;
	 * isDebugMode reads the same file and key.
	 */
	public static void setDebugMode(Context context, boolean debug) {
		context.getSharedPreferences("debug", Context.MODE_PRIVATE).edit()
				.putBoolean("pre_debug", debug).commit();
	}
	public static boolean isDebugMode(Context context) {
		return context.getSharedPreferences("debug", Context.MODE_PRIVATE).getBoolean("pre_debug", false);
	}

	public static void setRingName(Context context, String ringName) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("pre_ring_name", ringName).commit();
	}

	public static void setFirstLaunch(Context context, boolean firstLaunch) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean("pre_is_first_in", firstLaunch).commit();
	}
	/**
	 * The tip counts as due until setAlarmTipDue(false) is stored.
	 */
	public static boolean isAlarmTipDue(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pre_is_alarm_tip", true);
	}
	public static void setAlarmTipDue(Context context, boolean due) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean("pre_is_alarm_tip", due).commit();
	}

	public static void setRingVolume(Context context, float value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putFloat("pre_ring_v", value).commit();
	}


	public static void setSortMode(Context context, int mode) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putInt("pre_sort_mode", mode).commit();
	}

	public static void setUserName(Context context, String userName) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("pre_user_name", userName).commit();
	}




	/**
	 * Stores the city as an int code in the "weather" file; getWeatherCity returns 0 when none has
	 * been set.
	 */
	public static void setWeatherCity(Context context, int code) {
		context.getSharedPreferences("weather",
				Context.MODE_PRIVATE).edit().putInt("pre_weather_city", code).commit();
	}

	public static int getWeatherCity(Context context) {
		return context.getSharedPreferences("weather",
				Context.MODE_PRIVATE).getInt("pre_weather_city", 0);
	}


}
