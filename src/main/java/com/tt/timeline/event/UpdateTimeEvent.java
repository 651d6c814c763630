package com.tt.timeline.event;

import com.tt.timeline.event.message.DataChangedEvent;
import com.tt.timeline.model.entity.Schedule;

import java.util.Calendar;

import de.greenrobot.event.EventBus;

/**
 * A task was marked done or not done on one day. It is a DataChangedEvent, so the lists that
 * subscribe to that refresh too.
 */
public class UpdateTimeEvent extends DataChangedEvent {
    public final Schedule schedule;
    public final Calendar day;

    public UpdateTimeEvent(Schedule schedule, Calendar day) {
        this.schedule = schedule;
        this.day = day;
    }

    public static void send(UpdateTimeEvent event) {
        EventBus.getDefault().post(event);
    }
}
