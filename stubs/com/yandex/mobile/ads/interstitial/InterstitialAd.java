/*
 * Stand-in for the Yandex Mobile Ads SDK, which no package registry serves: only the members this
 * app calls. There is no ad server; a load with an ad unit id succeeds, one without fails.
 */
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.util.Log;

/** A loaded interstitial; showing it draws nothing and only logs. */
public class InterstitialAd {
    private final String adUnitId;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void show(Activity activity) {
        Log.i("InterstitialAd", "interstitial shown: " + adUnitId + " on " + activity.getLocalClassName());
    }
}
