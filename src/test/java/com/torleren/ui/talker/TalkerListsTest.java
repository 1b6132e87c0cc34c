/*
 * Tests three talker-group lists against the stub server. The followed-talkers list shows
 * recommended talkers until one is followed. The category list swaps its talkers per tab, even
 * when a tab changes mid-load. The courses list shows only the given talker's courses. route
 * navigates through ARouter and builds whichever activity the captured Intent names. signIn puts a
 * store-backed user into the app, and await pumps the main looper until a condition holds.
 */
package com.torleren.ui.talker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** The talker group's lists: followed talkers (recommended ones while none is followed), talkers by category, a talker's courses. */
@RunWith(RobolectricTestRunner.class)
public class TalkerListsTest {
    /**
     * Resets Backend's Glide state after each test.
     */
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    /**
     * Returns silently on timeout; callers check the outcome themselves.
     */
    private static void await(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        shadowOf(Looper.getMainLooper()).idle();
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Navigates to the route as the app does and builds the screen ARouter starts. */
    private static Activity route(String path, String className, int id) throws InterruptedException {
        // An id of 0 or less sends no id extra at all.
        if (id > 0) ARouter.getInstance().build(path).withInt("id", id).navigation(RuntimeEnvironment.getApplication());
        else ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        // One-element array so the await lambda can hand back the captured Intent.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        assertNotNull(next[0]);
        // Fails before building if ARouter routed to a different activity.
        assertEquals(className, next[0].getComponent().getClassName());
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(className);
            return Robolectric.buildActivity(type, next[0]).setup().visible().get();
        } catch (ClassNotFoundException e) {
            // Wraps the checked exception so the helper needs no throws clause for it.
            throw new AssertionError(e);
        }
    }

    /**
     * Registers user 1001 from a fresh stub-store session, so follow requests are sent as that
     * user.
     */
    private static void signIn(BackendServer server) {
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
    }

    @Test
    public void followingShowsRecommendedTalkersUntilOneIsFollowed() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        signIn(server);

        Activity screen = route("/talker/follow", "com.torleren.ui.talker.following.TalkerFollowingActivity", 0);
        // Waits for a talker from the recommended list, which appears only while nothing is
        // followed.
        await(() -> Screens.texts(screen).contains("韩晓禾"), 10000);
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("林知远"));
        assertTrue(texts.toString(), texts.contains("沟通教练"));

        // the first row's follow control: the first commit hides its word (""), so it shows by its shape alone
        TextView follow = screen.findViewById(com.torleren.component_list.R.id.tv_consult);
        assertTrue(texts.toString(), Screens.onScreen(follow));
        assertEquals("", follow.getText().toString());
        follow.performClick();
        // Waits on the count for talker 1 across all users; the next line confirms the mark
        // belongs to 1001.
        await(() -> server.store().countMarks("follow", "talkers", 1) == 1, 10000);
        assertTrue(server.store().hasMark("follow", 1001, "talkers", 1));

        // A second instance loads again from the server, which now has a follow stored.
        Activity again = route("/talker/follow", "com.torleren.ui.talker.following.TalkerFollowingActivity", 0);
        await(() -> Screens.texts(again).contains("林知远"), 10000);
        texts = Screens.texts(again);
        assertTrue(texts.toString(), texts.contains("林知远"));
        // The recommended-only talker is gone, so the list now shows followed talkers.
        assertFalse(texts.toString(), texts.contains("韩晓禾"));
    }

    @Test
    public void categoriesFilterTalkersAndCoursesListATalkersCourses() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());

        Activity screen = route("/talker/categories", "com.torleren.ui.talker.category.TalkerCategoryListActivity", 0);
        // the first load lists every talker; the first category's own list replaces it
        await(() -> Screens.texts(screen).contains("林知远") && !Screens.texts(screen).contains("周若溪"), 10000);
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("科学思维"));
        assertFalse(texts.toString(), texts.contains("周若溪"));

        // A category chosen while the list still loads the one before (asked, not yet answered) is not dropped.
        RadioGroup tabs = screen.findViewById(com.torleren.component_list.R.id.rg_tab);
        // RadioGroup.check takes a view id, so 2 selects the radio button whose id is 2.
        tabs.check(2);
        long end = System.currentTimeMillis() + 5000;
        // Loops until a category request carrying two_column=21 has been recorded, or for 5 s.
        while (System.currentTimeMillis() < end && server.requestsTo("talker/getTalkerByCategory").stream()
                .noneMatch(u -> "21".equals(u.queryParameter("two_column")))) {
            // Runs single main-looper tasks so the loop stops as soon as the request is sent,
            // before the looper handles its answer; it sleeps only while the looper is idle, to
            // wait on the network thread.
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(5);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Switching again while that request is still pending is the case under test.
        tabs.check(3);
        await(() -> Screens.texts(screen).contains("陈思齐"), 10000);
        texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("物理入门"));
        // Neither the first category's talkers nor the full list's talkers may remain after the
        // switch.
        assertFalse(texts.toString(), texts.contains("林知远"));
        assertFalse(texts.toString(), texts.contains("周若溪"));

        // Id 4 selects the talker whose courses are listed.
        Activity courses = route("/talker/courses", "com.torleren.ui.talker.course.TalkerCourseApiListActivity", 4);
        await(() -> Screens.texts(courses).contains("每天一点心理学"), 10000);
        // A course from another talker must not leak into this talker's list.
        assertFalse(Screens.texts(courses).toString(), Screens.texts(courses).contains("高效沟通二十讲"));
        // the list sits below the toolbar, its row inside the window (not under the refresher)
        android.view.ViewGroup list = courses.findViewById(com.torleren.component_list.R.id.rv_content);
        assertTrue(Screens.onScreen(courses.findViewById(com.torleren.component_list.R.id.toolbar)) && Screens.onScreen(list.getChildAt(0)));
    }
}
