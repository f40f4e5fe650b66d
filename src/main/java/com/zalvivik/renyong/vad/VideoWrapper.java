/*
 * Rewarded video wrapper that reports a completed reward to GameApi; every failure, whatever its
 * code or message, is reported with the same fixed text.
 */
package com.zalvivik.renyong.vad;

import android.app.Activity;

import com.vivo.income.AbsVideo;

import gamelib.GameApi;

public class VideoWrapper extends AbsVideo {
    public VideoWrapper(Activity act, String posId) {
        super(act, posId);
    }

    @Override
    public void onRewardSuccess() {
        GameApi.onRewardAdsSuccess();
    }

    @Override
    public void onRewardFailed(int code, String msg) {
        GameApi.onRewardAdsFailed("播放失败");
    }
}
