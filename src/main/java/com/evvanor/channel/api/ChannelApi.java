/*
 * Bridges the game's SDK layer to the mumu channel's Api singleton. init registers a HubAction
 * listener and reports success through QxSDKListener; after that, login, pay, logout, quit and
 * role events are forwarded to Api. Channel login results arrive later through that listener and
 * go to IPlatformCallback.onLoginSuccess with a JSON holding user_id and channel_token. The
 * methods share state: mActivity is replaced by each entry point, inited gates login, and logout
 * delays the next login report. init must run before login does anything, and onDestroy
 * unregisters the listener.
 */
package com.evvanor.channel.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.support.multidex.MultiDex;

import com.netease.yofun.external.Api;
import com.netease.yofun.external.GameEventInfo;
import com.netease.yofun.external.GameEventType;
import com.netease.yofun.external.HubAction;
import com.netease.yofun.external.data.PayInfo;
import com.netease.yofun.external.data.UserInfo;
import com.evvanor.channel.Utils.HubActionAdapter;
import com.evvanor.common.QxSDK;
import com.evvanor.common.model.CommonSdkClientConfigInfo;
import com.evvanor.common.model.QxInitParams;
import com.evvanor.common.model.QxOrder;
import com.evvanor.common.model.QxRoleData;
import com.evvanor.common.model.QxUser;
import com.evvanor.common.service.distribute.IActivityCycle;
import com.evvanor.common.service.distribute.IApplication;
import com.evvanor.common.service.distribute.IChannel;
import com.evvanor.common.service.distribute.IPlatformCallback;
import com.evvanor.common.service.distribute.IRoleDataAnaly;
import com.evvanor.utils.callback.Callback1;
import com.evvanor.utils.futils.LoggerUtil;
import com.evvanor.utils.httpdns.HttpsRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelApi implements IChannel, IActivityCycle, IApplication, IRoleDataAnaly {

    /**
     * Last Activity passed to any entry point; showExitView uses this stored value rather than its
     * own argument, so quit runs against whichever Activity was stored most recently.
     */
    private Activity mActivity;
    /**
     * Game-facing listener saved in init; it receives init success, logout and exit events from
     * the channel listener.
     */
    private QxSDK.QxSDKListener mBack;
    protected IPlatformCallback implCallback;
    /**
     * Listener registered with Api in init; it stays null until init runs, which is why onDestroy
     * checks it before unregistering.
     */
    private HubAction mAction;
    /**
     * Stays false until init has registered the listener, so a login call made before init is
     * silently ignored.
     */
    private boolean inited = false;

    @Override
    public void setDebug(boolean debug) {

    }

    /**
     * Set by the channel's onLogout and cleared once the next successful login has been scheduled;
     * while it is true, that login is reported 2 s late.
     */
    private boolean logout = false;

    @Override
    public void initBeforeSDKAPI(Activity activity, Callback1 callback1) {

        // No channel work is needed before the SDK starts, so success is reported at once and the
        // caller can continue.
        callback1.onCallBack(true);

    }

    @Override
    public void init(Activity activity, QxInitParams qxInitParams, QxSDK.QxSDKListener qxSDKListener, IPlatformCallback iPlatformCallback) {

        mActivity = activity;
        mBack = qxSDKListener;
        implCallback = iPlatformCallback;

        LoggerUtil.d("渠道初始化");

        // Splash setup runs with the init Activity before the listener is registered.
        Api.getInstance().splashCreate(mActivity);

        mAction = new HubActionAdapter() {

            @Override
            public void onQuit(boolean isExitAlert) {
                // The game gets onExitSuccess only when isExitAlert is true; when it is false,
                // nothing is reported.
                if (isExitAlert) {
                    mBack.onExitSuccess();
                }
            }

            @Override
            public void onLogin(final int errCode, String errMsg, UserInfo userInfo) {
                // userInfo is read only on errCode 0, so a failed login with no user data never
                // touches it.
                LoggerUtil.d("onLogin:" + (errCode == 0 ? userInfo.toString() : "fail:" + errCode));
                if (errCode == 0) {
                    String user_id = userInfo.getUid();
                    String channel_token = userInfo.getToken();

                    JSONObject channelData = new JSONObject();
                    try {
                        channelData.put("user_id", user_id);
                        channelData.put("channel_token", channel_token);
                        // The flag is cleared right after scheduling, not when the runnable runs,
                        // so only the first login after a logout is delayed. For example, onLogout
                        // sets it true, the next success posts its report at +2000 ms and clears
                        // it, and a later success reports immediately.
                        if (logout) {
                            // new Handler() binds to the calling thread's Looper, so this callback
                            // must arrive on a thread that has one.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    implCallback.onLoginSuccess(user_id, "", channelData, null, null);
                                }
                            }, 2000);      //2秒
                            logout = false;
                        } else {
                            implCallback.onLoginSuccess(user_id, "", channelData, null, null);
                        }

                    } catch (JSONException e) {
                        // If building the JSON fails, the error is only printed and no login
                        // success is reported.
                        e.printStackTrace();
                    }


                } else {
                    // After a failed login, another login attempt runs 1.5 s later; each further
                    // failure schedules one more attempt, with no count kept.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            login(mActivity);
                        }
                    }, 1500);
                }

            }

            @Override
            public void onLogout(final int errCode) {
                // The flag is set before the game is notified, so a re-login started from onLogout
                // still gets the delayed report.
                logout = true;
                mBack.onLogout();
            }

            @Override
            public void onIsShowingSdkUi(boolean showing) {

            }

            // Payment results are not passed on, so this class never calls onPaySuccess or
            // onPayFailed on the game listener.
            @Override
            public void onPay(int errCode, String errMsg, PayInfo payInfo) {


            }
        };

        //注册业务回调
        Api.getInstance().register(mAction);
        // Set before onInitSuccess, so a game that logs in from that callback is not ignored.
        inited = true;
        //初始化成功
        mBack.onInitSuccess();
    }

    @Override
    public void login(Activity activity) {

        mActivity = activity;
        // Without a completed init, the Activity is still stored but no channel login starts.
        if (inited) {
            LoggerUtil.d("渠道登陆");
            Api.getInstance().login(mActivity);
        }


    }

    /**
     * Left empty, so paramCallBack is never invoked by this channel.
     */
    @Override
    public void getOrderId(QxOrder order, Activity activity, HttpsRequest.ResultInfoCallBack paramCallBack) {


    }

    @Override
    public void pay(Activity activity, QxOrder order) {

        mActivity = activity;

        LoggerUtil.d("mumu-pay:" + order);
        LoggerUtil.d("渠道支付");
        // One unit is bought, and the list, order and actual prices all take the order amount, so
        // no discount is expressed. Reserved joins the game id and order id with "||"; game id 12
        // and order A7 give "12||A7".
        PayInfo info = new PayInfo();
        info.setGameOrderId(order.getOrderId()); //订单ID
        info.setGoodsId(order.getProductId());
        info.setGoodsName(order.getProductName()); // 商品名称
        info.setGoodsCount(1); // 购买数量
        info.setGoodsPrice(order.getAmount()); // 商品原标价
        info.setOrderPrice(order.getAmount());  // 订单金额 （实付金额）
        info.setActualPrice(order.getAmount()); //优惠后实付款
        info.setCurrency("CNY"); //默认人民币
        info.setNotifyUrl("https://pay-api.example/index.php/notify/index/channel/mumu"); //回调地址
        info.setReserved(CommonSdkClientConfigInfo.getInstance().getGameId() + "||" + order.getOrderId());//透传参数
        Api.getInstance().pay(mActivity, info);
    }

    @Override
    public boolean hasExitView() {
        // True tells the caller that the channel shows its own exit prompt, reached through
        // showExitView.
        return true;
    }

    @Override
    public boolean showExitView(Activity activity) {

        // The quit call uses the stored mActivity, and true is returned whatever the channel does
        // next.
        Api.getInstance().quit(mActivity);

        return true;
    }

    @Override
    public boolean isNeedChargeSign() {
        return false;
    }

    @Override
    public void logout(Activity activity) {
        mActivity = activity;
        Api.getInstance().logout(mActivity);
    }

    @Override
    public String getUserId() {

        // The id comes from the shared QxUser, not from the channel's UserInfo.
        return QxUser.getInstance().userId;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onDestroy(Activity activity) {

        // mAction is null when init never ran, so destroy is then a no-op.
        if (mAction != null)
            Api.getInstance().unregister(mAction);
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public String getPlatformName() {
        return "mumu";
    }

    @Override
    public String getPlatformVersion() {
        return "1.0.8";
    }

    @Override
    public void applicationOnCreate(Application application) {
        // Attach and create are both called here, in that order, from the application's onCreate.
        Api.getInstance().applicationAttach(application);
        Api.getInstance().applicationCreate(application);

    }

    @Override
    public void attachBaseContext(Application application, Context base) {
        // MultiDex must be installed on the base context before classes from secondary dex files
        // are loaded.
        MultiDex.install(base);
    }

    @Override
    public void submitGameData(Activity activity, QxRoleData roleData) {

        // Level, power, VIP level and money are strings parsed with Long.parseLong, so "12"
        // becomes 12 while an empty, null or non-numeric value throws NumberFormatException and
        // nothing is uploaded; roleType is filled with the role name.
        LoggerUtil.d("mumu-submitGameData:" + roleData);

        //进入游戏数据提交
        GameEventInfo info = new GameEventInfo.GameEventInfoBuilder()
                .eventType(GameEventType.LOGIN_SUCCESS)
                .roleId(roleData.getRoleId())
                .roleName(roleData.getRoleName())
                .roleLevel(Long.parseLong(roleData.getRoleLevel()))
                .serverId(roleData.getServceId())
                .serverName(roleData.getServceName())
                .roleType(roleData.getRoleName())
                .partyName(roleData.getPartyname())
                .powerNum(Long.parseLong(roleData.getPower()))
                .gameVipLevel(Long.parseLong(roleData.getVipLevel()))
                .gameMoney(Long.parseLong(roleData.getUserMoney()))
                .build();

        Api.getInstance().uploadGameEventInfo(activity, info);

    }

    @Override
    public void roleCreate(Activity activity, QxRoleData roleData) {

        // Same mapping and parsing rules as submitGameData, but with the role-creation event type.
        LoggerUtil.d("mumu-roleCreate:" + roleData);

        //角色创建数据提交
        GameEventInfo info = new GameEventInfo.GameEventInfoBuilder()
                .eventType(GameEventType.ROLE_CREATE_SUCCESS)
                .roleId(roleData.getRoleId())
                .roleName(roleData.getRoleName())
                .roleLevel(Long.parseLong(roleData.getRoleLevel()))
                .serverId(roleData.getServceId())
                .serverName(roleData.getServceName())
                .roleType(roleData.getRoleName())
                .partyName(roleData.getPartyname())
                .powerNum(Long.parseLong(roleData.getPower()))
                .gameVipLevel(Long.parseLong(roleData.getVipLevel()))
                .gameMoney(Long.parseLong(roleData.getUserMoney()))
                .build();

        Api.getInstance().uploadGameEventInfo(activity, info);
    }

    @Override
    public void roleLevelUpdate(Activity activity, QxRoleData roleData) {

        // Same mapping and parsing rules as submitGameData, but sent as an upgrade event.
        LoggerUtil.d("mumu-roleLevelUpdate:" + roleData);

        //角色升级数据提交
        GameEventInfo info = new GameEventInfo.GameEventInfoBuilder()
                .eventType(GameEventType.ROLE_UPGRADE)
                .roleId(roleData.getRoleId())
                .roleName(roleData.getRoleName())
                .roleLevel(Long.parseLong(roleData.getRoleLevel()))
                .serverId(roleData.getServceId())
                .serverName(roleData.getServceName())
                .roleType(roleData.getRoleName())
                .partyName(roleData.getPartyname())
                .powerNum(Long.parseLong(roleData.getPower()))
                .gameVipLevel(Long.parseLong(roleData.getVipLevel()))
                .gameMoney(Long.parseLong(roleData.getUserMoney()))
                .build();

        Api.getInstance().uploadGameEventInfo(activity, info);
    }
}
