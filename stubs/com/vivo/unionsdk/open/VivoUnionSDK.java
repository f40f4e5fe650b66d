// Stand-in for the vivo union SDK (sign-in, real-name and billing service), which is not served here.
// It signs in a stand-in account, answers real-name status 0 and billing "unpaid"; only a test's
// own call to setLoginCancel, setRealNameStatus or setPaid answers otherwise.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static VivoAccountCallback accountCallback;
    private static MissOrderEventHandler missOrderHandler;
    // paid orders not yet reported complete
    private static final List<String> missingOrders = new ArrayList<>();
    private static boolean loginCancel;
    private static int realNameStatus;
    private static boolean paid;

    public static void setLoginCancel(boolean cancel) {
        loginCancel = cancel;
    }

    public static void setRealNameStatus(int status) {
        realNameStatus = status;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void initSdk(Context context, String appId, boolean isDebug) {
        Log.i(TAG, "initSdk " + appId);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /**
     * Login answers at once from loginCancel, with no sign-in screen, unlike the real SDK, which
     * shows the vivo account sign-in to the player.
     */
    public static void login(Activity activity) {
        Log.i(TAG, "login");
        if (loginCancel) {
            accountCallback.onVivoAccountLoginCancel();
        } else {
            accountCallback.onVivoAccountLogin("standin-open-id", "standin-token", "standin");
        }
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        callback.onRealNameStatus(realNameStatus);
    }

    public static void reportRoleInfo(VivoRoleInfo info) {
        Log.i(TAG, "reportRoleInfo " + info.roleId + " " + info.roleName);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderHandler = handler;
    }

    public static void queryMissOrderResult(String orderNumber) {
        if (missingOrders.contains(orderNumber)) {
            missOrderHandler.process(Collections.singletonList(orderNumber));
        }
    }

    public static void reportOrderComplete(List<String> orderNumbers, boolean isEnd) {
        Log.i(TAG, "reportOrderComplete " + orderNumbers);
        missingOrders.removeAll(orderNumbers);
    }

    public static void payV2(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        Log.i(TAG, "pay " + info.cpOrderNumber + " amount " + info.orderAmount + " uid " + info.uid);
        // The answer is fixed from paid when payV2 is called, not when the posted callback runs;
        // no payment screen is shown, unlike the real SDK, where the player pays in vivo's own
        // screen.
        final boolean answer = paid;
        handler.post(() -> {
            if (answer) missingOrders.add(info.cpOrderNumber);
            callback.onVivoPayResult(answer ? 0 : -1, info.cpOrderNumber);
        });
    }

    public static void payNowV2(Activity activity, VivoPayInfo info, VivoPayCallback callback, int orientation) {
        payV2(activity, info, callback);
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity).setTitle("退出游戏").setMessage("确定要退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
