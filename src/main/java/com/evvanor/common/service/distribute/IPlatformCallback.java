/*
 * SDKManager's default implementation stores userId and ignores the other four arguments.
 */
package com.evvanor.common.service.distribute;

import org.json.JSONObject;

/**
 * 渠道登录结果回调
 */
public interface IPlatformCallback {
    void onLoginSuccess(String userId, String userName, JSONObject channelData, String token, String extra);
}
