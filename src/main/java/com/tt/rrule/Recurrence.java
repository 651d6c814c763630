/*
 * Holds a start time and optional rule text, which RuleParser parses once at construction. Answers
 * two questions: the next occurrence at or after a given time, and whether a time matches the
 * rule. Both dispatch on the rule's runtime class (daily, weekly, monthly, yearly) to private
 * helpers that keep start's time of day. With no rule text the event happens once, at start. The
 * static maps translate between two-letter weekday codes and Calendar DAY_OF_WEEK constants for
 * the weekly helpers.
 */
package com.tt.rrule;

import android.text.TextUtils;

import com.tt.rrule.parser.RuleParser;
import com.tt.timeline.util.DateUtils;
import com.tt.rrule.model.DailyRule;
import com.tt.rrule.model.MonthlyRule;
import com.tt.rrule.model.Rule;
import com.tt.rrule.model.WeeklyRule;
import com.tt.rrule.model.YearlyRule;

import java.util.Calendar;
import java.util.HashMap;

public class Recurrence {
    private Rule rule;
    private Calendar start;
    private String ruleText;

    /**
     * Two-way maps between weekday codes as written in rule text and Calendar constants; a code
     * missing from dayCodeToField makes advanceByWeek unbox null and throw NullPointerException.
     */
    public static HashMap<String, Integer> dayCodeToField;
    public static HashMap<Integer, String> fieldToDayCode;
    static {
        dayCodeToField = new HashMap<String, Integer>();
        dayCodeToField.put("MO", Calendar.MONDAY);
        dayCodeToField.put("TU", Calendar.TUESDAY);
        dayCodeToField.put("WE", Calendar.WEDNESDAY);
        dayCodeToField.put("TH", Calendar.THURSDAY);
        dayCodeToField.put("FR", Calendar.FRIDAY);
        dayCodeToField.put("SA", Calendar.SATURDAY);
        dayCodeToField.put("SU", Calendar.SUNDAY);

        fieldToDayCode = new HashMap<Integer, String>();
        fieldToDayCode.put(Calendar.MONDAY, "MO");
        fieldToDayCode.put(Calendar.TUESDAY, "TU");
        fieldToDayCode.put(Calendar.WEDNESDAY, "WE");
        fieldToDayCode.put(Calendar.THURSDAY, "TH");
        fieldToDayCode.put(Calendar.FRIDAY, "FR");
        fieldToDayCode.put(Calendar.SATURDAY, "SA");
        fieldToDayCode.put(Calendar.SUNDAY, "SU");
    }


    public Recurrence(Calendar start, String text) {
        initialize(start, text);
    }

