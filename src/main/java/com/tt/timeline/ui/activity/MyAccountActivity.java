/*
 * The signed-in account: its e-mail, the avatar, a manual backup of the tasks to the account, and
 * sign-out.
 */
package com.tt.timeline.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.cloud.user.UserService;
import com.tt.timeline.event.EventPoster;
import com.tt.timeline.ui.activity.abs.AbsSetAvatarActivity;
import com.tt.timeline.util.DialogUtils;
import com.tt.timeline.util.ToastUtils;

public class MyAccountActivity extends AbsSetAvatarActivity {

    /**
     * The account's e-mail: shown in the backup prompt and the key the backup is stored under.
     */
    String email;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyAccountActivity.class));
    }

    void showBackupPrompt() {
        // Reuses the backup button's dialog by calling its listener directly; no view was clicked,
        // so null is passed.
        new ShowDialogClickListener(this).onClick(null);
    }

    void showBackupResult(boolean success) {
        // One short toast for the backup outcome, success or failure.
        ToastUtils.showShort(this, success ? R.string.backup_success : R.string.backup_failure);
    }

    void signOut() {
        // Logged out before the events are posted, so their handlers already find no current user.
        UserService.logOut(this);
        // The drawer drops the account's name and avatar.
        EventPoster.postResetEvent();
        EventPoster.postRefresh();
        // Closing returns to the screen beneath; if that is the home screen, its onResume shows
        // the login button again.
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read once when the view is built, so the address shown and the one the backup uses are
        // the same.
        email = UserService.getCurrentEmail(this);
        ((TextView) findViewById(R.id.account_email)).setText(email);
        setAvatarViews(findViewById(R.id.avatar_pick), findViewById(R.id.avatar_camera));
        findViewById(R.id.account_backup).setOnClickListener(new MyAccountClickListener(this));
        findViewById(R.id.account_sign_out).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sign-out asks for confirmation first; the dialog's listener receives this
                // activity.
                DialogUtils.showSignOutConfirmDialog(MyAccountActivity.this, new DialogCancelListener(MyAccountActivity.this));
            }
        });
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
