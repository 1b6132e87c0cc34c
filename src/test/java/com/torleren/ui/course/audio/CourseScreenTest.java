package com.torleren.ui.course.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.course.Course;
import com.torleren.testing.Backend;
import com.torleren.ui.course.audio.player.CourseAudioPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The audio course screen (CourseActivity, as the course detail gateway opens it): its lessons and what a tap on one plays. */
@RunWith(RobolectricTestRunner.class)
public class CourseScreenTest {

    @After
    public void resetGlideTag() throws Exception {
        Backend.resetGlideTag();
    }

    private static boolean idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    private static CourseActivity open(int id, boolean jumpToLessons) {
        Context app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
        Course course = AppServiceLocator.getCourseApi().getCourseDetailAsync(id).blockingGet().getContent();
        return Robolectric.buildActivity(CourseActivity.class, CourseActivity.buildIntent(app, course, jumpToLessons)).setup().visible().get();
    }

    @Test
    public void openingOnTheLessonsPlaysTheFirstPlayableLesson() throws Exception {
        CourseActivity activity = open(201, true);
        Intent[] next = new Intent[1];
        assertTrue(idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 5000));
        assertEquals(CourseAudioPlayerActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(201, ((Course) next[0].getParcelableExtra("detail")).getId());
        assertEquals(0, next[0].getIntExtra("lessonPosition", -1));
    }
}
