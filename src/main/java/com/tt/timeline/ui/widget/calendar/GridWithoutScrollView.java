package com.tt.timeline.ui.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridWithoutScrollView extends GridView {
    public GridWithoutScrollView(Context context) {
        super(context);
    }

    public GridWithoutScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * MAX_VALUE >> 2 keeps the size within the 30 bits a MeasureSpec can hold, leaving room for
     * the mode bits. AT_MOST lets the grid report its full content height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with a very large height bound so the grid shows all rows instead of scrolling
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
