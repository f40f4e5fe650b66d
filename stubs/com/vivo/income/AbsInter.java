// Stand-in for the vivo ad wrapper over the vivo ad SDK, which is not served here.
package com.vivo.income;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.vivo.mobilead.manager.VivoAdManager;

/** An interstitial (isVideo: a video interstitial) that shows a full-screen placeholder. */
public abstract class AbsInter {
    protected final Activity activity;
    protected final String posId;
    protected final boolean isVideo;
    private boolean ready;

    public AbsInter(Activity act, String posId, boolean isVideo) {
        this.activity = act;
        this.posId = posId;
        this.isVideo = isVideo;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        ready = VivoAdManager.getInstance().canLoad(posId);
        if (!ready) afterAdLoadFailed("no ad for position " + posId);
    }

    public void showAd() {
        if (!ready) return;
        ready = false;
        activity.addContentView(VivoAdManager.placeholder(activity, isVideo ? Color.rgb(128, 0, 128) : Color.rgb(200, 0, 0),
                this::afterAdClosed), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        afterAdShow();
    }

    public abstract void afterAdShow();

    public abstract void afterAdClosed();

    public abstract void afterAdLoadFailed(String msg);
}
