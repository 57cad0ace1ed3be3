/*
 * Supplies empty bodies for five HubAction callbacks; being abstract, it leaves the others, such
 * as onLogout and onIsShowingSdkUi, to the subclass, which overrides only what it needs.
 */
package com.evvanor.channel.Utils;

import com.netease.yofun.external.HubAction;
import com.netease.yofun.external.data.PayInfo;
import com.netease.yofun.external.data.UserInfo;

public abstract class HubActionAdapter implements HubAction {

    @Override
    public void onInit(int errCode, String errMsg) {

    }

    @Override
    public void onLogin(int errCode, String errMsg, UserInfo userInfo) {

    }

    @Override
    public void onPay(int errCode, String errMsg, PayInfo payInfo) {

    }

    @Override
    public void onSplash() {

    }

    @Override
    public void onQuit(boolean isExitAlert) {

    }
}
