/*
 * Robolectric tests of sign-in, real-name checks and billing, driven through the switches that
 * VivoUnionSDK exposes. Each test starts VivoMainActivity and idles 1500 ms so the delayed login
 * runs. It then sets a switch and checks the toasts, dialogs and log lines left behind.
 */
package vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vivo.TestApp.idle;
import static vivo.TestApp.logs;
import static vivo.TestApp.startMain;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import gamelib.GameApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import vivo.util.VivoUnionHelper;

@RunWith(RobolectricTestRunner.class)
public class VivoUnionTest {
    /**
     * The switches are static, so without this reset a cancel, status or paid setting would carry
     * into the next test.
     */
    @After
    public void standInDefaults() {
        VivoUnionSDK.setLoginCancel(false);
        VivoUnionSDK.setRealNameStatus(0);
        VivoUnionSDK.setPaid(false);
    }

    /**
     * reduce keeps the newest pay entry; get() throws if no payment was logged.
     */
    private static String lastPayLog() {
        return ShadowLog.getLogsForTag("VivoUnionSDK").stream().filter(l -> l.msg.startsWith("pay "))
                .reduce((a, b) -> b).get().msg;
    }

    @Test
    public void loginAfter1500msReportsTheRoleAndChecksTheRealName() {
        VivoMainActivity activity = startMain();
        // At 1400 ms no login has been logged; 100 ms more reaches 1500, where the role report
        // appears.
        idle(1400);
        assertEquals(0, logs("VivoUnionSDK", "login"));
        idle(100);
        assertEquals(1, logs("VivoUnionSDK", "reportRoleInfo 角色ID 角色名称"));
        assertEquals("用户已实名制", ShadowToast.getTextOfLatestToast());

        // Status 1 gives the success toast instead of the already-verified one that status 0 gave.
        VivoUnionSDK.setRealNameStatus(1);
        VivoUnionHelper.checkRealNameInfo(activity);
        assertEquals("实名制成功", ShadowToast.getTextOfLatestToast());

        // Status 4 opens a dialog titled with the code, and its message starts with errorMsg(4).
        VivoUnionSDK.setRealNameStatus(4);
        VivoUnionHelper.checkRealNameInfo(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("实名认证失败： 4", shadowOf(dialog).getTitle());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith(VivoUnionHelper.errorMsg(4) + "该游戏包"));
    }

    @Test
    public void errorMsgNamesCodes3To5Only() {
        // Each named code ends in two newlines; code 2 gives the empty string.
        assertEquals("实名状态未知。\n\n", VivoUnionHelper.errorMsg(3));
        assertEquals("请去应用商店更新 vivo服务安全插件 后再试。\n\n", VivoUnionHelper.errorMsg(4));
        assertEquals("非vivo手机。\n\n", VivoUnionHelper.errorMsg(5));
        assertEquals("", VivoUnionHelper.errorMsg(2));
    }

    @Test
    public void loginCancelAndLogoutAskToLogInAgain() {
        VivoUnionSDK.setLoginCancel(true);
        startMain();
        idle(1500);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录提示", shadowOf(dialog).getTitle());
        // Switched off before the tap, so the retry login from the positive button succeeds; the
        // count of 2 is the cancelled login plus the retry.
        VivoUnionSDK.setLoginCancel(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        assertEquals(2, logs("VivoUnionSDK", "login"));
        assertEquals("用户已实名制", ShadowToast.getTextOfLatestToast());

        // Clears the recorded dialogs so the next lookup can only find one raised by the logout.
        ShadowAlertDialog.reset();
        new VivoUnionHelper().onVivoAccountLogout(0);
        // idle(0) runs whatever the logout posted to the main looper before the check.
        idle(0);
        assertEquals("登录提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void payAnswersUnpaidUnlessPaidThenDeliversTheItem() {
        startMain();
        idle(1500);
        GameApi.doPay("", "coin_600");
        idle(0);
        // 6 yuan reaches the payment as 600 fen, for the logged-in open id
        assertTrue(lastPayLog().endsWith(" amount 600 uid standin-open-id"));
        // The unpaid answer, code -1, delivers nothing to Unity.
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());

        VivoUnionSDK.setPaid(true);
        GameApi.doPay("", "coin_600");
        idle(0);
        // The order number is the second word of the newest "pay <order> amount ..." log line.
        String order = lastPayLog().split(" ")[1];
        assertEquals(1, logs("Unity", "GameApi.onPaySuccess(coin_600)"));
        assertEquals(1, logs("VivoUnionSDK", "reportOrderComplete [" + order + "]"));
    }

    @Test
    public void aMissingOrderIsReissuedThroughTheHandlerAndReportedComplete() {
        VivoMainActivity activity = startMain();
        idle(1500);
        VivoUnionSDK.setPaid(true);
        // the pay result never reaches the game
        VivoUnionHelper.payV2(activity, new VivoPayInfo("app", "order-1", "coin", "100", "uid"), (code, order) -> { });
        idle(0);
        // The first query finds order-1 among paid, unreported orders and hands it to the handler,
        // whose completion report removes it. The second query then finds nothing, so each log
        // appears once.
        VivoUnionHelper.queryMissOrderResult("order-1");
        VivoUnionHelper.queryMissOrderResult("order-1");
        assertEquals(1, logs("VivoUnionHelper", "registerOrderResultEventHandler: orderResultInfos = [order-1]"));
        assertEquals(1, logs("VivoUnionSDK", "reportOrderComplete [order-1]"));
    }
}
