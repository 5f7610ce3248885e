/*
 * Tests WallpaerPagerActivity opened with ten image URLs and an optional pos extra. They check the
 * starting page, that back finishes the activity, the store intent, the reserved banner space with
 * a single load, and that the banner is destroyed with the activity. The controller field keeps
 * the latest ActivityController so a test can drive the lifecycle to destroy.
 */
package com.Telsalor.aircraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WallpaerPagerActivityTest {
    /**
     * Replaced on every startPager call. A test that starts two pagers keeps only the second
     * controller here.
     */
    private ActivityController<WallpaerPagerActivity> controller;

    /**
     * Builds an explicit intent with plane1 through plane10, adds pos only when it is not null,
     * and idles the main looper after setup.
     */
    private WallpaerPagerActivity startPager(Integer pos) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            list.add("https://www.planes.example/plane/plane" + i + ".jpg");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaerPagerActivity.class)
                .putStringArrayListExtra("list", list);
        if (pos != null) {
            intent.putExtra("pos", pos);
        }
        controller = Robolectric.buildActivity(WallpaerPagerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void pagerOpensAtTheTappedPlaneAndBackFinishesIt() {
        WallpaerPagerActivity pager = startPager(6);
        ViewPager pages = pager.findViewById(R.id.viewPager);
        assertEquals(10, pages.getAdapter().getCount());
        assertEquals(6, pages.getCurrentItem());
        // With no pos extra the pager opens at page 0.
        assertEquals(0, ((ViewPager) startPager(null).findViewById(R.id.viewPager)).getCurrentItem());

        assertFalse(pager.isFinishing());
        pager.findViewById(R.id.linerImageBack).performClick();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void storeLinkOpensTheDeveloperPageInThePlayStore() {
        WallpaerPagerActivity pager = startPager(0);
        pager.findViewById(R.id.textButton2).performClick();
        Intent store = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void bannerSpaceIsReservedAndTheBannerLoadsOnceAfterLayoutAndIsDestroyedWithThePager() {
        WallpaerPagerActivity pager = startPager(0);
        int reserved = pager.findViewById(R.id.spaceAdFullWallpaper).getLayoutParams().height;
        assertTrue(reserved > 0);
        assertEquals(reserved, pager.findViewById(R.id.adContainerView).getHeight());
        // A further layout pass is forced, and the log count staying at one shows the banner is
        // loaded once.
        pager.findViewById(R.id.frame2).requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("BannerAdView").size());

        // Pauses, stops and destroys in order. Entry 0 of the BannerAdView log is the load message
        // and entry 1 must be the destroy message.
        controller.pause().stop().destroy();
        assertEquals("banner destroyed: demo-banner-yandex", ShadowLog.getLogsForTag("BannerAdView").get(1).msg);
    }
}
