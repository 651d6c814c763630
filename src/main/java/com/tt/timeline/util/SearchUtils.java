package com.tt.timeline.util;

import android.view.View;
import android.widget.EditText;

/**
 * Helpers for views that grow and shrink and for search fields.
 */
public class SearchUtils {
    /**
     * The height the view takes when nothing limits it, also while it is collapsed to 0.
     */
    public static int measureHeight(View view) {
        measureUnbounded(view);
        return view.getMeasuredHeight();
    }

    public static int measureWidth(View view) {
        measureUnbounded(view);
        return view.getMeasuredWidth();
    }

    private static void measureUnbounded(View view) {
        int unbounded = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unbounded, unbounded);
    }

    /**
     * Replaces the field's text and puts the cursor at its end.
     */
    public static void setText(EditText editText, String text) {
        editText.setText(text);
        editText.setSelection(text.length());
    }
}
