package com.tt.timeline.ui.widget;

import android.app.Activity;
import android.app.Dialog;

/**
 * The dialog that DialogBuilder builds; its buttons hand it to their ConfirmAction.
 */
public class ActionDialog extends Dialog {

    public ActionDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }
}
