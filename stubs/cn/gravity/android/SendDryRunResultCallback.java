package cn.gravity.android;

/** Stand-in for the Gravity Engine SDK's dry run result callback. */
public interface SendDryRunResultCallback {
    void onSuccess();

    void onFailed(String reason);
}
