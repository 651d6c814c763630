/*
 * Lets a subclass bind one view to a gallery pick and another to a camera capture, and turns
 * whichever image returns into a 256 by 256 avatar. The camera path carries state across the round
 * trip: photoName must be set before takeAvatarPhoto, which creates photoUri, and onActivityResult
 * later reads that same photoUri. Results are told apart by request code. Every failure to load
 * the image ends in one toast.
 */
package com.tt.timeline.ui.activity.abs;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.tt.timeline.R;
import com.tt.timeline.photo.EventActions;
import com.tt.timeline.util.ToastUtils;

import java.io.IOException;

/**
 * Base for screens that change the account's avatar: from a picked image or a new photo. The
 * image is cut to a centred square and handed to EventActions.saveBitmap, which saves and uploads
 * it.
 */
public abstract class AbsSetAvatarActivity
  extends AbsActionbarActivity
{
  /**
   * Subclasses that start their own activities for a result must use other request codes, or
   * onActivityResult here would treat those results as avatar images.
   */
  private static final int REQUEST_PICK = 1;
  private static final int REQUEST_CAMERA = 2;
  /**
   * Side of the square thumbnail, in pixels.
   */
  private static final int AVATAR_SIZE = 256;
  /**
   * Set on each click; a new photo is stored under this name.
   */
  String photoName;
  /**
   * The MediaStore row made before the camera starts. The camera writes the photo into it, and the
   * result handler reads it back from here, not from the result Intent.
   */
  private Uri photoUri;
  
  /**
   * Subclasses call this with views that already exist. The first view starts a pick and the
   * second a camera photo.
   */
  protected void setAvatarViews(View pickView, View cameraView)
  {
    pickView.setOnClickListener(new AvatarClickListener(this));
    cameraView.setOnClickListener(new AvatarUploadClickListener(this));
  }
  
  static void pickAvatar(AbsSetAvatarActivity activity)
  {
    // ACTION_PICK on external images. The chosen image's content Uri comes back as the result
    // Intent's data.
    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    activity.startActivityForResult(intent, REQUEST_PICK);
  }
  
  static void takeAvatarPhoto(AbsSetAvatarActivity activity)
  {
    // An empty JPEG row, named with photoName, is inserted first so that its Uri can go into
    // EXTRA_OUTPUT. If photoName is still null, the row has no display name.
    ContentValues values = new ContentValues();
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, activity.photoName);
    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
    activity.photoUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri);
    activity.startActivityForResult(intent, REQUEST_CAMERA);
  }
  
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // super runs first, so subclass results still get through. A non-OK result, such as a cancel,
    // or an unknown code stops here.
    if (resultCode != RESULT_OK || (requestCode != REQUEST_PICK && requestCode != REQUEST_CAMERA)) {
      return;
    }
    Uri uri = requestCode == REQUEST_PICK ? data.getData() : this.photoUri;
    try
    {
      // The full image is loaded, then extractThumbnail scales it so its shorter side is 256 and
      // cuts out the centre. A 4000x3000 photo becomes its middle 3000x3000 square, shrunk to
      // 256x256.
      Bitmap photo = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
      EventActions.saveBitmap(ThumbnailUtils.extractThumbnail(photo, AVATAR_SIZE, AVATAR_SIZE));
    }
    catch (IOException e)
    {
      // Only an IOException from loading the image is caught here.
      ToastUtils.showShort(this, R.string.upload_avatar_fail);
    }
  }
}
