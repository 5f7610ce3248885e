/*
 * Stand-in for the Yandex Mobile Ads SDK, which no package registry serves: only the members this
 * app calls. There is no ad server; a load with an ad unit id succeeds, one without fails.
 */
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdRequestError;

public interface InterstitialAdLoadListener {
    void onAdLoaded(InterstitialAd interstitialAd);

    void onAdFailedToLoad(AdRequestError error);
}
