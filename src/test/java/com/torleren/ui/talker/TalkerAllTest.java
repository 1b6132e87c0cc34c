/*
 * Tests that the all-talkers route opens the A-Z header list, and that the list shows the stub
 * server's talkers and the all-talkers heading. It also checks the headings are white on a dark
 * page. awaitRouted captures the Intent ARouter starts. awaitTexts pumps the looper until every
 * expected text is visible. The controller is torn down in finally so the screen's lazy loads
 * cannot leak into later tests.
 */
package com.torleren.ui.talker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.talker.a2z.TalkerHeaderListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/** All talkers: /talkerV9/all opens the A-Z list, which shows the server's talkers under their letters. */

@RunWith(RobolectricTestRunner.class)
public class TalkerAllTest {

    /** ARouter hands the navigation to its interceptor thread, then starts the activity on the main looper: idle until it has. */
    private static Intent awaitRouted(long millis) throws InterruptedException {
        // Deadline in real milliseconds; each round sleeps 20 ms and advances the main looper 50
        // ms.
        long end = System.currentTimeMillis() + millis;
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Null when nothing was started in time; the test asserts it is not.
        return next;
    }

    /**
     * Polls the visible texts until all expected strings are present or the deadline passes, then
     * returns the last snapshot either way. The asserts can then print what was actually on
     * screen.
     */
    private static List<String> awaitTexts(Activity activity, long millis, String... expected) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        List<String> texts = Screens.texts(activity);
        // containsAll needs an exact text match for each string, not a substring.
        while (System.currentTimeMillis() < end && !texts.containsAll(java.util.Arrays.asList(expected))) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            texts = Screens.texts(activity);
        }
        return texts;
    }

    /**
     * Resets Backend's Glide state after each test.
     */
    @After
    public void tearDown() throws Exception {
        Backend.resetGlideTag();
    }

    @Test
    public void allTalkersRouteShowsTalkersByLetter() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        ARouter.getInstance().build("/talkerV9/all").navigation(RuntimeEnvironment.getApplication());
        Intent intent = awaitRouted(5000);
        assertNotNull(intent);
        assertEquals(TalkerHeaderListActivity.class.getName(), intent.getComponent().getClassName());

        // Keeping the controller, not just the activity, is what allows the explicit pause, stop
        // and destroy below.
        ActivityController<TalkerHeaderListActivity> controller = Robolectric.buildActivity(TalkerHeaderListActivity.class, intent).setup().visible();
        try {
            Activity screen = controller.get();
            // Waits for the three texts together, then asserts each one separately for a precise
            // failure message.
            List<String> texts = awaitTexts(screen, 10000, "林知远", "韩晓禾", "全部讲师");
            assertTrue(texts.toString(), texts.contains("林知远"));
            assertTrue(texts.toString(), texts.contains("韩晓禾"));
            assertTrue(texts.toString(), texts.contains("全部讲师"));
            View page = screen.getWindow().getDecorView();
            // both headings in the title binder's white, on the page's dark background
            assertEquals(Color.WHITE, Screens.textColor(page, "人气讲师"));
            assertEquals(Color.WHITE, Screens.textColor(page, "全部讲师"));
            // The cast assumes the decor view's background is a plain ColorDrawable; luminance
            // below 0.5 means dark.
            assertTrue(Color.luminance(((ColorDrawable) page.getBackground()).getColor()) < 0.5f);
        } finally {
            // Its lists' lazy loads would otherwise keep asking for frames in the tests that follow.
            controller.pause().stop().destroy();
        }
    }
}
