package com.tt.rrule.model;

/**
 * Repeats on one day of every year, given as {month, day} with the month 0-based as in Calendar.
 */
public class YearlyRule extends Rule {
    private int[] monthDays;

    public YearlyRule() {
        super("YEARLY", "BYMONTH", "BYMONTHDAY");
    }

    public int[] getMonthDays() {
        return monthDays;
    }

    public void setMonthDays(int[] monthDays) {
        this.monthDays = monthDays;
    }
}
