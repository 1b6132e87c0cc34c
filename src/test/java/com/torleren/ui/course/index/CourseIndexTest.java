/*
 * Signs in user 1001 with nothing marked paid and opens the bought screen by the /mine/bought
 * route. Tapping its empty-state hint must start CourseListActivity. That list is then built and
 * must show the server's seeded section and course titles. Its RecyclerView must be the direct
 * child of the refresh layout, with its first two rows laid out one below the other. await polls
 * the main looper, next pops the application's next started activity, and two @After methods reset
 * Backend and sign out.
 */
package com.torleren.ui.course.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The V9 course list (/courseV9/index) as the bought screen's empty state opens it: the server's course sections. */
@RunWith(RobolectricTestRunner.class)
public class CourseIndexTest {

    @After
    public void resetGlideTag() throws Exception {
        Backend.resetGlideTag();
    }

    @After
    public void signOut() {
        com.torleren.base.app.AppServiceLocator.getUserHolder().updateUser(null);
    }

    /**
     * Idles the looper once, then alternates a 20 ms sleep with a 50 ms looper step until done
     * holds or millis pass; a timeout is not reported here.
     */
    private static void await(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        shadowOf(Looper.getMainLooper()).idle();
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Returns and removes the next recorded started activity, or null when none is left, so a
     * found Intent must be kept by the caller.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void noBoughtCourseLeadsToTheCourseListOfTheServersCourses() throws Exception {
        stubserver.BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        String session = server.store().openSession(server.store().userById(1001)).toString();
        com.torleren.base.app.AppServiceLocator.getUserHolder().updateUser(new com.google.gson.Gson().fromJson(session, com.torleren.bean.user.User.class));
        ARouter.getInstance().build("/mine/bought").navigation(RuntimeEnvironment.getApplication());
        Intent[] started = new Intent[1];
        // The array holds what the lambda found; since await does not fail on timeout, the
        // assertNotNull that follows does.
        await(() -> (started[0] = next()) != null, 5000);
        assertNotNull(started[0]);
        Activity bought = Robolectric.buildActivity(com.torleren.ui.my.bought.BoughtActivity.class, started[0]).setup().visible().get();
        // The hint text appears only once the bought list has loaded empty, so the test waits for
        // it before looking up the view.
        await(() -> Screens.texts(bought).contains("去看课程"), 10000);
        View goSee = bought.findViewById(com.torleren.component_list.R.id.emptyHint);
        assertNotNull(Screens.texts(bought).toString(), goSee);
        goSee.performClick();

        // The same array is reused, so a null here means the hint's click started nothing within 5
        // s.
        await(() -> (started[0] = next()) != null, 5000);
        assertNotNull("去看课程 opens the course list", started[0]);
        assertEquals(CourseListActivity.class.getName(), started[0].getComponent().getClassName());
        Activity list = Robolectric.buildActivity(CourseListActivity.class, started[0]).setup().visible().get();
        // Course texts come from the server after setup, so the test waits up to 10 s for a seeded
        // course title.
        await(() -> Screens.texts(list).contains("高效沟通二十讲"), 10000);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("中国历史通识课"));
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("大师课"));
        // the list is the refresh layout's content (else that layout draws its empty-content notice over it); its
        // first row (the section title) and second row (a course) show one under the other
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(com.torleren.component_main.R.id.baseList_recyclerView);
        // An identity comparison: the RecyclerView's parent must be that very swipe layout.
        assertTrue(rows.getParent() == list.findViewById(com.torleren.component_main.R.id.baseList_swipe));
        android.graphics.Rect first = new android.graphics.Rect(), second = new android.graphics.Rect();
        // findViewByPosition gives null for a row not laid out, and getGlobalVisibleRect is false
        // when no part is visible, so both rows must be on screen.
        assertTrue(rows.getLayoutManager().findViewByPosition(0).getGlobalVisibleRect(first));
        assertTrue(rows.getLayoutManager().findViewByPosition(1).getGlobalVisibleRect(second));
        // The second row must start at or below the first one's bottom, e.g. a first row spanning
        // 100 to 260 needs the second's top at 260 or more.
        assertTrue(first + " " + second, first.height() > 0 && second.height() > 0 && second.top >= first.bottom);
    }
}
