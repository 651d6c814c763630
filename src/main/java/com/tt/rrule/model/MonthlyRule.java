package com.tt.rrule.model;

/**
 * Repeats on one day of every month; 0 means the start's day.
 */
public class MonthlyRule extends Rule {
    private int monthDay;

    public MonthlyRule() {
        super("MONTHLY", "BYMONTHDAY");
    }

    public int getMonthDay() {
        return monthDay;
    }

    public void setMonthDay(int monthDay) {
        this.monthDay = monthDay;
    }
}
