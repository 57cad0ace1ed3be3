/*
 * initBeforeSDKAPI reports a boolean through Callback1 before init, and init receives both the
 * game listener and the platform login callback. pay and getOrderId take a QxOrder, and the exit
 * methods return booleans that SDKManager passes straight back.
 */
package com.evvanor.common.service.distribute;

import android.app.Activity;

import com.evvanor.common.QxSDK;
import com.evvanor.common.model.QxInitParams;
import com.evvanor.common.model.QxOrder;
import com.evvanor.utils.callback.Callback1;
import com.evvanor.utils.httpdns.HttpsRequest;

/**
 * 渠道账号、支付和退出
 */
public interface IChannel {
    void setDebug(boolean debug);

    void initBeforeSDKAPI(Activity activity, Callback1 callback1);

    void init(Activity activity, QxInitParams qxInitParams, QxSDK.QxSDKListener qxSDKListener, IPlatformCallback iPlatformCallback);

    void login(Activity activity);

    void getOrderId(QxOrder order, Activity activity, HttpsRequest.ResultInfoCallBack paramCallBack);

    void pay(Activity activity, QxOrder order);

    boolean hasExitView();

    boolean showExitView(Activity activity);

    boolean isNeedChargeSign();

    void logout(Activity activity);

    String getUserId();

    String getPlatformName();

    String getPlatformVersion();
}
