/*
 * Reads app settings from the Umeng online configuration: a refresh call, and the share title with
 * a local fallback.
 */
package com.tt.timeline.backup;

import android.content.Context;
import android.text.TextUtils;

import com.tt.timeline.R;
import com.umeng.analytics.MobclickAgent;

public class ShareConfig {

    /**
     * 初始化统计
     */
    public static void initStats(Context context) {
        MobclickAgent.updateOnlineConfig(context);
    }

    /**
     * Uses the online tl_share parameter when it is non-empty; otherwise it falls back to the
     * bundled share string, so a title is always returned.
     */
    public static String getShareTitle(Context context) {
        String title = MobclickAgent.getConfigParams(context, "tl_share");
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.share);
        }
        return title;
    }
}
