/*
 * Turns repeat rules into rule text with RRuleWriter, reads that text back through Recurrence, and
 * checks which days it matches and when it fires next. The tests cover weekly, yearly, monthly and
 * daily rules. They also cover rule text that leaves parts out, which Recurrence then fills from
 * the start calendar.
 */
package com.tt.rrule;

import com.tt.rrule.model.MonthlyRule;
import com.tt.rrule.model.WeeklyRule;
import com.tt.rrule.model.YearlyRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecurrenceTest {

    /**
     * Builds a local-time calendar at the top of the given hour. The month is zero-based, as
     * Calendar expects.
     */
    private static Calendar day(int year, int month, int date, int hour) {
        return new GregorianCalendar(year, month, date, hour, 0);
    }

    @Test
    public void weeklyRuleWrittenParsedAndMatched() {
        WeeklyRule rule = new WeeklyRule();
        rule.setDays(new String[]{"MO", "WE"});
        String text = new RRuleWriter(rule).format();
        assertEquals("RRULE:FREQ=WEEKLY;BYDAY=MO,WE", text);

        // Monday 2026-12-07, 09:00
        Recurrence r = new Recurrence(day(2026, Calendar.DECEMBER, 7, 9), text);
        assertEquals("WEEKLY", r.getFrequency());
        assertArrayEquals(new String[]{"MO", "WE"}, ((WeeklyRule) r.getRule()).getDays());
        // Matching compares the day, not the time. Noon on the following Monday and Wednesday
        // matches although the start was at 09:00, and Tuesday does not.
        assertTrue(r.matches(day(2026, Calendar.DECEMBER, 14, 12)));
        assertTrue(r.matches(day(2026, Calendar.DECEMBER, 16, 12)));
        assertFalse(r.matches(day(2026, Calendar.DECEMBER, 15, 12)));
        // Tuesday noon: the next one is Wednesday at the start's time
        assertEquals(day(2026, Calendar.DECEMBER, 16, 9).getTimeInMillis(),
                r.nextOccurrence(day(2026, Calendar.DECEMBER, 15, 12)).getTimeInMillis());
    }

    @Test
    public void yearlyRuleKeepsItsZeroBasedMonth() {
        YearlyRule rule = new YearlyRule();
        rule.setMonthDays(new int[]{Calendar.MARCH, 5});
        String text = new RRuleWriter(rule).format();
        // setMonthDays takes the zero-based Calendar.MARCH (2), but the text carries BYMONTH=3.
        // The writer adds one, and the parser takes it off again, as the array check below shows.
        assertEquals("RRULE:FREQ=YEARLY;BYMONTH=3;BYMONTHDAY=5", text);

        // The rule's day, not the start's, is the one that comes back.
        Recurrence r = new Recurrence(day(2026, Calendar.JANUARY, 10, 8), text);
        assertArrayEquals(new int[]{Calendar.MARCH, 5}, ((YearlyRule) r.getRule()).getMonthDays());
        assertTrue(r.matches(day(2027, Calendar.MARCH, 5, 20)));
        assertFalse(r.matches(day(2027, Calendar.APRIL, 5, 20)));
        // From June 2026, the March 5 of that year has passed, so the next occurrence is
        // 2027-03-05 at the start's hour, 08:00.
        assertEquals(day(2027, Calendar.MARCH, 5, 8).getTimeInMillis(),
                r.nextOccurrence(day(2026, Calendar.JUNE, 1, 0)).getTimeInMillis());
    }

    @Test
    public void monthlyRuleSkipsAMonthWithoutItsDay() {
        MonthlyRule rule = new MonthlyRule();
        rule.setMonthDay(31);
        Recurrence r = new Recurrence(day(2027, Calendar.JANUARY, 31, 10), new RRuleWriter(rule).format());

        assertEquals(31, ((MonthlyRule) r.getRule()).getMonthDay());
        // February 2027 has no 31st. A lenient Calendar would roll February 31 over to March 3, so
        // this check shows that a short month is skipped rather than rolled over.
        assertFalse(r.matches(day(2027, Calendar.FEBRUARY, 28, 10)));
        assertFalse(r.matches(day(2027, Calendar.MARCH, 3, 10)));
        assertTrue(r.matches(day(2027, Calendar.MARCH, 31, 10)));
        // From February 1, the next occurrence is March 31 at 10:00, because February is skipped
        // entirely.
        assertEquals(day(2027, Calendar.MARCH, 31, 10).getTimeInMillis(),
                r.nextOccurrence(day(2027, Calendar.FEBRUARY, 1, 0)).getTimeInMillis());

        // The same rule with day 15 shows that the skip applies only when the day is missing:
        // February 15 exists, so it comes first.
        rule.setMonthDay(15);
        Recurrence mid = new Recurrence(day(2027, Calendar.JANUARY, 31, 10), new RRuleWriter(rule).format());
        assertEquals(day(2027, Calendar.FEBRUARY, 15, 10).getTimeInMillis(),
                mid.nextOccurrence(day(2027, Calendar.FEBRUARY, 1, 0)).getTimeInMillis());
    }

    @Test
    public void missingPartsFallBackToTheStart() {
        // Thursday 2026-12-17, 07:00
        Calendar start = day(2026, Calendar.DECEMBER, 17, 7);
        // Lower-case text is accepted. With no BYDAY, the weekly rule takes the start's weekday,
        // Thursday, as its only day.
        Recurrence weekly = new Recurrence(start, "rrule:freq=weekly");
        assertArrayEquals(new String[]{"TH"}, ((WeeklyRule) weekly.getRule()).getDays());
        Recurrence yearly = new Recurrence(start, "RRULE:FREQ=YEARLY");
        // Without BYMONTH and BYMONTHDAY, the yearly rule takes the start's month and day, with
        // the month again zero-based.
        assertArrayEquals(new int[]{Calendar.DECEMBER, 17}, ((YearlyRule) yearly.getRule()).getMonthDays());
        assertEquals(17, ((MonthlyRule) new Recurrence(start, "RRULE:FREQ=MONTHLY").getRule()).getMonthDay());
    }

    @Test
    public void dailyRepeatStartsNoEarlierThanItsStart() {
        // A trailing semicolon after the last part is accepted.
        Recurrence r = new Recurrence(day(2026, Calendar.DECEMBER, 20, 9), "RRULE:FREQ=DAILY;");
        assertEquals("DAILY", r.getFrequency());
        // Asked from December 1, before the start, the first occurrence is the start itself at
        // 09:00. The day before the start does not match.
        assertEquals(day(2026, Calendar.DECEMBER, 20, 9).getTimeInMillis(),
                r.nextOccurrence(day(2026, Calendar.DECEMBER, 1, 0)).getTimeInMillis());
        assertFalse(r.matches(day(2026, Calendar.DECEMBER, 19, 9)));
        // no rule: one-off
        assertNull(new Recurrence(day(2026, Calendar.DECEMBER, 1, 9), "").getRule());
    }
}
