/*
 * One instance holds the channel, both modules and their placeholder adapters, which the
 * constructor registers before any init can reach the modules. init must run before login or pay:
 * it sets the game ID, starts the modules and GravityEngineManager, and hands the channel a login
 * callback that fills QxUser before telling the game. Most calls go to the channel first and send
 * the matching data-report event after. onDestroy reports ON_DESTROY while the data-report module
 * is still live and only then destroys both modules.
 */
package com.evvanor.common.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.evvanor.adapters.adrevenue.AdRevenueView;
import com.evvanor.adapters.adrevenue.OnAdRevenueListener;
import com.evvanor.adapters.datareport.AdvertStatusEnum;
import com.evvanor.adapters.module.datareport.DataReportModule;
import com.evvanor.adapters.module.datareport.EmptyModule;
import com.evvanor.adrevenue.AdModule;
import com.evvanor.adrevenue.EmptyADModule;
import com.evvanor.channel.api.ChannelApi;
import com.evvanor.common.QxSDK;
import com.evvanor.common.model.CommonSdkClientConfigInfo;
import com.evvanor.common.model.QxInitParams;
import com.evvanor.common.model.QxOrder;
import com.evvanor.common.model.QxRoleData;
import com.evvanor.common.model.QxUser;
import com.evvanor.common.service.distribute.IPlatformCallback;
import com.evvanor.inner.gravityEngineReport.GravityEngineManager;
import com.evvanor.utils.ConfigJsonCatchUtil;
import com.evvanor.utils.callback.Callback1;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * QxSDK 的实现：把每个调用交给渠道（ChannelApi）、广告与数据上报模块和引力引擎
 */
public class SDKManager {

    /**
     * Created lazily by the synchronized getInstance; the private constructor keeps it the only
     * instance.
     */
    private static SDKManager instance;

    // ChannelApi 同时是 IChannel、IActivityCycle、IApplication 和 IRoleDataAnaly
    private final ChannelApi channel = new ChannelApi();
    /**
     * Both modules live as long as the manager and are shared by every call below.
     */
    private final AdModule adModule = new AdModule();
    private final DataReportModule dataReportModule = new DataReportModule();

    public synchronized static SDKManager getInstance() {
        if (null == instance) {
            instance = new SDKManager();
        }
        return instance;
    }

    private SDKManager() {
        // 本构建不带广告和归因 SDK，先注册空适配器，真实适配器可按同一 key 覆盖
        adModule.registerAdapter("topon", new EmptyADModule());
        dataReportModule.registerAdapter("appsflyer", new EmptyModule());
        dataReportModule.registerAdapter("firebase", new EmptyModule());
    }

    public AdModule getAdModule() {
        return adModule;
    }

    public DataReportModule getDataReportModule() {
        return dataReportModule;
    }

    public void applicationOnCreate(Application application) {
        channel.applicationOnCreate(application);
    }

    public void attachBaseContext(Application application, Context base) {
        channel.attachBaseContext(application, base);
    }

    /**
     * userAgreement and showPrivacy both go to the same channel pre-init call, so the callback
     * gets whatever that step reports.
     */
    public void userAgreement(Activity activity, Callback1 callback1) {
        channel.initBeforeSDKAPI(activity, callback1);
    }

    public void showPrivacy(Activity activity, Callback1 callback1) {
        channel.initBeforeSDKAPI(activity, callback1);
    }

    public void init(final Activity activity, QxInitParams params, final QxSDK.QxSDKListener listener, IPlatformCallback platformCallback) {
        // The game ID comes from assets/qx_config.json; a missing file or key gives an empty
        // string, since optString defaults to empty.
        CommonSdkClientConfigInfo.getInstance().setGameId(ConfigJsonCatchUtil.getQxGameId(activity));
        adModule.init(activity);
        dataReportModule.init(activity);
        // SDK_INIT is sent with the raw init params right after both modules start, before
        // GravityEngineManager is set up.
        dataReportModule.notifyAdvertReport(activity, AdvertStatusEnum.SDK_INIT, params);

        // The engine is started and given the stored device UUID before trackInit is called.
        final GravityEngineManager gravity = GravityEngineManager.getInstance(activity);
        gravity.GravityEngine();
        gravity.setDeviceUuid(getDeviceUuid(activity));
        gravity.trackInit();

        // A caller-supplied callback replaces this default entirely, so none of the user,
        // GravityEngineManager or SDK_LOGIN steps below run and the game's onLoginSuccess is not
        // called from here.
        if (platformCallback == null) {
            platformCallback = new IPlatformCallback() {
                @Override
                public void onLoginSuccess(String userId, String userName, JSONObject channelData, String token, String extra) {
                    // The user ID is stored before the report and the game callback, so both see
                    // the filled QxUser singleton.
                    QxUser.getInstance().userId = userId;
                    gravity.setUserId(userId);
                    gravity.trackLogin(userId);
                    dataReportModule.notifyAdvertReport(activity, AdvertStatusEnum.SDK_LOGIN, QxUser.getInstance());
                    listener.onLoginSuccess(QxUser.getInstance());
                }
            };
        }
        channel.init(activity, params, listener, platformCallback);
    }

