// Stand-in for the vivo ad wrapper over the vivo ad SDK, which is not served here.
package com.vivo.income;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.manager.VivoAdManager;

/** A native ad shown as a centred placeholder (full screen when sameSize()). */
public abstract class NativeAds {
    public static final String Tag = "原生";
    protected final Activity activity;
    protected final String posId;
    private boolean ready;

    public NativeAds(Activity activity, String posId, boolean isVideo) {
        this.activity = activity;
        this.posId = posId;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load() {
        ready = VivoAdManager.getInstance().canLoad(posId);
        if (!ready) afterAdLoadFailed();
    }

    public void show() {
        if (!ready) return;
        ready = false;
        Log.i(Tag, "show, ads ctr " + getAdsCtr());
        int size = sameSize() ? ViewGroup.LayoutParams.MATCH_PARENT : activity.getResources().getDisplayMetrics().widthPixels * 2 / 3;
        activity.addContentView(VivoAdManager.placeholder(activity, Color.rgb(0, 140, 70), this::afterAdClosed),
                new FrameLayout.LayoutParams(size, size, android.view.Gravity.CENTER));
        // onAdShow gets an empty NativeResponse with no ad content here, unlike the real SDK,
        // whose response carries the ad's content.
        onAdShow(new NativeResponse() {
        });
        afterAdShow();
    }

    public abstract boolean sameSize();

    public abstract void onAdShow(NativeResponse nativeResponse);

    public abstract void afterAdShow();

    public abstract void afterAdClosed();

    public abstract void afterAdLoadFailed();

    public abstract int getAdsCtr();
}
