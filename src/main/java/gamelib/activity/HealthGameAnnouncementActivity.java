/*
 * Shows the health notice full screen, then moves on to the game. If consent is required and not
 * yet stored, a dialog that cannot be dismissed comes first: agreeing stores the flag in shared
 * preferences and proceeds, and refusing finishes the activity. Proceeding waits SHOW_MILLIS, then
 * starts GameApi.mainActivityClass and finishes this activity. The stored flag is also what
 * GameApi.canShowSplash reads.
 */
package gamelib.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import gamelib.GameApi;
import gamelib.GameConfig;

/**
 * 健康游戏忠告：先征得用户协议与隐私政策的同意（GameConfig.need_protocal），再显示几秒后进入游戏主界面。
 */
public class HealthGameAnnouncementActivity extends Activity {
    private static final String PREFS = "protocol";
    private static final String KEY_ACCEPTED = "accepted";
    /**
     * Counted from when goToGame runs, so after a consent dialog the wait starts when the user
     * agrees, not at onCreate.
     */
    static final long SHOW_MILLIS = 3000L;

    public static boolean protocolAccepted(Context context) {
        // The false default means a fresh install counts as not having agreed.
        return context.getSharedPreferences(PREFS, MODE_PRIVATE).getBoolean(KEY_ACCEPTED, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("健康游戏忠告\n\n抵制不良游戏，拒绝盗版游戏。\n注意自我保护，谨防受骗上当。\n适度游戏益脑，沉迷游戏伤身。\n合理安排时间，享受健康生活。");
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        tv.setBackgroundColor(Color.WHITE);
        setContentView(tv);
        // With setCancelable(false), back cannot close the dialog, so the user has to choose one
        // of the two buttons.
        if (GameConfig.need_protocal && !protocolAccepted(this)) {
            new AlertDialog.Builder(this).setTitle("用户协议与隐私政策")
                    .setMessage("请阅读并同意《用户协议》与《隐私政策》后开始游戏。")
                    .setCancelable(false)
                    .setPositiveButton("同意", (dialog, which) -> {
                        // apply updates the in-memory preferences at once, so protocolAccepted
                        // sees true right away even before the disk write ends.
                        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putBoolean(KEY_ACCEPTED, true).apply();
                        goToGame();
                    })
                    .setNegativeButton("拒绝", (dialog, which) -> finish())
                    .show();
        } else {
            goToGame();
        }
    }

    private void goToGame() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, GameApi.mainActivityClass));
            finish();
        }, SHOW_MILLIS);
    }
}
