/*
 * Connects the game library to the vivo channel: a static block fills the ad position ids,
 * onAppCreate configures GameConfig and registers a VivoApi with GameApi, and realInit stores the
 * SDK credentials in VivoUnionHelper. onActivityCreate starts account login, which is where the
 * SDK itself gets initialized. Purchases build an order number and amount, open vivo payment, and
 * on success grant the item and report the order complete. Game exit goes through the SDK's
 * confirmation dialog, with a flag so only one is open.
 */
package vivo;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import com.zalvivik.renyong.vad.VAdConsts;
import com.obreria.ybtdrl.vivo.a;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import gamelib.GameApi;
import gamelib.GameConfig;
import gamelib.api.Channel;
import gamelib.api.ISdkApi;
import gamelib.util.OtherADS;
import gamelib.util.UmengUtils;

import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import vivo.sdk.OrderItem;
import vivo.sdk.RoleInfoBean;
import vivo.util.VivoUnionHelper;

public class VivoApi extends VAdImp implements ISdkApi, VivoAccountCallback {

    /** vivo 填写自己申请的 cp id **/
    public static String cpId = "YOUR_VIVO_CP_ID";
    public static String appid = "YOUR_VIVO_APP_ID";
    public static String appkey = "YOUR_VIVO_APP_KEY";

    static {

        // Runs when the class is first loaded, so the ad ids are in place before onAppCreate or
        // any instance method executes.
        VAdConsts.app_ads_id = "YOUR_VIVO_AD_APP_ID";

        VAdConsts.ads_splash_pos_id = "YOUR_SPLASH_POS_ID";

        VAdConsts.ads_banner_pos_id = "YOUR_BANNER_POS_ID";

        VAdConsts.ads_inter_pos_id = "YOUR_INTER_POS_ID";
    }

    private static final String TAG = "VivoPay";

    public static void onAppCreate(Application app) {
        // mApp is assigned before library setup because realInit passes it to
        // VivoUnionHelper.initSdk.
        mApp = app;
        GameConfig.switch_key = "YOUR_SWITCH_KEY";
        GameConfig.need_protocal = true;
        GameApi.initLib(app, new VivoApi(), Channel.Vivo, VivoMainActivity.class);

    }

    @Override
    public void realInit() {
        // Only records appid and appkey with debug off; the SDK is initialized later, inside
        // VivoUnionHelper.login.
        VivoUnionHelper.initSdk(mApp, appid, appkey, false);
    }

    @Override
    public boolean sdkApiOnGameExit() {
        // 通过 VivoUnionSDK.exit() 弹出确认框，确认后再关闭游戏
        realGameExit();
        // Returns true right after opening the confirmation; the game is closed only from
        // onExitConfirm.
        return true;
    }

    static Application mApp;
    private static boolean dialogShowing = false;
    private static Activity mActivity;
    private static String mUid = "";

    public static void onActivityCreate(Activity activity) {
        mActivity = activity;
        GameApi.onActivityCreate(activity);
        // Registers a new VivoApi as account callback; the login call below also registers a
        // VivoUnionHelper callback, initializes the SDK once with the appid stored by realInit,
        // and starts login 1.5 s later.
        VivoUnionSDK.registerAccountCallback(activity, new VivoApi());
        // 登录
        VivoUnionHelper.login(mActivity);
    }

    public static void onResume(Activity activity) {
        GameApi.onResume(activity);

    }

    public static void onPause(Activity activity) {
        GameApi.onPause(activity);
    }

    public static void onDestroy(Activity activity) {
        GameApi.onDestroy(activity);
    }

    //////////////////////////////////////////////////////////////////////////////

    static String payItem;

    @Override
    public void sdkApiHandleOrderDrop() {
    }

    @Override
    public boolean sdkApiNeedBuy() {
        return true;
    }

    private static String cpPayOrderNumber;

    private static String cpOrderAmount;

