/*
 * Looks up the views of activity_secong_page once, when the binding is built, and keeps them in
 * final fields. inflate builds the view tree, and getRoot() gives its root for setContentView.
 */
package com.Telsalor.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Telsalor.aircraft.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * View binding for layout activity_secong_page, as Android's view binding generates it.
 */
public final class ActivitySecongPageBinding {
    private final FrameLayout rootView;
    public final LinearLayout textMore1;
    public final FrameLayout frame1;
    public final BannerAdView adContainerView;
    public final Space SpaceAdsSecondPage;
    public final TextView textGoMarketSecondPage;
    public final TextView PrivacyClick;
    public final RecyclerView rcvMain;

    private ActivitySecongPageBinding(View root) {
        // The layout's root must be a FrameLayout, or this cast throws.
        rootView = (FrameLayout) root;
        // findViewById returns null for an id that is absent from the layout, and that null is
        // kept in the field.
        textMore1 = root.findViewById(R.id.textMore1);
        frame1 = root.findViewById(R.id.frame1);
        adContainerView = root.findViewById(R.id.adContainerView);
        SpaceAdsSecondPage = root.findViewById(R.id.SpaceAdsSecondPage);
        textGoMarketSecondPage = root.findViewById(R.id.textGoMarketSecondPage);
        PrivacyClick = root.findViewById(R.id.PrivacyClick);
        rcvMain = root.findViewById(R.id.rcvMain);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySecongPageBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout params are not built from one; the view is
        // attached later, for example through setContentView.
        return new ActivitySecongPageBinding(inflater.inflate(R.layout.activity_secong_page, null, false));
    }
}
