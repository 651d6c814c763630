package com.tt.timeline.ui.activity.abs;

import android.view.View;

import com.tt.timeline.util.DateUtils;

/**
 * Same as AvatarClickListener, but it takes a new photo with the camera.
 */
class AvatarUploadClickListener
  implements View.OnClickListener
{
  final AbsSetAvatarActivity activity;
  
  AvatarUploadClickListener(AbsSetAvatarActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View v)
  {
    // A fresh time-based name is set before each photo.
    this.activity.photoName = String.valueOf(DateUtils.currentTimeMillis());
    AbsSetAvatarActivity.takeAvatarPhoto(this.activity);
  }
}
