/*
 * Adds a Yandex banner, sized to the screen's width, to a given layout and starts loading it.
 * loadAd is the only entry point and keeps no state between calls.
 */
package com.Telsalor.aircraft;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

/**
 * Places the app's banner in a screen's ad layout.
 */
public final class AdManager {

    private AdManager() {
    }

    public static void loadAd(Activity activity, LinearLayout adLayout) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        BannerAdView banner = new BannerAdView(activity);
        // A sticky size takes a width in dp. For example, 1080 px at density 2.75 gives 392.7,
        // which rounds to 393.
        banner.setAdSize(BannerAdSize.stickySize(activity, Math.round(displayMetrics.widthPixels / displayMetrics.density)));
        banner.setAdUnitId(activity.getString(R.string.Banner_Ad_Unit_ID));
        adLayout.addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        banner.loadAd(new AdRequest.Builder().build());
    }
}
