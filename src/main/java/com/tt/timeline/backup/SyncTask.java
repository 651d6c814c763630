package com.tt.timeline.backup;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.BmobQuery;

import com.tt.timeline.backup.callback.ResultListener;
import com.tt.timeline.model.Backup;
import com.tt.timeline.model.entity.Label;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.mapper.LabelMapper;
import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.storage.TimelineDao;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Collections;
import java.util.List;

/**
 * One sync: finds the account's backups, restores the latest on its own thread and reports to the
 * listener on the main thread.
 */
class SyncTask {
    private final Context context;
    private final ResultListener listener;

    SyncTask(Context context, ResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    void start(String email) {
        BmobQuery<Backup> query = new BmobQuery<Backup>();
        query.addWhereEqualTo("email", email);
        query.findObjects(context, new RestoreFindListener(this, email));
    }

    /**
     * BaseBackup orders newest first, so the least element is the latest backup.
     */
    Backup pickLatest(List<Backup> backups) {
        return Collections.min(backups);
    }

    void startSyncThread(String key, Backup backup) {
        new Thread(new BackupRestoreTask(this, backup, key)).start();
    }

    /**
     * The backup is parsed before the table is cleared, so a broken backup leaves the tasks as they
     * were.
     */
    void restoreEvents(Backup backup) throws JSONException {
        List<Schedule> events = ScheduleMapper.listFromJsonArray(new JSONArray(backup.getContent()));
        TimelineDao.getInstance().clearEvents();
        if (events != null) {
            TimelineDao.getInstance().insertEvents(events);
        }
    }

    /**
     * Labels keep their ids, which the tasks' label_ids refer to.
     */
    void restoreLabels(Backup backup) throws JSONException {
        List<Label> labels = LabelMapper.listFromJsonArray(new JSONArray(backup.getLabel()));
        TimelineDao.getInstance().clearContentLabels();
        for (Label label : labels) {
            ContentValues values = new ContentValues();
            values.put("_id", label.rowId);
            values.put("label_txt", label.text);
            TimelineDao.getInstance().insertRow("content_label", null, values, TimelineDao.contentLabelLock);
        }
    }

    void notifyResult(String key, boolean success) {
        new Handler(Looper.getMainLooper()).post(new CallbackNotifier(this, key, success));
    }

    void deliverResult(String key, boolean success) {
        listener.onResult(key, success);
    }
}
