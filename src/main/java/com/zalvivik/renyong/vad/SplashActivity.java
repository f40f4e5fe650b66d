/*
 * Splash screen built on the SDK's base activity: it is skipped on devices that aren't
 * vivo-branded or when GameApi.canShowSplash refuses, is configured with the splash placement id,
 * the app name and a fixed description, and then hands off to HealthGameAnnouncementActivity.
 */
package com.zalvivik.renyong.vad;

import android.content.Intent;

import com.vivo.income.AbsUnifiedSplashActivity;
import com.vivo.income.VAHelper;

import gamelib.GameApi;
import gamelib.activity.HealthGameAnnouncementActivity;

public class SplashActivity extends AbsUnifiedSplashActivity {
    @Override
    protected boolean skipSplash() {
        return (!VAHelper.isBrandVivo()) || (!GameApi.canShowSplash(this));
    }

    @Override
    protected void initAdParams() {
        splash_pos_id = VAdConsts.ads_splash_pos_id;
        title = GameApi.getAppName(this);
        desc = "居家旅行解压放松必备";
        orientation = 2;
    }

    @Override
    protected void goToMainActivity() {
        Intent intent = new Intent(SplashActivity.this, HealthGameAnnouncementActivity.class);
        // NEW_TASK with the main action and launcher category starts the announcement screen as a
        // launcher-style entry; finish() removes the splash so Back cannot return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        startActivity(intent);
        finish();
    }
}
