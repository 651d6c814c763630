/*
 * Click handler that stores a fresh photo name, taken from the current time in milliseconds, on
 * the activity and then calls AbsSetAvatarActivity.pickAvatar for it.
 */
package com.tt.timeline.ui.activity.abs;

import android.view.View;

import com.tt.timeline.util.DateUtils;

class AvatarClickListener
  implements View.OnClickListener
{
  final AbsSetAvatarActivity activity;
  
  AvatarClickListener(AbsSetAvatarActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View v)
  {
    this.activity.photoName = String.valueOf(DateUtils.currentTimeMillis());
    AbsSetAvatarActivity.pickAvatar(this.activity);
  }
}
