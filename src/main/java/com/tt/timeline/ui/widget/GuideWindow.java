package com.tt.timeline.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.tt.timeline.R;

/**
 * A short guide to what the app does, shown over the screen that opens it; its button closes it.
 */
public class GuideWindow extends Dialog implements View.OnClickListener {

    public GuideWindow(Activity activity) {
        super(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        setContentView(R.layout.window_guide);
        findViewById(R.id.guide_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
