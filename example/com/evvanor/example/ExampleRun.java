/*
 * Runs the sample game once and prints three groups: the game's own log lines, what the Api
 * singleton recorded for payments and game events, and the pay entries GravityEngineManager
 * recorded.
 */
package com.evvanor.example;

import com.evvanor.inner.gravityEngineReport.GravityEngineManager;
import com.netease.yofun.external.Api;
import com.netease.yofun.external.GameEventInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric is the example game's host: it starts ExampleApplication and ExampleActivity on the stand-ins in
 * stubs/, then prints what came back to the game and what reached the channel and Gravity Engine stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApplication.class)
public class ExampleRun {

    @Test
    public void run() {
        // setup() runs create, start, postCreate, resume and visible; pause, stop and destroy then
        // reach the SDK's matching lifecycle hooks.
        Robolectric.buildActivity(ExampleActivity.class).setup().pause().stop().destroy();

        System.out.println("== the game heard");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ExampleActivity.TAG)) {
            System.out.println(item.msg);
        }
        System.out.println("== the channel stand-in got");
        System.out.println(Api.getInstance().payInfos);
        // One line per recorded GameEventInfo, printing its event type and role fields.
        for (GameEventInfo event : Api.getInstance().events) {
            System.out.println(event.eventType + " role " + event.roleId + " " + event.roleName + " level " + event.roleLevel
                    + " on " + event.serverId + ", power " + event.powerNum + ", VIP " + event.gameVipLevel + ", money " + event.gameMoney);
        }
        System.out.println("== the Gravity Engine stand-in got");
        for (String call : GravityEngineManager.gravityEngineSDKInstance.calls) {
            // Only entries starting with trackPayEvent are printed; every other recorded call is
            // left out.
            if (call.startsWith("trackPayEvent")) {
                System.out.println(call);
            }
        }
    }
}
