/*
 * Every create method goes through make, so the three ad kinds differ only in the label recorded;
 * the two init hooks add a label and no listener.
 */
package com.evvanor;

import android.app.Activity;
import android.content.Context;

import com.evvanor.adapters.adrevenue.AdRevenueView;
import com.evvanor.adapters.adrevenue.IAdRevenueAdapter;
import com.evvanor.adapters.adrevenue.OnAdRevenueFullInfoListener;
import com.evvanor.common.feature.QxAdInfo;

import java.util.ArrayList;
import java.util.List;

/** A "topon" ad adapter that keeps each call and the listener it was handed, and makes the given view. */
public class RecordingAdAdapter implements IAdRevenueAdapter {
    /**
     * Entries are "initSDK", "initAcSDK" or kind:info in call order; a null ad info shows as
     * "splash:null".
     */
    public final List<String> calls = new ArrayList<>();
    /**
     * One entry per create call, in order; init calls add nothing here, so its indexes differ from
     * calls whenever an init was recorded.
     */
    public final List<OnAdRevenueFullInfoListener> listeners = new ArrayList<>();
    private final AdRevenueView view;

    public RecordingAdAdapter(AdRevenueView view) {
        this.view = view;
    }

    private AdRevenueView make(String kind, QxAdInfo info, OnAdRevenueFullInfoListener listener) {
        calls.add(kind + ":" + info);
        listeners.add(listener);
        // The same view object is returned for every kind, so tests can compare by identity.
        return view;
    }

    @Override
    public void initSDK(Context context) {
        calls.add("initSDK");
    }

    @Override
    public void initAcSDK(Context context) {
        calls.add("initAcSDK");
    }

    @Override
    public AdRevenueView createSplashAd(Activity activity, QxAdInfo qxAdInfo, OnAdRevenueFullInfoListener eventListener) {
        return make("splash", qxAdInfo, eventListener);
    }

    @Override
    public AdRevenueView createRewardAd(Activity activity, QxAdInfo qxAdInfo, OnAdRevenueFullInfoListener eventListener) {
        return make("reward", qxAdInfo, eventListener);
    }

    @Override
    public AdRevenueView createInterstitialAd(Activity activity, QxAdInfo qxAdInfo, OnAdRevenueFullInfoListener eventListener) {
        return make("interstitial", qxAdInfo, eventListener);
    }
}
