/*
 * Placeholder ad adapter: both init hooks do nothing and all three create methods return null.
 * Callers of AdModule therefore receive no view when it is registered under "topon" and must
 * handle a null result.
 */
package com.evvanor.adrevenue;

import android.app.Activity;
import android.content.Context;

import com.evvanor.adapters.adrevenue.AdRevenueView;
import com.evvanor.adapters.adrevenue.IAdRevenueAdapter;
import com.evvanor.adapters.adrevenue.OnAdRevenueFullInfoListener;
import com.evvanor.common.feature.QxAdInfo;

public class EmptyADModule implements IAdRevenueAdapter {
    @Override
    public void initSDK(Context context) {

    }

    @Override
    public void initAcSDK(Context context) {

    }

    @Override
    public AdRevenueView createSplashAd(Activity activity, QxAdInfo qxAdInfo, OnAdRevenueFullInfoListener eventListener) {
        // Null here means no splash view exists; the info and listener are never used, so no
        // callback fires.
        return null;
    }

    @Override
    public AdRevenueView createRewardAd(Activity activity, QxAdInfo qxAdInfo, OnAdRevenueFullInfoListener eventListener) {
        return null;
    }

    @Override
    public AdRevenueView createInterstitialAd(Activity activity, QxAdInfo qxAdInfo, OnAdRevenueFullInfoListener eventListener) {
        return null;
    }
}
