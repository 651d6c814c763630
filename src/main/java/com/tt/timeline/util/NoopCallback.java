package com.tt.timeline.util;

import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

/**
 * Confirming only dismisses the dialog.
 */
class NoopCallback implements ConfirmAction {
	
	@Override
	public void onConfirm(ActionDialog dialog) {
		dialog.dismiss();
	}
}
