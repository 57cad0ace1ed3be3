/*
 * Contract an ad adapter fills: two init hooks taking a Context, and three factories that each
 * build an AdRevenueView for an activity from the ad info and event listener.
 */
package com.evvanor.adapters.adrevenue;

import android.app.Activity;
import android.content.Context;

import com.evvanor.common.feature.QxAdInfo;

public interface IAdRevenueAdapter {
    void initSDK(Context context);

    void initAcSDK(Context context);

    AdRevenueView createSplashAd(Activity activity, QxAdInfo qxAdInfo, OnAdRevenueFullInfoListener eventListener);

    AdRevenueView createRewardAd(Activity activity, QxAdInfo qxAdInfo, OnAdRevenueFullInfoListener eventListener);

    AdRevenueView createInterstitialAd(Activity activity, QxAdInfo qxAdInfo, OnAdRevenueFullInfoListener eventListener);
}
