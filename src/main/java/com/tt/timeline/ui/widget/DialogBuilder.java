/*
 * Collects dialog settings in a DialogParams through chained setters, then build() inflates the
 * dialog_frame layout into an ActionDialog styled ActionDialogTheme. Title, message and custom
 * content are hidden when empty or null. Each button appears only when both its text and its
 * ConfirmAction are set, and its click listener is built from this builder and the dialog. The
 * dialog width is the screen width minus dp_20, and custom content is capped at the screen height
 * minus dp_200. Setters may be called in any order before build(), and a later call overwrites the
 * value from an earlier one.
 */
package com.tt.timeline.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.util.DeviceInfoUtil;

/**
 * 自定义Dialog builder
 */
public class DialogBuilder {
    /**
     * Holds every value the setters record; build() reads all of them when it lays out the dialog.
     */
    DialogParams params;
    private Activity activity;

    public DialogBuilder(Activity activity) {
        this.activity = activity;
        params = new DialogParams();
    }

    private int getContentWidth() {
        // Element 0 of the screen size minus the dp_20 dimension in pixels; build() uses it as the
        // fixed width of the dialog content.
        return DeviceInfoUtil.getScreenSize(activity)[0] - activity.getResources().getDimensionPixelSize(R.dimen.dp_20);
    }

    private int getContentHeight() {
        // Element 1 of the screen size minus the dp_200 dimension in pixels, used as the upper
        // bound for the custom content height.
        return DeviceInfoUtil.getScreenSize(activity)[1] - activity.getResources().getDimensionPixelSize(R.dimen.dp_200);
    }

    public ActionDialog build() {
        ActionDialog dialog = new ActionDialog(activity, R.style.ActionDialogTheme);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's XML layout params are dropped; setContentView
        // below supplies the width and height instead.
        View view = inflater.inflate(R.layout.dialog_frame, null);

        TextView titleTV = (TextView) view.findViewById(R.id.dialog_title);
        TextView messageTV = (TextView) view.findViewById(R.id.dialog_message);
        AtMostHeightLayout contentLayout = (AtMostHeightLayout) view.findViewById(R.id.dialog_content_layout);
        TextView positiveBT = (TextView) view.findViewById(R.id.dialog_positive_button);
        TextView negativeBT = (TextView) view.findViewById(R.id.dialog_negative_button);

        // TextUtils.isEmpty treats null and "" alike, so an unset title and an empty title both
        // hide the view.
        if (TextUtils.isEmpty(params.title)) {
            titleTV.setVisibility(View.GONE);
        } else {
            titleTV.setVisibility(View.VISIBLE);
            titleTV.setText(params.title);
        }

        if (TextUtils.isEmpty(params.message)) {
            messageTV.setVisibility(View.GONE);
        } else {
            messageTV.setVisibility(View.VISIBLE);
            messageTV.setText(params.message);
        }

        if (null == params.customView) {
            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            // Limits the custom content so it grows no taller than the screen height minus dp_200.
            contentLayout.setMaxHeight(getContentHeight());
            // Without params from setCustomView(view, params), the custom view wraps its content
            // in both dimensions.
            FrameLayout.LayoutParams lp = (params.layoutParams == null ? new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT) : params.layoutParams);
            // The custom view must not already have a parent, so a second build() with the same
            // view makes addView throw IllegalStateException.
            contentLayout.addView(params.customView, lp);
        }

        // Text without a listener, or a listener with empty text, still hides the button.
        if (null == params.negativeListener || TextUtils.isEmpty(params.negativeText)) {
            negativeBT.setVisibility(View.GONE);
        } else {
            negativeBT.setVisibility(View.VISIBLE);
            negativeBT.setText(params.negativeText);
            negativeBT.setOnClickListener(new NegativeClickListener(this, dialog));
        }

        if (null == params.positiveListener || TextUtils.isEmpty(params.positiveText)) {
            positiveBT.setVisibility(View.GONE);
        } else {
            positiveBT.setVisibility(View.VISIBLE);
            positiveBT.setText(params.positiveText);
            positiveBT.setOnClickListener(new PositiveClickListener(this, dialog));
        }

        // Fixed width from getContentWidth with height wrapping the content; for a 1080 px screen
        // and dp_20 = 40 px the content is 1040 px wide.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                getContentWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.setContentView(view, layoutParams);

        return dialog;
    }

    public DialogBuilder setTitle(int resId) {
        // Resolves the string resource right away, so later locale or resource changes don't
        // affect this builder.
        return setTitle(activity.getString(resId));
    }

    public DialogBuilder setTitle(String title) {
        params.title = title;
        return this;
    }

    public DialogBuilder setPositiveButton(int textId, ConfirmAction action) {
        return setPositiveButton(activity.getString(textId), action);
    }

    public DialogBuilder setPositiveButton(String text, ConfirmAction listener) {
        params.positiveText = text;
        params.positiveListener = listener;
        return this;
    }

    public DialogBuilder setCustomView(View view) {
        params.customView = view;
        return this;
    }

    /**
     * @param params 指定自定义view与Dialog的布局属性
     */
    public DialogBuilder setCustomView(View view, FrameLayout.LayoutParams params) {
        this.params.customView = view;
        // A null value here makes build() fall back to WRAP_CONTENT for both dimensions.
        this.params.layoutParams = params;
        return this;
    }

    public DialogBuilder setMessage(int resId) {
        return setMessage(activity.getString(resId));
    }

    public DialogBuilder setMessage(String message) {
        params.message = message;
        return this;
    }

    public DialogBuilder setNegativeButton(int textId, ConfirmAction action) {
        return setNegativeButton(activity.getString(textId), action);
    }

    public DialogBuilder setNegativeButton(String text, ConfirmAction listener) {
        params.negativeText = text;
        params.negativeListener = listener;
        return this;
    }
}
