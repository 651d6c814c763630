/*
 * Starts backup and sync for one account. startBackup serialises the local tasks and labels to
 * JSON strings, stores them on a Backup stamped with the e-mail and the current time, and saves it
 * to the cloud. startSync hands the whole restore to a new SyncTask. Both report through their
 * listener with the e-mail as the key.
 */
package com.tt.timeline.backup;

import cn.bmob.v3.listener.SaveListener;

import com.tt.timeline.TimeLineApp;
import com.tt.timeline.backup.callback.ResultCallback;
import com.tt.timeline.backup.callback.ResultListener;
import com.tt.timeline.model.Backup;
import com.tt.timeline.model.mapper.LabelMapper;
import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.util.DateUtils;

import org.json.JSONException;

/**
 * 云端备份与同步：备份把本地全部日程和标签存为该账号的一条Backup记录，同步取回最新的一条并恢复到本地。
 * Results are reported on the main thread with the email as the key.
 */
public class SyncManager {

    public static void startBackup(final String email, final ResultCallback callback) {
        TimelineDao dao = TimelineDao.getInstance();
        Backup backup = new Backup();
        backup.setEmail(email);
        backup.setBackupTime(DateUtils.currentTimeMillis());
        try {
            backup.setContent(ScheduleMapper.toJsonArray(ScheduleMapper.listFromCursor(dao.queryEvents())).toString());
            backup.setLabel(LabelMapper.toJsonArray(LabelMapper.listFromCursor(dao.queryContentLabels())).toString());
        } catch (JSONException e) {
            callback.onResult(email, false);
            return;
        }
        // The save runs asynchronously, so this method returns before the callback fires; a failed
        // save reports false whatever its code and message.
        backup.save(TimeLineApp.getInstance(), new SaveListener() {
            @Override
            public void onSuccess() {
                callback.onResult(email, true);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onResult(email, false);
            }
        });
    }

    /**
     * Replaces the local tasks and labels with the account's latest backup; no backup at all
     * counts as success.
     */
    public static void startSync(String email, ResultListener listener) {
        new SyncTask(TimeLineApp.getInstance(), listener).start(email);
    }
}
