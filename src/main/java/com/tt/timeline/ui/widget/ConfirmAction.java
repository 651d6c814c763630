package com.tt.timeline.ui.widget;

/**
 * What a dialog button does when it is tapped.
 */
public interface ConfirmAction {
    void onConfirm(ActionDialog dialog);
}
