/*
 * Robolectric tests of AgeHint that step the main looper with idle to check when hints appear and
 * leave, how they drag, and that they open AgeHintActivity. A hint is found as the last child of
 * the activity's decor view.
 */
package com.zalvivik.renyong.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vivo.TestApp.idle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgeHintTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private ViewGroup decor() {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    private View lastOnDecor() {
        // Relies on each hint being appended after the decor view's existing children.
        return decor().getChildAt(decor().getChildCount() - 1);
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** The next started activity is AgeHintActivity, and it shows ageHintContent. */
    private void assertAgeHintActivityOpened() {
        // getNextStartedActivity removes the intent it returns, so each intent can be checked only
        // once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgeHintActivity.class.getName(), intent.getComponent().getClassName());
        Activity hint = Robolectric.buildActivity(AgeHintActivity.class, intent).setup().get();
        ViewGroup root = hint.findViewById(android.R.id.content);
        // The path mirrors AgeHintActivity: the content root holds the LinearLayout, which holds
        // the ScrollView, which holds the TextView.
        TextView content = (TextView) ((ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals(AgeHint.ageHintContent, content.getText().toString());
    }

    /**
     * Timeline: at 999 ms the hint is not there, at 1000 ms it is, and 10 000 ms later it is gone.
     * A zero-delay hint needs idle(0) to run its posted add, and a down event alone opens the
     * text.
     */
    @Test
    public void ageHintAppearsAfterItsDelayGoesAfter10sAndATouchOpensTheText() {
        int before = decor().getChildCount();
        AgeHint.showAgeHint(activity, 1000L);
        idle(999);
        assertEquals(before, decor().getChildCount());
        idle(1);
        assertTrue(lastOnDecor() instanceof AgeHint.AgeHintBtn);
        idle(10_000);
        assertEquals(before, decor().getChildCount());

        AgeHint.showAgeHint(activity, 0L);
        idle(0);
        touch(lastOnDecor(), MotionEvent.ACTION_DOWN, 1, 1);
        assertAgeHintActivityOpened();
    }

    @Test
    public void hintStaysWithoutAutoCloseAndEachFadeRemovesItsOwnButton() {
        // autoClose is static, so it is set back to true before the rest of the test and before
        // other tests run.
        AgeHint.autoClose = false;
        AgeHint.showAgeHint(activity, 0L);
        idle(20_000);
        assertTrue(lastOnDecor() instanceof AgeHint.AgeHintBtn);
        AgeHint.autoClose = true;

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup otherDecor = (ViewGroup) other.getWindow().getDecorView();
        int before = decor().getChildCount(), otherBefore = otherDecor.getChildCount();
        AgeHint.showAgeHint(activity, 0L);
        // The first hint goes at 0 and the second at 5000. At 10 000 only the first is gone, so
        // each timer removes its own button, and the second leaves at 15 000.
        idle(5000);
        AgeHint.showAgeHint(other, 0L);
        idle(5000);
        assertEquals(before, decor().getChildCount());
        assertEquals(otherBefore + 1, otherDecor.getChildCount());
        idle(5000);
        assertEquals(otherBefore, otherDecor.getChildCount());
    }

    @Test
    public void dragHintMovesWhenDraggedAndOpensTheTextOnATap() {
        AgeHint.showDragAgeHint(activity, 0L);
        idle(0);
        View hint = lastOnDecor();
        touch(hint, MotionEvent.ACTION_DOWN, 10, 10);
        // The finger moves by 50 and 80 px, and the asserted margins show the hint followed it.
        touch(hint, MotionEvent.ACTION_MOVE, 60, 90);
        touch(hint, MotionEvent.ACTION_UP, 60, 90);
        assertEquals(150, ((FrameLayout.LayoutParams) hint.getLayoutParams()).leftMargin);
        assertEquals(180, ((FrameLayout.LayoutParams) hint.getLayoutParams()).topMargin);
        // A touch that moved is a drag, not a tap, so nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        touch(hint, MotionEvent.ACTION_DOWN, 10, 10);
        touch(hint, MotionEvent.ACTION_UP, 10, 10);
        assertAgeHintActivityOpened();
    }

    @Test
    public void frameLayoutHintShowsTheChosenAgeAndAClickOpensTheText() {
        FrameLayout layout = new FrameLayout(activity);
        // nianling holds a file name, so an AgeType is given through its fileName.
        AgeHint.nianling = AgeHint.AgeType.age16.fileName;
        AgeHint.addAgeHint2FrameLayout(activity, layout);
        ImageView image = (ImageView) layout.getChildAt(0);
        // shiling_16.png is the red one
        assertEquals(Color.rgb(210, 60, 40), ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(50, 10));
        image.performClick();
        assertAgeHintActivityOpened();
    }
}
