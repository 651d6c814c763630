/*
 * Text button used as a Checkable complete toggle. When checked it shows the tap-to-uncomplete
 * text on the primary border background; unchecked, it shows the tap-to-complete text on the light
 * one. updateState changes only the flag and the look, while setChecked also calls the
 * CheckChangedListener. A CompleteClickListener is attached at construction.
 */
package com.tt.timeline.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;

import com.tt.timeline.R;

public class CompleteCheckBox extends AppCompatTextView implements Checkable {
    private boolean checked;
    private CheckChangedListener checkChangedListener;

    public CompleteCheckBox(Context context) {
        this(context, null);
    }

    public CompleteCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // setTextSize(float) takes sp. The height comes from a dimension resource, and there is no
        // vertical padding.
        this.setTextSize(16);
        this.setTextColor(0xFFFFFFFF);
        this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done_white_24dp, 0, 0, 0);
        this.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.spacing_tiny));
        int padding = getResources().getDimensionPixelSize(R.dimen.text_spacing_normal);
        this.setPadding(padding, 0, padding, 0);
        this.setHeight(getResources().getDimensionPixelSize(R.dimen.list_tile_width));
        this.setGravity(Gravity.CENTER);

        // Starts unchecked without notifying anyone; no listener can be set yet.
        updateState(false);

        this.setOnClickListener(new CompleteClickListener(this));
    }

    public void updateState(boolean checked) {
        this.checked = checked;
        if (checked) {
            this.setText(R.string.text_tap_to_uncomplete);
            this.setBackgroundResource(R.drawable.border_bg_primary);
        }
        else {
            this.setText(R.string.text_tap_to_complete);
            this.setBackgroundResource(R.drawable.border_bg_primary_light);
        }
    }

    public CheckChangedListener getOnCheckChangedListener() {
        return checkChangedListener;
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
        // State is updated before the listener runs, so isChecked inside the callback returns the
        // new value. The listener fires even when the value did not change.
        updateState(checked);

        if (checkChangedListener != null) {
            checkChangedListener.onCheckChanged(this, this.checked);
        }
    }

    public void setOnCheckChangedListener(CheckChangedListener checkChangedListener) {
        this.checkChangedListener = checkChangedListener;
    }

    public void toggle() {
        setChecked(!checked);
    }
}
