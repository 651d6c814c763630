/*
 * Turns RRULE text into a Rule. splitParams uppercases and trims the text, strips an optional
 * RRULE: prefix, and splits it into key/value pairs. parse then picks a RuleFactory method by
 * FREQ; only the daily one does not get start. A missing or other FREQ gives null.
 */
package com.tt.rrule.parser;

import com.tt.rrule.builder.RuleFactory;
import com.tt.rrule.model.Rule;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class RuleParser {
    public static Rule parse(Calendar start, String input) {
        HashMap<String, String> map = splitParams(input);

        return FreqCheck.isDaily(map) ? RuleFactory.dailyRule(map)
                : FreqCheck.isWeekly(map) ? RuleFactory.weeklyRule(map,start)
                : FreqCheck.isMonthly(map) ? RuleFactory.monthlyRule(map, start)
                : FreqCheck.isYearly(map) ? RuleFactory.yearlyRule(map, start)
                : null;
    }

    private static HashMap<String, String> splitParams(String input) {

        input = normalize(input);
        if(input.startsWith("RRULE:")) {
            input = input.substring("RRULE:".length());
        }

        input = input.trim();
        // Trailing empty tokens are dropped, so "FREQ=DAILY;" parses, but an inner empty token, as
        // in "A=1;;B=2", throws below.
        String[] tokens = input.split(String.valueOf(';'));

        HashMap<String, String> params = new HashMap<String, String>();

        for(String t : tokens) {
            String[] toks = t.split(String.valueOf('='));
            // "A=" and "A=B=C" both throw here; a repeated key keeps its last value.
            if(toks.length != 2) {
                throw new IllegalArgumentException("\\' = \\' may be wrong position");
            }
            params.put(toks[0].trim(), toks[1].trim());
        }

        return params;
    }

    private static String normalize(String input) {
        return input.trim().toUpperCase(Locale.ROOT);
    }
}
