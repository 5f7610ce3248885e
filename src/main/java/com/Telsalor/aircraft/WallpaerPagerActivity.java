/*
 * Shows the caller's list of image URLs in a swipeable pager, opening at the index passed in the
 * intent, with a bottom banner ad, a store link and a back button. Insets and the banner follow
 * the same steps as SecongPage: a spacer is sized from the screen width in onCreate, and the ad
 * loads after the first layout once the container has its real width. onDestroy releases the
 * banner.
 */
package com.Telsalor.aircraft;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.Telsalor.aircraft.databinding.ActivityWallpaerPagerBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;

public class WallpaerPagerActivity extends AppCompatActivity {
    /**
     * The start page index comes from the "pos" extra and is 0 when the extra is absent.
     */
    int pos;
    /**
     * onCreate replaces this with the "list" extra; if the intent has no such extra, the field
     * becomes null, since getStringArrayListExtra returns null then.
     */
    ArrayList<String> allImageList = new ArrayList<>();
    private ActivityWallpaerPagerBinding mBinding;
    private BannerAdView mediation_banner_yandex = null;

    public WallpaerPagerActivity() {
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWallpaerPagerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            mBinding.textMore2.setPadding(0, systemBars.top, 0, 0);
            mBinding.frame2.setPadding(0, 0, 0, systemBars.bottom);
            return insets;
        });

        // Removes itself on the first layout pass, so the banner is sized and loaded once at the
        // container's measured width.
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
        // The container is not measured yet, so this height comes from the screen width; it
        // reserves the banner's height before the ad arrives.
        mBinding.spaceAdFullWallpaper.getLayoutParams().height = getAdSize().getHeightInPixels(this);
        mBinding.spaceAdFullWallpaper.requestLayout();

        pos = getIntent().getIntExtra("pos", 0);
        allImageList = getIntent().getStringArrayListExtra("list");
        PagerAdapter pagerAdapter = new PagerAdapter(this, allImageList);
        mBinding.viewPager.setAdapter(pagerAdapter);
        // Set after the adapter so the requested page exists; for example, pos 5 opens on the
        // sixth URL of the list.
        mBinding.viewPager.setCurrentItem(pos);

        mBinding.textButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
                // Limits the intent to the Play Store app.
                i.setPackage("com.android.vending");
                startActivity(i);
            }
        });

        mBinding.linerImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Behaves like the system back button, returning to whatever screen started this
                // one.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The field is null if the first layout never ran and no banner load started.
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        super.onDestroy();
    }

    private BannerAdSize getAdSize() {
        // Use the container width, or the screen width if it is not laid out yet.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = mBinding.adContainerView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        // Float division by density, then rounding; for example, 720 px at density 2.0 gives 360.
        int adWidth = Math.round(adWidthPixels / displayMetrics.density);

        return BannerAdSize.stickySize(/* context= */ this, adWidth);
    }

    /**
     * Works as in SecongPage: the layout's BannerAdView is configured in place, ad failures and
     * other events are ignored, and a load that completes after destruction is destroyed in
     * onAdLoaded.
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
                    if (WallpaerPagerActivity.this.mediation_banner_yandex != null) {
                        // Необходимо уничтожить объявление для высвобождения ресурсов.
                        WallpaerPagerActivity.this.mediation_banner_yandex.destroy();
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull final AdRequestError adRequestError) {

            }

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
