package cn.gravity.android;

/** Stand-in for the Gravity Engine SDK's logout callback. */
public interface LogoutCallback {
    void onFinish();
}
