/*
 * Static dispatcher between GameApi and the ad SDK. The application init registers the app id; the
 * main-activity init creates one wrapper per placement whose id passes VAdConsts.is_pos_id_valid;
 * the can-show, load and show entry points then route each AdsType to those wrappers. Native
 * requests are folded into the interstitial path, which pools three slots: native, interstitial
 * video and plain interstitial. All state sits in static fields, so adApiInitAdOnMainActivity must
 * run before any call that uses mActivity or viewHolder, and a placement left unconfigured keeps a
 * null wrapper that the null checks treat as not ready.
 */
package com.zalvivik.renyong.vad;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.vivo.income.ViewHolder;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.AdParams;

import gamelib.GameApi;
import gamelib.api.AdsType;

public class ImpAd {
    public static final String Tag = "V广告";
    /**
     * Only read here: adApiCanShowAds reports Banner as showable only while this is true and the
     * banner id is configured.
     */
    public static boolean canShowBanner = true;
    public static VideoWrapper mVideoAd;
    private static InterWrapper mInter;
    private static InterWrapper mInterV;
    private static RJNativeAds mNativeAd;
    private static Activity mActivity;
    private static UnifiedVivoBannerAd mBanner;
    private static FIcon mFi;
    /**
     * Created in adApiInitAdOnMainActivity; BannerListener.onAdReady puts each loaded banner view
     * into it.
     */
    public static ViewHolder viewHolder;

    public static void adApiInitAdApp(Application app) {
        Log.e(Tag, "adApiInitAdApp");
        VivoAdManager.getInstance().init(app, VAdConsts.app_ads_id);
    }

    public static void adApiInitAdOnMainActivity(Activity mainActivity, int adsCtr, boolean proAdSwitch) {
        Log.e(Tag, "adApiInitAd ads_ctr " + adsCtr + " type " + proAdSwitch);
        // Kept for later calls: video show and banner construction both use this activity.
        mActivity = mainActivity;
        viewHolder = new ViewHolder(mActivity, true);
        // Each wrapper is created only when its id passes is_pos_id_valid; otherwise the static
        // field keeps its previous value, which is null on the first run.
        if (VAdConsts.is_pos_id_valid(VAdConsts.ads_native_pos_id)) {
            mNativeAd = new RJNativeAds(mActivity, VAdConsts.ads_native_pos_id);
        }
        if (VAdConsts.is_pos_id_valid(VAdConsts.ads_video_pos_id))
            mVideoAd = new VideoWrapper(mActivity, VAdConsts.ads_video_pos_id);
        if (VAdConsts.is_pos_id_valid(VAdConsts.ads_inter_pos_id))
            mInter = new InterWrapper(mActivity, VAdConsts.ads_inter_pos_id, false);
        if (VAdConsts.is_pos_id_valid(VAdConsts.ads_inter_video_pos_id)) {
            mInterV = new InterWrapper(mActivity, VAdConsts.ads_inter_video_pos_id, true);
        }
        if (VAdConsts.is_pos_id_valid(VAdConsts.ads_native_icon_pos_id)) {
            mFi = new FIcon(mActivity, VAdConsts.ads_native_icon_pos_id);
        }
        // Schedules the first NativeIcon show 1 s after init.
        GameApi.postShowAdsWithDelay(AdsType.NativeIcon, 1000L);
    }

    public static boolean adApiCanShowAds(AdsType type) {
        Log.e(Tag, "adApiCanShowAds type " + type);
        // native requests are served through the interstitial path
        if (type == AdsType.Native) type = AdsType.Inter;
        // The starting value never reaches the return: every case, including default, assigns
        // canShow.
        boolean canShow = true;
        boolean nativeReady = false, interReady = false, interVideoReady = false;
        switch (type) {
            case Banner:
                canShow = canShowBanner;
                // Both the flag and a configured banner id are required; no banner object is
                // checked because a new one is built on each show.
                if (canShow) canShow = VAdConsts.is_pos_id_valid(VAdConsts.ads_banner_pos_id);
                break;
            case Inter:
            case Native:
                // Every configured slot is checked: native, interstitial video, interstitial.
                if (mNativeAd != null) {
                    nativeReady = mNativeAd.isAdReady();
                }
                if (mInterV != null) {
                    interVideoReady = mInterV.isAdReady();
                }
                if (mInter != null) interReady = mInter.isAdReady();
                Log.e(Tag, "adApiCanShowAds Inter " + interReady);
                // True when any one slot is ready; for example, only the native ad loaded gives
                // true even though the log above printed interReady as false.
                canShow = nativeReady || interReady || interVideoReady;
                break;
            case Video:
                // The short-circuit turns a null video wrapper into false instead of calling
                // isAdReady on it.
                canShow = mVideoAd != null && mVideoAd.isAdReady();
                break;
            case NativeIcon:
                // Only checks that the icon wrapper was created, not that it has loaded.
                canShow = mFi != null;
                break;
            default:
                canShow = false;
        }
        return canShow;
    }

    /**
     * Only Video and Inter load here; Banner and NativeIcon fall to default, since their show
     * calls start their own loads.
     */
    public static void adApiLoadAds(AdsType type) {
        Log.e(Tag, "adApiLoadAds type " + type);
        if (type == AdsType.Native) {
            type = AdsType.Inter;
        }
        switch (type) {
            case Video:
                // Video reloads on every call, whereas the Inter slots below skip any slot that
                // already reports ready.
                if (mVideoAd != null) mVideoAd.loadAd();
                break;
            case Inter:
                if (mInterV != null && (!mInterV.isAdReady()))
                    mInterV.loadAd();
                if (mInter != null && (!mInter.isAdReady()))
                    mInter.loadAd();
                if (mNativeAd != null && !mNativeAd.isAdReady()) mNativeAd.load();
                break;
            default:
        }
    }

    public static void adApiShowAds(AdsType type) {
        Log.e(Tag, "adApiShowAds type " + type);
        if (type == AdsType.Native) type = AdsType.Inter;
        switch (type) {
            case Video:
                if (mVideoAd != null) mVideoAd.showAd(mActivity);
                break;
            case Inter:
                // Preference order: interstitial video on roughly one call in ten, then native,
                // then plain interstitial; if none is ready nothing is shown. rate_for_inter
                // returns true only with mInterV non-null, so the isAdReady call here cannot hit
                // null.
                if (rate_for_inter() && mInterV.isAdReady()) {
                    mInterV.showAd();
                } else {
                    if (mNativeAd != null && mNativeAd.isAdReady())
                        mNativeAd.show();
                    else if (mInter != null && mInter.isAdReady()) mInter.showAd();
                }
                break;
            case Banner:
                // Each Banner show destroys the previous banner and builds a fresh one with a
                // 15-second refresh interval; its view arrives later through
                // BannerListener.onAdReady.
                if (mBanner != null) mBanner.destroy();
                AdParams params = new AdParams.Builder(VAdConsts.ads_banner_pos_id)
                        .setRefreshIntervalSeconds(15)
                        .build();
                mBanner = new UnifiedVivoBannerAd(mActivity, params, new BannerListener());
                mBanner.loadAd();
                break;
            case NativeIcon:
                // adApiLoadAds has no NativeIcon case, so this call is the icon's only entry
                // point.
                if (mFi != null) mFi.loadAndShow();
                break;
            default:
        }
    }

    // picks the interstitial video ad about one time in ten
    public static boolean rate_for_inter() {
        // Math.random() returns a value in [0, 1), so the check passes below 0.1; a null mInterV
        // makes the result false however the draw falls.
        return Math.random() < 0.1 && mInterV != null;
    }
}
