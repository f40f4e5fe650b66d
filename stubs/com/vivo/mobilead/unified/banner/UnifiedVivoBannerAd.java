// Stand-in for the vivo ad SDK, which is not served here: it serves no ads, only plain placeholders.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private View view;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * params.refreshIntervalSeconds is never read here, so this banner never refreshes, unlike the
     * SDK's banner, which reloads at that interval.
     */
    public void loadAd() {
        if (!VivoAdManager.getInstance().canLoad(params.posId)) {
            listener.onAdFailed(new VivoAdError("no ad for position " + params.posId));
            return;
        }
        view = VivoAdManager.placeholder(activity, Color.rgb(0, 120, 215), () -> {
            listener.onAdClick();
            listener.onAdClose();
        });
        listener.onAdReady(view);
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }
}
