/*
 * Drives the course detail gateway route from start to finish under Robolectric. Each test builds
 * an ARouter postcard with a course id and an optional withPlay position, then waits for the
 * routed intent. It builds the proxy activity from that intent and checks which screen the proxy
 * starts next, and with which extras. The helpers share only the application shadow's queue of
 * started activities, so each intent can be taken once. The routed intent must be awaited before
 * the proxy is built, because the proxy is built from it.
 */
package com.torleren.ui.course.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.CourseVideoDetailWrapper;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.course.audio.CourseActivity;
import com.torleren.ui.course.audio.player.CourseAudioPlayerActivity;
import com.torleren.ui.course.video.CourseVideoDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The course detail gateway (/courseDetail/gateway): CourseDetailProxyActivity fetches the course by id and opens
 * the audio course screen (CourseActivity) or the video course screen, or a player directly with "withPlay".
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailGatewayTest {

    /**
     * Runs after every test, so the next test's app start can set Glide's view tag again.
     */
    @After
    public void resetGlideTag() throws Exception {
        Backend.resetGlideTag();
    }

    /** ARouter hands the navigation to its interceptor thread, then starts the activity on the main looper. */
    private static Intent awaitRouted(long millis) throws InterruptedException {
        // Polls against wall time rather than the looper's clock, because ARouter works on another
        // thread. Each round sleeps 20 ms so that thread can post, then advances the main looper
        // by 50 ms so a posted start runs. The first check happens before any wait, so an activity
        // that has already started is returned at once. Returns null if nothing starts before the
        // deadline.
        long end = System.currentTimeMillis() + millis;
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Idles before it checks, so even a condition that is already true is only seen after one 50
     * ms idle. On timeout it returns false rather than throwing, so callers wrap it in assertTrue
     * wherever the result matters.
     */
    private static boolean idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** Routes to the gateway as the app's course lists do, runs the proxy, and returns the screen it opens. */
    private static Intent throughGateway(int id, int withPlay) throws InterruptedException {
        // Must come before the navigation, since the proxy fetches the course by id as soon as it
        // is set up.
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build("/courseDetail/gateway").withInt("id", id);
        // A negative withPlay leaves the extra out, which is the plain detail route. Zero or more
        // adds it: throughGateway(201, 1) routes with withPlay 1.
        if (withPlay >= 0) postcard.withInt(CourseDetailProxyActivity.EXTRA_WITH_PLAY, withPlay);
        postcard.navigation(RuntimeEnvironment.getApplication());
        // Robolectric only records started activities and does not create them, so the proxy is
        // built by hand from the captured intent.
        Intent routed = awaitRouted(5000);
        assertNotNull(routed);
        assertEquals(CourseDetailProxyActivity.class.getName(), routed.getComponent().getClassName());
        CourseDetailProxyActivity proxy = Robolectric.buildActivity(CourseDetailProxyActivity.class, routed).setup().get();
        // A one-element array lets the lambda store the intent it sees, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        assertTrue(idleUntil(() -> (next[0] = shadowOf(proxy).getNextStartedActivity()) != null, 5000));
        // A proxy that starts the next screen but stays open fails here.
        assertTrue("the proxy closes with its dialog", idleUntil(proxy::isFinishing, 2000));
        return next[0];
    }

    @Test
    public void anAudioCourseOpensTheCourseScreenWithItsDetail() throws Exception {
        // With no withPlay, course 201 must reach CourseActivity with the course as the "detail"
        // parcelable, and its media type must be audio.
        Intent next = throughGateway(201, -1);
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        Course course = next.getParcelableExtra("detail");
        assertEquals("audio", course.getMediaType());

        // The screen is built from the proxy's own intent, which checks that the "detail" extra
        // alone is enough for it to show the course title and the buy label.
        Activity screen = Robolectric.buildActivity(CourseActivity.class, next).setup().visible().get();
        assertTrue(idleUntil(() -> Screens.texts(screen).contains("高效沟通二十讲"), 5000));
        String texts = String.join("\n", Screens.texts(screen));
        assertTrue(texts, texts.contains(screen.getString(com.torleren.component_course.R.string.course_buy)));
    }

    @Test
    public void aVideoCourseOpensTheVideoScreenAtTheFirstLesson() throws Exception {
        // Course 202 routes to the video screen, and without withPlay the wrapper starts at lesson
        // position 0.
        Intent next = throughGateway(202, -1);
        assertEquals(CourseVideoDetailActivity.class.getName(), next.getComponent().getClassName());
        CourseVideoDetailWrapper detail = next.getParcelableExtra("detail");
        assertEquals(202, detail.getCourse().getId());
        assertEquals(0, detail.getLessonPosition());
    }

    @Test
    public void withPlayOpensTheAudioPlayerAtThatLesson() throws Exception {
        // withPlay 1 skips the course screen and opens the audio player at lessonPosition 1. The
        // -1 default in getIntExtra makes a missing extra fail the assert.
        Intent next = throughGateway(201, 1);
        assertEquals(CourseAudioPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(201, ((Course) next.getParcelableExtra("detail")).getId());
        assertEquals(1, next.getIntExtra("lessonPosition", -1));
    }
}
