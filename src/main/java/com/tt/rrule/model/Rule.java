package com.tt.rrule.model;

/**
 * A repeat rule: its FREQ value and the names of the parts that RRuleWriter writes after it.
 */
public abstract class Rule {
    private final String frequency;
    private final String[] keys;

    protected Rule(String frequency, String... keys) {
        this.frequency = frequency;
        this.keys = keys;
    }

    public String getFrequency() {
        return frequency;
    }

    public String[] getKeys() {
        return keys;
    }
}
