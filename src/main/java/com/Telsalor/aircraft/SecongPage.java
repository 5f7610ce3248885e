/*
 * Shows a three-column grid of 99 remote plane image URLs, with edge-to-edge insets, a bottom
 * banner ad, a rate-app prompt, a store link and a link to InfoPage. The banner size comes from
 * getAdSize twice: once in onCreate to reserve spacer height from the screen width, and again
 * after the first layout to load the ad at the container's real width. Interstitial ads live in
 * static fields of MainActivity that this screen reads and replaces. showInterstitial counts calls
 * and shows an ad on every second one, then calls reloadInterstitialAds, which builds a new loader
 * and requests an ad through loadInterstitialAd.
 */
package com.Telsalor.aircraft;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.Telsalor.aircraft.databinding.ActivitySecongPageBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.ArrayList;

public class SecongPage extends AppCompatActivity {
    /**
     * Filled once in onCreate and handed to the grid adapter; each activity instance starts with
     * its own empty list, so a recreated screen does not double the entries.
     */
    ArrayList<String> imgArrylist = new ArrayList<>();
    private ActivitySecongPageBinding mBinding;
    /**
     * Set only after the first layout pass loads the ad; it stays null if the activity is
     * destroyed before that, which onDestroy checks.
     */
    private BannerAdView mediation_banner_yandex = null;

