/*
 * This stub only records each call and never contacts the Gravity Engine service. Every method
 * that takes a callback answers at once with success, so unlike the real SDK it never reports a
 * failure.
 */
package cn.gravity.android;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Gravity Engine analytics SDK, a reporting service that is not rebuilt here. Each call is kept
 * in calls as its name and arguments, and answered from what was kept: a pay event gets a new id, and the dry run
 * query for that id answers its trace id and the paid amount as postback value.
 */
public class GravityEngineSDK {

    public final GEConfig config;
    public final List<String> calls = new ArrayList<>();
    private final Map<String, Integer> payEvents = new HashMap<>();

    protected GravityEngineSDK(GEConfig config) {
        this.config = config;
    }

    public static GravityEngineSDK setupAndStart(GEConfig config) {
        return new GravityEngineSDK(config);
    }

    private void keep(String name, Object... args) {
        calls.add(name + Arrays.toString(args));
    }

    public void uploadDeviceInfo(String token, boolean force) {
        keep("uploadDeviceInfo", token, force);
    }

    /**
     * The async flag is ignored. The callback always gets onSuccess with two empty JSON objects
     * instead of a reply from the service.
     */
    public void initialize(String token, String clientId, String name, String channel, InitializeCallback callback, boolean async) {
        keep("initialize", token, clientId, name, channel);
        callback.onSuccess(new JSONObject(), new JSONObject());
    }

    public void resetClientId(String token, String clientId, ResetCallback callback) {
        keep("resetClientId", token, clientId);
        callback.onSuccess();
    }

    public void login(String clientId) {
        keep("login", clientId);
    }

    public void logout(LogoutCallback callback) {
        keep("logout");
        callback.onFinish();
    }

    public void trackRegisterEvent() {
        keep("trackRegisterEvent");
    }

    public void setSuperProperties(JSONObject properties) {
        keep("setSuperProperties", properties);
    }

    public void user_setOnce(JSONObject properties) {
        keep("user_setOnce", properties);
    }

    public void trackAdPlayStartEvent(String adUnionType, String adPlacementId, String adSourceId, String adType, String adnType, int ecpm) {
        keep("trackAdPlayStartEvent", adUnionType, adPlacementId, adSourceId, adType, adnType, ecpm);
    }

    public void trackAdClickEvent(String adUnionType, String adPlacementId, String adSourceId, String adType, String adnType, int ecpm) {
        keep("trackAdClickEvent", adUnionType, adPlacementId, adSourceId, adType, adnType, ecpm);
    }

    public void trackAdShowEvent(String adUnionType, String adPlacementId, String adSourceId, String adType, String adnType, int ecpm) {
        keep("trackAdShowEvent", adUnionType, adPlacementId, adSourceId, adType, adnType, ecpm);
    }

    public void trackAdSkipEvent(String adUnionType, String adPlacementId, String adSourceId, String adType, String adnType, int ecpm) {
        keep("trackAdSkipEvent", adUnionType, adPlacementId, adSourceId, adType, adnType, ecpm);
    }

    public String trackPayEvent(int amount, String currency, String orderId, String reason, String payType) {
        keep("trackPayEvent", amount, currency, orderId, reason, payType);
        String id = UUID.randomUUID().toString();
        payEvents.put(id, amount);
        return id;
    }

    public void queryDryRunInfo(DryRunBody body, QueryDryRunInfoCallback callback) {
        keep("queryDryRunInfo", body.token, body.traceId);
        JSONArray data = new JSONArray();
        Integer amount = payEvents.get(body.traceId);
        if (amount != null) {
            data.put(new JSONObject(Map.of("trace_id", "trace-" + body.traceId, "postback_value", amount)));
        }
        callback.onSuccess(data);
    }

    public void sendDryRunResult(DryRunBody body, SendDryRunResultCallback callback) {
        keep("sendDryRunResult", body.token, body.traceId, body.action);
        callback.onSuccess();
    }
}
