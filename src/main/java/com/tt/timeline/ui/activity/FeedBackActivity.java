/*
 * Feedback screen tied to an identifier from DeviceIdHelper, which is stored in email. When the
 * identifier is empty, the hint is hidden and the question list gives way to the empty view.
 * Otherwise the identifier is shown, a QuestionAdapter is attached and earlier questions are
 * queried by that identifier. submitFeedback sends the typed content together with the identifier.
 * validateInput checks that the content is not empty and shows a toast when it is.
 */
package com.tt.timeline.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.backup.FeedBackService;
import com.tt.timeline.util.DeviceIdHelper;
import com.tt.timeline.ui.activity.abs.AbsActionbarActivity;
import com.tt.timeline.ui.adapter.QuestionAdapter;
import com.tt.timeline.util.ToastUtils;

public class FeedBackActivity extends AbsActionbarActivity {

    /**
     * Filled by initContent and used as the key for both querying and submitting feedback.
     */
    String email;
    private TextView hintText;

    private EditText contentEdit;
    LinearLayout submitButton;

    ListView listView;
    QuestionAdapter adapter;
    ProgressBar progressBar;
    TextView emptyView;

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    /**
     * The progress bar shows and the button is disabled before the request is sent, so further
     * taps fire nothing while the request is pending. The email parameter hides the field.
     */
    final void submitFeedback(String email) {
        progressBar.setVisibility(View.VISIBLE);
        submitButton.setEnabled(false);
        // String.valueOf turns the editor's Editable into plain text.
        String content = String.valueOf(contentEdit.getText());
        FeedBackService.submit(this, email, content, new FeedBackSaveListener(this));
    }

    private void initContent() {
        // read email
        email = DeviceIdHelper.resolveAccountId(this);
        // True when no identifier was resolved; in that case the list is never given an adapter.
        boolean noEmail = TextUtils.isEmpty(email);
        if (noEmail) {
            hintText.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(email);

            // set adapter
            adapter = new QuestionAdapter(this);
            listView.setAdapter(adapter);
            listView.requestFocus();

            // query questions
            FeedBackService.queryByEmail(this, email, new FeedBackFindListener(this));
        }
    }

    private void bindViews() {

        submitButton = (LinearLayout) findViewById(R.id.submit);
        contentEdit = (EditText) findViewById(R.id.content);
        progressBar = (ProgressBar) findViewById(R.id.progress);

        listView = (ListView) findViewById(R.id.listView);

        hintText = (TextView) findViewById(R.id.hint);
        emptyView = (TextView) findViewById(R.id.empty);
    }

    private void bindListeners() {
        // setup submit button
        submitButton.setOnClickListener(new FeedBackSubmitListener(this));
    }

    /**
     * Only an empty field fails; whitespace-only text has non-zero length and passes.
     */
    final boolean validateInput() {
        boolean valid = true;

        CharSequence content = contentEdit.getText();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(this, R.string.feedback_validate_content_empty);
            valid = false;
        }
        return valid;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bindViews();
        bindListeners();
        initContent();
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle(getResources().getString(R.string.settings_feedback));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
