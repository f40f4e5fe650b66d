/*
 * Places the AbsFIcon ad 80 dp, converted to pixels, along both axes; each close posts another
 * NativeIcon show 60 s later.
 */
package com.zalvivik.renyong.vad;

import android.app.Activity;

import com.vivo.income.AbsFIcon;

import gamelib.GameApi;
import gamelib.api.AdsType;
import gamelib.util.LayoutUtil;

public class FIcon extends AbsFIcon {
    public FIcon(Activity activity, String posId) {
        super(activity, posId);
        posX = LayoutUtil.dip2px(activity, 80.0F);
        posY = LayoutUtil.dip2px(activity, 80.0F);
    }

    @Override
    public void afterClose() {
        GameApi.postShowAdsWithDelay(AdsType.NativeIcon, 60_000L);
    }
}
