/*
 * Drives the app like a user for ten simulated seconds: it opens the package's launch intent, then
 * each second accepts any showing dialog, starts every activity the app asked for, advances the
 * main looper one second and prints new toasts. It only prints to stdout and asserts nothing.
 */
package vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.zalvivik.renyong.vad.VAdConsts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here (not a test: `mvn test` skips it). Run it with
 * mvn -q test -Dtest=AppRun -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    static Activity start(Intent intent) throws ClassNotFoundException {
        // Resolves the intent's class by name so any activity the app starts can be built; a class
        // that is not an Activity fails in asSubclass.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void run() throws ClassNotFoundException {
        // the position ids that VAdConsts leaves at its "xxx" placeholder
        VAdConsts.ads_native_pos_id = "run-native";
        VAdConsts.ads_video_pos_id = "run-video";
        VAdConsts.ads_native_icon_pos_id = "run-icon";
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(intent);
        System.out.println("screen: " + activity.getClass().getName());
        int toasts = 0;
        for (int second = 0; second < 10; second++) {
            // getLatestAlertDialog keeps returning the last dialog after it closes, so the
            // isShowing check stops the loop from clicking one that is already dismissed.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog: " + shadowOf(dialog).getTitle() + " -> " + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // Intents without a component, such as implicit ones, have no class to build and
                // are skipped.
                if (next.getComponent() == null) continue;
                activity = start(next);
                System.out.println("screen: " + activity.getClass().getName());
            }
            // Stepping the looper after starting the queued activities lets their posted delays,
            // such as the 3000 ms announcement, count down.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Only the count is compared, so when two toasts appear in one second just the latest
            // is printed.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
