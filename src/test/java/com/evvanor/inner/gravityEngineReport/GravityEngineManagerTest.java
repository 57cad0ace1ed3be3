/*
 * Checks how GravityEngineManager turns its own report calls into Gravity Engine SDK calls, by
 * reading the call list of the SDK the manager holds. setUp clears that list after building the
 * manager, so the asserts see only what each test causes.
 */
package com.evvanor.inner.gravityEngineReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvanor.TestSupport;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GravityEngineManagerTest {

    private GravityEngineManager manager;
    private List<String> calls;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        manager = GravityEngineManager.getInstance(RuntimeEnvironment.getApplication());
        calls = manager.GravityEngine().calls;
        calls.clear();
    }

    /**
     * The first argument picks the event: 1 play start, 2 click, 5 show and 6 skip, while 3
     * records nothing. The fourth picks the network name: 8 gives the GDT name, 15 the CSJ name
     * and 3 null. The third argument becomes the first field and the second the placement id. The
     * source id and ad type are fixed, and the last argument passes through as ecpm.
     */
    @Test
    public void reportAdMapsSourcesAndEventTypesToGravityAdEvents() {
        manager.reportAd(1, "o1", "g1", 8, 1);
        manager.reportAd(2, "o2", "g2", 15, 0);
        manager.reportAd(5, "o5", "g5", 8, 1);
        manager.reportAd(6, "o6", "g6", 3, 1);
        manager.reportAd(3, "o3", "g3", 8, 1);

        assertEquals(Arrays.asList(
                "trackAdPlayStartEvent[g1, o1, b61f0c2a8e4d3, reward, 腾讯广告（GDT）, 1]",
                "trackAdClickEvent[g2, o2, b61f0c2a8e4d3, reward, 穿山甲（CSJ）, 0]",
                "trackAdShowEvent[g5, o5, b61f0c2a8e4d3, reward, 腾讯广告（GDT）, 1]",
                "trackAdSkipEvent[g6, o6, b61f0c2a8e4d3, reward, null, 1]"), calls);
    }

    /**
     * Each call appends its uuid to roleUuidArray, sets it once on the user and tracks a register,
     * so two roles give two register events.
     */
    @Test
    public void userPropertiesCollectRoleUuidsAndTrackARegister() {
        manager.userCommonProperties(new JSONObject(Map.of("qx_role_uuid", "ru1")));
        manager.userCommonProperties(new JSONObject(Map.of("qx_role_uuid", "ru2")));

        assertEquals("[\"ru1\",\"ru2\"]", manager.roleUuidArray.toString());
        assertEquals(Arrays.asList("user_setOnce[{\"qx_role_uuid\":\"ru1\"}]", "trackRegisterEvent[]",
                "user_setOnce[{\"qx_role_uuid\":\"ru2\"}]", "trackRegisterEvent[]"), calls);
    }

    /**
     * The JSON passes straight to setSuperProperties, and the client id reset goes out under the
     * configured token.
     */
    @Test
    public void superPropertiesAreSetAndTheClientIdIsReset() {
        manager.actionCommonProperties(new JSONObject(Map.of("qx_server_id", "s1")));
        manager.trackResetClient("client-2");

        assertEquals(Arrays.asList("setSuperProperties[{\"qx_server_id\":\"s1\"}]",
                "resetClientId[qx_sample_gravity_token, client-2]"), calls);
    }
}
