// Stand-in for the vivo ad SDK, which is not served here: it serves no ads, only plain placeholders.
package com.vivo.mobilead.manager;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    private String appId;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application app, String appId) {
        this.appId = appId;
    }

    /** A load succeeds once the SDK has an app id and the position id is not empty. */
    public boolean canLoad(String posId) {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(posId);
    }

    /** The placeholder an ad shows: a solid coloured view with the word AD; a tap closes it. */
    public static TextView placeholder(Activity activity, int color, Runnable onClose) {
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            onClose.run();
        });
        return view;
    }
}
