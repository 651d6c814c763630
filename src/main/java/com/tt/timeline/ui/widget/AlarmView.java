/*
 * Round alarm toggle: an ImageView implementing Checkable whose icon and background follow the
 * checked state. An AlarmClickListener is attached at construction. setChecked notifies the
 * listener and plays a two-step flip. setCheckedWithoutAnimation only updates the flag and images.
 */
package com.tt.timeline.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.tt.timeline.R;

/**
 * 类似于checkbox的复选框按钮
 */
public class AlarmView extends ImageView implements Checkable {
    private boolean checked;
    private AlarmCheckedListener checkedChangeListener;

    public AlarmView(Context context) {
        this(context, null);
    }

    public AlarmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // checked is still false at this point, so the view starts unchecked.
        this.setRes(checked);
        this.setScaleType(ScaleType.FIT_XY);
        int padding = getResources().getDimensionPixelSize(R.dimen.spacing_small);
        this.setPadding(padding, padding, padding, padding);

        this.setOnClickListener(new AlarmClickListener(this));
    }

    private void animateFlip(final boolean isChecked) {
        AnimatorSet set = new AnimatorSet();

        // Rotates out to edge-on at 90 degrees, then in from -90 back to 0, at 150 ms each, so the
        // flip takes 300 ms. AlarmFlipListener is attached to the first half and receives the new
        // state.
        ObjectAnimator flipOut = ObjectAnimator.ofFloat(this, "rotationX", 0, 90);
        flipOut.addListener(new AlarmFlipListener(this, isChecked));
        flipOut.setDuration(150);

        ObjectAnimator flipIn = ObjectAnimator.ofFloat(this, "rotationX", -90, 0);
        flipIn.setDuration(150);

        set.playSequentially(flipOut, flipIn);
        set.start();
    }

    final void setRes(boolean isChecked) {
        if (isChecked) {
            this.setImageResource(R.drawable.ic_alarm_white_36dp);
            this.setBackgroundResource(R.drawable.circle_bg_primary);
        }
        else {
            this.setImageResource(R.drawable.ic_alarm_black_36dp);
            this.setBackgroundResource(R.drawable.circle_bg_white);
        }
    }

    /**
     * For binding state from data: no listener call and no animation.
     */
    public void setCheckedWithoutAnimation(boolean checked) {
        this.checked = checked;
        this.setRes(checked);
    }

    public AlarmCheckedListener getOnCheckedChangeListener() {
        return checkedChangeListener;
    }

    public boolean isChecked() {
        return this.checked;
    }

    /**
     * 该方法直接修改复选框的选中状态,会触发复选框的监听器
     *
     * @param checked 是否选中
     */
    public void setChecked(boolean checked) {
        // The listener fires before the animation starts, even if the value did not change.
        // setChecked does not call setRes itself.
        this.checked = checked;
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, this.checked);
        }

        //动画
        animateFlip(this.checked);
    }

    /**
     * The alarm time in words, read out for the switch (it shows no text).
     */
    public void setSummary(String summary) {
        setContentDescription(summary);
    }

    public void setOnCheckedChangeListener(AlarmCheckedListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public void toggle() {
        // toggle goes through setChecked, so it also notifies the listener and animates.
        setChecked(!checked);
    }
}
