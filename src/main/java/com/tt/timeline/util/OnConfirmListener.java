package com.tt.timeline.util;

import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

/**
 * A dialog action that is only told whether the user agreed. It is given as the OK action, so it
 * hears true, and the dialog closes after it.
 */
public abstract class OnConfirmListener implements ConfirmAction {
    public abstract void onConfirm(boolean isOK);

    @Override
    public void onConfirm(ActionDialog dialog) {
        onConfirm(true);
    }
}
