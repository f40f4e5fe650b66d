/*
 * Static bridge between the game and one channel object that serves as both ISdkApi and IAdApi.
 * initLib must come first, because nearly every method goes through mSdk or mAd. onActivityCreate
 * then loads video and interstitial ads and starts two timers on the main-looper handler: a banner
 * after one second and a repeating interstitial try. The game calls showAds, rateShowAds and
 * doPay, and results go back through UnitySendMessage to the object named in unityReceiver.
 * Product names and prices are read from an asset on each lookup.
 */
package gamelib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayer;

import gamelib.activity.HealthGameAnnouncementActivity;
import gamelib.api.AdsType;
import gamelib.api.Channel;
import gamelib.api.IAdApi;
import gamelib.api.ISdkApi;
import gamelib.util.OtherADS;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * What the game calls, and where the channel's sdk and ad calls meet.
 */
public class GameApi {
    public static final String Tag = "GameApi";
    // Unity 里接收消息的对象名
    public static String unityReceiver = "GameApi";
    // 插屏/原生（center）广告的间隔
    public static final long CENTER_ADS_INTERVAL = 60_000L;
    public static int mX;
    public static int mY;

    static Application mApp;
    static ISdkApi mSdk;
    static IAdApi mAd;
    static Channel mChannel;
    /**
     * Read by HealthGameAnnouncementActivity when it starts the game, so initLib must have set it
     * by then.
     */
    public static Class<?> mainActivityClass;
    static Activity mActivity;
    /**
     * Bound to the main looper, so every delayed ad call below runs on the UI thread, whichever
     * thread posted it.
     */
    static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * sdk is cast to IAdApi, so it must implement both interfaces. The order is ad app init, SDK
     * init, then the switch, whose returned code is not kept here.
     */
    public static void initLib(Application app, ISdkApi sdk, Channel channel, Class<?> mainActivity) {
        mApp = app;
        mSdk = sdk;
        mAd = (IAdApi) sdk;
        mChannel = channel;
        mainActivityClass = mainActivity;
        mAd.adApiInitAdApp(app);
        mSdk.realInit();
        mSdk.sdkApiInitSwitch();
    }

    public static void onActivityCreate(Activity activity) {
        mActivity = activity;
        // The ads counter is taken from sdkApiGetCode at this moment, so a code that changes later
        // does not reach this call.
        mAd.adApiInitAdOnMainActivity(activity, getAdsCtr(), OtherADS.proAdSwitch);
        mSdk.sdkApiHandleOrderDrop();
        // Video and interstitial loads start now, one second before the banner timer fires and one
        // interval before the first timed interstitial.
        mAd.adApiLoadAds(AdsType.Video);
        mAd.adApiLoadAds(AdsType.Inter);
        postShowBannerWithTimeMillis(1000L);
        postShowCenterAdsInterval();
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
        mAd.adApiDestroyAd();
    }

