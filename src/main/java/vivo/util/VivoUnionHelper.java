/*
 * Wraps the vivo union SDK for login, payment, order completion reporting and real-name checks,
 * keeping settings and the logged-in open id in static fields. initSdk must store parameters
 * first; login then initializes the SDK once, registers a helper instance as account callback and
 * starts SDK login after a delay. Successful login reports role data and runs the real-name check;
 * logout or cancelled login shows a dialog that retries login or exits, and a failed real-name
 * check ends in a dialog whose only button exits.
 */
package vivo.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

public class VivoUnionHelper implements VivoAccountCallback {
    private final static String TAG = "VivoUnionHelper";
    /**
     * Filled by initSdk; realInitSdk reads appId and isDebug, so initSdk has to run before the
     * first login.
     */
    public static String appId;
    public static String appKey;
    static boolean isDebug;

    /**
     * Open id from the latest successful login, read by payment code when building VivoPayInfo;
     * null until then.
     */
    public static String mUid;

    /**
     * 保存 SDK 参数，真正的初始化在 realInitSdk 中进行
     */
    public static void initSdk(Context context, String appId, String appKey, boolean isDebug) {
        VivoUnionHelper.appId = appId;
        VivoUnionHelper.appKey = appKey;
        VivoUnionHelper.isDebug = isDebug;
    }

    /**
     * Makes SDK initialization and the missed-order handler registration happen once per process,
     * however many times login runs.
     */
    static boolean once = false;

    public static void realInitSdk(Context context) {
        if (once)
            return;
        once = true;
        VivoUnionSDK.initSdk(context, appId, isDebug);
        // Missed orders delivered by the SDK are confirmed as one batch through the list overload,
        // which passes true.
        VivoUnionHelper.registerMissOrderEventHandler(context, new MissOrderEventHandler() {
            @Override
            public void process(List<String> orderNumbers) {
                Log.i(TAG, "registerOrderResultEventHandler: orderResultInfos = " + orderNumbers);
                VivoUnionHelper.reportOrderComplete(orderNumbers);
            }
        });
    }

    /**
     * 补发订单
     *
     * @param orderNumber 订单号
     */
    public static void queryMissOrderResult(String orderNumber) {
        VivoUnionSDK.queryMissOrderResult(orderNumber);
    }

    /**
     * 上报角色数据
     */
    public static void reportRoleInfo(VivoRoleInfo vivoRoleInfo) {
        VivoUnionSDK.reportRoleInfo(vivoRoleInfo);
    }

