package com.tt.timeline.ui.widget;

/**
 * Told when a CompleteCheckBox is checked or unchecked by setChecked.
 */
public interface CheckChangedListener {
    void onCheckChanged(CompleteCheckBox view, boolean checked);
}
