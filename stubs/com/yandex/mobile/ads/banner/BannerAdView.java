/*
 * Stand-in for the Yandex Mobile Ads SDK, which no package registry serves: only the members this
 * app calls. There is no ad server; a load with an ad unit id succeeds, one without fails.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

/** A banner that takes its size's height and draws nothing. */
public class BannerAdView extends View {
    private BannerAdSize adSize;
    private String adUnitId;
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /** Reports the result on the main thread, as the SDK does. */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                Log.w("BannerAdView", "banner failed: no ad unit id");
                if (listener != null) {
                    listener.onAdFailedToLoad(new AdRequestError("Ad unit id is not set"));
                }
            } else {
                Log.i("BannerAdView", "banner loaded: " + adUnitId);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void destroy() {
        Log.i("BannerAdView", "banner destroyed: " + adUnitId);
        listener = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = adSize == null ? 0 : adSize.getHeightInPixels(getContext());
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), height);
    }
}
