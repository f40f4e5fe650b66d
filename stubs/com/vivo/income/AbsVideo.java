// Stand-in for the vivo ad wrapper over the vivo ad SDK, which is not served here.
package com.vivo.income;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.vivo.mobilead.manager.VivoAdManager;

/** A reward video: its placeholder, once closed, rewards the player. */
public abstract class AbsVideo {
    protected final String posId;
    private boolean ready;

    public AbsVideo(Activity act, String posId) {
        this.posId = posId;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        ready = VivoAdManager.getInstance().canLoad(posId);
    }

    public void showAd(Activity activity) {
        if (!ready) {
            onRewardFailed(-1, "not loaded");
            return;
        }
        ready = false;
        activity.addContentView(VivoAdManager.placeholder(activity, Color.rgb(230, 120, 0), this::onRewardSuccess),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public abstract void onRewardSuccess();

    public abstract void onRewardFailed(int code, String msg);
}
