package com.tt.timeline.ui.widget.floatingactionbtn;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ImageButton;

/**
 * Round button floating over a list. Once attached to a list it slides out of sight while the
 * list scrolls down and comes back when it scrolls up.
 */
public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToListView(AbsListView listView) {
        listView.setOnScrollListener(new FabScrollListener(this));
    }

    void setShown(boolean shown) {
        int hiddenOffset = getHeight() + getPaddingBottom() + ((android.view.ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin;
        animate().translationY(shown ? 0 : hiddenOffset).setDuration(200L);
    }
}
