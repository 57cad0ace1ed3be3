/*
 * Wraps the Gravity Engine analytics SDK in a lazily created singleton that reports game events
 * (init, login, logout, register, rewarded ads, payments) and mirrors most of them to
 * ApiLogReport. getInstance reads the app id and token from config, and when the app id is empty
 * the isOpen flag stays false, so most public methods return early. GravityEngine() must run
 * before any tracking call, because the track methods use the static SDK instance it sets without
 * a null check. Identity and order fields set through the setters feed CommonProperties, which
 * builds the shared payload for every internal report. For Toutiao-channel payments, payTrace
 * starts a Handler-driven poll that queries dry-run info and sends the dry-run pay result once a
 * trace is returned.
 */
package com.evvanor.inner.gravityEngineReport;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.gravity.android.DryRunAction;
import cn.gravity.android.DryRunBody;
import cn.gravity.android.GEConfig;
import cn.gravity.android.GravityEngineSDK;
import cn.gravity.android.InitializeCallback;
import cn.gravity.android.LogoutCallback;
import cn.gravity.android.QueryDryRunInfoCallback;
import cn.gravity.android.ResetCallback;
import cn.gravity.android.SendDryRunResultCallback;

import com.evvanor.inner.tracklog.ApiLogReport;
import com.evvanor.utils.ConfigINIUtil;
import com.evvanor.utils.ConfigJsonCatchUtil;
import com.evvanor.utils.futils.LoggerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static state is shared process-wide, so there is one set of identity and order fields per
 * process.
 */
public class GravityEngineManager {
    // 是否已配置引力 AppId，未配置时所有上报都不执行
    private static boolean isOpen;
    // 上下文
    public static Context mActivity;
    /**
     * Created on the first getInstance call and never reset, so the app-id check in getInstance
     * runs only once.
     */
    public static GravityEngineManager instance;
    /**
     * Stays null when no app id is configured, because getInstance returns before building it.
     */
    public static GEConfig config;
    /**
     * Assigned by GravityEngine(); every track method dereferences it directly, so calling one
     * with isOpen true before GravityEngine() throws NullPointerException.
     */
    public static GravityEngineSDK gravityEngineSDKInstance;
    //（qx_device_uuid）设备 Uuid
    public String deviceUuid;
    //（qx_user_uuid）用户 Uuid
    public String userUuid;
    //（qx_role_uuid）角色 uuid
    public String roleUuid;
    //（qx_age）年龄
    public int age;
    //（qx_gender）性别
    public int gender;
    //（qx_form_id）创意 ID
    public String formId;
    //（qx_user_id）用户 ID
    public String userId;
    //（qx_role_id）用户角色 ID
    public String RoleId;
    //（qx_server_id）游戏服 ID
    public String ServerId;
    //（qx_channel）业务渠道号
    public String channel;
    /**
     * Grows by one entry per userCommonProperties call, with duplicates kept; a missing
     * qx_role_uuid key appends an empty string, since optString defaults to "".
     */
    public JSONArray roleUuidArray = new JSONArray();
    //支付方式
    public String payType;

    /**
     * Within this class it is only logged, in payTraceToutiao.
     */
    public JSONObject dataReport;

    public int orderAmountReport;
    /**
     * Taken from the first element of a non-empty dry-run query result.
     */
    public int postbackValue;
    /**
     * orderId, contentType, currency and amount are overwritten by each payTrace and never
     * cleared, so all later CommonProperties payloads carry the last order.
     */
    public String orderId;
    public String contentType;
    public String currency;
    public int amount;
    //标记是否已收到充值回传结果回调，收到后停止轮询
    public boolean isCallback = false;
    //**最大请求拿trace次数**//
    int maxRequestCount=6;
    //**当前请求拿trace次数**//
    int currentRequestCount=1;
    //**请求间隔**//
    long requestInterval = 20000;
    //**定时请求拿trace**//
    Handler handler = new Handler();
    /**
     * Written from the first query result; nothing else in this class reads it.
     */
    public String traceId;
    /**
     * Rebuilt on every getResult call from the token and the current payTraceId.
     */
    DryRunBody queryBody;
    /**
     * Returned by trackPayEvent and used as the key both for querying dry-run info and for sending
     * the result.
     */
    public String payTraceId;

