/*
 * Drives the live index screen under Robolectric. It points the app at a stub backend and asks
 * ARouter for the route with a title extra, then captures the started intent. It builds the
 * activity from that intent and polls the visible text until the server's lives appear. Both
 * helpers poll on wall-clock time while idling the main looper, and the Glide tag is reset after
 * the test.
 */
package com.torleren.ui.main.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/** The live list: /live1/index opens the live index with its title, showing the server's lives by section. */

@RunWith(RobolectricTestRunner.class)
public class LiveIndexListTest {

    /** ARouter hands the navigation to its interceptor thread, then starts the activity on the main looper: idle until it has. */
    private static Intent awaitRouted(long millis) throws InterruptedException {
        // The deadline is wall-clock time, because idling the looper alone cannot move work that
        // runs off the main thread forward.
        long end = System.currentTimeMillis() + millis;
        // Checked once before looping, so an activity that has already started costs no sleep.
        // getNextStartedActivity also takes the intent off the shadow's queue, so a second call
        // would not see it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Each pass sleeps real time so the other thread can progress, then advances the main
            // looper's clock by 50 ms so posted and delayed tasks run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Returns the latest snapshot of texts whether or not expected turned up, so the caller's
     * assertion can print what was shown.
     */
    private static List<String> awaitTexts(Activity activity, String expected, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        List<String> texts = Screens.texts(activity);
        while (System.currentTimeMillis() < end && !texts.contains(expected)) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            texts = Screens.texts(activity);
        }
        return texts;
    }

    /**
     * Resets the Glide tag through the Backend helper after the test, pass or fail.
     */
    @After
    public void tearDown() throws Exception {
        Backend.resetGlideTag();
    }

    @Test
    public void liveIndexRouteShowsTheLives() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // The title extra is what the later title assertion compares against. Navigation only
        // hands the request to the router, so the intent has to be awaited.
        ARouter.getInstance().build("/live1/index").withString("title", "全部直播").navigation(RuntimeEnvironment.getApplication());
        Intent intent = awaitRouted(5000);
        assertNotNull(intent);
        assertEquals(LiveIndexListActivity.class.getName(), intent.getComponent().getClassName());

        // The activity is built from the captured intent, so its extras reach the screen, and
        // setup takes it through create, start and resume.
        ActivityController<LiveIndexListActivity> controller = Robolectric.buildActivity(LiveIndexListActivity.class, intent).setup().visible();
        try {
            Activity screen = controller.get();
            assertEquals("全部直播", screen.getTitle().toString());
            // Waits up to ten seconds for one known live title. The assertion after it prints the
            // full text list if that title never came.
            List<String> texts = awaitTexts(screen, "职场新人的第一堂表达课", 10000);
            assertTrue(texts.toString(), texts.contains("职场新人的第一堂表达课"));
            // a live on air carries the on-air tag
            assertTrue(texts.toString(), texts.contains("Live"));
        } finally {
            // Its lists' lazy loads would otherwise keep asking for frames in the tests that follow.
            controller.pause().stop().destroy();
        }
    }
}
