/*
 * Serialises a parsed Rule back into RRULE text. The constructor stores the rule, and format()
 * writes the FREQ part followed by one extra part chosen by the rule's runtime class. Daily rules
 * have no extra part, so their output ends with the ';' after FREQ. A null rule gives an empty
 * string.
 */
package com.tt.rrule;

import com.tt.rrule.model.DailyRule;
import com.tt.rrule.model.MonthlyRule;
import com.tt.rrule.model.Rule;
import com.tt.rrule.model.WeeklyRule;
import com.tt.rrule.model.YearlyRule;

public class RRuleWriter {
    private Rule rule;

    public RRuleWriter(Rule rule) {
        this.rule = rule;
    }

    /**
     * Joins with commas and no trailing separator, so {"MO","FR"} gives "MO,FR"; null or an empty
     * array gives "".
     */
    private String joinValues(String[] values) {
        if(values == null || values.length == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append(values[0]);
        for(int i = 1; i < values.length; i++) {
            sb.append(',').append(values[i]);
        }
        return sb.toString();
    }

    public String format() {
        if(rule == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("RRULE").append(':')
                .append("FREQ").append('=')
                .append(rule.getFrequency())
                .append(';');

        if(rule instanceof DailyRule) {
            return sb.toString();
        }

        if(rule instanceof WeeklyRule) {
            WeeklyRule weeklyRule = (WeeklyRule) rule;
            // Only the first key is written; with days MO and WE the tail is that key, '=', then
            // "MO,WE".
            sb.append(weeklyRule.getKeys()[0])
                    .append('=')
                    .append(joinValues(weeklyRule.getDays()));
        } else if(rule instanceof MonthlyRule) {
            MonthlyRule monthlyRule = (MonthlyRule) rule;
            // The month day is written exactly as stored, so a stored 0 comes out as 0.
            sb.append(monthlyRule.getKeys()[0])
             .append('=')
             .append(monthlyRule.getMonthDay());

        } else if(rule instanceof YearlyRule) {
            YearlyRule yearlyRule = (YearlyRule) rule;
            String[] keys = yearlyRule.getKeys();
            int[] values = yearlyRule.getMonthDays();

            // Writes two key=value pairs joined by ';', pairing keys[i] with values[i]; both
            // arrays need at least two entries. BYMONTH counts from 1, the model's month from 0.
            sb.append(keys[0])
                    .append('=')
                    .append(values[0] + 1)
                    .append(';')
                    .append(keys[1])
                    .append('=')
                    .append(values[1])
                    ;
        }

        return sb.toString();
    }

}