    public static boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        // Only the back key is handled, and sdkApiOnGameExit decides whether it counts as
        // consumed; every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return mSdk.sdkApiOnGameExit();
        }
        return false;
    }

    public static int getAdsCtr() {
        return mSdk.sdkApiGetCode();
    }

    public static boolean defaultRateShowAd(int showRate) {
        // nextInt(100) gives 0 to 99, so showRate 30 is true about 30 times in 100, a value of 0
        // or less never is, and 100 or more always is.
        return new Random().nextInt(100) < showRate;
    }

    ///////////////////////////////////////////////////////////////////////////

    public static void postShowAdsWithDelay(AdsType type, long ms) {
        // Readiness is checked when the delay ends, not when posting; if the ad is not ready then,
        // nothing is shown or loaded.
        sHandler.postDelayed(() -> {
            if (mAd.adApiCanShowAds(type)) mAd.adApiShowAds(type);
        }, ms);
    }

    /**
     * Kept in one field so removeCallbacks can find the pending post by identity.
     */
    private static final Runnable showBanner = () -> {
        if (mAd.adApiCanShowAds(AdsType.Banner)) mAd.adApiShowAds(AdsType.Banner);
    };

    public static void postShowBannerWithTimeMillis(long ms) {
        // Removing first keeps at most one pending banner: a call with 1000 followed at once by
        // one with 200 leaves only the 200 ms post.
        sHandler.removeCallbacks(showBanner);
        sHandler.postDelayed(showBanner, ms);
    }

    public static void postLoadAds(AdsType type, long ms) {
        sHandler.postDelayed(() -> mAd.adApiLoadAds(type), ms);
    }

    /**
     * Shows once and stops if the interstitial is ready. Otherwise it loads one and tries again
     * one interval later, repeating until a show happens.
     */
    private static final Runnable showCenter = new Runnable() {
        @Override
        public void run() {
            if (mAd.adApiCanShowAds(AdsType.Inter)) {
                mAd.adApiShowAds(AdsType.Inter);
            } else {
                mAd.adApiLoadAds(AdsType.Inter);
                sHandler.postDelayed(this, CENTER_ADS_INTERVAL);
            }
        }
    };

    public static void postShowCenterAdsInterval() {
        // Replaces any pending try: posted at 0 it is due at 60 000, but a call at 30 000 moves it
        // to 90 000.
        sHandler.removeCallbacks(showCenter);
        sHandler.postDelayed(showCenter, CENTER_ADS_INTERVAL);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 游戏调用

    public static void showAds(AdsType type) {
        // A ready ad is shown and nothing else happens. Otherwise a load starts, and only for
        // Video is the failure sent to the game; other types fail silently.
        if (mAd.adApiCanShowAds(type)) {
            mAd.adApiShowAds(type);
            return;
        }
        mAd.adApiLoadAds(type);
        if (type == AdsType.Video) onRewardAdsFailed("广告未准备好");
    }

    public static void rateShowAds(AdsType type, int showRate) {
        // The roll comes from the channel's adApiRateShowAd, not from defaultRateShowAd, and
        // showAds still checks readiness after a roll passes.
        if (mAd.adApiRateShowAd(showRate)) showAds(type);
    }

    public static void doPay(String cpData, String item) {
        mSdk.sdkApiDoPay(cpData, item);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 回调给游戏

    public static void onPaySuccess(String item) {
        // Every callback goes to the Unity object that unityReceiver names at call time, so
        // changing that field redirects later callbacks.
        UnityPlayer.UnitySendMessage(unityReceiver, "onPaySuccess", item);
    }

    public static void onRewardAdsSuccess() {
        UnityPlayer.UnitySendMessage(unityReceiver, "onRewardAdsSuccess", "");
    }

    public static void onRewardAdsFailed(String msg) {
        UnityPlayer.UnitySendMessage(unityReceiver, "onRewardAdsFailed", msg);
    }

    public static void onEvent2(Activity activity, String event, String key, String value) {
        Log.i(Tag, "onEvent2 " + event + " " + key + "=" + value);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 商品：assets/products.txt，每行 id,名称,价格（元）

    private static String[] product(String item) {
        // Opens and reads the asset on every lookup and returns the first line whose trimmed first
        // column equals item. Lines without exactly three comma-separated columns, such as a name
        // containing a comma, are skipped. It returns null when nothing matches or reading fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                mApp.getAssets().open("products.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] cols = line.split(",");
                if (cols.length == 3 && cols[0].trim().equals(item)) return cols;
            }
        } catch (IOException e) {
            Log.e(Tag, "products.txt", e);
        }
        return null;
    }

    public static String productNameByItemId(String item) {
        String[] p = product(item);
        // For a line "gem, Gems, 6", item "gem" gives "Gems"; an unknown id comes back unchanged.
        return p == null ? item : p[1].trim();
    }

    public static int productAmountByItemId(String item) {
        String[] p = product(item);
        // The same line gives 6 and an unknown id gives 0; the price column must be whole-number
        // text for parseInt.
        return p == null ? 0 : Integer.parseInt(p[2].trim());
    }

    ///////////////////////////////////////////////////////////////////////////

    public static boolean canShowSplash(Activity activity) {
        // True when consent is not required or HealthGameAnnouncementActivity has already stored
        // it.
        return !GameConfig.need_protocal || HealthGameAnnouncementActivity.protocolAccepted(activity);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
