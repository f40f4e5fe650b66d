// Stand-in for the vivo ad wrapper over the vivo ad SDK, which is not served here.
package com.vivo.income;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;

/** A floating icon ad shown at posX, posY (pixels); a tap closes it. */
public abstract class AbsFIcon {
    protected final Activity activity;
    protected final String posId;
    public int posX;
    public int posY;
    private View view;

    public AbsFIcon(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void loadAndShow() {
        if ((view != null && view.getParent() != null) || !VivoAdManager.getInstance().canLoad(posId)) return;
        int size = (int) (60 * activity.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        lp.leftMargin = posX;
        lp.topMargin = posY;
        view = VivoAdManager.placeholder(activity, Color.rgb(255, 190, 0), this::afterClose);
        activity.addContentView(view, lp);
    }

    public abstract void afterClose();
}
