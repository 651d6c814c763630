/*
 * Plain Activity base that logs each lifecycle callback through Logger after calling super, with
 * no layout or toolbar setup of its own. onPause and onResume also report the pause and resume to
 * MobclickAgent. Subclasses that override these methods need to call super to keep the logging and
 * the analytics pairing intact.
 */
package com.tt.timeline.ui.activity.abs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tt.logging.Logger;
import com.umeng.analytics.MobclickAgent;

public class AbsActivity
  extends Activity
{
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Logger.logOnCreate(this);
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
  
  protected void onPause()
  {
    super.onPause();
    // Paired with MobclickAgent.onResume in onResume.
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
