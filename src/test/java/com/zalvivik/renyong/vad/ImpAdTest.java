/*
 * Robolectric tests of ImpAd and VAdConsts inside the started main activity, each picking valid ad
 * ids with TestApp.posIds. They check the id rule, native before interstitial, the 500 ms wait
 * after an interstitial, the 15 s retry of a failed native load, and the icon's timing and
 * placement.
 */
package com.zalvivik.renyong.vad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vivo.TestApp.ads;
import static vivo.TestApp.idle;
import static vivo.TestApp.logs;
import static vivo.TestApp.startMain;

import android.view.View;
import android.widget.FrameLayout;

import gamelib.api.AdsType;
import gamelib.util.LayoutUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vivo.TestApp;
import vivo.VivoMainActivity;

@RunWith(RobolectricTestRunner.class)
public class ImpAdTest {
    @Test
    public void posIdIsValidUnlessNullOrHoldingThePlaceholder() {
        // An id fails when it is null or contains "xxx" anywhere, as "a-xxx-b" shows; any other
        // text passes.
        assertFalse(VAdConsts.is_pos_id_valid(null));
        assertFalse(VAdConsts.is_pos_id_valid("a-xxx-b"));
        assertTrue(VAdConsts.is_pos_id_valid("123"));
    }

    @Test
    public void nativeIsPreferredThenInterAndAClosedOneReloadsAfterHalfASecond() {
        // Only "test-native" and "test-inter" pass is_pos_id_valid here.
        TestApp.posIds("test-native", "xxx", "test-inter", "xxx");
        VivoMainActivity activity = startMain();
        assertTrue(ImpAd.adApiCanShowAds(AdsType.Native));
        ImpAd.adApiShowAds(AdsType.Native);
        assertEquals(1, ads(activity).size());
        // A click closes the native view.
        ads(activity).get(0).performClick();
        // the native slot is not ready yet, but the interstitial is
        assertTrue(ImpAd.adApiCanShowAds(AdsType.Inter));
        ImpAd.adApiShowAds(AdsType.Inter);
        assertEquals(1, logs("插屏", "afterAdShow"));
        // After a show, the interstitial cannot be shown again for 500 ms: false at 499, true at
        // 500.
        idle(499);
        assertFalse(ImpAd.adApiCanShowAds(AdsType.Inter));
        idle(1);
        assertTrue(ImpAd.adApiCanShowAds(AdsType.Inter));
    }

    @Test
    public void aFailedNativeLoadIsRetriedAfter15s() {
        // The empty first id makes the native load fail during setup, and that is logged once.
        TestApp.posIds("", "xxx", "test-inter", "xxx");
        startMain();
        assertEquals(1, logs("原生", "afterAdLoadFailed "));
        // setup() itself moves the clock on a little
        idle(14_900);
        assertEquals(1, logs("原生", "afterAdLoadFailed "));
        idle(100);
        assertEquals(2, logs("原生", "afterAdLoadFailed "));
    }

    @Test
    public void iconShows1sAfterSetupAndAgain60sAfterAClose() {
        TestApp.posIds("xxx", "xxx", "xxx", "test-icon");
        VivoMainActivity activity = startMain();
        // Set after start and before the 1000 ms banner post runs; the test then expects the icon
        // as the only ad view.
        VAdConsts.ads_banner_pos_id = "xxx";
        idle(900);
        assertTrue(ads(activity).isEmpty());
        idle(100);
        View icon = ads(activity).get(0);
        // The icon sits 80 dp from the left edge.
        assertEquals(LayoutUtil.dip2px(activity, 80), ((FrameLayout.LayoutParams) icon.getLayoutParams()).leftMargin);
        icon.performClick();
        // After a close by click it comes back at 60 000 ms, not at 59 999.
        idle(59_999);
        assertTrue(ads(activity).isEmpty());
        idle(1);
        assertEquals(1, ads(activity).size());
    }
}
