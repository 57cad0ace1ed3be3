package cn.gravity.android;

/** Stand-in for the Gravity Engine SDK's client id reset callback. */
public interface ResetCallback {
    void onSuccess();

    void onFailed(String reason);
}
