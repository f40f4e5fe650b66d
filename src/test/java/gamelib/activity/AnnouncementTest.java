/*
 * Robolectric tests of the launch path from splash to HealthGameAnnouncementActivity to
 * VivoMainActivity, followed through the intents the application records. They check that consent
 * is asked once and then stored, that the announcement waits SHOW_MILLIS before the main activity,
 * and that refusing ends the path.
 */
package gamelib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vivo.TestApp.idle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.zalvivik.renyong.vad.SplashActivity;

import gamelib.GameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import vivo.VivoMainActivity;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent next() {
        // Each call takes the next recorded intent off the queue, so null means nothing new has
        // started since the last call.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void launchSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private static Activity announce() {
        return Robolectric.buildActivity(HealthGameAnnouncementActivity.class).setup().get();
    }

    @Test
    public void consentOnceThenSplashAnnouncementAndMainActivity() {
        // The consent dialog expected below also needs need_protocal to be true at this point.
        ShadowBuild.setBrand("vivo");
        // first launch: no consent yet, so the splash is skipped and consent is asked
        launchSplash();
        assertEquals(HealthGameAnnouncementActivity.class.getName(), next().getComponent().getClassName());
        announce();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Agreeing starts the 3000 ms wait, so at 2900 nothing has started and at 3000 the main
        // activity has.
        idle(2900);
        assertNull(next());
        idle(100);
        assertEquals(VivoMainActivity.class.getName(), next().getComponent().getClassName());

        // second launch: the splash shows for a while, and no consent dialog comes
        ShadowAlertDialog.reset();
        launchSplash();
        // With consent stored, the splash now stays and starts nothing until 3000 ms.
        assertNull(next());
        idle(3000);
        assertEquals(HealthGameAnnouncementActivity.class.getName(), next().getComponent().getClassName());
        announce();
        // protocolAccepted now returns true, so onCreate skips the dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idle(3000);
        assertEquals(VivoMainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void splashIsSkippedOnANonVivoBrand() {
        // With need_protocal false, canShowSplash is true, so consent is not what skips the splash
        // here; only the brand differs from the first test.
        GameConfig.need_protocal = false;
        launchSplash();
        assertEquals(HealthGameAnnouncementActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void refusingTheProtocolEndsTheApp() {
        Activity activity = announce();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // 5000 ms is past SHOW_MILLIS, so a null intent shows that goToGame never ran after the
        // refusal.
        idle(5000);
        assertTrue(activity.isFinishing());
        assertNull(next());
    }
}
