/*
 * Confirm action for leaving the task editor. It dismisses the dialog first, then finishes the
 * editor without saving anything itself.
 */
package com.tt.timeline.ui.activity;

import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

class TaskDetailDismissListener implements ConfirmAction {

    private final TaskDetailForEditActivity activity;

    TaskDetailDismissListener(TaskDetailForEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(ActionDialog dialog) {
        dialog.dismiss();
        activity.finish();
    }

}
