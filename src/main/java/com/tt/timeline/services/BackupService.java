/*
 * Runs a backup as a started service: start() sends an intent carrying a background flag, and
 * onStartCommand records the flag, optionally shows an ongoing notification and hands the current
 * user's email to SyncManager. When the BackupResultHandler callback reports, notifyResult shows
 * the outcome for foreground runs, logs an analytics event and stops the service. isBackground is
 * the state shared between the start and result paths.
 */
package com.tt.timeline.services;

import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.os.IBinder;

import com.tt.timeline.R;
import com.tt.timeline.TimeLineApp;
import com.tt.timeline.backup.SyncManager;
import com.tt.timeline.cloud.user.UserService;
import com.tt.timeline.ui.activity.SplashActivity;
import com.tt.timeline.util.NotificationUtils;
import com.umeng.analytics.MobclickAgent;

public class BackupService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Set by each onStartCommand and read when the result arrives; a second start before the first
     * result overwrites it.
     */
    private boolean isBackground;


    private void startBackup() {
        final BackupResultHandler resultCallback = new BackupResultHandler(this);

        SyncManager.startBackup(
                UserService.getCurrentEmail(this),
                resultCallback);
    }

    public static void start(boolean isBackground) {

        final Intent intent = new Intent(TimeLineApp.getInstance(), BackupService.class);
        // The "is_bg" key must match the one read in onStartCommand.
        intent.putExtra("is_bg", isBackground);
        TimeLineApp.getInstance().startService(intent);
    }

    /**
     * Called by {@link com.tt.timeline.services.BackupResultHandler#onResult(String, boolean)}
     */
    final void notifyResult(boolean success) {

        if (!isBackground) {
            Resources resource = getResources();
            String title = resource.getString(R.string.backup_notification_title);
            // Passes the same 3 as the progress notification in onStartCommand, with a tap intent
            // that opens SplashActivity.
            NotificationUtils.showNotification(this,
                    3,
                    title,
                    resource.getString(success ? R.string.backup_success : R.string.backup_failure),
                    title,
                    R.drawable.tl_logo_contextual,
                    R.drawable.tl_logo_notification,
                    true,
                    false,
                    SplashActivity.newIntent(this));
        }

        MobclickAgent.onEvent(this, success ? "back_up_success" : "back_up_fail");
        // The service stops only once the result arrives, so it stays alive while the sync runs.
        BackupService.this.stopSelf();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A missing extra counts as background, so no notifications are shown.
        isBackground = intent.getBooleanExtra("is_bg", true);

        if (!isBackground) {
            NotificationUtils.showNotification(this,
                    3,
                    "备份数据",
                    "正在进行中...",
                    "执行备份数据任务",
                    R.drawable.tl_logo_contextual,
                    R.drawable.tl_logo_notification,
                    false,
                    true);
        }
        startBackup();
        // START_REDELIVER_INTENT makes the system restart the service with this intent if it is
        // killed before stopSelf, which runs the backup again.
        return Service.START_REDELIVER_INTENT;
    }

}
