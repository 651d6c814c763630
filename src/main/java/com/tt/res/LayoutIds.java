package com.tt.res;

public final class LayoutIds {
    /**
     * Layout resource id passed to setContentView; it must match the generated layout id.
     */
    public static final int activity_main = 0x7f030022;
}
