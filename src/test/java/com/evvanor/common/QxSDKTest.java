/*
 * Drives QxSDK as a game would through init, login, logout, pay, exit, role events, lifecycle
 * calls and ad views. The checks cover what reaches the game listener, the recording Api, the
 * Gravity Engine SDK held by GravityEngineManager and the GameReportHelper purchase list. setUp
 * resets the singletons before taking QxSDK and Api, so the lists asserted belong to one test.
 * Delays are driven by idling Robolectric's main looper rather than by waiting. Gravity reports
 * are found through the ApiLogReport lines logged under LoggerUtil.TAG.
 */
package com.evvanor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.Log;

import com.bytedance.applog.game.GameReportHelper;
import com.evvanor.RecordingAdAdapter;
import com.evvanor.RecordingDataReportAdapter;
import com.evvanor.TestSupport;
import com.evvanor.adapters.adrevenue.AdRevenueView;
import com.evvanor.adapters.adrevenue.OnAdRevenueListener;
import com.evvanor.common.model.QxInitParams;
import com.evvanor.common.model.QxOrder;
import com.evvanor.common.model.QxRoleData;
import com.evvanor.common.model.QxUser;
import com.evvanor.common.service.SDKManager;
import com.evvanor.inner.gravityEngineReport.GravityEngineManager;
import com.evvanor.utils.futils.LoggerUtil;
import com.netease.yofun.external.Api;
import com.netease.yofun.external.GameEventInfo;
import com.netease.yofun.external.GameEventType;
import com.netease.yofun.external.data.PayInfo;

