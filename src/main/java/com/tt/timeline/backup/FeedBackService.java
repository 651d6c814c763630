/*
 * Looks up and submits user feedback records on the Bmob backend; each result arrives
 * asynchronously through the listener the caller passes in.
 */
package com.tt.timeline.backup;

import android.content.Context;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.tt.timeline.model.FeedBack;
import com.tt.timeline.util.AppInfoUtils;
import com.tt.timeline.util.DeviceInfoUtil;
import com.tt.timeline.util.TeleInfoUtil;

public class FeedBackService {
    /**
     * Matches feedback records whose email field equals the given address exactly.
     */
    public static void queryByEmail(Context context,String email,FindListener<FeedBack> listener){
        BmobQuery<FeedBack> query = new BmobQuery<FeedBack>();
        query.addWhereEqualTo("email", email);
        query.findObjects(context, listener);
    }

    /**
     * Fills the record with device, app and telephony descriptions gathered from the context and
     * an empty answer before saving it.
     */
    public static void submit(Context context,String email,String content,SaveListener listener){
        FeedBack feedback = new FeedBack();
        feedback.setEmail(email);
        feedback.setContent(content);
        feedback.setDeviceInfo(DeviceInfoUtil.describeDevice(context));
        feedback.setAppInfo(AppInfoUtils.getDebugInfo(context));
        feedback.setTeleInfo(TeleInfoUtil.describeTelephony(context));
        feedback.setAnswer("");
        feedback.save(context,listener);
    }
}
