/*
 * Reaches four course screens by ARouter route on the stub backend and checks what each shows. The
 * open helper does the shared steps. It points the app at the backend and navigates, then waits
 * for the started Intent and checks its class. Last, it builds the activity visible and waits
 * until a given text shows. The tests cover the super-master sections with a section title's
 * colour, a category list whose tab switches its courses, and the limited-time-free list with its
 * summary line. They also cover the bought screen, where a code bound from its dialog makes a
 * course paid and adds it. Two @After methods reset Backend and sign out.
 */
package com.torleren.ui.course.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.course.free.CourseLimitedTimeFreeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Course lists reached by their routes: super-master sections, a category's courses with its tabs, today's limit-free courses. */
@RunWith(RobolectricTestRunner.class)
public class CourseListsTest {

    @After
    public void resetGlideTag() throws Exception {
        Backend.resetGlideTag();
    }

    @After
    public void signOut() {
        // Runs after every test, so the user signed in by the bought-list test does not carry into
        // the next one.
        com.torleren.base.app.AppServiceLocator.getUserHolder().updateUser(null);
    }

    /**
     * Idles the looper once, then alternates a 20 ms sleep with a 50 ms looper step until done
     * holds or millis of wall time pass; it never fails on its own.
     */
    private static void await(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        shadowOf(Looper.getMainLooper()).idle();
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Navigates the route, checks the screen it starts and brings that screen up until it shows `shown`. */
    private static Activity open(Postcard route, Class<? extends Activity> screen, String shown) throws InterruptedException {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        route.navigation(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        // If no activity starts within 5 s, the assertNotNull below fails; the class check then
        // ties the route to the expected screen.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        assertNotNull(next[0]);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, next[0]).setup().visible().get();
        // The screen is returned even if the text never shows within 10 s, leaving each test's own
        // asserts to fail.
        await(() -> Screens.texts(activity).contains(shown), 10000);
        return activity;
    }

    @Test
    @Config(qualifiers = "h1600dp") // both sections on one screen
    public void superMasterShowsTheServersSections() throws Exception {
        Activity screen = open(ARouter.getInstance().build("/courseV9/super"), CourseSuperMasterActivity.class, "五分钟读懂经济学");
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("高效沟通二十讲"));
        assertTrue(texts.toString(), texts.contains("摄影构图入门"));
        // The expected value is an ARGB int, opaque alpha FF with grey 333333; white would be
        // 0xFFFFFFFF.
        assertEquals("the section title in the server's colour, not white", 0xFF333333, Screens.textColor(screen.getWindow().getDecorView(), "大师课"));
    }

    @Test
    public void particularListsTheCategorysCoursesAndATabSwitchesThem() throws Exception {
        // Category id 2 must list only its own courses, so a course from the other category must
        // be absent.
        Activity screen = open(ARouter.getInstance().build("/course/particular").withInt("id", 2), CourseParticularActivity.class, "中国历史通识课");
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("人文历史"));
        assertFalse(texts.toString(), texts.contains("高效沟通二十讲"));

        RadioGroup tabs = screen.findViewById(com.torleren.component_list.R.id.rg_tab);
        // The second tab must have a height and fit inside the group, and the group's bottom must
        // lie below its parent's top.
        assertTrue("the category tabs are shown", tabs.isShown() && tabs.getChildAt(1).getHeight() > 0
                && tabs.getChildAt(1).getBottom() <= tabs.getHeight() && tabs.getBottom() > 0);
        tabs.check(1);
        // The tab switch loads its courses from the server, so up to 20 s is allowed for the other
        // category's course to appear.
        await(() -> Screens.texts(screen).contains("高效沟通二十讲"), 20000);
        texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("高效沟通二十讲"));
        assertFalse(texts.toString(), texts.contains("中国历史通识课"));
    }

    @Test
    public void limitedTimeFreeShowsTodaysFreeCoursesAndWhatTheyAreWorth() throws Exception {
        Activity screen = open(ARouter.getInstance().build("/course/limitedTimeFree"), CourseLimitedTimeFreeActivity.class, "五分钟读懂经济学");
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("每天一点心理学"));
        // The count and the total worth are checked together as one exact string.
        assertTrue(texts.toString(), texts.contains("2 courses free today, worth ¥49.00 in all"));
        assertFalse(texts.toString(), texts.contains("高效沟通二十讲"));
    }

    /** My bought courses and videos (route /mine/bought): what the server has as paid; a course code bound from its dialog joins the list. */
    @Test
    public void boughtCoursesAndVideosListThePaidOnesAndACodeBindsAnother() throws Exception {
        stubserver.BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // Marks course 204 and video 2 paid before signing in, so each tab of the bought screen
        // has a paid entry to list.
        server.markPaid("course", "204");
        server.markPaid("video", "2");
        String session = server.store().openSession(server.store().userById(1001)).toString();
        com.torleren.base.app.AppServiceLocator.getUserHolder().updateUser(new com.google.gson.Gson().fromJson(session, com.torleren.bean.user.User.class));
        // open returns Activity; the cast reaches BoughtActivity's fields mFab and mContent used
        // below.
        com.torleren.ui.my.bought.BoughtActivity screen = (com.torleren.ui.my.bought.BoughtActivity) open(ARouter.getInstance().build("/mine/bought"), com.torleren.ui.my.bought.BoughtActivity.class, "摄影构图入门");
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("摄影构图入门"));
        assertFalse(Screens.texts(screen).contains("高效沟通二十讲"));

        // The add button shows the bind dialog as a fragment, which bindDialog finds once its view
        // exists.
        screen.mFab.performClick();
        await(() -> bindDialog(screen) != null, 10000);
        com.torleren.app.BindCourseDialog dialog = bindDialog(screen);
        assertNotNull("the add button opens the bind dialog", dialog);
        dialog.viewBinding.edEditor.setText("KC-201-7Q4M");
        // Submitting sends the code to the server, which must then mark course 201 paid.
        dialog.viewBinding.tvSubmit.performClick();
        // The server call and list refresh both happen after submit, so up to 20 s is allowed for
        // the bound course to appear.
        await(() -> Screens.texts(screen).contains("高效沟通二十讲"), 20000);
        assertTrue("the server binds the code's course", server.store().isPaid("course", "201"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("高效沟通二十讲"));

        // Page 1 of mContent holds the videos; only the paid video's title may show there.
        screen.mContent.setCurrentItem(1);
        await(() -> Screens.texts(screen).contains("会议中的倾听技巧"), 10000);
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("会议中的倾听技巧"));
        assertFalse(Screens.texts(screen).contains("如何在三分钟内讲清一件事"));
    }

    /**
     * Scans the activity's fragments for a BindCourseDialog whose view has been created; returns
     * null otherwise, so await keeps polling.
     */
    private static com.torleren.app.BindCourseDialog bindDialog(androidx.fragment.app.FragmentActivity screen) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.torleren.app.BindCourseDialog && f.getView() != null) return (com.torleren.app.BindCourseDialog) f;
        }
        return null;
    }
}
