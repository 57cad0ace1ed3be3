package cn.gravity.android;

import org.json.JSONArray;

/** Stand-in for the Gravity Engine SDK's dry run query callback. */
public interface QueryDryRunInfoCallback {
    void onSuccess(JSONArray data);

    void onFailed(String reason);
}
