/*
 * Tests a parsed parameter map for each of the four FREQ values. Each test needs the key to be
 * present and the value to match exactly and case-sensitively; RuleParser uppercases its input
 * before building the map.
 */
package com.tt.rrule.parser;

import java.util.HashMap;

public class FreqCheck {
    public static final boolean isDaily(HashMap<String, String> map) {
        return map.containsKey("FREQ") && map.get("FREQ").equals("DAILY");
    }

    public static final boolean isWeekly(HashMap<String, String> map) {
        return map.containsKey("FREQ") && map.get("FREQ").equals("WEEKLY");
    }

    public static final boolean isMonthly(HashMap<String, String> map) {
        return map.containsKey("FREQ") && map.get("FREQ").equals("MONTHLY");
    }

    public static final boolean isYearly(HashMap<String, String> map) {
        return map.containsKey("FREQ") && map.get("FREQ").equals("YEARLY");
    }
}
