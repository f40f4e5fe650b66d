/*
 * Helpers for the Robolectric tests: they set the VAdConsts ad position ids, launch
 * VivoMainActivity and move the paused main looper's clock forward so that delayed work runs. They
 * then read results back from ShadowLog and the content view.
 */
package vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvivik.renyong.vad.VAdConsts;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the tests share: the main activity, the looper's clock, the log and the ads on screen. */
public class TestApp {
    /** Sets the position ids that VAdConsts leaves at "xxx" ("xxx": not configured). */
    public static void posIds(String nativeId, String videoId, String interId, String iconId) {
        VAdConsts.ads_native_pos_id = nativeId;
        VAdConsts.ads_video_pos_id = videoId;
        VAdConsts.ads_inter_pos_id = interId;
        VAdConsts.ads_native_icon_pos_id = iconId;
    }

    /**
     * setup() drives the activity through create, start and resume, and makes it visible.
     */
    public static VivoMainActivity startMain() {
        return Robolectric.buildActivity(VivoMainActivity.class).setup().get();
    }

    /**
     * Runs each main-looper task that falls due within ms; idle(0) runs only work already due,
     * such as a plain post.
     */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Counts only exact message matches under tag, so a message with extra text is not counted.
     */
    public static long logs(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(msg)).count();
    }

    /** The ad placeholders on the activity's content. */
    public static List<View> ads(Activity activity) {
        List<View> ads = new ArrayList<>();
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View v = content.getChildAt(i);
            // Only direct children of content are checked; a placeholder nested inside another
            // layout is missed.
            if (v instanceof TextView && "AD".contentEquals(((TextView) v).getText())) ads.add(v);
        }
        return ads;
    }
}
