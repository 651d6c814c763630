package com.tt.timeline.ui.widget;

import android.view.View;
import android.widget.FrameLayout;

/**
 * The values DialogBuilder records until build; null means the part is left out.
 */
class DialogParams {
    String title;
    String message;
    String positiveText;
    String negativeText;
    View customView;
    FrameLayout.LayoutParams layoutParams;
    ConfirmAction positiveListener;
    ConfirmAction negativeListener;
}
