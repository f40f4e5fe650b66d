/*
 * Robolectric tests of GameApi against the app started through TestApp, with posIds giving
 * "test-video" and "test-inter" and "xxx" elsewhere. They step the main looper with idle to check
 * the banner delay, the interstitial timer and its replacement, the back key, and the reward
 * callbacks counted in the logs.
 */
package gamelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static vivo.TestApp.ads;
import static vivo.TestApp.idle;
import static vivo.TestApp.logs;
import static vivo.TestApp.startMain;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import gamelib.api.AdsType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import vivo.TestApp;
import vivo.VivoMainActivity;
import vivo.util.VivoUnionHelper;

@RunWith(RobolectricTestRunner.class)
public class GameApiTest {
    @Before
    public void configure() {
        TestApp.posIds("xxx", "test-video", "test-inter", "xxx");
    }

    /**
     * Checks what app start alone sets: initLib has chosen the main activity class, and the ad app
     * init was logged once.
     */
    @Test
    public void appStartReachesInitLibAndTheAdInit() {
        assertSame(VivoMainActivity.class, GameApi.mainActivityClass);
        assertEquals("YOUR_VIVO_APP_ID", VivoUnionHelper.appId);
        assertEquals(1, logs("V广告", "adApiInitAdApp"));
        // the switch library is absent: the ads counter stays 0
        assertEquals(0, GameApi.getAdsCtr());
    }

    /**
     * Only the back key reaches the exit dialog, since GameApi.onKeyDown answers false for volume
     * up. The negative button dismisses the dialog and leaves the activity running.
     */
    @Test
    public void backKeyOpensTheExitDialogAndCancelStays() {
        VivoMainActivity activity = startMain();
        assertFalse(GameApi.onKeyDown(activity, KeyEvent.KEYCODE_VOLUME_UP, null));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    /**
     * onActivityCreate posts the banner for 1000 ms, so it shows once at 1000. A click closes it
     * and empties ads, and it shows again only at a full 60 000 ms: at 59 000 the count is still
     * 1.
     */
    @Test
    public void bannerShowsAfterCreateAndComesBack60sAfterAClose() {
        VivoMainActivity activity = startMain();
        idle(1000);
        assertEquals(1, logs("横幅", "onAdShow"));
        ads(activity).get(0).performClick();
        assertEquals(1, logs("横幅", "onAdClosed"));
        assertTrue(ads(activity).isEmpty());
        idle(59_000);
        assertEquals(1, logs("横幅", "onAdShow"));
        idle(1000);
        assertEquals(2, logs("横幅", "onAdShow"));
    }

    /**
     * The first post, at 0, is due at 60 000. The repost at 30 000 removes it and is due at 90
     * 000, so no show has happened at 60 000 and one has at 90 000.
     */
    @Test
    public void aNewerCenterAdsIntervalReplacesThePendingOne() {
        startMain();
        idle(30_000);
        GameApi.postShowCenterAdsInterval();
        idle(30_000);
        assertEquals(0, logs("插屏", "afterAdShow"));
        idle(30_000);
        assertEquals(1, logs("插屏", "afterAdShow"));
    }

    /**
     * The test asserts one show by 60 000 and a second by 120 000. The timed showCenter is what
     * can add the later one, because it reloads and reposts itself for another interval whenever
     * it finds nothing to show.
     */
    @Test
    public void aCenterAdNotReadyWhenDueIsLoadedAndShownOneIntervalLater() {
        startMain();
        GameApi.showAds(AdsType.Inter);
        idle(GameApi.CENTER_ADS_INTERVAL);
        assertEquals(1, logs("插屏", "afterAdShow"));
        idle(GameApi.CENTER_ADS_INTERVAL);
        assertEquals(2, logs("插屏", "afterAdShow"));
    }

    /**
     * The first showAds uses the loaded video, and clicking the newest ad view rewards the game.
     * The second finds none ready, so showAds starts a load and sends the failure text at once.
     */
    @Test
    public void rewardVideoRewardsTheGameAndAMissingOneFails() {
        VivoMainActivity activity = startMain();
        GameApi.showAds(AdsType.Video);
        ads(activity).get(ads(activity).size() - 1).performClick();
        assertEquals(1, logs("Unity", "GameApi.onRewardAdsSuccess()"));
        GameApi.showAds(AdsType.Video);
        assertEquals(1, logs("Unity", "GameApi.onRewardAdsFailed(广告未准备好)"));
    }
}
