package com.tt.rrule.model;

/**
 * Repeats on the listed weekdays, given as day codes MO..SU.
 */
public class WeeklyRule extends Rule {
    private String[] days;

    public WeeklyRule() {
        super("WEEKLY", "BYDAY");
    }

    public String[] getDays() {
        return days;
    }

    public void setDays(String[] days) {
        this.days = days;
    }
}
