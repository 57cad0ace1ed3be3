/*
 * Clears shared static state: the private instance fields of four singleton classes by reflection,
 * plus the GravityEngineManager instance and recorded purchases.
 */
package com.evvanor;

import com.bytedance.applog.game.GameReportHelper;
import com.evvanor.common.QxSDK;
import com.evvanor.common.model.QxUser;
import com.evvanor.common.service.SDKManager;
import com.evvanor.inner.gravityEngineReport.GravityEngineManager;
import com.netease.yofun.external.Api;

import java.lang.reflect.Field;

/** Robolectric keeps static fields across the tests of one sandbox, so each test starts from new singletons. */
public final class TestSupport {

    public static void resetSingletons() throws Exception {
        for (Class<?> type : new Class<?>[]{QxSDK.class, SDKManager.class, QxUser.class, Api.class}) {
            // Each listed class must declare a static field named exactly instance, or
            // getDeclaredField throws NoSuchFieldException and the reset stops there.
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        GravityEngineManager.instance = null;
        GameReportHelper.purchases.clear();
    }
}
