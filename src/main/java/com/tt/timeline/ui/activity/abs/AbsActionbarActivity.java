/*
 * Base activity for screens whose action bar is a Toolbar. onCreate sets the layout from
 * getLayoutId, looks up the toolbar by getToolbarId, installs it as the support action bar and
 * hands it to onToolbarReady, then calls initView, so subclasses build their views after the
 * toolbar is set up. Each lifecycle callback calls super first and then logs through Logger.
 * onPause and onResume also report to MobclickAgent.
 */
package com.tt.timeline.ui.activity.abs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.tt.logging.Logger;
import com.tt.timeline.R;
import com.umeng.analytics.MobclickAgent;

public abstract class AbsActionbarActivity
  extends AppCompatActivity
{
  /**
   * Set only when the toolbar id resolves to a view, so it stays null otherwise and subclasses
   * must check it before use.
   */
  protected Toolbar toolbar;
  
  /**
   * If no view has the given id, nothing is configured and onToolbarReady is never called.
   */
  private void setupToolbar(int toolbarId)
  {
    Toolbar toolbarView = (Toolbar)findViewById(toolbarId);
    if (toolbarView != null)
    {
      this.toolbar = toolbarView;
      toolbarView.setTitle(getTitle());
      setSupportActionBar(toolbarView);
      toolbarView.setTitleTextColor(getResources().getColor(R.color.toolbar_title));
      onToolbarReady(toolbarView);
    }
  }
  
  protected abstract int getLayoutId();
  
  protected abstract int getToolbarId();
  
  protected abstract void initView(Bundle savedInstanceState);
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Must come before setupToolbar, because findViewById searches the content view set here; with
    // the order swapped the toolbar would not be found.
    setContentView(getLayoutId());
    Logger.logOnCreate(this);
    setupToolbar(getToolbarId());
    // Runs last, so subclasses can already use this.toolbar and the inflated layout inside
    // initView.
    initView(savedInstanceState);
  }
  
  protected void onDestroy()
  {
    super.onDestroy();
    Logger.logOnDestroy(this);
  }
  
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    Logger.logOnCreate(this);
  }
  
  /**
   * Called from onCreate only when the toolbar view exists, after it has become the support action
   * bar and its title and title colour are set.
   */
  protected abstract void onToolbarReady(Toolbar toolbar);
  
  protected void onPause()
  {
    super.onPause();
    // MobclickAgent.onPause here and MobclickAgent.onResume in onResume are called as a pair on each pause and resume.
    MobclickAgent.onPause(this);
    Logger.logOnPause(this);
  }
  
  protected void onRestart()
  {
    super.onRestart();
    Logger.logOnRestart(this);
  }
  
  protected void onRestoreInstanceState(Bundle savedInstanceState)
  {
    super.onRestoreInstanceState(savedInstanceState);
    Logger.logOnRestoreInstanceState(this);
  }
  
  protected void onResume()
  {
    super.onResume();
    MobclickAgent.onResume(this);
    Logger.logOnResume(this);
  }
  
  protected void onStart()
  {
    super.onStart();
    Logger.logOnStart(this);
  }
  
  protected void onStop()
  {
    super.onStop();
    Logger.logOnStop(this);
  }
}
