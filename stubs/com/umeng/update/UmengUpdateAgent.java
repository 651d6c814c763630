package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng update SDK, which is not served: no newer version is ever found.
 */
public class UmengUpdateAgent {

    public static void forceUpdate(Context context) {
    }
}
