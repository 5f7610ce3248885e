package com.Telsalor.aircraft;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

/**
 * The launcher. It has no layout: it opens the plane grid and finishes. Its static fields hold the
 * interstitial state that SecongPage reads and writes, so it outlives each screen.
 */
public class MainActivity extends AppCompatActivity {
    public static int clickCounterAd = 0;
    public static InterstitialAd mInterstitialAd = null;
    public static InterstitialAdLoader mInterstitialAdLoader = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SecongPage.class));
        finish();
    }
}
