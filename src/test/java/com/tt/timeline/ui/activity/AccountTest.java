/*
 * Exercises login, registration, password reset, the e-mail suggestions and the account screen
 * through the real activities under Robolectric. Before each test Bob is registered and then
 * logged out, so every test starts signed out with one known account. Screens are opened with
 * setup(), and clicks are followed by idling the main looper so that callbacks, toasts and started
 * intents are in place before the assertions read them. The avatar test also polls, because saving
 * and uploading the image crosses a worker thread.
 */
package com.tt.timeline.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.tt.timeline.Accounts;
import com.tt.timeline.R;
import com.tt.timeline.cloud.user.UserService;
import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.ui.widget.EmailAutoCompleteEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in, sign-up, the password reset and the account screen, through the Bmob stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String EMAIL = "bob@qq.com";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signUpBob() {
        // signUp leaves Bob signed in, and the logOut right after it is what makes each test start
        // signed out.
        Accounts.signUp(context, EMAIL, "secret");
        UserService.logOut(context);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Class<T> screen) {
        // setup() runs the screen up to resumed, so its views and listeners are ready for type()
        // and click().
        return Robolectric.buildActivity(screen, new Intent(context, screen)).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the work posted by the click, such as a toast or a started screen, before
        // anything is checked.
        idle();
    }

    private static String toast() {
        // Only the most recent toast is read, so each check must follow the action that showed it.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static void assertStarted(Class<?> screen, Activity from) {
        // getNextStartedActivity consumes the intent, so each start can be checked only once.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private LoginActivity logIn(String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_name, EMAIL);
        type(login, R.id.login_password, password);
        click(login, R.id.login_button);
        return login;
    }

    @Test
    public void signedUpUserLogsInAndGoesHome() {
        LoginActivity login = logIn("secret");
        assertEquals(EMAIL, UserService.getCurrentEmail(context));
        assertEquals(EMAIL, AppPreferences.getUserName(context));
        // A successful login shows the restore-success toast, then opens home and closes the login
        // screen.
        assertEquals(context.getString(R.string.toast_restore_success), toast());
        assertStarted(HomeActivity.class, login);
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheFailureAndStays() {
        LoginActivity login = logIn("guess");
        assertNull(UserService.getCurrentEmail(context));
        assertEquals(context.getString(R.string.toast_login_failure), toast());
        // After a failure the button is enabled again, so the user can retry.
        assertTrue(login.loginButton.isEnabled());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registeringCreatesTheUserAndOpensHome() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.register_email, "amy@163.com");
        type(register, R.id.register_password, "pw");
        click(register, R.id.register_button);
        assertEquals("amy@163.com", UserService.getCurrentEmail(context));
        assertEquals(context.getString(R.string.toast_register_success), toast());
        assertStarted(HomeActivity.class, register);

        // A taken name is refused, and a name that is no e-mail is not sent at all.
        type(register, R.id.register_email, EMAIL);
        click(register, R.id.register_button);
        assertEquals(context.getString(R.string.toast_register_failure), toast());
        // A name without a domain is rejected on the screen itself, with the invalid-e-mail toast.
        type(register, R.id.register_email, "amy");
        click(register, R.id.register_button);
        assertEquals(context.getString(R.string.register_email_invalid), toast());
        // Null here because the earlier start of home was already consumed, and neither refused
        // attempt started anything.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordSendsTheResetForAKnownEmailOnly() {
        ForgotPwdActivity forgot = open(ForgotPwdActivity.class);
        type(forgot, R.id.email, "nobody@qq.com");
        click(forgot, R.id.reset);
        assertEquals(context.getString(R.string.reset_pwd_fail), toast());
        assertFalse(forgot.isFinishing());

        type(forgot, R.id.email, EMAIL);
        click(forgot, R.id.reset);
        assertEquals(context.getString(R.string.reset_pwd_email_send, EMAIL), toast());
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void emailFieldSuggestsTheTypedNameAtEachDomain() {
        EmailAutoCompleteEditText email = open(ForgotPwdActivity.class).findViewById(R.id.email);
        email.setText("amy");
        // Each domain yields one suggestion, with qq.com first. Empty text gives no suggestions at
        // all.
        assertEquals(EmailAutoCompleteEditText.EMAIL_DOMAINS.length, email.getAdapter().getCount());
        assertEquals("amy@qq.com", email.getAdapter().getItem(0));
        email.setText("");
        assertEquals(0, email.getAdapter().getCount());
    }

    @Test
    public void accountBacksUpAndSignsOut() {
        logIn("secret");
        MyAccountActivity account = open(MyAccountActivity.class);
        click(account, R.id.account_backup);
        // The backup asks for confirmation, and the positive button starts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        idle();
        assertEquals(context.getString(R.string.backup_success), toast());

        click(account, R.id.account_sign_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        // Sign-out is checked without idling, so it takes effect within the click.
        assertNull(UserService.getCurrentEmail(context));
        assertTrue(account.isFinishing());
    }

    /** Hands the screen its picture and waits until it is saved, uploaded and set. */
    private String receiveAvatar(MyAccountActivity account, ShadowActivity.IntentForResult asked, Uri image, Intent result)
            throws InterruptedException {
        // The old URL is kept so the loop can wait until it changes, not just until it is set.
        String before = UserService.getAvatarUrl(context);
        // The content resolver returns 64 bytes for this URI, which gives the screen something to
        // read.
        shadowOf(context.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[64]));
        shadowOf(account).receiveResult(asked.intent, Activity.RESULT_OK, result);
        // Saved on a worker thread, then uploaded and set through the main thread.
        for (int i = 0; i < 50 && (UserService.getAvatarUrl(context) == null || UserService.getAvatarUrl(context).equals(before)); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(context.getString(R.string.upload_avatar_success), toast());
        return UserService.getAvatarUrl(context);
    }

    @Test
    public void pickedImageOrCameraPhotoBecomesTheAvatar() throws InterruptedException {
        logIn("secret");
        MyAccountActivity account = open(MyAccountActivity.class);
        // External storage is reported mounted before the picture flows start.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(account, R.id.avatar_pick);
        ShadowActivity.IntentForResult pick = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        String picked = receiveAvatar(account, pick, image, new Intent().setData(image));
        assertNotNull(picked);

        // The camera writes its photo to a new row of the media store, which the upload then reads.
        click(account, R.id.avatar_camera);
        ShadowActivity.IntentForResult camera = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera result carries no data. The screen reads the output URI it handed the camera,
        // which is registered above.
        String taken = receiveAvatar(account, camera, photo, null);
        assertNotNull(taken);
        // A second upload must produce a URL different from the first one.
        assertFalse(taken.equals(picked));
    }
}
