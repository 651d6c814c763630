package com.tt.rrule.builder;

import com.tt.rrule.Recurrence;
import com.tt.rrule.model.DailyRule;
import com.tt.rrule.model.MonthlyRule;
import com.tt.rrule.model.Rule;
import com.tt.rrule.model.WeeklyRule;
import com.tt.rrule.model.YearlyRule;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Builds rules from the parser's upper-cased key/value map; a missing part falls back to the
 * start's weekday, day or month. BYMONTH counts from 1, as RRuleWriter writes it; the model's
 * month counts from 0.
 */
public class RuleFactory {

    public static Rule dailyRule(HashMap<String, String> map) {
        return new DailyRule();
    }

    public static Rule weeklyRule(HashMap<String, String> map, Calendar start) {
        WeeklyRule rule = new WeeklyRule();
        String days = map.get("BYDAY");
        rule.setDays(days != null ? days.split(",")
                : new String[]{Recurrence.fieldToDayCode.get(start.get(Calendar.DAY_OF_WEEK))});
        return rule;
    }

    public static Rule monthlyRule(HashMap<String, String> map, Calendar start) {
        MonthlyRule rule = new MonthlyRule();
        rule.setMonthDay(intValue(map, "BYMONTHDAY", start.get(Calendar.DATE)));
        return rule;
    }

    public static Rule yearlyRule(HashMap<String, String> map, Calendar start) {
        YearlyRule rule = new YearlyRule();
        rule.setMonthDays(new int[]{
                intValue(map, "BYMONTH", start.get(Calendar.MONTH) + 1) - 1,
                intValue(map, "BYMONTHDAY", start.get(Calendar.DATE))});
        return rule;
    }

    private static int intValue(HashMap<String, String> map, String key, int fallback) {
        String value = map.get(key);
        return value != null ? Integer.parseInt(value) : fallback;
    }
}