    public SecongPage() {
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySecongPageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Draws content behind the status and navigation bars; the listener then pads the top text
        // by the status-bar height and the bottom frame by the navigation-bar height so neither is
        // covered. Returning the insets unchanged lets child views still receive them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            mBinding.textMore1.setPadding(0, systemBars.top, 0, 0);
            mBinding.frame1.setPadding(0, 0, 0, systemBars.bottom);
            return insets;
        });

        // Waits for the first layout so adContainerView has a real width before the banner is
        // sized and loaded. The listener removes itself on its first call, since global layout
        // fires on every layout pass and each call would otherwise start another ad load.
        mBinding.adContainerView.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                mBinding.adContainerView
                                        .getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                                mediation_banner_yandex = loadBannerAd(getAdSize());
                            }
                        });
        // Reserves the banner's height before the ad arrives. The container is not measured yet
        // here, so getAdSize falls back to the screen width, and the height is the one the SDK's
        // sticky size gives for that width.
        mBinding.SpaceAdsSecondPage.getLayoutParams().height = getAdSize().getHeightInPixels(this);
        mBinding.SpaceAdsSecondPage.requestLayout();

        // Rating prompt rules: no minimum install age, at least three launches, and after the user
        // picks later the dialog may come back after one day. monitor records this launch, so it
        // runs before the check below reads the counters.
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() {
                    @Override
                    public void onClickButton(int which) {
                        // Only logs the id of the pressed dialog button; no app state changes
                        // here.
                        Log.d(SecongPage.class.getName(), Integer.toString(which));
                    }
                })
                .monitor();
        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);

        mBinding.textGoMarketSecondPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
                // Restricts the intent to the Play Store app, so the developer page opens there
                // rather than in a browser.
                i.setPackage("com.android.vending");
                startActivity(i);
            }
        });

        mBinding.PrivacyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished here, so going back from InfoPage returns to the
                // grid.
                Intent inte = new Intent(SecongPage.this, InfoPage.class);
                startActivity(inte);
            }
        });
        // Adds 99 URLs, plane1 to plane99 in order, so list index i holds image number i + 1; for
        // example, index 0 is plane1 and index 98 is plane99.
        imgArrylist.add("https://www.planes.example/plane/plane1.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane2.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane3.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane4.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane5.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane6.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane7.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane8.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane9.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane10.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane11.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane12.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane13.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane14.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane15.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane16.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane17.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane18.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane19.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane20.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane21.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane22.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane23.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane24.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane25.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane26.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane27.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane28.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane29.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane30.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane31.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane32.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane33.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane34.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane35.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane36.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane37.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane38.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane39.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane40.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane41.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane42.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane43.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane44.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane45.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane46.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane47.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane48.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane49.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane50.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane51.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane52.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane53.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane54.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane55.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane56.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane57.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane58.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane59.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane60.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane61.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane62.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane63.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane64.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane65.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane66.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane67.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane68.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane69.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane70.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane71.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane72.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane73.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane74.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane75.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane76.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane77.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane78.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane79.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane80.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane81.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane82.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane83.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane84.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane85.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane86.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane87.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane88.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane89.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane90.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane91.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane92.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane93.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane94.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane95.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane96.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane97.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane98.jpg");
        imgArrylist.add("https://www.planes.example/plane/plane99.jpg");

        // Three columns, so the 99 images fill exactly 33 rows. The adapter receives this activity
        // and the list built above.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mBinding.rcvMain.setLayoutManager(mLayoutManager);
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(this, imgArrylist);
        mBinding.rcvMain.setAdapter(recyclerViewAdapter);
    }

    @Override
    protected void onDestroy() {
        // The field is null if the first layout never ran, so destroy is called only when
        // loadBannerAd was reached.
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        // The shared loader and its listener hold this activity; the next reload builds a new one.
        MainActivity.mInterstitialAdLoader = null;
        super.onDestroy();
    }

    /**
     * The counter is static in MainActivity, so it keeps counting across instances of this screen.
     * Only even counts (2, 4, 6 and so on) act: they show the shared interstitial if one has
     * loaded and then start a new load. Odd counts only increment.
     */
    public void showInterstitial() {
        MainActivity.clickCounterAd++;
        if (MainActivity.clickCounterAd % 2 == 0) {
            if (MainActivity.mInterstitialAd != null) {
                MainActivity.mInterstitialAd.show(this);
            }
            // The reload runs even when no ad was ready to show, so a failed earlier load gets
            // another try on the next even count.
            reloadInterstitialAds();
        }
    }

    /**
     * Builds a new loader bound to this activity and stores it in the shared static field,
     * replacing any earlier loader; onDestroy clears the field. This is skipped once the activity
     * is destroyed because the loader takes this activity as its context. A failed load is only
     * logged and leaves mInterstitialAd as it was.
     */
    public void reloadInterstitialAds() {
        if (!isDestroyed()) {
            MainActivity.mInterstitialAdLoader = new InterstitialAdLoader(SecongPage.this);
            MainActivity.mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(@NonNull final InterstitialAd interstitialAd) {
                    // The ad was loaded successfully. Now you can show loaded ad.
                    MainActivity.mInterstitialAd = interstitialAd;
                    // A newly loaded ad replaces the shared one whether or not the previous one
                    // was ever shown.
                    Log.e("CheckAds", "InterstitialAD is loaded on SecongPage");
                }

                @Override
                public void onAdFailedToLoad(@NonNull final AdRequestError error) {
                    Log.e("CheckAds", "Failed to load interstitial ad: " + error.getDescription());
                }
            });
            // Runs after the loader and its listener are set, so the request goes through the new
            // loader and its result reaches the listener above.
            loadInterstitialAd();
        } else {
            // Активити уничтожена, не загружаем новую рекламу
            Log.e("CheckAds", "SecongPage is destroyed, not loading the interstitial ad");
        }
    }

    public void loadInterstitialAd() {
        // The null check makes this a no-op when no loader exists, for example after onDestroy
        // cleared the shared field. A direct call without reloadInterstitialAds first reuses
        // whatever loader is stored.
        if (MainActivity.mInterstitialAdLoader != null) {
            final AdRequestConfiguration adRequestConfiguration =
                    new AdRequestConfiguration.Builder(
                            getResources()
                                    .getString(R.string.Interstitial_Ad_Unit_ID)) // Получение ID рекламного блока из resources
                            .build(); // Создание конфигурации запроса объявления.

            // The result arrives later through the listener set in reloadInterstitialAds, not as a
            // return value.
            MainActivity.mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }

    private BannerAdSize getAdSize() {
        // Use the container width, or the screen width if it is not laid out yet.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = mBinding.adContainerView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        // Converts pixels to density-independent units for the SDK. For example, 1080 px at
        // density 2.75 gives 392.7, rounded to 393; the division is done in float because density
        // is a float.
        int adWidth = Math.round(adWidthPixels / displayMetrics.density);

        // The width is fixed by adWidth and the sticky size lets the SDK choose the height, which
        // the spacer in onCreate reuses.
        return BannerAdSize.stickySize(/* context= */ this, adWidth);
    }

    /**
     * Configures the layout's own BannerAdView in place rather than creating one, and returns it
     * so the caller can store it in the field. The local variable shadows the field, so the
     * listener reaches the field through SecongPage.this.
     */
    private BannerAdView loadBannerAd(@NonNull final BannerAdSize adSize) {
        final BannerAdView mediation_banner_yandex = mBinding.adContainerView;
        mediation_banner_yandex.setAdSize(adSize);
        mediation_banner_yandex.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        mediation_banner_yandex.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Если onAdLoaded вызван после закрытия activity, уничтожаем объявление
                if (isDestroyed()) {
                    // This only runs for a load that completes after the activity is destroyed;
                    // while the activity is alive, a loaded ad is left showing.
                    if (SecongPage.this.mediation_banner_yandex != null) {
                        // Необходимо уничтожить объявление для высвобождения ресурсов.
                        SecongPage.this.mediation_banner_yandex.destroy();
                    }
                }
            }

            // Failures are ignored: there is no retry, and the spacer keeps its reserved height
            // with no ad in it.
            @Override
            public void onAdFailedToLoad(@NonNull final AdRequestError adRequestError) {

            }

            // The remaining callbacks are required by the listener interface and do nothing.
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {
            }

            @Override
            public void onImpression(
                    @Nullable final ImpressionData impressionData) {

            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mediation_banner_yandex.loadAd(adRequest);
        return mediation_banner_yandex;
    }
}
