// Stand-in for the vivo ad wrapper over the vivo ad SDK, which is not served here.
package com.vivo.income;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** The splash screen: its placeholder (title, desc) shows for a few seconds, then the game goes on. */
public abstract class AbsUnifiedSplashActivity extends Activity {
    public static final long SPLASH_MILLIS = 3000L;
    protected String splash_pos_id;
    protected String title;
    protected String desc;
    protected int orientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAdParams();
        if (skipSplash()) {
            goToMainActivity();
            return;
        }
        TextView view = new TextView(this);
        view.setText("AD\n\n" + title + "\n" + desc);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0, 90, 160));
        view.setGravity(Gravity.CENTER);
        setContentView(view);
        new Handler(Looper.getMainLooper()).postDelayed(this::goToMainActivity, SPLASH_MILLIS);
    }

    protected abstract boolean skipSplash();

    protected abstract void initAdParams();

    protected abstract void goToMainActivity();
}
