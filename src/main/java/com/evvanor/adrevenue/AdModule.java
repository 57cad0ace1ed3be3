/*
 * Routes ad creation to the adapter registered under "topon". init runs that adapter's initAcSDK,
 * and the three create methods return its splash, reward or interstitial view, always passing null
 * ad info along with the caller's listener. There is no empty-map check here, so "topon" must be
 * registered before init or any create call.
 */
package com.evvanor.adrevenue;

import android.app.Activity;
import android.content.Context;

import com.evvanor.adapters.adrevenue.AdRevenueView;
import com.evvanor.adapters.adrevenue.IAdRevenueAdapter;
import com.evvanor.adapters.adrevenue.OnAdRevenueFullInfoListener;
import com.evvanor.base.IModule;

import java.util.HashMap;
import java.util.Map;

public class AdModule implements IModule {
    private final Map<String, IAdRevenueAdapter> adapters = new HashMap<String, IAdRevenueAdapter>();

    @Override
    public void init(Context context) {
        adapters.get("topon").initAcSDK(context);
    }

    @Override
    public void destroy() {
        adapters.clear();
    }

    public void registerAdapter(String key, IAdRevenueAdapter adapter) {
        adapters.put(key, adapter);
    }

    public AdRevenueView createSplashAd(Activity activity, OnAdRevenueFullInfoListener listener) {
        // Whatever the adapter returns, including null, goes straight to the caller.
        return adapters.get("topon").createSplashAd(activity, null,listener);
    }

    public AdRevenueView createRewardAd(Activity activity, OnAdRevenueFullInfoListener listener) {

        return adapters.get("topon").createRewardAd(activity,null,listener);
    }

    public AdRevenueView createInterstitialAd(Activity activity, OnAdRevenueFullInfoListener listener) {
        return adapters.get("topon").createInterstitialAd(activity,null,listener);
    }
}
