/*
 * Tests that the designated-talker route with an id starts DesignationTalkerActivity, that its
 * title and wait button are laid out, and that tapping wait finishes it. Navigation goes through
 * ARouter against the stub backend. awaitRouted captures the started Intent, and the activity is
 * then built from that Intent by hand.
 */
package com.torleren.ui.talker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.testing.Backend;
import com.torleren.ui.talker.designationTalker.DesignationTalkerActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** /designationTalker/detail opens the designated-talker page; its "wait" text closes it. */
@RunWith(RobolectricTestRunner.class)
public class DesignationTalkerTest {

    /**
     * Restores Backend's Glide state after the test.
     */
    @After
    public void resetGlideTag() throws Exception {
        Backend.resetGlideTag();
    }

    /** ARouter hands the navigation to its interceptor thread, then starts the activity on the main looper: idle until it has. */
    private static Intent awaitRouted(long millis) throws InterruptedException {
        // Real-time deadline; the virtual clock is moved separately on each round.
        long end = System.currentTimeMillis() + millis;
        // Checks once before looping, so an Intent already recorded is returned without any sleep;
        // getNextStartedActivity removes the Intent it returns.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Null after the deadline, which the caller's assertNotNull turns into a failure.
        return next;
    }


    @Test
    public void designationTalkerRouteOpensAndWaitCloses() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // The id extra rides on the routed Intent into the activity.
        ARouter.getInstance().build("/designationTalker/detail").withInt("id", 1).navigation(RuntimeEnvironment.getApplication());
        Intent intent = awaitRouted(5000);
        assertNotNull(intent);
        assertEquals(DesignationTalkerActivity.class.getName(), intent.getComponent().getClassName());

        DesignationTalkerActivity screen = Robolectric.buildActivity(DesignationTalkerActivity.class, intent).setup().get();
        android.widget.TextView title = screen.findViewById(com.torleren.component_list.R.id.tv_title);
        // Runs work posted during setup, such as text or layout updates, before sizes and
        // visibility are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the page says what it waits for", title.isShown() && title.getText().length() > 0 && title.getHeight() > 0);
        assertTrue("the wait button has its word", screen.waitTextView.isShown() && screen.waitTextView.getText().length() > 0
                && screen.waitTextView.getTop() >= title.getBottom());
        screen.waitTextView.performClick();
        // The click must call finish synchronously; no looper idling happens between the click and
        // this check.
        assertTrue(screen.isFinishing());
    }
}
