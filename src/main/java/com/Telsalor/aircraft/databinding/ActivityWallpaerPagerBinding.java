/*
 * Wraps an inflated activity_wallpaer_pager tree and resolves each of its views by id once, in the
 * constructor, so callers read the fields instead of searching again. inflate is the only way to
 * build the binding.
 */
package com.Telsalor.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Telsalor.aircraft.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * View binding for layout activity_wallpaer_pager, as Android's view binding generates it.
 */
public final class ActivityWallpaerPagerBinding {
    private final FrameLayout rootView;
    public final LinearLayout textMore2;
    public final FrameLayout frame2;
    public final BannerAdView adContainerView;
    public final Space spaceAdFullWallpaper;
    public final ViewPager viewPager;
    public final TextView textButton2;
    public final TextView linerImageBack;

    private ActivityWallpaerPagerBinding(View root) {
        // This cast throws unless the layout's root is a FrameLayout.
        rootView = (FrameLayout) root;
        // An id missing from the layout leaves its field null, because findViewById returns null
        // for it.
        textMore2 = root.findViewById(R.id.textMore2);
        frame2 = root.findViewById(R.id.frame2);
        adContainerView = root.findViewById(R.id.adContainerView);
        spaceAdFullWallpaper = root.findViewById(R.id.spaceAdFullWallpaper);
        viewPager = root.findViewById(R.id.viewPager);
        textButton2 = root.findViewById(R.id.textButton2);
        linerImageBack = root.findViewById(R.id.linerImageBack);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityWallpaerPagerBinding inflate(LayoutInflater inflater) {
        // The root is inflated without a parent, so it stays unattached until a caller adds it,
        // for example with setContentView(getRoot()).
        return new ActivityWallpaerPagerBinding(inflater.inflate(R.layout.activity_wallpaer_pager, null, false));
    }
}