    /**
     * 传入MissOrderEventHandler的回调
     */
    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler missOrderEventHandler) {
        VivoUnionSDK.registerMissOrderEventHandler(context, missOrderEventHandler);
    }

    public static void payNowV2(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback payCallback, int orientation) {
        VivoUnionSDK.payNowV2(activity, vivoPayInfo, payCallback, orientation);
    }

    public static void payV2(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback payCallback) {
        VivoUnionSDK.payV2(activity, vivoPayInfo, payCallback);
    }

    static Activity mLoginActivity;

    /**
     * Every later callback (real-name check, relogin dialog) uses this single field, so the most
     * recent login call decides which activity they appear on.
     */
    public static void login(Activity activity, long ms) {
        mLoginActivity = activity;
        realInitSdk(activity);
        VivoUnionSDK.registerAccountCallback(activity, new VivoUnionHelper());
        // The SDK login call is posted to the main thread after ms milliseconds; the one-argument
        // overload uses 1500 ms.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                VivoUnionSDK.login(activity);
            }
        }, ms);
    }

    public static void login(Activity activity) {
        login(activity, 1500L);
    }

    public static void reLogin(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                // The dialog can be dismissed without choosing only when the SDK was set up in
                // debug mode; otherwise the user must pick Login, which retries after 500 ms, or
                // Exit.
                builder.setMessage("该游戏包为 vivo 渠道联运包，根据国家健康系统限制，您必须使用 vivo 账号登录才能继续游戏。").setCancelable(isDebug).setTitle("登录提示").setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        login(activity, 500L);
                    }
                }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Exit order: send the user to the home screen, schedule process exit 500
                        // ms later on the main looper, then finish the activity at once.
                        gotoScreen(activity);
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                System.exit(0);
                            }
                        }, 500);
                        activity.finish();
                    }
                }).show();
            }
        });
    }

    public static void checkRealNameInfo(Activity activity) {
        VivoUnionSDK.fillRealNameInfo(activity, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int status) {
                // 0: 已实名；1: 实名成功；其他: 实名失败
                switch (status) {
                    case 0:
                        Toast.makeText(activity, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(activity, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    // Any status other than 0 or 1 blocks play with an error dialog; statuses 3, 4
                    // and 5 also get an explanatory prefix from errorMsg.
                    default:
                        showRealNameError(activity, status);
                        break;
                }
            }
        });
    }

    public static void showRealNameError(Activity activity, int code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Not cancelable and its only button exits, so a failed check cannot be dismissed back
        // into the game.
        builder.setCancelable(false);
        builder.setTitle("实名认证失败： " + code);
        builder.setMessage(errorMsg(code) + "该游戏包为 vivo 渠道联运包，根据国家健康系统限制，您必须使用 vivo 手机实名认证之后才能进行游戏。").setPositiveButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                gotoScreen(activity);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        System.exit(0);
                    }
                }, 500);
                activity.finish();
            }
        }).show();
    }

    /**
     * Starts the home screen so the game leaves the foreground before the delayed process exit.
     */
    public static void gotoScreen(Activity activity) {
        // 跳转桌面
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        activity.startActivity(intent);
    }

    /**
     * 上报订单补单 完成,在完成订单回调中调用
     */
    public static void reportOrderComplete(List<String> orderNumbers) {
        // Null or empty lists are ignored; otherwise the whole batch is reported with the boolean
        // set to true.
        if (orderNumbers == null || orderNumbers.isEmpty())
            return;
        VivoUnionSDK.reportOrderComplete(orderNumbers, true);
    }

    /**
     * Used after a successful payment: a null or empty number is skipped, otherwise it goes in a
     * one-element list reported with false.
     */
    public static void reportOrderComplete(String orderNumber) {
        if (TextUtils.isEmpty(orderNumber))
            return;
        List<String> orderNumbers = new ArrayList<>();
        orderNumbers.add(orderNumber);
        VivoUnionSDK.reportOrderComplete(orderNumbers, false);
    }

    public static void reportOrderComplete(String orderNumber, boolean isEnd) {
        if (TextUtils.isEmpty(orderNumber))
            return;
        List<String> orderNumbers = new ArrayList<>();
        orderNumbers.add(orderNumber);
        VivoUnionSDK.reportOrderComplete(orderNumbers, isEnd);
    }

    @Override
    public void onVivoAccountLogin(String openId, String authToken, String nickName) {
        // 游戏在用户登录成功后上报用户所玩游戏的角色信息
        VivoUnionHelper.mUid = openId;
        VivoUnionHelper.reportRoleInfo(new VivoRoleInfo("角色ID", "角色等级", "角色名称", "区服ID", "区服名称"));
        // Uses mLoginActivity, so login(Activity, long) must have run before the SDK delivers this
        // callback.
        VivoUnionHelper.checkRealNameInfo(mLoginActivity);
    }

    @Override
    public void onVivoAccountLogout(int retCode) {
        // A logout, like a cancelled login, leads back to the relogin dialog, so play cannot
        // continue without an account.
        VivoUnionHelper.reLogin(mLoginActivity);
    }

    @Override
    public void onVivoAccountLoginCancel() {
        // 用户取消登录，提示重新登录
        VivoUnionHelper.reLogin(mLoginActivity);
    }

    /**
     * Turns a real-name failure code into a message prefix ending in a blank line; codes other
     * than 3, 4 and 5 give an empty prefix, so code 7 shows only the standard text.
     */
    public static String errorMsg(int retCode) {
        String ret = "";
        switch (retCode) {
            case 3:
                ret = "实名状态未知。\n\n";
                break;
            case 4:
                ret = "请去应用商店更新 vivo服务安全插件 后再试。\n\n";
                break;
            case 5:
                ret = "非vivo手机。\n\n";
                break;
        }
        return ret;
    }
}
