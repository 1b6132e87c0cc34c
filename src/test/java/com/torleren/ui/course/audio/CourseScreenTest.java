/*
 * Opens CourseActivity for course 201 with its jump-to-lessons flag set and checks that it starts
 * CourseAudioPlayerActivity at lesson position 0. It then checks that the first lesson row is
 * shown below the tabs and above the buy button, with everything inside the window. The open
 * helper fetches the course through the app's course API on the stub backend before building the
 * screen. idleUntil polls the main looper in 50 ms steps.
 */
package com.torleren.ui.course.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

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
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** The audio course screen (CourseActivity, as the course detail gateway opens it): its lessons and what a tap on one plays. */
@RunWith(RobolectricTestRunner.class)
public class CourseScreenTest {

    @After
    public void resetGlideTag() throws Exception {
        Backend.resetGlideTag();
    }

    /**
     * Same polling as elsewhere: a 50 ms looper step, a check, a 20 ms sleep, until done holds or
     * millis of wall time pass; returns whether done held.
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

    /**
     * Builds the activity visible so its views are laid out and measured, which the position
     * checks in the test rely on.
     */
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
        // The one-element array lets the lambda keep the Intent it pops, since each
        // getNextStartedActivity call consumes one.
        assertTrue(idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 5000));
        assertEquals(CourseAudioPlayerActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(201, ((Course) next[0].getParcelableExtra("detail")).getId());
        assertEquals(0, next[0].getIntExtra("lessonPosition", -1));
        // the lessons page shows its first lesson between the tabs and the pay bar, all within the window
        ArrayList<View> lesson = new ArrayList<>();
        assertTrue(idleUntil(() -> {
            // The list is cleared before each search, so views found on an earlier pass are not
            // counted again.
            lesson.clear();
            activity.getWindow().getDecorView().findViewsWithText(lesson, "第一讲 说话先说结论", View.FIND_VIEWS_WITH_TEXT);
            return !lesson.isEmpty() && lesson.get(0).isShown();
        }, 5000));
        // getLocationInWindow fills index 0 with x and index 1 with y; only the y values are
        // compared.
        int[] tabs = new int[2], row = new int[2], buy = new int[2];
        activity.findViewById(com.torleren.component_course.R.id.tabs).getLocationInWindow(tabs);
        lesson.get(0).getLocationInWindow(row);
        View buyButton = activity.findViewById(com.torleren.component_course.R.id.tv_buy);
        buyButton.getLocationInWindow(buy);
        int windowHeight = activity.getWindow().getDecorView().getHeight();
        // The row must start below the tabs' top and end at or above the buy button's top, e.g.
        // tabs at 200 and a row at 320 that is 80 high need the button at 400 or lower.
        assertTrue(tabs[1] + " " + row[1] + " " + buy[1], lesson.get(0).isShown() && lesson.get(0).getHeight() > 0 && row[1] > tabs[1] && row[1] + lesson.get(0).getHeight() <= buy[1]);
        // The buy button's bottom must not pass the window height, e.g. y 2200 plus height 120
        // fits within 2400.
        assertTrue(buyButton.isShown() && buyButton.getHeight() > 0 && buy[1] + buyButton.getHeight() <= windowHeight);
    }
}
