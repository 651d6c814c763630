/*
 * Hosts the home screen's drawer, toolbar and content area. initView wires the drawer menu and the
 * login button, then calls showSection, which swaps list fragments into home_content and opens
 * other screens for the remaining sections. currentFragment records which list is shown, and
 * onPrepareOptionsMenu reads it to decide on the sort item. The two list fragments come from
 * getInstance and are cleared in onDestroy.
 */
package com.tt.timeline.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.tt.timeline.R;
import com.tt.timeline.cloud.user.UserService;
import com.tt.timeline.ui.activity.abs.AbsActionbarActivity;
import com.tt.timeline.ui.fragment.CalendarFragment;
import com.tt.timeline.ui.fragment.TaskListFragment;
import com.tt.timeline.ui.widget.DrawerNavLayout;
import com.tt.timeline.ui.widget.SectionType;
import com.tt.timeline.util.DialogUtils;
import com.tt.timeline.util.FragmentUtils;

/**
 * The home screen: the drawer picks the recent tasks (a timeline grouped by day) or the task list,
 * and opens weather, settings, feedback and the account.
 */
public class HomeActivity extends AbsActionbarActivity {
    /**
     * The list fragment now in home_content. It is null until the first showSection call and is
     * read by the options menu.
     */
    Fragment currentFragment;
    /**
     * The section shown when the screen is built; initView always opens it.
     */
    SectionType listSection = SectionType.RECENT_TASK;
    private DrawerLayout drawerLayout;
    private DrawerNavLayout drawerNav;
    private View loginButton;

    public static Intent newIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(newIntent(context));
    }

    /**
     * The two list sections replace the page in place; the others open their own screens.
     */
    static void showSection(HomeActivity activity, SectionType section) {
        switch (section) {
            case RECENT_TASK:
            case TASK_DETAILED_LIST: {
                Fragment fragment = section == SectionType.RECENT_TASK
                        ? CalendarFragment.getInstance() : TaskListFragment.getInstance();
                // currentFragment is handed over as the fragment to replace; on the first call it
                // is still null.
                FragmentUtils.switchFragment(activity, activity.currentFragment, fragment, R.id.home_content);
                activity.currentFragment = fragment;
                activity.drawerNav.setSelectedItem(section);
                activity.toolbar.setTitle(section == SectionType.RECENT_TASK ? R.string.home_recent_task : R.string.home_detailed_list);
                // Invalidating the menu runs onPrepareOptionsMenu again, so the sort item appears
                // only while the task list is current.
                activity.refreshMenu();
                break;
            }
            case WEATHER:
                WeatherActivity.start(activity);
                break;
            case SETTING:
                TimeLineSettingsActivity.start(activity);
                break;
            case FEEDBACK:
                FeedBackActivity.start(activity);
                break;
            // Any other section is treated as the account entry.
            default:
                // the user's name and avatar: the account screen, or signing in first
                if (UserService.isLoggedIn(activity)) MyAccountActivity.start(activity);
                else LoginActivity.startForResult(activity, 103);
                break;
        }
        // Every section closes the drawer, including those that start another screen.
        activity.drawerLayout.closeDrawers();
    }

    void refreshMenu() {
        supportInvalidateOptionsMenu();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        HomeDrawerToggle toggle = new HomeDrawerToggle(this, this, drawerLayout, toolbar,
                R.string.home_drawer_open, R.string.home_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        drawerNav = (DrawerNavLayout) findViewById(R.id.drawer_nav);
        drawerNav.setOnNavClickListener(new HomeModeChangeListener(this));
        loginButton = findViewById(R.id.btn_login);
        loginButton.setOnClickListener(new HomeLoginClickListener(this));
        // Fragments restored by the system are dropped: the sections use their own instances.
        if (savedInstanceState != null) FragmentUtils.clearFragments(this);
        // Because listSection is never changed here, a recreated activity opens on recent tasks
        // again.
        showSection(this, listSection);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the button hides after a login screen closes with the user
        // signed in, and shows again after sign-out.
        loginButton.setVisibility(UserService.isLoggedIn(this) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared instances that showSection obtained through getInstance.
        CalendarFragment.clearInstance();
        TaskListFragment.clearInstance();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Both items hide while the drawer is open; sort also needs the task list to be current.
        boolean drawerOpen = drawerLayout.isDrawerOpen(drawerNav);
        menu.findItem(R.id.action_search).setVisible(!drawerOpen);
        menu.findItem(R.id.action_sort).setVisible(!drawerOpen && currentFragment instanceof TaskListFragment);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            SearchActivity.start(this);
            return true;
        }
        if (item.getItemId() == R.id.action_labels) {
            startActivity(new Intent(this, MyLabelActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_sort) {
            // The sort item opens a selection dialog, and the three listeners built on this
            // activity handle its choices.
            DialogUtils.showSelectionDialog(this, new HomeClearCacheClickListener(this),
                    new HomeClearClickListener(this), new HomeFabClickListener(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does it ask for
        // confirmation through the exit dialog.
        if (drawerLayout.isDrawerOpen(drawerNav)) drawerLayout.closeDrawers();
        else DialogUtils.showConfirmDialog(this, new HomeExitDialogListener(this));
    }
}
