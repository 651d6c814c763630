/*
 * Shows a dialog-sized screen that reports whether the export file is present. updateView chooses
 * between two states: no file, where the share button is hidden and the main button reads
 * "export", and file ready, where share is visible and the main button reads "export again". The
 * state is computed when the activity is created and again on every FileEvent received after
 * registering with EventBus.getDefault(). The registration is undone in onDestroy.
 */
package com.tt.timeline.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.TimeLineApp;
import com.tt.timeline.event.message.FileEvent;
import com.tt.timeline.service.ExportHelper;
import com.tt.timeline.ui.activity.abs.AbsActivity;
import com.tt.timeline.util.DeviceInfoUtil;

import java.io.File;

public class ExportActivity extends AbsActivity {

    private TextView statusText;
    private TextView exportButton;
    private TextView shareButton;

    /**
     * Uses the application instance as the context, which is why it adds NEW_TASK.
     */
    public static Intent getLaunchIntent() {
        Intent intent = new Intent(TimeLineApp.getInstance(), ExportActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    /**
     * Unlike getLaunchIntent, this adds no NEW_TASK flag.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ExportActivity.class);
    }

    private void bindViews() {
        exportButton = (TextView) findViewById(R.id.export);
        shareButton = (TextView) findViewById(R.id.share);
        statusText = (TextView) findViewById(R.id.msg);
    }

    private void init() {
        updateView();
    }

    private void bindListeners() {
        exportButton.setOnClickListener(new ExportCancelListener(this));
        shareButton.setOnClickListener(new ExportSaveListener(this));
    }

    private void updateView() {
        if (!isExportFileReady()) {
            shareButton.setVisibility(View.GONE);
            statusText.setText(R.string.export_message_default);
            exportButton.setText(R.string.export);
        } else {
            shareButton.setVisibility(View.VISIBLE);
            statusText.setText(R.string.export_message_success);
            exportButton.setText(R.string.export_again);
        }
    }

    /**
     * Returns false whenever external storage is not mounted, and otherwise true only when the
     * export path exists and is not a directory.
     */
    final boolean isExportFileReady() {
        boolean mounted = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if (!mounted) {
            return false;
        }
        File file = ExportHelper.getExportFile();
        return file.exists() && !file.isDirectory();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export);

        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is the first value from DeviceInfoUtil.getScreenSize minus the dialog_margin
        // dimension. For example, 1080 − 96 gives a 984-pixel-wide window, while the height wraps
        // the content.
        layoutParams.width = DeviceInfoUtil.getScreenSize(this)[0] - getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        window.setAttributes(layoutParams);

        // Registration comes after setContentView, and each FileEvent then recomputes the view.
        de.greenrobot.event.EventBus.getDefault().register(this);

        bindViews();
        // init runs updateView, so the views must already be bound.
        init();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(FileEvent event) {
        updateView();
    }
}
