/*
 * Checks DataReportModule through two recording adapters: each registered adapter gets init and
 * all three report forms, and none gets anything before registration or after destroy.
 */
package com.evvanor.adapters.module.datareport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvanor.RecordingDataReportAdapter;
import com.evvanor.adapters.datareport.AdvertStatusEnum;

import org.junit.Test;

import java.util.Arrays;

public class DataReportModuleTest {

    private final DataReportModule module = new DataReportModule();
    private final RecordingDataReportAdapter appsflyer = new RecordingDataReportAdapter();
    private final RecordingDataReportAdapter firebase = new RecordingDataReportAdapter();

    private void reportAll() {
        // A null Context works because the recording adapters never use it; init reaches adapters
        // as initAcSDK, not initSDK.
        module.init(null);
        module.notifyAdvertReport(null, AdvertStatusEnum.SDK_PAY_FINISH, "order-1");
        module.notifyAdvertReport(AdvertStatusEnum.AD_SHOW, "splash");
        module.notifyAdvertReport("qxyx_sdk_first_open", "1");
    }

    @Test
    public void initAndEachReportFormReachBothAdapters() {
        module.registerAdapter("appsflyer", appsflyer);
        module.registerAdapter("firebase", firebase);
        reportAll();

        for (RecordingDataReportAdapter adapter : Arrays.asList(appsflyer, firebase)) {
            assertEquals(Arrays.asList("initAcSDK", "SDK_PAY_FINISH", "AD_SHOW", "qxyx_sdk_first_open=1"), adapter.heard);
            assertEquals(Arrays.asList("order-1", "splash"), adapter.payloads);
        }
    }

    @Test
    public void nothingIsReportedWithNoAdapterOrAfterDestroy() {
        // The first round runs with no adapters registered and must reach nobody; the second runs
        // after destroy and must also reach nobody.
        reportAll();
        module.registerAdapter("appsflyer", appsflyer);
        module.registerAdapter("firebase", firebase);
        module.destroy();
        reportAll();

        assertTrue(appsflyer.heard.isEmpty());
        assertTrue(firebase.heard.isEmpty());
    }
}
