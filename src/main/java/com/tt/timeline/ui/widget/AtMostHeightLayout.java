/*
 * FrameLayout with an optional height cap. When maxHeight is positive, measuring replaces the
 * parent's height spec with AT_MOST maxHeight, so the layout wraps its content up to that limit.
 */
package com.tt.timeline.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 高度顶到末尾的FrameLayout
 */
public class AtMostHeightLayout extends FrameLayout {
    private int maxHeight;

    public AtMostHeightLayout(Context context) {
        super(context);
    }

    public AtMostHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AtMostHeightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeightSpec;
        // This ignores the parent's own height limit. For example, maxHeight 400 under a parent
        // offering exactly 600 measures at most 400. setMaxHeight does not request a layout, so
        // the cap applies from the next measure pass.
        if (maxHeight > 0) newHeightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        else newHeightSpec = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, newHeightSpec);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
