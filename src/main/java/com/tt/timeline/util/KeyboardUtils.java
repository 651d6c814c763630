/*
 * Hides the soft keyboard for a view's window, but only when the input method manager reports
 * itself active.
 */
package com.tt.timeline.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Class with utility methods for handling an on-screen keyboard
 */
public class KeyboardUtils {
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // A flags value of 0 asks for no extra hide options.
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }
}
