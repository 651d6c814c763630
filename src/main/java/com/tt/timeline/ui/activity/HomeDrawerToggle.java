/*
 * Drawer toggle for the home screen. It keeps the base toggle's behaviour and asks the home
 * activity to refresh its menu each time the drawer finishes opening or closing.
 */
package com.tt.timeline.ui.activity;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class HomeDrawerToggle extends ActionBarDrawerToggle {

    private final HomeActivity activity;

    /**
     * activity receives the refresh calls. The remaining arguments pass unchanged to the base
     * ActionBarDrawerToggle.
     */
    HomeDrawerToggle(HomeActivity activity, Activity hostActivity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(hostActivity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // The super call runs first, so the base toggle's own open handling is done before the
        // menu is refreshed.
        super.onDrawerOpened(drawerView);
        activity.refreshMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        activity.refreshMenu();
    }

}
