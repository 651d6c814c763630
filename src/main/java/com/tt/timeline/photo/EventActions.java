/*
 * Event edits and the bitmap save path. A bitmap save runs BitmapSaver on a new thread. Its
 * outcome comes back through notifySuccess or notifyFailure as a SuccessNotifier or
 * FailureNotifier posted to the main looper, reaching the PhotoCallback, which saveBitmap sets to
 * an ImageUploader. setEventEnd builds a new end with combineDateTime and writes it through
 * ClearEventCallback. confirmDeleteEvent hands a SaveEventCallback delete task to a dialog. Both
 * tasks target the "time" table under TimelineDao.timeLock.
 */
package com.tt.timeline.photo;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.util.DialogUtils;
import com.tt.timeline.util.StorageDirs;

import java.io.File;
import java.util.Calendar;

/**
 * Static helpers for updating events and saving
 * cropped bitmaps.
 */
public class EventActions {

    /**
     * Asks before deleting the event; the question names it by its title. Titles longer than five
     * characters are cut to the first five, for example "Meeting" becomes "Meeti". A null or empty
     * title becomes "".
     */
    public static void confirmDeleteEvent(Activity activity, int eventId, final String title,
            SaveCallback callback) {
        // The id is an int, so concatenating it gives a plain numeric condition such as "_id = 42"
        // that needs no quoting.
        String selection = "_id = " + eventId;
        String safeTitle = "";
        if (TextUtils.isEmpty(title)) {
            safeTitle = "";
        } else if (title.length() > 5) {
            safeTitle = title.substring(0, 5);
        } else {
            safeTitle = title;
        }
        DialogUtils.showDeleteTaskDialog(activity, safeTitle,
                new SaveEventCallback("time", TimelineDao.timeLock, activity, callback), selection);
    }

    public static void saveBitmap(Bitmap resultBitmap) {
        ImageUploader callback = new ImageUploader();
        saveBitmapAsync(resultBitmap, callback);
    }

    private static void saveBitmapAsync(Bitmap bitmap, PhotoCallback callback) {
        // Each save gets its own thread, so the file writing stays off the caller's thread.
        Thread imageSaver = new Thread(new BitmapSaver(callback, bitmap));
        imageSaver.start();
    }

    static void notifySuccess(PhotoCallback callback, final String filePath) {
        // A main-looper Handler makes onSaved run on the UI thread even though BitmapSaver calls
        // this from its worker thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new SuccessNotifier(callback, filePath));
    }

    /**
     * When completed, the end is calDate's date combined with the deadline's time of day.
     * Otherwise it is that same moment moved one day earlier. The in-memory event is updated
     * before the asynchronous write completes.
     */
    public static void setEventEnd(Schedule event, Calendar calDate,
            boolean completed) {
        ContentValues values = new ContentValues();
        long newEnd;
        // For a deadline at 09:30 and calDate on day D, completed gives D at 09:30 and not
        // completed gives day D-1 at 09:30.
        if (completed) {
            newEnd = toStartMillis(event.getDeadline(), calDate);
        } else {
            newEnd = toEndMillis(event.getDeadline(), calDate);
        }
        values.put("end", newEnd);
        event.setEnd(newEnd);
        String selection = "_id = " + event.getRowId();
        new ClearEventCallback("time", TimelineDao.timeLock).execute(values,
                selection);
    }

    private static long toStartMillis(long timeInMillis, Calendar calDate) {
        Calendar start = combineDateTime(timeInMillis, calDate);
        return start.getTimeInMillis();
    }

    private static long toEndMillis(long timeInMillis, Calendar calDate) {
        Calendar end = combineDateTime(timeInMillis, calDate);
        // Calendar.add carries across months and years, so the first of a month becomes the last
        // day of the month before.
        end.add(Calendar.DATE, -1);
        return end.getTimeInMillis();
    }

    static void notifyFailure(PhotoCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new FailureNotifier(callback));
    }

    /**
     * True only when external storage is mounted and the image directory either exists or is
     * created by mkdirs; a failed mkdirs leaves it false.
     */
    static boolean isStorageReady() {
        boolean ready = false;
        String storeState = Environment.getExternalStorageState();
        if (storeState.equals(Environment.MEDIA_MOUNTED)) {
            File imageDir = new File(StorageDirs.getImageDir());
            if (imageDir.exists()) {
                ready = true;
            } else if (imageDir.mkdirs()) {
                ready = true;
            }
        }
        return ready;
    }

    /**
     * Takes year, month and day from calDate and hour through millisecond from timeMillis, both
     * read in the default time zone. It returns a fresh Calendar, so calDate is left untouched.
     */
    private static Calendar combineDateTime(long timeMillis, Calendar calDate) {
        Calendar timeDate = Calendar.getInstance();
        timeDate.setTimeInMillis(timeMillis);
        Calendar result = Calendar.getInstance();
        result.set(Calendar.YEAR, calDate.get(Calendar.YEAR));
        result.set(Calendar.MONTH, calDate.get(Calendar.MONTH));
        result.set(Calendar.DATE, calDate.get(Calendar.DATE));
        result.set(Calendar.HOUR_OF_DAY, timeDate.get(Calendar.HOUR_OF_DAY));
        result.set(Calendar.MINUTE, timeDate.get(Calendar.MINUTE));
        result.set(Calendar.SECOND, timeDate.get(Calendar.SECOND));
        result.set(Calendar.MILLISECOND, timeDate.get(Calendar.MILLISECOND));
        return result;
    }
}
