// Stand-in for the vivo ad wrapper over the vivo ad SDK, which is not served here.
package com.vivo.income;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Holds the banner's view over the activity, at its bottom or top. */
public class ViewHolder {
    private final Activity activity;
    private final boolean bottom;

    public ViewHolder(Activity activity, boolean bottom) {
        this.activity = activity;
        this.bottom = bottom;
    }

    public void showView(View view) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * activity.getResources().getDisplayMetrics().density));
        lp.gravity = (bottom ? Gravity.BOTTOM : Gravity.TOP) | Gravity.CENTER_HORIZONTAL;
        activity.addContentView(view, lp);
    }
}
