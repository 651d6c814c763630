/*
 * Create-button action for the text input dialog: it hands the EditText content to the callback,
 * then closes the dialog.
 */
package com.tt.timeline.util;

import android.widget.EditText;

import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

class TextInputConfirmAction implements ConfirmAction {
    private final StringCallback callback;
    private final EditText editText;

    TextInputConfirmAction(StringCallback callback, EditText editText) {
        this.callback = callback;
        this.editText = editText;
    }

    @Override
    public void onConfirm(ActionDialog dialog) {
        if (callback != null) {
            // String.valueOf turns the Editable into a String, giving an empty string for an empty
            // field, and the text is passed on without trimming.
            callback.onValueSelected(String.valueOf(editText.getText()));
        }
        dialog.dismiss();
    }
}