    /**
     * The timestamp is in epoch milliseconds and is read in the default time zone and locale.
     */
    public Recurrence(long timestamp, String text) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        initialize(c, text);
    }


    private void initialize(Calendar start, String text) {
        this.start = start;
        this.ruleText = text;
        // Null or empty text leaves rule null, so nothing repeats; a FREQ that RuleParser does not
        // recognise also leaves it null.
        if(!TextUtils.isEmpty(ruleText)) {
            this.rule = RuleParser.parse(this.start, this.ruleText);
        }
    }


    public Rule getRule() {
        return rule;
    }

    /**
     * Puts preferred's time of day onto base's date, then adds whole days until the result is not
     * before base. Example: start at 09:00 and base March 5 10:00 gives March 5 09:00, which is
     * too early, so the result is March 6 09:00.
     */
    private static Calendar advanceByDay(Calendar base, Calendar preferred) {
        Calendar prefer = (Calendar) preferred.clone();
        prefer.set(Calendar.YEAR, base.get(Calendar.YEAR));
        prefer.set(Calendar.MONTH, base.get(Calendar.MONTH));
        prefer.set(Calendar.DATE, base.get(Calendar.DATE));

        while(prefer.getTimeInMillis() < base.getTimeInMillis()) {
            prefer.add(Calendar.DATE, 1);
        }

        return prefer;
    }

    private static String dayCode(Calendar c) {
        return fieldToDayCode.get(c.get(Calendar.DAY_OF_WEEK));
    }





    /**
     * Moves preferred into base's year and month on the rule's month day (0: preferred's day),
     * then steps whole months until it is not before base. A month without that day is skipped,
     * as matches() skips it.
     */
    private static Calendar advanceByMonth(Calendar base, Calendar preferred, MonthlyRule rule) {
        // Example: month day 31 and base April 10. April 31 rolls over to May 1, whose DATE is not
        // 31, so the loop moves on to May 31. The index year*12+month lets one counter cross year
        // ends.
        int day = rule.getMonthDay() == 0 ? preferred.get(Calendar.DATE) : rule.getMonthDay();
        int month = base.get(Calendar.YEAR) * 12 + base.get(Calendar.MONTH);
        Calendar prefer;
        do {
            prefer = (Calendar) preferred.clone();
            prefer.set(month / 12, month % 12, day);
            month++;
        } while(prefer.get(Calendar.DATE) != day || prefer.getTimeInMillis() < base.getTimeInMillis());

        return prefer;
    }

    /**
     * Moves preferred into base's year and week, places one candidate on each rule weekday, and
     * pushes each forward a week at a time until it is not before base. It returns the earliest
     * candidate. The rule needs at least one day, and each code must be a key of dayCodeToField.
     */
    private static Calendar advanceByWeek(Calendar base, Calendar preferred, WeeklyRule rule) {
        Calendar prefer = (Calendar) preferred.clone();
        prefer.set(Calendar.YEAR, base.get(Calendar.YEAR));
        prefer.set(Calendar.WEEK_OF_YEAR, base.get(Calendar.WEEK_OF_YEAR));
        String[] weekdays = rule.getDays();
        Calendar[] batch = new Calendar[weekdays.length];
        for(int i = 0; i <  weekdays.length; i ++) {
            batch[i] = (Calendar) prefer.clone();
            batch[i].set(Calendar.DAY_OF_WEEK, dayCodeToField.get(weekdays[i]));
            while(batch[i].getTimeInMillis() < base.getTimeInMillis()) {
                batch[i].add(Calendar.WEEK_OF_YEAR, 1);
            }
        }

        Calendar first = batch[0];
        for(Calendar c : batch) {
            if(c.getTimeInMillis() < first.getTimeInMillis()) {
                first = c;
            }
        }
        return first;

    }


    /**
     * Moves preferred into base's year on the rule's month and day (none: preferred's), then steps
     * whole years until it is not before base. A year without that day (February 29) is skipped,
     * as matches() skips it.
     */
    private static Calendar advanceByYear(Calendar base, Calendar preferred, YearlyRule rule) {
        int year = base.get(Calendar.YEAR);
        int[] values = rule.getMonthDays();
        boolean given = values != null && values.length != 0;
        int month = given ? values[0] : preferred.get(Calendar.MONTH);
        int day = given ? values[1] : preferred.get(Calendar.DATE);
        Calendar prefer;
        do {
            prefer = (Calendar) preferred.clone();
            // Example: start February 29 and base in 2025. The 2025 date rolls over to March 1, so
            // the loop tries 2026 and 2027 and stops at February 29, 2028. values[0] is a
            // zero-based month, like Calendar.MONTH.
            prefer.set(year++, month, day);
        } while(prefer.get(Calendar.DATE) != day
                || prefer.getTimeInMillis() < base.getTimeInMillis());

        return prefer;
    }



    /**
     * calculate the first recurrence not earlier than [time]
     */
    public Calendar nextOccurrence(Calendar time) {
        // Stays null when there is no rule and start is not strictly after time, or when the rule
        // is none of the four known classes.
        Calendar result = null;
        if(rule == null) {
            // no rule: only the start itself, if it is still ahead
            if(start.getTimeInMillis() > time.getTimeInMillis()) {
                result = start;
            }
        } else {
            // A repeat never comes before its own start.
            if(time.before(start)) {
                time = start;
            }
            if(rule instanceof DailyRule) {
                // Each helper receives start as its template and sets only date fields, so the
                // result keeps start's hour, minute, second and zone.
                result = advanceByDay(time, start);
            } else if(rule instanceof WeeklyRule) {
                result = advanceByWeek(time, start,(WeeklyRule)rule);
            } else if(rule instanceof MonthlyRule) {
                result = advanceByMonth(time, start, (MonthlyRule) rule);
            } else if(rule instanceof YearlyRule) {
                result = advanceByYear(time, start, (YearlyRule) rule);
            }
        }
        return result;

    }


    private static boolean matchesWeekDay(WeeklyRule rule, Calendar c) {
        // dayCode returns null for a DAY_OF_WEEK value missing from the map; that case fails the
        // match here rather than throwing.
        String code = dayCode(c);
        if(!TextUtils.isEmpty(code)) {
            String[] weekdays = rule.getDays();
            for(String day : weekdays) {
                if(code.equals(day)) {
                    return true;
                }
            }
        }

        return false;
    }

    private static boolean matchesMonthDay(MonthlyRule rule, Calendar start, Calendar base) {
        int theDate = base.get(Calendar.DATE);
        // Month day 0 means start's day of month, so a start on the 31st matches no date in a
        // 30-day month.
        if(rule.getMonthDay() == 0) {
            return theDate == start.get(Calendar.DATE);
        }
        return theDate == rule.getMonthDay();
    }



    private static boolean matchesYearDay(YearlyRule rule, Calendar start, Calendar base) {
        int theMonth = base.get(Calendar.MONTH);
        int theDay = base.get(Calendar.DATE);
        int startMonth = start.get(Calendar.MONTH);
        int startDay = start.get(Calendar.DATE);
        int[] values = rule.getMonthDays();
        if(values == null || values.length == 0) {
            return theMonth == startMonth && theDay == startDay;
        }
        // values[0] is compared directly with Calendar.MONTH, so it is zero-based; values[1] is
        // the day of month.
        return (theMonth == values[0]) && (theDay == values[1]);
    }

    /**
     * check if [time] matches the rule
     */
    public boolean matches(Calendar time) {
        boolean result = false;
        if(rule == null) {
            // never repeats
            return false;
        } else {
            // A time earlier than start still passes this check if DateUtils.isSameDay puts it on
            // start's day. No branch compares time of day, so any hour on a matching date counts,
            // and a daily rule matches every such time.
            if(start.getTimeInMillis() <= time.getTimeInMillis() || DateUtils.isSameDay(start, time)) {
                if(rule instanceof DailyRule) {
                    result = true;
                } else if(rule instanceof WeeklyRule) {
                    WeeklyRule weeklyRule = (WeeklyRule) rule;
                    result = matchesWeekDay(weeklyRule, time);
                } else if(rule instanceof MonthlyRule) {
                    MonthlyRule monthlyRule = (MonthlyRule) rule;
                    result = matchesMonthDay(monthlyRule, start, time);
                } else if(rule instanceof YearlyRule) {
                    YearlyRule yearlyRule = (YearlyRule) rule;
                    result = matchesYearDay(yearlyRule, start, time);
                }
            }

        }
        return result;
    }

    /**
     * These names match the FREQ values FreqCheck accepts; no rule, or an unknown rule class,
     * gives "".
     */
    public String getFrequency() {
        if(rule == null) {
            return "";
        }
        else if(rule instanceof DailyRule) {
            return "DAILY";
        }
        else if(rule instanceof WeeklyRule) {
            return "WEEKLY";
        }
        else if(rule instanceof MonthlyRule) {
            return "MONTHLY";
        }
        else if(rule instanceof YearlyRule) {
            return "YEARLY";
        }

        return "";
    }

}
