/*
 * Lazily created singleton; both methods end in one debug log line under LoggerUtil's tag.
 */
package com.evvanor.inner.tracklog;

import com.evvanor.utils.futils.LoggerUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 引力引擎上报日志：每次上报写一条 JSON 记录到 SDK 日志
 */
public class ApiLogReport {

    private static ApiLogReport instance;

    public synchronized static ApiLogReport getInstance() {
        if (null == instance) {
            instance = new ApiLogReport();
        }
        return instance;
    }

    public void GravityEngineReport(String event, JSONObject properties, String appId, String token, String deviceUuid) {
        // Plain reports go through the status form with status and reason null and code 0.
        GravityEngineReportStatus(event, properties, null, 0, null, appId, token, deviceUuid);
    }

    public void GravityEngineReportStatus(String event, JSONObject properties, String status, int code, String reason,
                                          String appId, String token, String deviceUuid) {
        // Putting a null status or reason removes that key, so plain reports log code 0 with
        // neither; the token argument is never written into the record.
        JSONObject record = new JSONObject();
        try {
            record.put("event", event);
            record.put("status", status);
            record.put("code", code);
            record.put("reason", reason);
            record.put("app_id", appId);
            record.put("device_uuid", deviceUuid);
            record.put("properties", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoggerUtil.d("ApiLogReport:" + record);
    }
}
