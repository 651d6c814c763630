/*
 * Shows a full-screen alarm for one schedule row and can appear over the lock screen. The row id
 * arrives as the "alarm_id" extra, first through onCreate and later through onNewIntent, and each
 * valid id starts an asynchronous query. The alarms stack holds the schedules on display: the top
 * entry drives the title, time and background, and dismiss pops it. The activity finishes once the
 * stack is empty. The ringing flag pairs startRinging with stopRinging, so sound, vibration and
 * the 30-second stopper start once per ringing period.
 */
package com.tt.timeline.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tt.logging.Logger;
import com.tt.timeline.R;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.photo.EventActions;
import com.tt.timeline.services.MediaService;
import com.tt.timeline.model.sort.IconHelper;
import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.storage.TimelineDbHelper;
import com.tt.timeline.ui.activity.abs.AbsActivity;
import com.tt.timeline.util.DateUtils;

import java.util.Stack;

public class AlarmActivity extends AbsActivity {

    /**
     * Vibration pattern: wait 1000 ms, vibrate 500 ms, wait 1000 ms, vibrate 500 ms. With repeat
     * index 0 it loops from the start until cancel() is called.
     */
    private static final long[] vibratePattern = new long[]{1000, 500, 1000, 500};

    // alarm to handle
    Stack<Schedule> alarms = new Stack<>();

    // views
    private TextView timeText;
    private TextView titleText;
    private TextView completeButton;
    private TextView dismissButton;
    private View background;
    private LinearLayout container;

    private Vibrator vibrator;

    /**
     * True between startRinging and stopRinging or releaseRinging, so repeated starts or stops do
     * nothing.
     */
    private boolean ringing;

    private final Handler handler = new Handler();

    private final AlarmStopRunnable stopper = new AlarmStopRunnable(this);

    /**
     * The intent carries NEW_TASK, so callers may pass a non-Activity context.
     */
    public static void start(Context context, int alarmId) {
        context.startActivity(createIntent(context, alarmId));
    }

    /**
     * Lets the window show over the keyguard, dismiss it, turn the screen on and keep it on.
     * onCreate calls this before setContentView, and stopRinging clears the same four flags.
     */
    private void acquireWindowFlags() {
        Window window = getWindow();
        if (null != window) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
    }

    private void handleIntent(Intent intent) {
        // A missing extra yields -1, which queryAlarm ignores.
        int id = intent.getIntExtra("alarm_id", -1);
        Logger.logClassVerbose(AlarmActivity.class, "receiveIntent : receiveIntent id -> " + id);
        queryAlarm(id);
    }

    private void queryAlarm(int alarmId) {
        // Negative ids start no query, so the stack and the view stay as they were.
        if (alarmId >= 0) {
            // The int is concatenated directly, so the selection holds only digits, for example id
            // 7 gives "_id = 7".
            String selection = "_id = " + alarmId;
            new AlarmQueryCallback(this, "time", TimelineDbHelper.TIME_COLUMNS).execute(selection);
        }
    }

    /**
     * Records the current time as the end of the top alarm, passing whether the user ended it,
     * then pops it through dismiss. Does nothing when the stack is empty.
     */
    private void dismissAlarm(boolean manual) {
        if (!alarms.isEmpty()) {
            Schedule alarm = alarms.peek();
            EventActions.setEventEnd(alarm, DateUtils.now(), manual);
            dismiss();
        }
    }

    /**
     * Ends the top alarm from the complete button, recording the current time as its end.
     */
    static void markComplete(AlarmActivity activity, boolean manual) {
        activity.dismissAlarm(manual);
    }

    public static Intent createIntent(Context context, int alarmId) {
        Intent intent = new Intent(context, AlarmActivity.class);
        intent.putExtra("alarm_id", alarmId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private void bindViews() {
        titleText = (TextView) findViewById(R.id.title);
        timeText = (TextView) findViewById(R.id.time);
        dismissButton = (TextView) findViewById(R.id.know);
        completeButton = (TextView) findViewById(R.id.complete);

        background = findViewById(R.id.alarm_screen_background);
        container = (LinearLayout) findViewById(R.id.container);
    }

    /**
     * Stops ringing first, then removes the current alarm and shows the next one. For example,
     * with two alarms the first call shows the second and the second call finishes the activity.
     * Calling it on an empty stack also finishes.
     */
    final void dismiss() {
        stopRinging();
        if (!alarms.isEmpty()) {
            alarms.pop();
        }
        refreshView();
        if (alarms.isEmpty()) {
            finish();
        }
    }

    /**
     * The time text shows the current clock, not the alarm's own time. The background resource is
     * chosen from the alarm's priority.
     */
    final void refreshView() {
        if (!alarms.isEmpty()) {
            Schedule alarm = alarms.peek();
            String formattedTime = DateUtils.formatTime(DateUtils.currentTimeMillis());
            timeText.setText(formattedTime);
            titleText.setText(alarm.getContent());

            int priority = alarm.getStatus();
            background.setBackgroundResource(IconHelper.getColorRes(priority));
        }
    }

    /**
     * Needs bindViews to have run, because it sets listeners on the bound views.
     */
    private void bindListeners() {
        completeButton.setOnClickListener(new AlarmCompleteListener(this));
        dismissButton.setOnClickListener(new AlarmKnowClickListener(this));
        titleText.setOnClickListener(new AlarmEditClickListener(this));
        container.setOnClickListener(new AlarmHomeClickListener(this));
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    final void startRinging() {
        // The guard stops a second call from restarting the media service or posting another
        // stopper.
        if (!ringing) {
            // stopRinging cleared the window flags, so a later alarm wakes the screen again.
            acquireWindowFlags();
            startService(new Intent(this, MediaService.class));
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            boolean vibrationEnabled = AppPreferences.isVibrateEnabled(this);
            if (vibrationEnabled) {
                // hasVibrator exists only from API 11, so older versions vibrate without checking
                // for hardware.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    vibrator.vibrate(vibratePattern, 0);
                } else if (vibrator.hasVibrator()) {
                    vibrator.vibrate(vibratePattern, 0);
                }
            }
            // set auto stopper
            // Posts AlarmStopRunnable to run after 30 * 1000 = 30000 ms, on the main looper;
            // stopRinging removes it, so it cannot cut a later alarm short.
            handler.postDelayed(stopper, 30 * 1000);
            ringing = true;
        }
    }

    /**
     * Besides silencing, it clears the window flags so that, once quiet, the screen can lock and
     * turn off normally.
     */
    final void stopRinging() {
        if (ringing) {
            handler.removeCallbacks(stopper);
            stopService(new Intent(this, MediaService.class));
            if (vibrator != null) {
                vibrator.cancel();
            }
            Window window = getWindow();
            if (null != window) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            }
            ringing = false;
        }
    }

    /**
     * Unlike stopRinging this runs whatever the ringing flag says, and it leaves the window flags
     * alone because it is only called from onDestroy.
     */
    private void releaseRinging() {
        ringing = false;
        stopService(new Intent(this, MediaService.class));
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Back removes the current alarm through dismiss. Unlike dismissAlarm, it records no end
        // time.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        acquireWindowFlags();

        setContentView(R.layout.alarm);
        bindViews();
        bindListeners();

        // Runs after views and listeners are bound, so anything the query shows has its views
        // ready.
        handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseRinging();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A later alarm id sent to this same instance goes through the same query path.
        handleIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
