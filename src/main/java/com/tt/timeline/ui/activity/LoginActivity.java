/*
 * Signs in with the account's e-mail and password. A successful login first restores the account's
 * latest backup in place of the local tasks; then a caller that asked for a result gets RESULT_OK,
 * and a plain start, as from the splash screen, goes on to the home screen.
 */
package com.tt.timeline.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tt.timeline.R;
import com.tt.timeline.backup.SyncManager;
import com.tt.timeline.cloud.user.UserService;
import com.tt.timeline.event.EventPoster;
import com.tt.timeline.ui.activity.abs.AbsActionbarActivity;
import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.util.DialogUtils;
import com.tt.timeline.util.ToastUtils;

public class LoginActivity extends AbsActionbarActivity {

    private EditText nameEdit, passwordEdit;
    View progressView, loginButton;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
    }

    /**
     * A field of blank spaces is not empty, so it passes this check; only truly empty fields get
     * the toast and a false result.
     */
    boolean validateInput() {
        if (TextUtils.isEmpty(nameEdit.getText()) || TextUtils.isEmpty(passwordEdit.getText())) {
            ToastUtils.showShort(this, R.string.login_input_empty);
            return false;
        }
        return true;
    }

    void login() {
        // The button is disabled while the request runs, so a second tap cannot start another
        // login; LoginSaveListener receives the typed name.
        progressView.setVisibility(View.VISIBLE);
        loginButton.setEnabled(false);
        String name = String.valueOf(nameEdit.getText());
        UserService.login(this, name, String.valueOf(passwordEdit.getText()), new LoginSaveListener(this, name));
    }

    void onLoginSuccess() {
        // The loading dialog goes to LoginCallback together with the activity. The e-mail is read
        // from the signed-in session, not from the typed name, because backups are stored and
        // looked up by that e-mail.
        ActionDialog progressDialog = DialogUtils.showLoadingDialog(this, getString(R.string.progress_restoring));
        SyncManager.startSync(UserService.getCurrentEmail(this), new LoginCallback(this, progressDialog));
    }

    void onLoginFinished() {
        // The drawer shows the signed-in account's name and avatar.
        EventPoster.postResetEvent();
        // These are posted after the restore, so their subscribers see the tasks it wrote.
        EventPoster.postRefresh();
        // getCallingActivity is non-null only for callers that used startActivityForResult, such
        // as HomeActivity with request 103. Those callers already sit beneath this screen, so only
        // a plain start opens the home screen.
        if (getCallingActivity() == null) {
            HomeActivity.start(this);
        }
        // This is set on both paths; with a plain start no caller reads it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        nameEdit = (EditText) findViewById(R.id.login_name);
        passwordEdit = (EditText) findViewById(R.id.login_password);
        progressView = findViewById(R.id.login_progress);
        loginButton = findViewById(R.id.login_button);
        loginButton.setOnClickListener(new LoginClickListener(this));
        findViewById(R.id.register_link).setOnClickListener(new RegisterNavClickListener(this));
        findViewById(R.id.forgot_pwd_link).setOnClickListener(new ForgotPwdClickListener(this));
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