    /*设备 uuid：首次生成后保存在本机*/
    private static String getDeviceUuid(Context context) {
        // The UUID lives in the private qx_sdk preferences under device_uuid; the first call
        // creates and saves one, and later calls and app runs return that same value until app
        // data is cleared.
        SharedPreferences preferences = context.getSharedPreferences("qx_sdk", Context.MODE_PRIVATE);
        String uuid = preferences.getString("device_uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("device_uuid", uuid).apply();
        }
        return uuid;
    }

    public void login(Activity activity) {
        channel.login(activity);
    }

    public void logout(Activity activity) {
        channel.logout(activity);
        GravityEngineManager.getInstance(activity).trackLogout();
    }

    public void pay(Activity activity, QxOrder qxOrder) {
        // Order: channel payment, then SDK_CREATE_ORDER with the order, then a JSON summary to
        // payTrace.
        channel.pay(activity, qxOrder);
        dataReportModule.notifyAdvertReport(activity, AdvertStatusEnum.SDK_CREATE_ORDER, qxOrder);
        // For the example order this builds order_id "ORDER-0001", content_type from the product
        // name, currency "CNY" and amount 600.
        JSONObject orderInfo = new JSONObject();
        try {
            orderInfo.put("order_id", qxOrder.getOrderId());
            orderInfo.put("content_type", qxOrder.getProductName());
            // ChannelApi 以人民币下单
            orderInfo.put("currency", "CNY");
            orderInfo.put("amount", qxOrder.getAmount());
        } catch (JSONException e) {
            // A JSONException only prints its trace; payTrace still runs with the keys already
            // put.
            e.printStackTrace();
        }
        GravityEngineManager.getInstance(activity).payTrace(null, orderInfo);
    }

    public boolean showExitView(Activity activity) {
        return channel.showExitView(activity);
    }

    public boolean hasExitView() {
        return channel.hasExitView();
    }

    public void submitGameData(Activity activity, QxRoleData roleData) {
        // Each role method calls the channel, then reports its own event with the same role data:
        // role login, role creation or level update.
        channel.submitGameData(activity, roleData);
        dataReportModule.notifyAdvertReport(activity, AdvertStatusEnum.GAME_LOGIN_ROLE, roleData);
    }

    public void roleCreate(Activity activity, QxRoleData roleData) {
        channel.roleCreate(activity, roleData);
        dataReportModule.notifyAdvertReport(activity, AdvertStatusEnum.GAME_CREATE_ROLE, roleData);
    }

    public void roleLevelUp(Activity activity, QxRoleData roleData) {
        channel.roleLevelUpdate(activity, roleData);
        dataReportModule.notifyAdvertReport(activity, AdvertStatusEnum.GAME_UPDATE_LEVEL, roleData);
    }

    public void onRestart(Activity activity) {
        channel.onRestart(activity);
    }

    public void onStart(Activity activity) {
        channel.onStart(activity);
    }

    public void onPause(Activity activity) {
        channel.onPause(activity);
        // Pause and resume send the activity itself as payload, after the channel has handled the
        // call.
        dataReportModule.notifyAdvertReport(activity, AdvertStatusEnum.ON_PAUSE, activity);
    }

    public void onResume(Activity activity) {
        channel.onResume(activity);
        dataReportModule.notifyAdvertReport(activity, AdvertStatusEnum.ON_RESUME, activity);
    }

    public void onStop(Activity activity) {
        channel.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        // ON_DESTROY must go out before destroy, since DataReportModuleTest shows a destroyed
        // module forwards nothing; both modules are then torn down on every activity destroy.
        dataReportModule.notifyAdvertReport(activity, AdvertStatusEnum.ON_DESTROY, activity);
        channel.onDestroy(activity);
        adModule.destroy();
        dataReportModule.destroy();
    }

    public void onNewIntent(Intent intent) {
        channel.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        channel.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Uses the notify form without a Context, carrying only the permission names; requestCode
        // and grantResults are not passed on.
        dataReportModule.notifyAdvertReport(AdvertStatusEnum.ON_REQUEST_PERMISSIONS, permissions);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        channel.onConfigurationChanged(newConfig);
    }

    public String getPlatformName() {
        return channel.getPlatformName();
    }

    /**
     * Each ad view comes from AdModule with the game's listener; no ad info is supplied from here.
     */
    public AdRevenueView createSplashAdView(Activity activity, OnAdRevenueListener adRevenueListener) {
        return adModule.createSplashAd(activity, adRevenueListener);
    }

    public AdRevenueView createRewardAdView(Activity activity, OnAdRevenueListener adRevenueListener) {
        return adModule.createRewardAd(activity, adRevenueListener);
    }

    public AdRevenueView createInterstitialAdView(Activity activity, OnAdRevenueListener adRevenueListener) {
        return adModule.createInterstitialAd(activity, adRevenueListener);
    }
}
