/*
 * Listener for banner ads: showing, failure, click and close are logged, and a ready banner's view
 * goes to ImpAd.viewHolder.
 */
package com.zalvivik.renyong.vad;

import android.util.Log;
import android.view.View;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

import gamelib.GameApi;

public class BannerListener implements UnifiedVivoBannerAdListener {
    public static final String Tag = "横幅";
    @Override
    public void onAdShow() {
        Log.e(Tag, "onAdShow");
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        Log.e(Tag, "onAdFailed " + vivoAdError.getMsg());
    }

    @Override
    public void onAdReady(View view) {
        // viewHolder is set in ImpAd.adApiInitAdOnMainActivity, so that call must have run before
        // any banner is ready.
        ImpAd.viewHolder.showView(view);
    }

    @Override
    public void onAdClick() {
        Log.e(Tag, "onAdClick");
    }

    @Override
    public void onAdClose() {
        Log.e(Tag, "onAdClosed");
        // After a close another banner is posted: 60 000 ms when GameApi.getAdsCtr() returns 0, 30
        // 000 ms for any other value.
        GameApi.postShowBannerWithTimeMillis(GameApi.getAdsCtr() == 0 ? 60_000L : 30_000L);
    }
}
