package com.netease.yofun.external;

import com.netease.yofun.external.data.PayInfo;
import com.netease.yofun.external.data.UserInfo;

/**
 * Stand-in for the MuMu channel SDK's callback interface, registered through Api.register.
 */
public interface HubAction {
    void onInit(int errCode, String errMsg);

    void onLogin(int errCode, String errMsg, UserInfo userInfo);

    void onPay(int errCode, String errMsg, PayInfo payInfo);

    void onSplash();

    void onQuit(boolean isExitAlert);

    void onLogout(int errCode);

    void onIsShowingSdkUi(boolean showing);
}
