/*
 * Fans analytics events out to the backends registered under the keys "appsflyer" and "firebase".
 * Adapters are added with registerAdapter, then init stores the context and runs each backend's
 * initAcSDK. Every notify call forwards the same arguments to both, in that fixed order. The
 * overloads without a context use the stored one, so init must run before them or they pass null.
 * An empty map turns every call into a no-op, and destroy empties it.
 */
package com.evvanor.adapters.module.datareport;

import android.content.Context;

import com.evvanor.adapters.datareport.AdvertStatusEnum;
import com.evvanor.adapters.datareport.IDataReportAdapter;
import com.evvanor.base.IModule;

import java.util.HashMap;
import java.util.Map;

public class DataReportModule implements IModule {

    private final Map<String, IDataReportAdapter> adapters = new HashMap<String, IDataReportAdapter>();

    private Context mContext;
    public String appsFlyerTag = "qxyx_sdk_first_open";

    @Override
    public void init(Context context) {
        mContext = context;
        // Only an empty map is skipped; once anything is registered, both keys must be present,
        // since each is looked up and called directly.
        if (adapters.isEmpty()) return;
        adapters.get("appsflyer").initAcSDK(context);
        adapters.get("firebase").initAcSDK(context);
    }

    @Override
    public void destroy() {
        adapters.clear();
    }

    /**
     * A repeated key replaces the earlier adapter.
     */
    public void registerAdapter(String key, IDataReportAdapter adapter) {
        adapters.put(key, adapter);
    }

    public void notifyAdvertReport(Context context, AdvertStatusEnum advertStatusEnum, Object obj){
        if (adapters.isEmpty()) return;
        adapters.get("appsflyer").reportAdvertEvent(context, advertStatusEnum, obj);
        adapters.get("firebase").reportAdvertEvent(context, advertStatusEnum, obj);
    }

    public void notifyAdvertReport(AdvertStatusEnum advertStatusEnum, Object obj){
        if (adapters.isEmpty()) return;
        adapters.get("appsflyer").reportAdvertEvent(mContext, advertStatusEnum, obj);
        adapters.get("firebase").reportAdvertEvent(mContext, advertStatusEnum, obj);
    }

    public void notifyAdvertReport(String k, String v){
        if (adapters.isEmpty()) return;
        adapters.get("appsflyer").reportStringEvent(mContext, k, v);
        adapters.get("firebase").reportStringEvent(mContext, k, v);
    }

}