    /**
     * Reassigns the static context on every call, even after the instance exists. It is not
     * synchronized, so concurrent first calls can each create an instance.
     */
    public static GravityEngineManager getInstance(Context activity) {
        mActivity = activity;
        if (instance == null) {
            LoggerUtil.d("引力引擎---有参初始化");
            // Field initializers run here, including new Handler(), which binds to the calling
            // thread's Looper; the first call must therefore come from a thread that has one, or
            // the constructor throws.
            instance = new GravityEngineManager();
            // TextUtils.isEmpty treats null and "" alike. Returning here leaves isOpen false and
            // config null for the life of the process, because later calls skip this block.
            if(TextUtils.isEmpty(ConfigINIUtil.getYinLiAppId(activity))){
                return instance;
            }
            isOpen=true;
            config = GEConfig.getInstance(mActivity, ConfigINIUtil.getYinLiToken(mActivity));
            // Debug mode is applied only when the INI log-debug flag is on; otherwise the GEConfig
            // default mode stays.
            if(ConfigINIUtil.getLogDebug(mActivity)){
                config.setMode(GEConfig.ModeEnum.DEBUG);
            }
        }
        return instance;
    }
    //初始化SDK
    public GravityEngineSDK GravityEngine() {
        if(!isOpen)return null;
        // Each call runs setupAndStart again and replaces the static instance; when the feature is
        // off it returns null.
        gravityEngineSDKInstance = GravityEngineSDK.setupAndStart(config);
        gravityEngineSDKInstance.uploadDeviceInfo(ConfigINIUtil.getYinLiToken(mActivity),false);
        return gravityEngineSDKInstance;
    }
    //组装上报日志使用的通用属性数据
    public JSONObject CommonProperties() {
        if(!isOpen)return null;
        JSONObject commonProperties = new JSONObject();
        try {
            commonProperties.put("qx_device_uuid", getDeviceUuid());
            commonProperties.put("qx_user_uuid", getUserUuid());
            commonProperties.put("qx_role_uuid", getRoleUuid());
            // Integer.parseInt throws NumberFormatException for a null or non-numeric id; the
            // JSONException catch below does not handle it, so it leaves this method. The same
            // holds for qx_from_id.
            commonProperties.put("qx_game_id", Integer.parseInt(ConfigJsonCatchUtil.getQxGameId(mActivity)));
            commonProperties.put("qx_channel", getChannel());
            commonProperties.put("qx_from_id", Integer.parseInt(ConfigJsonCatchUtil.getQxFromId(mActivity)));
            commonProperties.put("qx_user_id", getUserId());
            commonProperties.put("qx_role_id", getRoleId());
            commonProperties.put("qx_server_id", getServerId());

            commonProperties.put("order_id", getOrderId());
            commonProperties.put("pay_amount", getAmount());
            // pay_type is filled from currency and pay_method from payType, matching the argument
            // order payTrace passes to trackPayEvent.
            commonProperties.put("pay_type", getCurrency());
            commonProperties.put("pay_reason", getContentType());
            commonProperties.put("pay_method", getPayType());

            LoggerUtil.d("引力引擎---commonProperties:" + commonProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commonProperties;
    }
    /**
     * 事件名称：init_successful - SDK 初始化成功事件
     * 引力引擎初始化监听事件
     */
    public void trackInit() {
        if(!isOpen)return;
        LoggerUtil.d("引力引擎---引力引擎初始化事件");
        channel = getChannel();
        LoggerUtil.d("引力引擎---引力引擎初始化事件-channel:" + channel);
        // The fallback value is written into the channel field, so getChannel returns it
        // afterwards and CommonProperties reports it as qx_channel.
        if (channel == null) {
            channel = ConfigJsonCatchUtil.getQxFromId(mActivity);
        }
        LoggerUtil.d("引力引擎---引力引擎初始化事件-channel:" + channel);
        // The device UUID is passed as the client id; if setDeviceUuid has not been called yet it
        // is null.
        gravityEngineSDKInstance.initialize(ConfigINIUtil.getYinLiToken(mActivity), getDeviceUuid(), "USER_CLIENT_NAME", channel, new InitializeCallback() {
            @Override
            public void onSuccess(JSONObject responseJson, JSONObject originalBody) {
                Log.d("引力引擎初始化成功", "initialize success");
                Log.d("引力引擎初始化成功", "initialize success---responseJson：" + responseJson);
                Log.d("引力引擎初始化成功", "initialize success---initializeBody：" + originalBody);
                // Success and failure send the same properties and differ only in the event name
                // passed to ApiLogReport.
                ApiLogReport.getInstance().GravityEngineReport("init_successful", CommonProperties(), ConfigINIUtil.getYinLiAppId(mActivity),ConfigINIUtil.getYinLiToken(mActivity),getDeviceUuid());
            }
            @Override
            public void onFailed(String reason, JSONObject originalBody) {
                Log.d("引力引擎初始化失败", "initialize failed" + reason);
                Log.d("引力引擎初始化失败", "initialize failed---initializeBody" + originalBody);
                ApiLogReport.getInstance().GravityEngineReport("init_failed", CommonProperties(), ConfigINIUtil.getYinLiAppId(mActivity),ConfigINIUtil.getYinLiToken(mActivity),getDeviceUuid());
            }
        },false);
    }
    /*
     * 重置 clientId
     */
    public void trackResetClient(String clientId) {
        if(!isOpen)return;
        LoggerUtil.d("引力引擎---重置ClientId");
        // The outcome is only logged; no internal report is sent for a reset.
        gravityEngineSDKInstance.resetClientId(ConfigINIUtil.getYinLiToken(mActivity), clientId, new ResetCallback() {
            @Override
            public void onSuccess() {
                LoggerUtil.d("引力引擎成功重置ClientId回调reset client id success");
            }

            @Override
            public void onFailed(String reason) {
                LoggerUtil.d("引力引擎失败重置ClientId回调reset client id failed " + reason);
            }
        });
    }
    /**
     * 事件名称：$AppLogin - 登录事件
     * 引力引擎登录监听事件
     */
    public void trackLogin(String userUuid) {
        if(!isOpen)return;
        LoggerUtil.d("引力引擎---引力引擎登录事件");
        // The SDK login runs first, then the report uses the stored UUIDs rather than the userUuid
        // argument.
        gravityEngineSDKInstance.login(userUuid);
        ApiLogReport.getInstance().GravityEngineReport("$AppLogin", CommonProperties(), ConfigINIUtil.getYinLiAppId(mActivity),ConfigINIUtil.getYinLiToken(mActivity),getDeviceUuid());
    }

    /**
     * 事件名称：$AppLogout - 登出事件
     * 引力引擎登出监听事件
     */
    public void trackLogout() {
        if(!isOpen)return;
        LoggerUtil.d("引力引擎---引力引擎登出事件");
        // The internal report is sent before the SDK logout, and the stored identity fields are
        // left as they are.
        ApiLogReport.getInstance().GravityEngineReport("$AppLogout", CommonProperties(), ConfigINIUtil.getYinLiAppId(mActivity),ConfigINIUtil.getYinLiToken(mActivity),getDeviceUuid());
        gravityEngineSDKInstance.logout(new LogoutCallback() {
            @Override
            public void onFinish() {
                Log.d("引力引擎logout回调：", "logout call finish");
            }
        });
    }

    /**
     * 引力引擎注册监听事件
     */
    public void trackRegister() {
        if(!isOpen)return;
        LoggerUtil.d("引力引擎---引力引擎注册事件");
        // Reached both directly and from userCommonProperties, so each userCommonProperties call
        // also fires one register event.
        gravityEngineSDKInstance.trackRegisterEvent();
        getInstance(mActivity);
    }

    /*
     * 设置通用事件属性数据
     */
    public void actionCommonProperties(JSONObject actionBody) {
        if(!isOpen)return;
        LoggerUtil.d("引力引擎---actionCommonProperties:" + actionBody);
        // Super properties are attached by the SDK to later events; passing a new object replaces
        // or extends them as the SDK defines.
        gravityEngineSDKInstance.setSuperProperties(actionBody);
    }


    /*
     * 简单设置用户属性数据,用于初始化完成后调用，只接受首次设置.
     */
    public void userCommonProperties(JSONObject actionBody) {
        if(!isOpen)return;
        LoggerUtil.d("引力引擎---userCommonProperties:" + actionBody);
        // user_setOnce keeps only the first value for each key on the SDK side, but the role UUID
        // below is appended locally on every call.
        gravityEngineSDKInstance.user_setOnce(actionBody);
        LoggerUtil.d("引力引擎---userCommonProperties-qx_role_uuid:" + actionBody.optString("qx_role_uuid"));
        roleUuidArray.put(actionBody.optString("qx_role_uuid"));
        LoggerUtil.d("引力引擎---userCommonProperties-roleUuidArray:" + roleUuidArray.toString());
        trackRegister();
    }

    /*
     * 上报激励视频广告事件到引力引擎：
     * 1 - 广告开始播放，2 - 广告点击，5 - 广告展现，6 - 广告跳过
     */
    public void reportAd(int eventType, String ad_order_id, String ad_group_id, int sourceType, int adStatus) {
        if(!isOpen)return;
        String sourceAd = null;
        // Only source types 8 and 15 are mapped; any other value passes a null source name to the
        // SDK.
        switch (sourceType) {
            case 8:
                sourceAd = "腾讯广告（GDT）";
                break;
            case 15:
                sourceAd = "穿山甲（CSJ）";
                break;
        }
        // Ad type is fixed to "reward" and the placement id always comes from the rewarded-video
        // config, whatever the eventType.
        String reward = "reward";
        // Event types other than 1, 2, 5 and 6 match no case and report nothing.
        switch (eventType) {
            case 1://play_start - 广告开始播放
                gravityEngineSDKInstance.trackAdPlayStartEvent(ad_group_id, ad_order_id, ConfigJsonCatchUtil.getRewardedVideoId(mActivity), reward, sourceAd, adStatus);
                break;
            case 2://open - 广告点击事件
                gravityEngineSDKInstance.trackAdClickEvent(ad_group_id, ad_order_id, ConfigJsonCatchUtil.getRewardedVideoId(mActivity), reward, sourceAd, adStatus);
                break;
            case 5://show - 广告展现事件
                gravityEngineSDKInstance.trackAdShowEvent(ad_group_id, ad_order_id, ConfigJsonCatchUtil.getRewardedVideoId(mActivity), reward, sourceAd, adStatus);
                break;
            case 6://skip - 广告跳过事件
                gravityEngineSDKInstance.trackAdSkipEvent(ad_group_id, ad_order_id, ConfigJsonCatchUtil.getRewardedVideoId(mActivity), reward, sourceAd, adStatus);
                break;
        }
    }

    /**
     * 事件名称：$PayEvent - 支付事件
     * 引力引擎支付监听事件
     */
    public void payTrace(JSONObject userCommonProperties, JSONObject orderInfo) {
        if(!isOpen)return;
        // A second gate: payments need both a configured app id and the JSON-config enable flag.
        if (!ConfigJsonCatchUtil.getGravityEngineEnable(mActivity)){
            return;
        }
        LoggerUtil.d("引力引擎---payTrace-orderData---:" + orderInfo);
        // Missing keys fall back to "" for strings and 0 for amount, and those defaults are stored
        // and reported.
        String orderId = orderInfo.optString("order_id");
        String orderReason = orderInfo.optString("content_type");
        String orderType = orderInfo.optString("currency");
        int orderAmount = orderInfo.optInt("amount");
        setOrderId(orderId);
        setCurrency(orderType);
        setContentType(orderReason);
        setAmount(orderAmount);
        // The returned trace id is kept for the dry-run query and send steps below.
        payTraceId = gravityEngineSDKInstance.trackPayEvent(orderAmount, orderType, orderId, orderReason, getPayType());
        ApiLogReport.getInstance().GravityEngineReport("$PayEvent", CommonProperties(), ConfigINIUtil.getYinLiAppId(mActivity),ConfigINIUtil.getYinLiToken(mActivity),getDeviceUuid());
        LoggerUtil.d("引力引擎---payTrace-payTraceId:" + payTraceId);

        LoggerUtil.d("引力引擎付费回传---当前媒体渠道是："+ ConfigJsonCatchUtil.getAdvertDataConversionChannelName(mActivity));
        // The comparison is case-sensitive and runs only for the exact value "toutiao"; other
        // channels stop after the pay event.
        if (ConfigJsonCatchUtil.getAdvertDataConversionChannelName(mActivity).equals("toutiao")){//媒体是头条的时候
            LoggerUtil.d("引力引擎付费回传---当前媒体渠道是头条，调用引力方法，查询巨量上报参数");
            LoggerUtil.d("引力引擎付费回传---getGravityEngineToken："+ConfigINIUtil.getYinLiToken(mActivity));
            // Each order polls anew: an earlier order's result or pending query does not stop or double this one.
            handler.removeCallbacks(requestRunnable);
            isCallback = false;
            currentRequestCount = 1;
            getResult();
            //定时获取trace_id
            handler.postDelayed(requestRunnable, requestInterval);
        }
    }

    /**
     * Posted on the handler, so it runs on that handler's Looper thread.
     */
    Runnable requestRunnable = new Runnable() {
        @Override
        public void run() {
            // Set by either send callback, so a finished send stops polling even if more rounds
            // were left.
            if(isCallback)return;
            getResult();
            LoggerUtil.d("引力引擎演练模式-头条充值上报-getResult-次数："+currentRequestCount);
            currentRequestCount++;
            // Reposting happens after the increment, which limits the runnable to five runs.
            if(currentRequestCount<maxRequestCount){
                handler.postDelayed(this, requestInterval);
            }
        }
    };

    /**
     * Has no isOpen check of its own; it relies on being reached only from payTrace and the poll
     * runnable, after the SDK instance exists.
     */
    public void getResult() {
        queryBody = new DryRunBody(ConfigINIUtil.getYinLiToken(mActivity), payTraceId);
        ApiLogReport.getInstance().GravityEngineReport("query_dry_run_info", CommonProperties(), ConfigINIUtil.getYinLiAppId(mActivity),ConfigINIUtil.getYinLiToken(mActivity),getDeviceUuid());
        gravityEngineSDKInstance.queryDryRunInfo(queryBody, new QueryDryRunInfoCallback() {
            @Override
            public void onSuccess(JSONArray data) {
                LoggerUtil.d("引力引擎付费回传-query dry run onSuccess");
                ApiLogReport.getInstance().GravityEngineReportStatus("query_dry_run_info", CommonProperties(), "success",0,"",ConfigINIUtil.getYinLiAppId(mActivity),ConfigINIUtil.getYinLiToken(mActivity),getDeviceUuid());
                LoggerUtil.d("引力引擎付费回传返回jsonArray："+data.toString());
                // An empty array means no trace yet; returning leaves the poll to try again on its
                // next run.
                if (data.length() == 0)
                {
                    return;
                }
                try {
                    // Only the first element is read; any further entries are ignored.
                    traceId = data.getJSONObject(0).optString("trace_id");
                    postbackValue = data.getJSONObject(0).optInt("postback_value");
                    // payTraceId here is the field set by payTrace, so a later order replaces the
                    // id sent.
                    payTraceToutiao(payTraceId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailed(String reason) {
                // A failed query only reports the failure with status code 2; polling continues
                // until the count runs out.
                LoggerUtil.d("引力引擎付费回传-query dry run failed");
                ApiLogReport.getInstance().GravityEngineReportStatus("query_dry_run_info", CommonProperties(), "failed",2,reason,ConfigINIUtil.getYinLiAppId(mActivity),ConfigINIUtil.getYinLiToken(mActivity),getDeviceUuid());
            }
        });
    }
    /**
     * The reflective call needs a public no-arg toutiaoPayReport and an accessible no-arg
     * constructor. Each reflection failure is printed and swallowed, so the dry-run result is sent
     * either way.
     */
    public void payTraceToutiao(String payTraceId) {
        if(!isOpen)return;
        LoggerUtil.d("引力引擎演练模式-头条充值上报-dataReport："+dataReport);
        LoggerUtil.d("引力引擎演练模式-头条充值上报-orderAmountReport："+orderAmountReport);
        //通过反射调用 toutiaoPayReport
        try {
            Class<?> advertApiClass = Class.forName("com.evvanor.common.service.advert.impl.TouTiaoAdvertApi");
            Object advertApi = advertApiClass.newInstance();
            Method payReportMethod = advertApiClass.getMethod("toutiaoPayReport");
            payReportMethod.setAccessible(true);
            payReportMethod.invoke(advertApi);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        DryRunBody sendResultBody = new DryRunBody(ConfigINIUtil.getYinLiToken(mActivity), payTraceId);
        // The PAY action marks this dry-run result as a payment, unlike the plain body used for
        // the query.
        sendResultBody.setAction(DryRunAction.PAY);
        ApiLogReport.getInstance().GravityEngineReport("send_dry_run_result", CommonProperties(), ConfigINIUtil.getYinLiAppId(mActivity),ConfigINIUtil.getYinLiToken(mActivity),getDeviceUuid());
        gravityEngineSDKInstance.sendDryRunResult(sendResultBody, new SendDryRunResultCallback() {
            @Override
            public void onSuccess() {
                LoggerUtil.d("引力引擎付费回传结果-dry run postback result send success");
                // Setting the flag stops polling once the send reports success.
                isCallback=true;
                ApiLogReport.getInstance().GravityEngineReportStatus("send_dry_run_result", CommonProperties(), "success",0,"",ConfigINIUtil.getYinLiAppId(mActivity),ConfigINIUtil.getYinLiToken(mActivity),getDeviceUuid());
            }
            @Override
            public void onFailed(String reason) {
                LoggerUtil.d("引力引擎付费回传结果-send dry run result failed："+reason);
                // Failure also sets the flag, so a failed send stops polling as well.
                isCallback=true;
                ApiLogReport.getInstance().GravityEngineReportStatus("send_dry_run_result", CommonProperties(), "failed",2,reason,ConfigINIUtil.getYinLiAppId(mActivity),ConfigINIUtil.getYinLiToken(mActivity),getDeviceUuid());
            }
        });
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getRoleUuid() {
        return roleUuid;
    }

    public void setRoleUuid(String roleUuid) {
        this.roleUuid = roleUuid;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String roleId) {
        RoleId = roleId;
    }

    public String getServerId() {
        return ServerId;
    }

    public void setServerId(String serverId) {
        ServerId = serverId;
    }

    /**
     * May hold the from-id fallback written by trackInit rather than a value given through
     * setChannel.
     */
    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public JSONObject getDataReport() {
        return dataReport;
    }

    public void setDataReport(JSONObject dataReport) {
        this.dataReport = dataReport;
    }

    public int getOrderAmountReport() {
        return orderAmountReport;
    }

    public void setOrderAmountReport(int orderAmountReport) {
        this.orderAmountReport = orderAmountReport;
    }

    public int getPostbackValue() {
        return postbackValue;
    }

    public void setPostbackValue(int postbackValue) {
        this.postbackValue = postbackValue;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Holds 0 when the last order had no amount key, since payTrace reads it with optInt.
     */
    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
