/*
 * Interstitial wrapper used for both the plain and the video slot, chosen by the isVideo flag. A
 * close and a failed load each request a new Inter load and call postShowCenterAdsInterval; a
 * close retries after 500 ms, a failure after 1000 ms.
 */
package com.zalvivik.renyong.vad;

import android.app.Activity;
import android.util.Log;

import com.vivo.income.AbsInter;

import gamelib.GameApi;
import gamelib.api.AdsType;

public class InterWrapper extends AbsInter {
    public static final String Tag = "插屏";

    public InterWrapper(Activity act, String posId, boolean isVideo) {
        super(act, posId, isVideo);
    }

    @Override
    public void afterAdShow() {
        Log.e(Tag, "afterAdShow");
    }

    @Override
    public void afterAdClosed() {
        Log.e(Tag, "onAdClosed");
        GameApi.postLoadAds(AdsType.Inter, 500L);
        GameApi.postShowCenterAdsInterval();
    }

    @Override
    public void afterAdLoadFailed(String msg) {
        Log.e(Tag, "afterAdLoadFailed " + msg);
        GameApi.postLoadAds(AdsType.Inter, 1000L);
        GameApi.postShowCenterAdsInterval();
    }
}
