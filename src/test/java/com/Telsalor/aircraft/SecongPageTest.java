/*
 * Robolectric tests that follow the launcher into the SecongPage plane grid and check what it
 * shows and starts: 99 cells in three columns, the interstitial on the second cell tap, the pager,
 * store and privacy intents, banner sizing and loading, interstitial reloading, and the rate
 * prompt. MainActivity's static ad counter and interstitial fields are shared by every activity,
 * so each test clears them first. Most tests go through startGrid, which drains the main looper so
 * posted ad callbacks and layout passes finish before any assertion.
 */
package com.Telsalor.aircraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;

import hotchemi.android.rate.AppRate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SecongPageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The static fields keep their values from one activity to the next, so they are cleared
     * before each test. Each test then starts with a zero tap counter and no loaded interstitial
     * or loader.
     */
    @Before
    public void resetSharedAdState() {
        MainActivity.clickCounterAd = 0;
        MainActivity.mInterstitialAd = null;
        MainActivity.mInterstitialAdLoader = null;
    }

    /**
     * Builds MainActivity from the real launch intent and takes the intent it started. It then
     * builds that activity through setup and idles the main looper, so results posted during
     * create and resume have already run.
     */
    private SecongPage startGrid() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Intent opened = shadowOf(main).getNextStartedActivity();
        SecongPage grid = Robolectric.buildActivity(SecongPage.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    @Test
    public void launcherOpensThePlaneGridAndFinishes() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(SecongPage.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void gridHoldsTheNinetyNinePlanesInThreeColumns() {
        RecyclerView grid = startGrid().findViewById(R.id.rcvMain);
        assertEquals(99, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Glide keeps its request as a tag on the target view, and the request's text holds the
        // loaded model. The second child, position 1, should therefore name plane2.jpg.
        Request request = (Request) grid.getChildAt(1).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(request.toString(), request.toString().contains("plane/plane2.jpg"));
    }

    @Test
    public void secondTapShowsTheInterstitialAndEachTapOpensThePager() {
        SecongPage grid = startGrid();
        // Loads an interstitial before any tap, so the ad is available when the counter reaches
        // the tap that shows it.
        grid.reloadInterstitialAds();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cells = grid.findViewById(R.id.rcvMain);

        cells.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        // getNextStartedActivity removes the intent it returns. The later call then sees only the
        // intent from the second tap.
        assertEquals(0, shadowOf(grid).getNextStartedActivity().getIntExtra("pos", -1));

        cells.findViewHolderForAdapterPosition(4).itemView.performClick();
        // The first tap logs nothing under InterstitialAd and the second logs one show. Both taps
        // still start the pager, with pos 0 and then pos 4.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        Intent pager = shadowOf(grid).getNextStartedActivity();
        assertEquals(WallpaerPagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(4, pager.getIntExtra("pos", -1));
        assertEquals(grid.imgArrylist, pager.getStringArrayListExtra("list"));
    }

    @Test
    public void storeLinkOpensTheDeveloperPageInThePlayStore() {
        SecongPage grid = startGrid();
        grid.findViewById(R.id.textGoMarketSecondPage).performClick();
        Intent store = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void privacyLinkOpensTheInfoPageWithItsText() {
        SecongPage grid = startGrid();
        grid.findViewById(R.id.PrivacyClick).performClick();
        Intent info = shadowOf(grid).getNextStartedActivity();
        InfoPage page = Robolectric.buildActivity(InfoPage.class, info).setup().get();
        // The privacy text is expected in the first child of a ScrollView, which is itself the
        // first child of the content root.
        ScrollView scroll = (ScrollView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(page.getString(R.string.privacy_text), ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void bannerSpaceIsReservedAndTheBannerLoadsOnceAfterLayout() {
        SecongPage grid = startGrid();
        int reserved = grid.findViewById(R.id.SpaceAdsSecondPage).getLayoutParams().height;
        assertTrue(reserved > 0);
        // The spacer's layout height and the measured ad container height must match and be above
        // zero.
        assertEquals(reserved, grid.findViewById(R.id.adContainerView).getHeight());
        // Forcing another layout pass while the log count stays at one shows that the banner load
        // does not repeat on each layout.
        grid.findViewById(R.id.frame1).requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("BannerAdView").size());
        assertEquals("banner loaded: demo-banner-yandex", ShadowLog.getLogsForTag("BannerAdView").get(0).msg);
    }

    @Test
    public void reloadStoresTheLoadedInterstitial() {
        SecongPage grid = startGrid();
        grid.reloadInterstitialAds();
        // The load result is posted to the main looper, so the ad is still null straight after the
        // call and is set only once the looper runs.
        assertNull(MainActivity.mInterstitialAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(MainActivity.mInterstitialAdLoader);
        assertNotNull(MainActivity.mInterstitialAd);
    }

    @Test
    public void ratePromptShowsFromTheThirdLaunch() {
        // AppRate keeps its launch count in stored settings, so these are cleared first. No dialog
        // appears after two launches, and one is showing after the third.
        AppRate.with(app).clearSettingsParam();
        startGrid();
        startGrid();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        startGrid();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
