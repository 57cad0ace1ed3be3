/*
 * Contract for one analytics backend: two init hooks, enum events with an untyped payload, and
 * key/value string events.
 */
package com.evvanor.adapters.datareport;

import android.content.Context;

public interface IDataReportAdapter {
    void initSDK(Context context);
    void initAcSDK(Context context);
    void reportAdvertEvent(Context context, AdvertStatusEnum advertStatusEnum, Object obj);
    void reportStringEvent(Context context, String k, String v);
}
