/*
 * Creates an account: the e-mail is also the user name. A valid e-mail and a password are
 * required. When the login opened from here succeeds, this screen closes too.
 */
package com.tt.timeline.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.tt.timeline.R;
import com.tt.timeline.cloud.user.UserService;
import com.tt.timeline.ui.activity.abs.AbsActionbarActivity;
import com.tt.timeline.ui.widget.validator.PatternValidator;
import com.tt.timeline.util.ToastUtils;

/**
 * Views are found in initView, and validateInput and register read the fields, so neither may run
 * before initView.
 */
public class RegisterActivity extends AbsActionbarActivity {

    EditText usernameEdit;
    private EditText passwordEdit;
    View progressView, registerButton;

    /**
     * Runs two checks in order and toasts only the first failure: the e-mail pattern through
     * PatternValidator with its message, then a non-empty password. It returns true only when both
     * pass, so an empty e-mail is reported as an invalid e-mail, never as empty input.
     */
    boolean validateInput() {
        PatternValidator emailValidator =
                new PatternValidator(getString(R.string.register_email_invalid), Patterns.EMAIL_ADDRESS);
        if (!emailValidator.validate(usernameEdit)) {
            ToastUtils.showShort(this, emailValidator.getMessage());
            return false;
        }
        if (TextUtils.isEmpty(passwordEdit.getText())) {
            ToastUtils.showShort(this, R.string.login_input_empty);
            return false;
        }
        return true;
    }

    void register() {
        // The progress is shown and the button disabled before the request, so more taps cannot
        // send a second registration while one is running. Nothing in this class undoes either.
        progressView.setVisibility(View.VISIBLE);
        registerButton.setEnabled(false);
        // String.valueOf turns each field's Editable into a plain String. The outcome goes to
        // RegisterSaveListener, which is given this activity.
        UserService.register(this, String.valueOf(usernameEdit.getText()),
                String.valueOf(passwordEdit.getText()), new RegisterSaveListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 102 closes the screen. A cancelled result, or any other
        // code, leaves it open.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The casts assume the layout's register_email and register_password are EditText views;
        // any other type throws ClassCastException here.
        usernameEdit = (EditText) findViewById(R.id.register_email);
        passwordEdit = (EditText) findViewById(R.id.register_password);
        progressView = findViewById(R.id.register_progress);
        registerButton = findViewById(R.id.register_button);
        registerButton.setOnClickListener(new RegisterSubmitClickListener(this));
        findViewById(R.id.login_link).setOnClickListener(new LoginNavClickListener(this));
    }

    /**
     * Left empty, so this screen sets up no home-as-up button, unlike the search screen.
     */
    @Override
    protected void onToolbarReady(Toolbar toolbar) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
