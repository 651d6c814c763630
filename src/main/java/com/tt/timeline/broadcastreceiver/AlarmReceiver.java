/*
 * Answers an alarm broadcast by opening the alarm screen for the id carried in the intent, then
 * posting a request to reset alarms.
 */
package com.tt.timeline.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tt.logging.Logger;
import com.tt.timeline.event.EventPoster;
import com.tt.timeline.ui.activity.AlarmActivity;

/**
 * 处理Alarm广播
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //从Intent中获取数据
        int alarmId = intent.getIntExtra("alarm_id", 0);

        // A missing alarm_id extra reads as 0, and that value is still logged and passed on to the
        // activity.
        Logger.logClassVerbose(AlarmReceiver.class, "alarm onReceive id:" + alarmId);

        //打开页面
        AlarmActivity.start(context, alarmId);
        EventPoster.resetAlarms();
    }
}
