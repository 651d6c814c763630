/*
 * Re-exports the generated layout id so other packages can reference it here.
 */
package com.tt.res;

import com.tt.timeline.R;

public final class LayoutIds {
    public static final int activity_main = R.layout.activity_main;
}
