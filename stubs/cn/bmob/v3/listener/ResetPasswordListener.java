package cn.bmob.v3.listener;

/**
 * Stand-in for the Bmob SDK's listener of the same name (see cn.bmob.v3.BmobObject).
 */
public interface ResetPasswordListener {
    void onSuccess();

    void onFailure(int code, String msg);
}
