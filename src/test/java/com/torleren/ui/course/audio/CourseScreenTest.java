package com.torleren.ui.course.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowToast;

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

    private static RecyclerView lessons(CourseActivity activity) throws InterruptedException {
        RecyclerView[] rv = new RecyclerView[1];
        boolean shown = idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof CourseLessonListFragment && f.getView() != null) {
                    RecyclerView list = ((CourseLessonListFragment) f).getRecyclerView();
                    if (list.getAdapter() != null && list.getChildCount() > 0) rv[0] = list;
                }
            }
            return rv[0] != null;
        }, 8000);
        View pager = activity.findViewById(com.torleren.component_course.R.id.vp_content);
        assertTrue("pager " + pager.getWidth() + "x" + pager.getHeight() + " " + activity.getSupportFragmentManager().getFragments(), shown);
        return rv[0];
    }

    private static void tap(RecyclerView rv, String title) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            rv.getChildAt(i).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                rv.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no lesson row " + title);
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
