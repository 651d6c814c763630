package com.tt.timeline.ui.widget;

import android.view.View;

/**
 * Gives a view the "height" property that ObjectAnimator animates: each value becomes the
 * view's layout height.
 */
public class ViewHeightWrapper {
    private final View view;

    public ViewHeightWrapper(View view) {
        this.view = view;
    }

    public void setHeight(int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }
}
