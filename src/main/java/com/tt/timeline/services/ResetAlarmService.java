/*
 * start() queues an intent, and the worker thread logs the start and then initializes
 * EventRepository with this service as context.
 */
package com.tt.timeline.services;

import android.app.IntentService;
import android.content.Intent;

import com.tt.logging.Logger;
import com.tt.timeline.TimeLineApp;
import com.tt.timeline.photo.EventRepository;

public class ResetAlarmService extends IntentService {
    public ResetAlarmService() {
        super("ResetAlarmService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Logger.logClassVerbose(ResetAlarmService.class, "启动重置闹钟的服务");

        // Runs in onHandleIntent, so initialization happens off the main thread and the service
        // stops once it returns.
        EventRepository.init(this);
    }

    /**
     * 开始服务
     */
    public static void start() {

        final Intent intent = new Intent(TimeLineApp.getInstance(), ResetAlarmService.class);
        TimeLineApp.getInstance().startService(intent);
    }
}