import cn.gravity.android.DryRunBody;
import cn.gravity.android.GravityEngineSDK;
import cn.gravity.android.QueryDryRunInfoCallback;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each job through QxSDK as a game calls it, on the channel, Gravity Engine and Toutiao stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class QxSDKTest {

    /**
     * Expected as the first argument of initialize and of the dry run calls, so it must match the
     * token the SDK is configured with.
     */
    private static final String TOKEN = "qx_sample_gravity_token";

    private final List<String> heard = new ArrayList<>();
    /**
     * When set, onInitSuccess calls login from inside the init callback, which checks that login
     * works while init is still reporting success.
     */
    private boolean loginOnInit;
    private QxSDK sdk;
    private Api channel;
    private Activity activity;

    /**
     * Each callback adds one entry to heard, with the user id for a login, so a test can compare
     * the whole sequence as a list.
     */
    private final QxSDK.QxSDKListener listener = new QxSDK.QxSDKListener() {
        public void onInitSuccess() {
            heard.add("init");
            if (loginOnInit) sdk.login(activity);
        }

        public void onInitFailed(int errCode, String errMsg) {
            heard.add("initFailed");
        }

        public void onLoginSuccess(QxUser qxUser) {
            heard.add("login " + qxUser.userId);
        }

        public void onLoginFailed(int errCode, String errMsg) {
            heard.add("loginFailed");
        }

        public void onLogout() {
            heard.add("logout");
        }

        public void onPaySuccess(QxOrder qxOrder) {
            heard.add("paid");
        }

        public void onPayFailed(int errCode, String errMsg) {
            heard.add("payFailed");
        }

        public void onExitSuccess() {
            heard.add("exit");
        }
    };

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        sdk = QxSDK.getInstance();
        channel = Api.getInstance();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void init() {
        sdk.init(activity, new QxInitParams(), listener);
    }

    /**
     * The manager keeps the SDK in a static field, so a test can read its recorded calls or swap
     * in another SDK that later pay calls use.
     */
    private static GravityEngineSDK gravity() {
        return GravityEngineManager.gravityEngineSDKInstance;
    }

    private static long count(List<String> calls, String prefix) {
        return calls.stream().filter(call -> call.startsWith(prefix)).count();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Example: a message that starts with ApiLogReport: and contains "event":"$PayEvent" counts
     * for reported("$PayEvent").
     */
    private static boolean reported(String event) {
        return ShadowLog.getLogsForTag(LoggerUtil.TAG).stream()
                .anyMatch(log -> log.msg.startsWith("ApiLogReport:") && log.msg.contains("\"event\":\"" + event + "\""));
    }

    /**
     * The MultiDex INFO log shows that install ran during the attach hook, and the channel must
     * see attach before create.
     */
    @Test
    public void applicationHooksInstallMultiDexThenAttachAndCreateTheChannel() {
        Application app = RuntimeEnvironment.getApplication();
        sdk.applicationAttachBaseContext(app, app);
        sdk.applicationOnCreate(app);

        assertTrue(ShadowLog.getLogsForTag("MultiDex").stream().anyMatch(log -> log.type == Log.INFO));
        assertEquals(Arrays.asList("applicationAttach", "applicationCreate"), channel.calls);
    }

    @Test
    public void agreementAndPrivacyAnswerTrue() {
        List<Boolean> answers = new ArrayList<>();
        sdk.userAgreement(activity, answers::add);
        sdk.showPrivacy(activity, answers::add);

        assertEquals(Arrays.asList(true, true), answers);
    }

    /**
     * After init there must be exactly one registered HubAction, since the channel delivers each
     * login to every registered action, and a second would answer twice. The topon adapter's
     * initAcSDK shows init also reaches the ad module. initialize is expected with the manager's
     * device uuid as the client id.
     */
    @Test
    public void initRegistersTheChannelAndStartsModulesAndGravity() {
        RecordingAdAdapter topon = new RecordingAdAdapter(null);
        SDKManager.getInstance().getAdModule().registerAdapter("topon", topon);
        init();

        assertEquals(Arrays.asList("init"), heard);
        assertTrue(channel.calls.containsAll(Arrays.asList("splashCreate", "register")));
        assertEquals(1, channel.actions.size());
        assertEquals(Arrays.asList("initAcSDK"), topon.calls);
        String device = GravityEngineManager.instance.getDeviceUuid();
        assertTrue(gravity().calls.contains("initialize[" + TOKEN + ", " + device + ", USER_CLIENT_NAME, 2001]"));
        assertTrue(reported("init_successful"));
    }

    @Test
    public void loginFromInitSuccessReachesTheGameAndGravity() {
        // The account is set before init, so the first login the channel answers succeeds.
        channel.setAccount("mumu_42", "t42");
        loginOnInit = true;
        init();

        assertEquals(Arrays.asList("init", "login mumu_42"), heard);
        assertEquals("mumu_42", QxUser.getInstance().userId);
        assertTrue(gravity().calls.contains("login[mumu_42]"));
        assertTrue(reported("$AppLogin"));
    }

    /**
     * With no account the channel answers the first login with an error, and the game hears
     * nothing, not even loginFailed. The account set meanwhile is used by a retry that comes
     * exactly at 1500 ms: idle(1499) shows nothing, and idle(1) shows the login.
     */
    @Test
    public void failedChannelLoginIsTriedAgainAfter1500ms() {
        init();
        sdk.login(activity);
        channel.setAccount("mumu_42", "t42");
        idle(1499);
        assertEquals(Arrays.asList("init"), heard);

        idle(1);
        assertEquals(Arrays.asList("init", "login mumu_42"), heard);
    }

    /**
     * Logout must reach the game, Gravity and the log report. The next login waits 2000 ms, yet a
     * login after that delayed one answers at once, as heard.get(3) is read with no idling.
     */
    @Test
    public void logoutReachesTheGameAndGravityAndTheNextLoginComes2000msLater() {
        channel.setAccount("mumu_42", "t42");
        init();
        sdk.logout(activity);
        assertEquals(Arrays.asList("init", "logout"), heard);
        assertTrue(gravity().calls.contains("logout[]"));
        assertTrue(reported("$AppLogout"));

        sdk.login(activity);
        idle(1999);
        assertEquals(Arrays.asList("init", "logout"), heard);
        idle(1);
        assertEquals(Arrays.asList("init", "logout", "login mumu_42"), heard);

        sdk.login(activity);
        assertEquals("login mumu_42", heard.get(3));
    }

    /**
     * Checks the PayInfo built from the order: count 1, all three prices equal to the order's 600,
     * CNY, and reserved ending in || and the order id. Gravity gets the pay event, Toutiao gets
     * one purchase with the same values, and a PAY dry run result is sent under the trace id the
     * manager kept.
     */
    @Test
    public void payReachesTheChannelAndReportsToToutiaoOnce() {
        init();
        sdk.pay(activity, new QxOrder("A123", "diamond_60", "60钻石", 600));

        PayInfo info = channel.payInfos.get(0);
        assertEquals("PayInfo{gameOrderId=A123, goodsId=diamond_60, goodsName=60钻石, goodsCount=1, goodsPrice=600,"
                + " orderPrice=600, actualPrice=600, currency=CNY,"
                + " notifyUrl=https://pay-api.example/index.php/notify/index/channel/mumu, reserved=1001||A123}", info.toString());
        assertTrue(gravity().calls.contains("trackPayEvent[600, CNY, A123, 60钻石, null]"));
        assertTrue(reported("$PayEvent"));
        String payTraceId = GravityEngineManager.instance.payTraceId;
        assertEquals(Arrays.asList("[60钻石, 60钻石, A123, 1, null, CNY, true, 600]"), GameReportHelper.purchases);
        assertTrue(gravity().calls.contains("sendDryRunResult[" + TOKEN + ", " + payTraceId + ", PAY]"));

        // The first query already finds the pay, so idling well past any retry must add no second
        // query.
        idle(200_000);
        assertEquals(1, count(gravity().calls, "queryDryRunInfo"));
    }

    /**
     * The swapped-in SDK answers every dry run query with an empty array, and each empty answer
     * leads to another query. That gives five queries within 99 999 ms and a sixth by 299 999 ms,
     * then no more. A further pay brings the total to twelve. The purchase list keeps only the one
     * from A0, whose query found data, so Toutiao hears of a pay only when a query returns data.
     */
    @Test
    public void eachPayQueriesSixTimesWhileTheDryRunStaysEmpty() {
        init();
        sdk.pay(activity, new QxOrder("A0", "p", "60钻石", 600));
        List<String> queries = new ArrayList<>();
        // Reusing the old SDK's config keeps the same token, so only the query answer differs.
        GravityEngineManager.gravityEngineSDKInstance = new GravityEngineSDK(gravity().config) {
            @Override
            public void queryDryRunInfo(DryRunBody body, QueryDryRunInfoCallback callback) {
                queries.add(body.traceId);
                callback.onSuccess(new JSONArray());
            }
        };
        sdk.pay(activity, new QxOrder("A1", "p", "60钻石", 600));
        idle(99_999);
        assertEquals(5, queries.size());
        idle(200_000);
        assertEquals(6, queries.size());

        sdk.pay(activity, new QxOrder("A2", "p", "60钻石", 600));
        idle(200_000);
        assertEquals(12, queries.size());
        assertEquals(1, GameReportHelper.purchases.size());
    }

    /**
     * The channel's quit answers onQuit(true), which must reach the game as onExitSuccess.
     */
    @Test
    public void exitOpensTheChannelQuitAndTheGameHearsIt() {
        init();
        assertTrue(sdk.hasExitView());
        assertTrue(sdk.showExitView(activity));

        assertTrue(channel.calls.contains("quit"));
        assertEquals(Arrays.asList("init", "exit"), heard);
    }

    /**
     * The numeric strings must arrive as longs, and roleType must carry the same value as
     * roleName. A level that is not a number throws NumberFormatException to the caller rather
     * than being skipped.
     */
    @Test
    public void roleEventsReachTheChannelWithTheRoleFields() {
        QxRoleData role = new QxRoleData("r1", "Hero", "12", "s1", "Server 1", "Guild", "3400", "2", "990");
        sdk.roleLogin(activity, role);
        sdk.roleCreate(activity, role);
        sdk.roleLevelUp(activity, role);

        List<GameEventType> types = new ArrayList<>();
        for (GameEventInfo event : channel.events) {
            types.add(event.eventType);
            assertEquals(Arrays.asList("r1", "Hero", 12L, "s1", "Server 1", "Hero", "Guild", 3400L, 2L, 990L),
                    Arrays.asList(event.roleId, event.roleName, event.roleLevel, event.serverId, event.serverName,
                            event.roleType, event.partyName, event.powerNum, event.gameVipLevel, event.gameMoney));
        }
        assertEquals(Arrays.asList(GameEventType.LOGIN_SUCCESS, GameEventType.ROLE_CREATE_SUCCESS, GameEventType.ROLE_UPGRADE), types);

        QxRoleData badLevel = new QxRoleData("r1", "Hero", "twelve", "s1", "Server 1", "Guild", "3400", "2", "990");
        assertThrows(NumberFormatException.class, () -> sdk.roleLevelUp(activity, badLevel));
    }

    /**
     * Both data report adapters must hear the same sequence. onStart, onRestart, onNewIntent,
     * onActivityResult, onConfigurationChanged and onStop add nothing to it. After onDestroy the
     * channel's HubAction is gone, and a later onResume reaches no adapter.
     */
    @Test
    public void lifecycleAndCallsAreReportedAndDestroyUnregistersTheChannel() {
        RecordingDataReportAdapter appsflyer = new RecordingDataReportAdapter();
        RecordingDataReportAdapter firebase = new RecordingDataReportAdapter();
        SDKManager.getInstance().getDataReportModule().registerAdapter("appsflyer", appsflyer);
        SDKManager.getInstance().getDataReportModule().registerAdapter("firebase", firebase);
        channel.setAccount("mumu_42", "t42");
        QxOrder order = new QxOrder("A1", "p", "60钻石", 600);
        String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION"};

        init();
        sdk.login(activity);
        sdk.roleCreate(activity, new QxRoleData("r1", "Hero", "1", "s1", "S1", "", "0", "0", "0"));
        sdk.pay(activity, order);
        sdk.onStart(activity);
        sdk.onRestart(activity);
        sdk.onResume(activity);
        sdk.onNewIntent(new Intent());
        sdk.onActivityResult(1, Activity.RESULT_OK, null);
        sdk.onConfigurationChanged(new Configuration());
        sdk.onRequestPermissionsResult(7, permissions, new int[]{0});
        sdk.onPause(activity);
        sdk.onStop(activity);
        sdk.onDestroy(activity);

        List<String> expected = Arrays.asList("initAcSDK", "SDK_INIT", "SDK_LOGIN", "GAME_CREATE_ROLE", "SDK_CREATE_ORDER",
                "ON_RESUME", "ON_REQUEST_PERMISSIONS", "ON_PAUSE", "ON_DESTROY");
        assertEquals(expected, appsflyer.heard);
        assertEquals(expected, firebase.heard);
        // These indexes point at SDK_CREATE_ORDER and ON_REQUEST_PERMISSIONS only if initAcSDK
        // carries no payload. The order and the permissions array must be passed on as the same
        // objects, not copies.
        assertSame(order, appsflyer.payloads.get(3));
        assertSame(permissions, appsflyer.payloads.get(5));
        assertTrue(channel.actions.isEmpty());
        assertTrue(channel.calls.contains("unregister"));

        sdk.onResume(activity);
        assertEquals(expected, appsflyer.heard);
    }

    /**
     * Without a topon adapter a view call gives null. With one registered, all three calls return
     * the adapter's view and pass the game's listener on unchanged.
     */
    @Test
    public void adViewsComeFromTheToponAdapterWithTheGamesListener() {
        OnAdRevenueListener gameListener = new OnAdRevenueListener() {
        };
        assertNull(sdk.createSplashAdView(activity, gameListener));

        AdRevenueView view = new AdRevenueView(activity);
        RecordingAdAdapter topon = new RecordingAdAdapter(view);
        SDKManager.getInstance().getAdModule().registerAdapter("topon", topon);
        assertSame(view, sdk.createSplashAdView(activity, gameListener));
        assertSame(view, sdk.createRewardAdView(activity, gameListener));
        assertSame(view, sdk.createInterstitialAdView(activity, gameListener));
        assertEquals(Arrays.asList(gameListener, gameListener, gameListener), topon.listeners);
    }

    @Test
    public void platformNameIsMumu() {
        assertEquals("mumu", sdk.getPlatformName());
    }
}
