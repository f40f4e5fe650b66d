/*
 * Shows an age-rating badge image, read from the app's assets, over an activity in one of three
 * ways: as a fixed button added to the window's decor view, as a draggable holder, or as an
 * ImageView placed in a FrameLayout the caller passes in. All three read the asset named by the
 * static nianling field, so that field must be set before a show call. The fixed-button path uses
 * a main-looper Handler to add the view after the delay. When autoClose is set, it then schedules
 * an alpha fade, and a fresh instance of this class listens for that fade and removes the view
 * when it ends. Touching the fixed button (when clickable is set) or clicking either of the other
 * views starts AgeHintActivity.
 */
package com.zalvivik.renyong.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvivik.renyong.view.DrawableViewHolder;

import java.io.IOException;
import java.io.InputStream;

public class AgeHint implements Animator.AnimatorListener {

    /**
     * Asset path of the badge image read by every show method; set it to another AgeType's
     * fileName to change the badge.
     */
    public static String nianling = AgeType.age8.fileName;
    public static String ageHintContent = HintContent.age8Xiuxian;
    /**
     * Read on every touch of an AgeHintBtn, so changing it also affects buttons already on screen;
     * the draggable and FrameLayout paths ignore it.
     */
    public static boolean clickable = true; // 是否可以点击弹出按钮详情
    /**
     * Read when the delayed add runs, not when showAgeHint is called, and only the fixed-button
     * path uses it.
     */
    public static boolean autoClose = true; // 自动关闭
    /**
     * Reassigned on every showAgeHint call; the delayed runnable reads this field when it runs,
     * not the handler created for its own call.
     */
    static Handler sHandler;
    /**
     * Applied as the FrameLayout gravity of the fixed button inside the decor view.
     */
    private static int gravity = Gravity.LEFT;
    /**
     * Margins in dp in setMargins order (left, top, right, bottom); AgeHintBtn converts them to
     * pixels on each call without changing this array.
     */
    private static int[] margin = {20, 10, 0, 0};
    //自动关闭的时间
    private static long auto_hide_delay = 10000L;
    //动画运行的时间
    private static long animation_time = 2000;


