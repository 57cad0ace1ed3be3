/*
 * Checks that AdModule passes init and each of the three create calls to the adapter registered
 * under "topon", in call order. The same listener object must arrive with every create call.
 * RecordingAdAdapter keeps each call as a string and each listener it is given.
 */
package com.evvanor.adrevenue;

import static org.junit.Assert.assertEquals;

import com.evvanor.RecordingAdAdapter;
import com.evvanor.adapters.adrevenue.OnAdRevenueFullInfoListener;

import org.junit.Test;

import java.util.Arrays;

public class AdModuleTest {

    @Test
    public void initAndEachCreateCallGoToTheToponAdapter() {
        AdModule module = new AdModule();
        RecordingAdAdapter topon = new RecordingAdAdapter(null);
        module.registerAdapter("topon", topon);
        OnAdRevenueFullInfoListener listener = new OnAdRevenueFullInfoListener() {
        };

        module.init(null);
        module.createSplashAd(null, listener);
        module.createRewardAd(null, listener);
        module.createInterstitialAd(null, listener);

        assertEquals(Arrays.asList("initAcSDK", "splash:null", "reward:null", "interstitial:null"), topon.calls);
        assertEquals(Arrays.asList(listener, listener, listener), topon.listeners);
    }
}
