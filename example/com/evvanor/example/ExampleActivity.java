/*
 * Each step after the first starts only inside the previous step's callback, so a declined or
 * failed step ends the chain with a log line or with nothing. Every lifecycle, intent, result,
 * permission and configuration callback goes to the same QxSDK instance right after the platform's
 * own handling.
 */
package com.evvanor.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.evvanor.common.QxSDK;
import com.evvanor.common.model.QxInitParams;
import com.evvanor.common.model.QxOrder;
import com.evvanor.common.model.QxRoleData;
import com.evvanor.common.model.QxUser;
import com.netease.yofun.external.Api;

/**
 * 示例游戏的主界面：同意协议后初始化，初始化成功后登录，登录后进入游戏、下一笔订单并打开退出界面
 */
public class ExampleActivity extends Activity implements QxSDK.QxSDKListener {

    /**
     * ExampleRun reads the captured log by this tag, so renaming it changes what the run prints.
     */
    public static final String TAG = "ExampleGame";

    private final QxSDK sdk = QxSDK.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 渠道登录替身登录的账号
        Api.getInstance().setAccount("mumu_10001", "example-token");
        // Init runs only when the callback reports true; on false nothing further happens and
        // login is never attempted.
        sdk.userAgreement(this, agreed -> {
            if (agreed) {
                // Passing this activity as the listener routes init, login, pay and exit results
                // back to the overrides below.
                sdk.init(this, new QxInitParams(), this);
            }
        });
    }

    @Override
    public void onInitSuccess() {
        Log.i(TAG, "onInitSuccess");
        // Login waits for init success; after onInitFailed the chain stops with just a log line.
        sdk.login(this);
    }

    @Override
    public void onInitFailed(int errCode, String errMsg) {
        Log.i(TAG, "onInitFailed " + errCode + " " + errMsg);
    }

    @Override
    public void onLoginSuccess(QxUser qxUser) {
        Log.i(TAG, "onLoginSuccess userId=" + qxUser.userId);
        // Constructor order maps these to role ID "10086", name "Hero", level "12", server ID
        // "s1", server name "Server 1", party "Guild", power "3400", VIP "2" and money "990".
        sdk.roleLogin(this, new QxRoleData("10086", "Hero", "12", "s1", "Server 1", "Guild", "3400", "2", "990"));
        sdk.pay(this, new QxOrder("ORDER-0001", "diamond_60", "60钻石", 600));
        // The exit view is requested right after the pay call, without waiting for onPaySuccess or
        // onPayFailed.
        sdk.showExitView(this);
    }

    @Override
    public void onLoginFailed(int errCode, String errMsg) {
        Log.i(TAG, "onLoginFailed " + errCode + " " + errMsg);
    }

    @Override
    public void onLogout() {
        Log.i(TAG, "onLogout");
    }

    @Override
    public void onPaySuccess(QxOrder qxOrder) {
        Log.i(TAG, "onPaySuccess " + qxOrder);
    }

    @Override
    public void onPayFailed(int errCode, String errMsg) {
        Log.i(TAG, "onPayFailed " + errCode + " " + errMsg);
    }

    @Override
    public void onExitSuccess() {
        Log.i(TAG, "onExitSuccess");
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdk.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdk.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdk.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdk.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdk.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        sdk.onConfigurationChanged(newConfig);
    }
}
