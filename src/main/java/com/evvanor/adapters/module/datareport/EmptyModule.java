/*
 * No-op adapter: every method ignores its arguments, so it can be registered under a key to fill
 * that slot while reporting nothing.
 */
package com.evvanor.adapters.module.datareport;

import android.content.Context;

import com.evvanor.adapters.datareport.AdvertStatusEnum;
import com.evvanor.adapters.datareport.IDataReportAdapter;

public class EmptyModule implements IDataReportAdapter {

    @Override
    public void initSDK(Context context) {

    }

    @Override
    public void initAcSDK(Context context) {

    }

    @Override
    public void reportAdvertEvent(Context context, AdvertStatusEnum advertStatusEnum, Object obj) {

    }

    @Override
    public void reportStringEvent(Context context, String k, String v) {

    }
}
