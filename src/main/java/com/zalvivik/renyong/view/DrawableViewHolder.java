/*
 * Puts an asset image on top of an activity's window as a draggable view whose position lives in
 * the left and top margins of one FrameLayout.LayoutParams. The constructor builds and wires the
 * view, and postShowView later adds it to the decor view on the UI thread, with a fade-in unless
 * skipAnim is set. The touch listener and postShowView share that one params object, so a drag
 * changes the same params the view was added with. A touch that never passes the touch slop counts
 * as a tap and goes to the listener from setOnClick.
 */
package com.zalvivik.renyong.view;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import gamelib.util.LayoutUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * 在 Activity 上显示一张 assets 图片，可拖动；没有移动的一次触摸算作点击。
 */
public class DrawableViewHolder {
    /**
     * Read when the posted runnable runs, so setting it after postShowView but before the UI
     * thread gets there still skips the fade.
     */
    public boolean skipAnim = false;
    private final Activity mActivity;
    private final ImageView mView;
    private final FrameLayout.LayoutParams mParams;
    private View.OnClickListener mOnClick;

    public DrawableViewHolder(Activity activity, String assetName, int widthDp, int heightDp, Point position) {
        mActivity = activity;
        mView = new ImageView(activity);
        // On an IOException the view is still built, just without a bitmap.
        try (InputStream is = activity.getAssets().open(assetName)) {
            mView.setImageBitmap(BitmapFactory.decodeStream(is));
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams = new FrameLayout.LayoutParams(LayoutUtil.dip2px(activity, widthDp), LayoutUtil.dip2px(activity, heightDp));
        // position is taken as pixels, unlike the size, which goes through dip2px.
        mParams.leftMargin = position.x;
        mParams.topMargin = position.y;
        mView.setOnTouchListener(new View.OnTouchListener() {
            final int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
            float downX, downY;
            int startLeft, startTop;
            boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are used because the view itself moves during the
                        // drag, and view-local ones would shift with it.
                        downX = ev.getRawX();
                        downY = ev.getRawY();
                        startLeft = mParams.leftMargin;
                        startTop = mParams.topMargin;
                        moved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = ev.getRawX() - downX, dy = ev.getRawY() - downY;
                        // Once past the slop, moved stays true for the rest of the gesture: with
                        // slop 8, a finger that goes out 10 px and back to 3 px still drags and
                        // never counts as a tap.
                        moved |= Math.abs(dx) > slop || Math.abs(dy) > slop;
                        if (moved) {
                            // The offset is measured from the down point and added to the margins
                            // saved then, so rounding never builds up over many moves.
                            mParams.leftMargin = startLeft + (int) dx;
                            mParams.topMargin = startTop + (int) dy;
                            v.setLayoutParams(mParams);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!moved && mOnClick != null) mOnClick.onClick(v);
                        break;
                }
                // Returning true for every event, down included, keeps the later move and up
                // events coming here; cancel falls through with no click.
                return true;
            }
        });
    }

    public void setOnClick(View.OnClickListener listener) {
        mOnClick = listener;
    }

    public void postShowView() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) mActivity.getWindow().getDecorView()).addView(mView, mParams);
                if (!skipAnim) {
                    mView.setAlpha(0f);
                    mView.animate().alpha(1f).setDuration(500);
                }
            }
        });
    }
}
