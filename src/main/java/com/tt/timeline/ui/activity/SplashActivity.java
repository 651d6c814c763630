/*
 * Shows the launch screen: the logo and title fade and slide into place, and any pending sync
 * starts in the background. onCreate binds the views, hides them by setting their alpha to zero,
 * attaches the button handlers, then plays the animations. The first launch flag decides what
 * happens next. On first launch the three buttons fade in as well and the flag is cleared. On
 * every later launch the screen moves on to HomeActivity after two seconds on its own.
 */
package com.tt.timeline.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.tt.timeline.R;
import com.tt.timeline.TimeLineApp;
import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.backup.ShareConfig;
import com.tt.timeline.backup.SyncManager;
import com.tt.timeline.sync.UpdateResult;
import com.tt.timeline.cloud.user.UserService;
import com.tt.timeline.ui.activity.abs.AbsActivity;
import com.tt.timeline.ui.widget.GuideWindow;
import com.tt.timeline.util.DialogUtils;
import com.tt.timeline.util.OnConfirmListener;

public class SplashActivity extends AbsActivity {

    private RelativeLayout rootLayout;
    private ImageView logoView;
    private TextView titleView, skipButton, loginButton, guideButton;
    private final Handler handler = new Handler();
    /**
     * Resolved once, when the class loads, through the TimeLineApp singleton, so that instance
     * must already exist before this class is first used. It is the distance in pixels each view
     * starts below its final position.
     */
    private static final int slideOffset = TimeLineApp.getInstance().getResources()
                                                                    .getDimensionPixelSize(
                                                                            R.dimen.slide_offset);

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK lets a non-Activity context use this intent. CLEAR_TOP removes any activities
        // stacked above an existing SplashActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private void startSync() {
        ShareConfig.initStats(this);
        // Syncs only for a logged-in user whose sync flag is still false. The flag is set on
        // success, so later launches skip this unless something resets it.
        if (UserService.isLoggedIn(this) && !AppPreferences.getSyncStatus(this)) {
            SyncManager.startSync(UserService.getCurrentEmail(this), new UpdateResult() {

                @Override
                protected void onResultOk(int times) {
                    AppPreferences.setSyncStatus(SplashActivity.this, true);
                }
            });
        }
    }

    /**
     * Runs alpha 0→1 and translationY slideOffset→0 together for 500 ms once startDelay has
     * passed. Chaining calls with rising delays gives the staggered entrance.
     */
    private void fadeSlideIn(View view, long startDelay) {
        final ObjectAnimator fade =
                ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        final ObjectAnimator slide =
                ObjectAnimator.ofFloat(view, "translationY", slideOffset, 0.0f);
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(fade, slide);
        set.setStartDelay(startDelay);
        set.setDuration(500);
        set.start();
    }

    private void bindViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        logoView = (ImageView) findViewById(R.id.logo);
        titleView = (TextView) findViewById(R.id.title);
        skipButton = (TextView) findViewById(R.id.second_button);
        loginButton = (TextView) findViewById(R.id.first_button);
        guideButton = (TextView) findViewById(R.id.third_button);
        // Every animated view starts fully transparent so that nothing flashes before fadeSlideIn
        // runs. Views that never get animated stay invisible.
        ViewHelper.setAlpha(logoView, 0.0f);
        ViewHelper.setAlpha(titleView, 0.0f);
        ViewHelper.setAlpha(skipButton, 0.0f);
        ViewHelper.setAlpha(loginButton, 0.0f);
        ViewHelper.setAlpha(guideButton, 0.0f);
    }

    private void bindListeners() {
        loginButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                // finish() takes the splash screen off the back stack, so Back from the next
                // screen does not return here.
                finish();
            }
        });
        skipButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(HomeActivity.newIntent(SplashActivity.this));
                finish();
            }
        });
        guideButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike the other two buttons, this one keeps the splash screen open underneath
                // the guide window.
                new GuideWindow(SplashActivity.this).show();
            }
        });
    }

    private void startAnimations() {
        // Read before anything else because the first-launch branch clears the flag further down.
        final boolean firstLaunch = AppPreferences.isFirstLaunch(this);
        fadeSlideIn(logoView, 500);
        fadeSlideIn(titleView, 550);
        if (firstLaunch) {
            // Delays of 600, 650 and 700 ms make the buttons follow the logo (500) and the title
            // (550) one by one.
            fadeSlideIn(loginButton, 600);
            fadeSlideIn(skipButton, 650);
            fadeSlideIn(guideButton, 700);
            playLogoAnimation();
            // Cleared at once, so a launch that is abandoned before the user taps a button still
            // counts as the first one.
            AppPreferences.setFirstLaunch(this, false);
        } else {
            // A Handler created on the main thread runs this 2000 ms later on that thread, unless
            // the screen is destroyed first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(HomeActivity.newIntent(SplashActivity.this));
                    finish();
                }
            }, 2000);
        }
    }

    private void playLogoAnimation() {
        // Logo and title share one Animation instance, so they zoom in step with each other.
        Animation zoomAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_large);
        logoView.setAnimation(zoomAnim);
        titleView.setAnimation(zoomAnim);
        logoView.getAnimation().start();
        titleView.getAnimation().start();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation and closes only when the user agrees.
        DialogUtils.showConfirmDialog(this, new OnConfirmListener() {
            @Override
            public void onConfirm(boolean isOK) {
                if (isOK) finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // bindViews must run first because both bindListeners and startAnimations use the fields
        // it fills.
        bindViews();
        bindListeners();
        startAnimations();
        startSync();
    }
}
