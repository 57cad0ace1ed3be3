package cn.gravity.android;

import org.json.JSONObject;

/** Stand-in for the Gravity Engine SDK's initialize callback. */
public interface InitializeCallback {
    void onSuccess(JSONObject responseJson, JSONObject originalBody);

    void onFailed(String reason, JSONObject originalBody);
}
