/*
 * Default row container: a vertical LinearLayout with a front frame above a back frame.
 */
package com.tt.timeline.ui.adapter.animadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

class ItemContainer extends LinearLayout {
    private ViewGroup frontFrame;
    private ViewGroup backFrame;

    public ItemContainer(Context context) {
        super(context);
        buildChildren();
    }

    private void buildChildren() {
        this.setOrientation(LinearLayout.VERTICAL);
        frontFrame = new FrameLayout(getContext());
        // Fixed ids let BaseAnimAdapter find the frames when it is given 10000 and 10001 as its
        // container ids.
        frontFrame.setId(10000);
        addView(frontFrame);

        backFrame = new FrameLayout(getContext());
        backFrame.setId(10001);
        addView(backFrame);
    }
}
