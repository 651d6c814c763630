package cn.bmob.v3.listener;

/**
 * Stand-in for the Bmob SDK's listener of the same name (see cn.bmob.v3.BmobObject).
 */
public abstract class UpdateListener {
    public abstract void onSuccess();

    public abstract void onFailure(int code, String msg);
}
