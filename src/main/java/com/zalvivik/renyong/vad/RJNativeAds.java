/*
 * Native-ad subclass that returns false from sameSize, leaves both show hooks empty and reads its
 * ad counter from GameApi. A close requests a Native load in 500 ms and restarts the center-ad
 * interval.
 */
package com.zalvivik.renyong.vad;

import android.app.Activity;
import android.util.Log;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.income.NativeAds;

import gamelib.GameApi;
import gamelib.api.AdsType;

public class RJNativeAds extends NativeAds {

    public RJNativeAds(Activity activity, String posId) {
        super(activity, posId, false);
    }

    @Override
    public boolean sameSize() {
        return false;
    }

    @Override
    public void onAdShow(NativeResponse nativeResponse) {

    }

    @Override
    public void afterAdShow() {

    }

    @Override
    public void afterAdClosed() {
        Log.e(Tag, "onAdClosed");
        GameApi.postLoadAds(AdsType.Native, 500L);
        GameApi.postShowCenterAdsInterval();
    }

    @Override
    public void afterAdLoadFailed() {
        Log.e(Tag, "afterAdLoadFailed ");
        // Failed loads retry after 15 s, and unlike a close they do not restart the center-ad
        // interval.
        GameApi.postLoadAds(AdsType.Native, 1000L * 15);
    }

    @Override
    public int getAdsCtr() {
        // Delegates to GameApi, so the base class sees the same counter that BannerListener uses
        // to choose its delay.
        return GameApi.getAdsCtr();
    }
}
