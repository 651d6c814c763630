/*
 * Screen for requesting a password reset by email. When DeviceIdHelper returns a value, it is
 * prefilled and focus moves to the reset button; otherwise the email field gets focus.
 * validateInput only requires the field to be non-empty and shows a toast when it is empty.
 * resetPassword sends the field's text to NormalUser.resetPassword, with a ForgotPwdResetListener
 * built from this activity and the same email string.
 */
package com.tt.timeline.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.model.NormalUser;
import com.tt.timeline.util.DeviceIdHelper;
import com.tt.timeline.ui.activity.abs.AbsActionbarActivity;
import com.tt.timeline.ui.widget.EmailAutoCompleteEditText;
import com.tt.timeline.util.ToastUtils;

public class ForgotPwdActivity extends AbsActionbarActivity {

    private EmailAutoCompleteEditText emailEdit;

    private TextView resetButton;

    private void bindViews() {
        resetButton = (TextView) findViewById(R.id.reset);
        emailEdit = (EmailAutoCompleteEditText) findViewById(R.id.email);
    }

    private void bindListeners() {
        resetButton.setOnClickListener(new ForgotPwdSubmitListener(this));
    }

    /**
     * With a value, the cursor goes to the end of the text and focus moves to the reset button.
     * That button must be made focusable first, because requestFocus fails on a view that is not
     * focusable. requestFocusFromTouch covers touch mode.
     */
    private void fillEmail() {
        String emailTxt = DeviceIdHelper.resolveAccountId(this);
        if (TextUtils.isEmpty(emailTxt)) {
            emailEdit.requestFocus();
        } else {
            emailEdit.setText(emailTxt);
            emailEdit.setSelection(emailTxt.length());
            resetButton.setFocusable(true);
            resetButton.setFocusableInTouchMode(true);
            resetButton.requestFocus();
            resetButton.requestFocusFromTouch();
        }
    }

    /**
     * Returns true for any non-empty text and false, with a toast, for empty text.
     */
    final boolean validateInput() {
        boolean valid = true;
        CharSequence email = emailEdit.getText();
        if (!TextUtils.isEmpty(email)) {
            valid = true;
        } else if (TextUtils.isEmpty(email)) {
            ToastUtils.showShort(this, R.string.forgot_pwd_email_alert);
            valid = false;
        }
        return valid;
    }

    final void resetPassword() {
        // The listener gets the same email string sent with the request.
        String email = String.valueOf(emailEdit.getText());
        NormalUser.resetPassword(this, email, new ForgotPwdResetListener(this, email));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bindViews();
        bindListeners();
        fillEmail();
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle(getResources().getString(R.string.title_forgot_pwd));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_pwd;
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