    @Override
    public void sdkApiDoPay(String cpData, String item) {
        if (!sdkApiNeedBuy()) {
            GameApi.onPaySuccess(item);
            return;
        }
        // With the pro ad switch off the item is granted at once, without contacting the payment
        // SDK.
        if (!OtherADS.proAdSwitch) {
            GameApi.onPaySuccess(item);
            return;
        }
        /* ============金额单位换算==========
        amount 是按照购买物品提供的价格, 需要乘100，单位为分，
        e.g: 如果你这个物品提供的价格是 ￥2. 那么 amount = 200
        */

        payItem = item;

        DateFormat df = new SimpleDateFormat("yyyyMMddhhmmssSSS");
        // 订单号 = 时间戳 + 5 位随机数
        String randomSuffix = "" + new SecureRandom().nextInt() % 100000;
        // nextInt() % 100000 lies in -99999..99999; a leading minus is stripped, e.g. -4213
        // becomes 4213, and the next line pads it to five digits, giving 04213.
        if (randomSuffix.charAt(0) == '-') {
            randomSuffix = randomSuffix.substring(1);
        }
        randomSuffix = String.format("%05d", Integer.parseInt(randomSuffix));
        // The order number is the 17-character timestamp followed by the 5-digit suffix, 22
        // characters in all.
        cpPayOrderNumber = df.format(new Date()) + randomSuffix;
        // The product amount is multiplied by 100 to get fen, so a price of 2 gives 200.
        cpOrderAmount = "" + GameApi.productAmountByItemId(item) * 100;
        //假设这里为每个计费点注明所对应的商品名称与描述
        String productName = GameApi.productNameByItemId(item);
        String productDesc = GameApi.productNameByItemId(item);
        String notifyUrl = "http://urlurlurl";
        OrderItem orderItem = new OrderItem(cpPayOrderNumber, item, notifyUrl, cpOrderAmount, productName, productDesc, getRoleInfoBean());
        GameApi.onEvent2(mActivity, UmengUtils.key_call_pay, UmengUtils.key_call_pay, payItem);
        // The uid comes from VivoUnionHelper.mUid, set by the helper's login callback, so payment
        // relies on a completed login.
        VivoPayInfo payInfo = new VivoPayInfo(appid, orderItem.cpOrderNumber, orderItem.productName, orderItem.orderAmount, VivoUnionHelper.mUid);
        // The callback reads the static payItem, which holds the item of the most recent
        // sdkApiDoPay call.
        VivoUnionHelper.payV2(mActivity, payInfo, new VivoPayCallback() {
            @Override
            public void onVivoPayResult(int code, String orderNumber) {
                // Code 0 means success: the item is granted, then the order is reported complete
                // with false as the flag; any other code is only logged and grants nothing.
                if (code == 0) {
                    GameApi.onPaySuccess(payItem);
                    VivoUnionHelper.reportOrderComplete(orderNumber);
                } else {
                    Log.e(TAG, "pay failed " + code + " " + orderNumber);
                }
            }
        });
    }

    public RoleInfoBean getRoleInfoBean() {
        //以下角色信息数据都是假数据,需要根据游戏的实际情况传入实际的角色数据
        return new RoleInfoBean("用户余额", "用户vip等级", "用户角色等级", "工会", "角色ID", "角色名", "区服信息");
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public int sdkApiInitSwitch() {
        return a.initA();
    }

    @Override
    public int sdkApiGetCode() {
        return a.getCode();
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////////

    private static void realGameExit() {
        // Returns early while a confirmation is already showing; the flag is cleared on either
        // choice.
        if (dialogShowing) {
            return;
        }
        dialogShowing = true;
        VivoUnionSDK.exit(mActivity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                // 用户在退出确认弹窗中选择留在游戏
                dialogShowing = false;
            }

            @Override
            public void onExitConfirm() {
                // 用户确认退出：关闭页面并结束进程
                dialogShowing = false;
                mActivity.finish();
                System.exit(0);
            }
        });
    }

    // 登录回调
    @Override
    public void onVivoAccountLogin(String openId, String authToken, String nickName) {
        // 游戏在用户登录成功后上报用户所玩游戏的角色信息
        VivoApi.mUid = openId;
        // Stores the open id in VivoApi.mUid, reports a fixed VivoRoleInfo, and shows the toast on
        // mActivity, which onActivityCreate set.
        VivoUnionHelper.reportRoleInfo(new VivoRoleInfo("角色ID", "角色等级", "角色名称", "区服ID", "区服名称"));
        Toast.makeText(mActivity, "登录成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVivoAccountLogout(int retCode) {
    }

    @Override
    public void onVivoAccountLoginCancel() {
        // 用户取消登录，这里不做处理
    }
}
