/*
 * A daily repeat rule: its FREQ is DAILY and it writes no further parts.
 */
package com.tt.rrule.model;

public class DailyRule extends Rule {
    public DailyRule() {
        super("DAILY");
    }
}
