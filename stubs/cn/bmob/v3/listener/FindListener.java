package cn.bmob.v3.listener;

import java.util.List;

/**
 * Stand-in for the Bmob SDK's listener of the same name (see cn.bmob.v3.BmobObject).
 */
public abstract class FindListener<T> {
    public abstract void onSuccess(List<T> list);

    public abstract void onError(int code, String msg);
}