    /**
     * 从assets里面读取图片并且获取图片流
     *
     * @param context  上下文
     * @param fileName 文件名
     * @return Bitmap
     */
    private static Bitmap getBitMapFromAssets(Activity context, String fileName) {
        // Stays null when the asset cannot be opened, and BitmapFactory.decodeStream also returns
        // null for data it cannot decode.
        Bitmap img = null;
        try (InputStream fis = context.getAssets().open(fileName)) {
            img = BitmapFactory.decodeStream(fis);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return img;

    }

    /**
     * 根据文件名获得Drawable
     *
     * @param context  上下文
     * @param fileName 文件名
     * @return Drawable
     */
    private static Drawable getDrawableFromAssets(Activity context, String fileName) {
        return new BitmapDrawable(getBitMapFromAssets(context, fileName));
    }

    /**
     * 显示年龄弹窗
     *
     * @param activity 上下文
     * @param delay    显示延时
     */
    public static void showAgeHint(Activity activity, final long delay) {

        // The button is built and sized on the caller's thread right away; only attaching it waits
        // for the delay.
        final AgeHintBtn ivbHint = new AgeHintBtn(activity);

        final Drawable drawable = getDrawableFromAssets(activity, nianling);

        ivbHint.setImageDrawable(drawable);
        // 50 by 64 dp, the same badge size the other two paths use.
        ivbHint.setLayoutParams(50, 64, gravity, margin);

        // Bound to the main looper, so the add and the later fade both run on the UI thread.
        sHandler = new Handler(activity.getMainLooper());
        sHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // If adding throws a RuntimeException, it is printed and no fade is scheduled,
                    // because the postDelayed call below sits in the same try block.
                    getDecorView(activity).addView(ivbHint);
                    // The fade ends auto_hide_delay after the button is added.
                    if (autoClose) sHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setAnimation(ivbHint);
                        }
                    }, auto_hide_delay - animation_time);

                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, delay);


    }


    /**
     * 显示可拖动的年龄弹窗
     *
     * @param activity 显示悬浮块的Activity
     * @param delay    延时显示时间
     */
    public static void showDragAgeHint(final Activity activity, long delay) {
        // Places the holder at the default starting point (100, 100).
        showDragAgeHint(activity, delay, 100, 100);
    }

    /**
     * 显示可拖动的年龄弹窗
     *
     * @param activity 显示悬浮块的Activity
     * @param delay    延时显示时间
     * @param x        X坐标
     * @param y        Y坐标
     */
    public static void showDragAgeHint(final Activity activity, long delay, int x, int y) {

        // Gets the same asset name and 50 by 64 dp size as the fixed button, with (x, y) as its
        // point.
        final DrawableViewHolder dvh = new DrawableViewHolder(activity, nianling, 50, 64, new Point(x, y));
        dvh.skipAnim = true;
        // On this path, every click opens the dialog activity; clickable and autoClose are not
        // consulted.
        dvh.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgeHintDialog(activity);
            }
        });


        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dvh.postShowView();
            }
        }, delay);
    }

    /**
     * 把年龄添加到Framelayout
     *
     * @param activity 页面
     * @param layout   要添加到的FrameLayout
     */
    public static void addAgeHint2FrameLayout(final Activity activity, FrameLayout layout) {

        // An IOException from opening or closing the asset is printed, and in that case no view is
        // added.
        try (InputStream fis = activity.getAssets().open(nianling)) {
            if (fis != null) {
                Bitmap bm = BitmapFactory.decodeStream(fis);
                ImageView imageview = new ImageView(activity);
                imageview.setImageBitmap(bm);
                // Unlike the fixed button, this uses fixed 10 dp top and left margins and no
                // gravity, so the static gravity and margin fields have no effect here.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dip2px(activity, 50), dip2px(activity, 64));
                layoutParams.topMargin = dip2px(activity, 10);
                layoutParams.leftMargin = dip2px(activity, 10);
                layout.addView(imageview, layoutParams);
                // No clickable check here, so every click starts the dialog activity and the badge
                // stays visible.
                imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showAgeHintDialog(activity);

                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private static void showAgeHintDialog(Activity activity) {

        // An explicit intent with no extras, started from the passed activity.
        Intent intent = new Intent(activity, AgeHintActivity.class);
        activity.startActivity(intent);

    }

    // 淡出动画，结束后移除悬浮按钮
    private static void setAnimation(View view) {
        // The "alpha" property maps to View.setAlpha, fading the view from fully opaque to fully
        // transparent over animation_time.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        animator.setDuration(animation_time);
        // A fresh AgeHint serves only as the listener; it removes the animator's target at the end.
        animator.addListener(new AgeHint());
        animator.start();
    }


    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The fade can end after the activity is finishing or destroyed, and removal is skipped
        // then. The faded button is removed from the decor view of the activity it was built with.
        View hint = (View) ((ObjectAnimator) animation).getTarget();
        Activity activity = (Activity) hint.getContext();
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            getDecorView(activity).removeView(hint);
        }
    }

    /**
     * A cancelled ObjectAnimator still calls onAnimationEnd after this, so the removal there also
     * covers cancellation.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * 年龄类型
     */
    public enum AgeType {
        age8("shiling_8.png"),
        age12("shiling_12.png"),
        age16("shiling_16.png");

        public String fileName;

        AgeType(String fileName) {
            this.fileName = fileName;
        }

    }

    /**
     * The fixed badge shown by showAgeHint; it reacts to raw touch events rather than to a click
     * listener.
     */
    static class AgeHintBtn extends ImageView {
        private static final String Tag = "AgeHintBtn";

        public AgeHintBtn(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // Logs every dispatched event at error level before normal dispatch.
            Log.e(Tag, "dispatchTouchEvent");
            return super.dispatchTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            Log.e(Tag, "onTouchEvent");
            // The superclass still handles the event, but returning false on the first down event
            // means the view gets no further events from that gesture, so hiding and opening
            // happen on touch-down.
            super.onTouchEvent(event);

            if (clickable) {
                // GONE hides the view but leaves it in the decor view; a pending fade still runs
                // on it, and onAnimationEnd removes it later.
                setVisibility(GONE);
                showAgeHintDialog((Activity) getContext());
            }

            return false;
        }

        /**
         * Example at density 2.0: 50 by 64 dp becomes 100 by 128 px, and margin {20, 10, 0, 0}
         * becomes {40, 20, 0, 0}.
         */
        public void setLayoutParams(int w, int h, int gravity, int[] margin) {
            w = dip2px(getContext(), w);
            h = dip2px(getContext(), h);
            // 转换到局部数组，避免重复调用时累积换算
            int[] px = new int[4];
            for (int i = 0; i < 4; i++) {
                px[i] = dip2px(getContext(), margin[i]);
            }

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
            // The decor view is a FrameLayout, so it honours this gravity together with the
            // margins.
            layoutParams.gravity = gravity;
            layoutParams.setMargins(px[0], px[1], px[2], px[3]);
            setLayoutParams(layoutParams);
        }
    }

    /**
     * Example: 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, which truncates to 26; the
     * rounding holds only for non-negative values, which every caller here passes.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The window's top-level view, so views added to it sit above the activity's content layout.
     */
    private static ViewGroup getDecorView(Activity context) {
        return (ViewGroup) context.getWindow().getDecorView();
    }

    /**
     * 年龄内容
     */
    public static class HintContent {
        public static String age8Xiuxian =
                " 1）本游戏是一款简单休闲类游戏，适用于年满 8 周岁及以上的用户，建议未成年人在 家长监护下使用游戏产品。\n" +
                        " 2）本游戏通过游戏环境内的交互、物品收集、等玩法推进，游戏中没有基于文字和语音的陌生人社交系统。\n" +
                        " 3）本游戏中有用户实名认证系统，认证为未成年人的用户将接受以下管理：" +
                        " 游戏中无收费内容。未实名账号不得进行游戏体验。未成年人仅可在周五、周六、周日 和法定节假日每日 20 时至 21 时进行游戏。";

        public static String age12Car =
                "1）本游戏是一款玩法简单休闲类游戏，适用于年满 12 周岁及以上的用户，建议未成年人在家长监护下使用游戏产品。\n" +
                        "2）本游戏基于休闲竞技的故事背景，剧情简单且积极向上，没有基于真实历史和现实事件的改编内容。游戏玩法基于肢体" +
                        "操作，鼓励玩家通过训练达成目标。游戏中没有基于文字和语音的陌生人社交系统。\n" +
                        "3）本游戏中有用户实名认证系统，认证为未成年人的用户将接受以下管理：" +
                        "  游戏中无收费内容。未实名账号不得进行游戏体验，未成年人仅可在周五、周六、周日和法定节假日每日 20 时至 21 时进行游戏。\n" +
                        "4）本游戏以赛车竞速为主题，有助于锻炼玩家的大脑反应速度和手眼协调能力，能够带给玩家积极愉悦的情绪体验，增强玩家的自信心。";

        /**
         * Unlike age12Car, point 3 here describes paid content, with per-top-up and monthly limits
         * by age band.
         */
        public static String age12CarPay =
                "1）本游戏是一款玩法简单的竞速类游戏，适用于年满 12 周岁及以上的用户，建议未成年人在家长监护下使用游戏产品。\n" +
                        "2）本游戏基于赛车竞速的故事背景，剧情简单且积极向上，没有基于真实历史和现实事件的改编内容。游戏玩法基于肢体" +
                        "操作，鼓励玩家通过训练达成目标。\n" +
                        "3）本游戏中有用户实名认证系统，认证为未成年人的用户将接受以下管理：" +
                        " 游戏中部分玩法和道具需要付费。未满 8 周岁的用户不能付费；8 周岁以上未满 16 周 岁的未成年人用户，单次充值金额不得超过 50 元人民币，每月充值金额累计不得超过 200 元人民币；" +
                        "16 周岁以上的未成年人用户，单次充值金额不得超过 100 元人民币，每月充值 金额累计不得超过 400 元人民币。" +
                        " 未实名账号不得进行游戏体验，未成年人仅可在周五、周六、周日和法定" +
                        "节假日每日 20 时至 21 时进行游戏。\n" +
                        "4）本游戏以赛车竞速为主题，有助于锻炼玩家的大脑反应速度和手眼协调能力，能够带给玩家积极愉悦的情绪体验，增强玩家的自信心。";

        public static String age12Mnq =
                "1）本游戏是一款玩法简单休闲类游戏，适用于年满 12 周岁及以上的用户，建议未成年人在家长监护下使用游戏产品。\n" +
                        "2）本游戏基于休闲竞技的故事背景，剧情简单且积极向上，没有基于真实历史和现实事件的改编内容。游戏玩法基于肢体" +
                        "操作，鼓励玩家通过训练达成目标。游戏中没有基于文字和语音的陌生人社交系统。\n" +
                        "3）本游戏中有用户实名认证系统，认证为未成年人的用户将接受以下管理：" +
                        "  游戏中无收费内容。未实名账号不得进行游戏体验，未成年人仅可在周五、周六、周日和法定节假日每日 20 时至 21 时进行游戏。\n" +
                        "4）本游戏以休闲模拟为主题，有助于锻炼玩家的创造力、大脑反应速度和手眼协调能力，能够带给玩家积极愉悦的情绪体验，增强玩家的自信心。";

        public static String age16Kongbu =
                "1）本游戏是一款玩法简单的解谜类游戏，适用于年满16周岁及以上的用户，建议未成年人在家长监护下使用游戏产品。\n" +
                        "2）本游戏基于休闲解谜的故事背景，剧情简单且积极向上，没有基于真实历史和现实事件的改编内容。游戏玩法基于肢体" +
                        "操作，鼓励玩家通过训练达成目标。游戏中没有基于文字和语音的陌生人社交系统。\n" +
                        "3）本游戏中有用户实名认证系统，认证为未成年人的用户将接受以下管理：" +
                        "  游戏中无收费内容。未实名账号不得进行游戏体验，未成年人仅可在周五、周六、周日和法定节假日每日 20 时至 21 时进行游戏。\n" +
                        "4）本游戏以解谜为主题，有助于锻炼玩家的大脑反应速度和手眼协调能力，能够带给玩家积极愉悦的情绪体验，增强玩家的自信心。";

        public static String age16Hcr =
                "1）本游戏是一款动作冒险类游戏，适用于年满16周岁及以上的用户，建议未成年人在家长监护下使用游戏产品。\n" +
                        "2）本游戏基于动作冒险的故事背景，剧情简单且积极向上，没有基于真实历史和现实事件的改编内容。游戏玩法基于肢" +
                        "体操作，鼓励玩家通过训练达成目标。游戏中没有基于文字和语音的陌生人社交系统。\n" +
                        "3）本游戏中有用户实名认证系统，认证为未成年人的用户将接受以下管理：" +
                        "  游戏中无收费内容。未实名账号不得进行游戏体验，未成年人仅可在周五、周六、周日和法定节假日每日 20 时至 21 时进行游戏。\n" +
                        "4）本游戏以火柴人冒险为主题，有助于锻炼玩家的大脑反应速度和手眼协调能力，能够带给玩家积极愉悦的情绪体验，增强玩家的自信心。";

        /**
         * The paid counterpart of age16Hcr, with the same spending-limit wording as age12CarPay.
         */
        public static String age16HcrPay =
                "1）本游戏是一款动作冒险类游戏，适用于年满16周岁及以上的用户，建议未成年人在家长监护下使用游戏产品。\n" +
                        "2）本游戏基于动作冒险的故事背景，剧情简单且积极向上，没有基于真实历史和现实事件的改编内容。游戏玩法基于肢" +
                        "体操作，鼓励玩家通过训练达成目标。游戏中没有基于文字和语音的陌生人社交系统。\n" +
                        "3）本游戏中有用户实名认证系统，认证为未成年人的用户将接受以下管理：" +
                        " 游戏中部分玩法和道具需要付费。未满 8 周岁的用户不能付费；8 周岁以上未满 16 周 岁的未成年人用户，单次充值金额不得超过 50 元人民币，每月充值金额累计不得超过 200 元人民币；" +
                        "16 周岁以上的未成年人用户，单次充值金额不得超过 100 元人民币，每月充值 金额累计不得超过 400 元人民币。" +
                        " 未实名账号不得进行游戏体验，未成年人仅可在周五、周六、周日和法定" +
                        "节假日每日 20 时至 21 时进行游戏。\n" +
                        "4）本游戏以火柴人冒险为主题，有助于锻炼玩家的大脑反应速度和手眼协调能力，能够带给玩家积极愉悦的情绪体验，增强玩家的自信心。";

        public static String age16Baoli =
                "1）本游戏是一款动作冒险类游戏，适用于年满16周岁及以上的用户，建议未成年人在家长监护下使用游戏产品。\n" +
                        "2）本游戏基于动作冒险的故事背景，剧情简单且积极向上，没有基于真实历史和现实事件的改编内容。游戏玩法基于肢" +
                        "体操作，鼓励玩家通过训练达成目标。游戏中没有基于文字和语音的陌生人社交系统。\n" +
                        "3）本游戏中有用户实名认证系统，认证为未成年人的用户将接受以下管理：" +
                        "  游戏中无收费内容。未实名账号不得进行游戏体验，未成年人仅可在周五、周六、周日和法定" +
                        "节假日每日 20 时至 21 时进行游戏。\n" +
                        "4）本游戏以闯关为主题，有助于锻炼玩家的大脑反应速度和手眼协调能力，能够带给玩家积极愉悦的情绪体验，增强玩家的自信心。";

    }

}
