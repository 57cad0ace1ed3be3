package com.netease.yofun.external;

import android.app.Activity;
import android.app.Application;

import com.netease.yofun.external.data.PayInfo;
import com.netease.yofun.external.data.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the MuMu channel SDK's entry point, a sign-in and billing service that is not rebuilt here.
 * Every call is kept, in order, in calls. login answers each registered HubAction with the account set by
 * setAccount, or with a non-zero errCode when none is set; pay answers unpaid unless a test's own call to
 * setPaid(true) says otherwise; logout answers onLogout(0) and quit answers onQuit(true).
 */
public class Api {

    private static Api instance;

    public final List<String> calls = new ArrayList<>();
    public final List<HubAction> actions = new ArrayList<>();
    public final List<PayInfo> payInfos = new ArrayList<>();
    public final List<GameEventInfo> events = new ArrayList<>();
    private UserInfo account;
    private boolean paid;

    public static synchronized Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }

    /** The account that signs in at the next login; a null uid signs nobody in. */
    public void setAccount(String uid, String token) {
        account = uid == null ? null : new UserInfo(uid, token);
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void applicationAttach(Application application) {
        calls.add("applicationAttach");
    }

    public void applicationCreate(Application application) {
        calls.add("applicationCreate");
    }

    public void splashCreate(Activity activity) {
        calls.add("splashCreate");
    }

    public void register(HubAction action) {
        calls.add("register");
        actions.add(action);
    }

    public void unregister(HubAction action) {
        calls.add("unregister");
        actions.remove(action);
    }

    public void login(Activity activity) {
        calls.add("login");
        for (HubAction action : new ArrayList<>(actions)) {
            action.onLogin(account == null ? 1 : 0, account == null ? "not signed in" : "", account);
        }
    }

    public void logout(Activity activity) {
        calls.add("logout");
        for (HubAction action : new ArrayList<>(actions)) {
            action.onLogout(0);
        }
    }

    public void pay(Activity activity, PayInfo info) {
        calls.add("pay");
        payInfos.add(info);
        for (HubAction action : new ArrayList<>(actions)) {
            action.onPay(paid ? 0 : 1, paid ? "" : "unpaid", info);
        }
    }

    public void quit(Activity activity) {
        calls.add("quit");
        for (HubAction action : new ArrayList<>(actions)) {
            action.onQuit(true);
        }
    }

    public void uploadGameEventInfo(Activity activity, GameEventInfo info) {
        calls.add("uploadGameEventInfo");
        events.add(info);
    }
}
