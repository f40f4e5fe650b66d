/*
 * Main game activity for this channel: each lifecycle step calls the superclass first, then the
 * matching VivoApi static hook, so creating the activity starts account login.
 */
package vivo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import gamelib.GameApi;
import gamelib.activity.BaseActivity;

public class VivoMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VivoApi.onActivityCreate(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // GameApi gets first refusal on key presses; only keys it does not consume reach default
        // handling.
        if (GameApi.onKeyDown(this, keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        VivoApi.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VivoApi.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        VivoApi.onDestroy(this);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Only finger-up events are recorded, as screen-absolute coordinates in GameApi.mX and
            // mY; every event is still dispatched normally.
            case MotionEvent.ACTION_UP:
                GameApi.mX = (int) ev.getRawX();
                GameApi.mY = (int) ev.getRawY();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
