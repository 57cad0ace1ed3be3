/*
 * Test double whose two public lists capture init hooks, enum events and string events in arrival
 * order.
 */
package com.evvanor;

import android.content.Context;

import com.evvanor.adapters.datareport.AdvertStatusEnum;
import com.evvanor.adapters.datareport.IDataReportAdapter;

import java.util.ArrayList;
import java.util.List;

/** Keeps what DataReportModule hands an adapter: each event's name and its payload. */
public class RecordingDataReportAdapter implements IDataReportAdapter {
    public final List<String> heard = new ArrayList<>();
    public final List<Object> payloads = new ArrayList<>();

    @Override
    public void initSDK(Context context) {
        heard.add("initSDK");
    }

    @Override
    public void initAcSDK(Context context) {
        heard.add("initAcSDK");
    }

    @Override
    public void reportAdvertEvent(Context context, AdvertStatusEnum advertStatusEnum, Object obj) {
        // Event entries use the enum constant name, such as SDK_PAY_FINISH; only these add a
        // payload, so payloads lines up with event entries, not with heard.
        heard.add(advertStatusEnum.name());
        payloads.add(obj);
    }

    @Override
    public void reportStringEvent(Context context, String k, String v) {
        // String events are kept as key=value, for example qxyx_sdk_first_open=1, and add no
        // payload.
        heard.add(k + "=" + v);
    }
}
