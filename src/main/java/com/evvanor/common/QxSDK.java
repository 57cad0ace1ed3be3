/*
 * Acts as a single entry point for the game: each public method forwards to the SDKManager
 * singleton, which the private constructor fetches. Logout, pay and role calls also write a log
 * line first. The game gets the instance, calls the application hooks and init with its
 * QxSDKListener, then login, pay and role reports, and relays Activity lifecycle events through
 * the remaining methods. QxSDKListener declares the callbacks the game implements to hear init,
 * login, logout, pay and exit outcomes.
 */
package com.evvanor.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.evvanor.adapters.adrevenue.AdRevenueView;
import com.evvanor.adapters.adrevenue.OnAdRevenueListener;
import com.evvanor.common.model.QxInitParams;
import com.evvanor.common.model.QxOrder;
import com.evvanor.common.model.QxRoleData;
import com.evvanor.common.model.QxUser;
import com.evvanor.common.service.SDKManager;
import com.evvanor.utils.callback.Callback1;
import com.evvanor.utils.futils.LoggerUtil;

/**
 * SDK 控制中心，SDK 所有调用都应该通过这里完成
 */
public class QxSDK {

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static QxSDK instance;
    /**
     * Static, yet assigned only by the constructor, so it is null until getInstance has run once.
     */
    private static SDKManager sdkManager;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public synchronized static QxSDK getInstance() {
        if (null == instance) {
            instance = new QxSDK();
        }
        return instance;
    }

    private QxSDK() {
        sdkManager = SDKManager.getInstance();
    }

    /*applicationd初始化*/
    public void applicationOnCreate(Application application) {

        sdkManager.applicationOnCreate(application);
    }

    public void applicationAttachBaseContext(Application application, Context base) {

        sdkManager.attachBaseContext(application, base);
    }

    /*隐私声明*/
    public void userAgreement(final Activity activity, Callback1 callback1) {

        sdkManager.userAgreement(activity, callback1);
    }

    public void init(final Activity activity, final QxInitParams postData, final QxSDKListener listener) {
        // The platform callback argument is passed as null; any IPlatformCallback must come from
        // SDKManager itself.
        sdkManager.init(activity, postData, listener, null);
    }

    /*登陆*/
    public void login(final Activity activity) {
        sdkManager.login(activity);

    }

    /*退出账号*/
    public void logout(final Activity activity) {
        LoggerUtil.d("---退出账号登陆---");
        sdkManager.logout(activity);
    }

    /*支付*/
    public void pay(final Activity activity, final QxOrder qxOrder) {
        // toString is called before forwarding, so a null order throws NullPointerException here
        // and never reaches the manager.
        LoggerUtil.d("QxOrder:" + qxOrder.toString());
        sdkManager.pay(activity, qxOrder);
    }

    public boolean showExitView(final Activity activity) {
        // Returns the manager's answer, meaning true when the exit flow was handled.
        return sdkManager.showExitView(activity);
    }

    public boolean hasExitView() {
        return sdkManager.hasExitView();
    }


    /**
     * 一键登录隐私声明
     */

    public void showPrivacy(final Activity activity, Callback1 callback1) {

        sdkManager.showPrivacy(activity, callback1);
    }

    /*进入游戏数据提交*/
    public void roleLogin(final Activity activity, final QxRoleData roleData) {
        // A null roleData throws here while logging; the role-login report is forwarded under the
        // manager's submitGameData name.
        LoggerUtil.d("角色登录:" + roleData.toString());
        sdkManager.submitGameData(activity, roleData);
    }

    /*角色创建*/
    public void roleCreate(final Activity activity, final QxRoleData roleData) {
        LoggerUtil.d("角色创建:" + roleData.toString());
        sdkManager.roleCreate(activity, roleData);
    }

    /*改变角色等级*/
    public void roleLevelUp(final Activity activity, QxRoleData roleData) {
        LoggerUtil.d("角色升级:" + roleData.toString());
        // Forwarded as roleLevelUp; the manager decides which channel call handles the upgrade.
        sdkManager.roleLevelUp(activity, roleData);
    }

    public void onRestart(Activity activity) {
        sdkManager.onRestart(activity);
    }

    public void onStart(Activity activity) {
        sdkManager.onStart(activity);
    }

    public void onPause(Activity activity) {
        sdkManager.onPause(activity);
    }

    public void onResume(Activity activity) {
        sdkManager.onResume(activity);
    }

    public void onStop(Activity activity) {

        sdkManager.onStop(activity);
    }

    public void onDestroy(Activity activity) {

        sdkManager.onDestroy(activity);
    }

    public void onNewIntent(Intent intent) {

        sdkManager.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        sdkManager.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Permission results are relayed unchanged so the manager can react to grants.
        sdkManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onConfigurationChanged(Configuration newConfig) {

        sdkManager.onConfigurationChanged(newConfig);
    }

    public String getPlatformName() {

        return sdkManager.getPlatformName();
    }

    public AdRevenueView createRewardAdView(Activity activity, OnAdRevenueListener adRevenueListener) {
        // Ad views are built by the manager; the listener passed in receives their ad revenue
        // events.
        return sdkManager.createRewardAdView(activity, adRevenueListener);
    }

    public AdRevenueView createInterstitialAdView(Activity activity, OnAdRevenueListener adRevenueListener) {
        return sdkManager.createInterstitialAdView(activity, adRevenueListener);
    }

    public AdRevenueView createSplashAdView(Activity activity, OnAdRevenueListener adRevenueListener) {
        return sdkManager.createSplashAdView(activity, adRevenueListener);
    }

    /**
     * Callbacks the game implements and passes to init; each outcome arrives as a success or a
     * failed method with an error code and message.
     */
    public interface QxSDKListener {

        void onInitSuccess();

        void onInitFailed(int errCode, String errMsg);

        void onLoginSuccess(QxUser qxUser);

        void onLoginFailed(int errCode, String errMsg);

        void onLogout();

        void onPaySuccess(QxOrder qxOrder);

        void onPayFailed(int errCode, String errMsg);

        void onExitSuccess();
    }

}
