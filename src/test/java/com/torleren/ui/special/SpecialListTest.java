/*
 * Robolectric tests for the special screens, run against the stub backend that Backend.pointAppAt
 * wires into the app. Each test builds the activity, then polls with await, which pumps the main
 * looper and sleeps so network threads can answer. The test then checks the texts on screen, the
 * requests the server recorded, and the visibility of the list's placeholder and recycler. The
 * route test starts at the main screen, so ARouter's navigation is captured as an Intent before
 * the activity is built from it.
 */
package com.torleren.ui.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sydara.contentlistfragment.library.ContentListNewApiFragment;
import com.torleren.bean.SpecialInfo;
import com.torleren.testing.AppStart;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.widget.ListStateView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** A special's video list (opened from /special/list): the server's videos; a list that fails to load shows the state view, whose tap retries. */
@RunWith(RobolectricTestRunner.class)
public class SpecialListTest {
    /**
     * Endpoint the video-list tests look up in the server's request log; its first request must
     * carry the special's id and page 1.
     */
    private static final String SPECIAL = "discover/specialOld";

    /**
     * Runs after every test so the next test starts from Backend's reset Glide state.
     */
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    /**
     * Returns true as soon as done holds, or false after the deadline. Each round advances the
     * main looper by 20 ms of virtual time, checks, then sleeps 20 ms of real time. With 10000 ms
     * that is at most about 500 rounds.
     */
    private static boolean await(long millis, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Delivers posted callbacks, such as a network response handed to the main thread,
            // without waiting in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            // Real sleep leaves time for background threads, which the virtual clock does not
            // move.
            Thread.sleep(20);
        }
        // One last check after time runs out, so a condition met during the final sleep still
        // counts.
        return done.getAsBoolean();
    }

    /**
     * Joins every visible text with newlines so a substring match can find text inside any single
     * view.
     */
    private static boolean shows(Activity screen, String text) {
        return String.join("\n", Screens.texts(screen)).contains(text);
    }

    /**
     * Finds the first list fragment among the activity's support fragments; failing here names the
     * screen instead of surfacing a later NullPointerException.
     */
    private static ContentListNewApiFragment list(FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContentListNewApiFragment) return (ContentListNewApiFragment) f;
        }
        throw new AssertionError("no list on " + screen);
    }

    @Test
    public void aSpecialShowsItsVideos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = Backend.pointAppAt(app);
        // The 1 given to SpecialInfo is what arrives as the id query parameter checked below.
        Intent open = SpecialVideoListActivity.Companion.createIntent(app, new SpecialInfo(1, "表达力专题", null, null, null, null));
        SpecialVideoListActivity videos = Robolectric.buildActivity(SpecialVideoListActivity.class, open).setup().get();
        assertTrue(await(10000, () -> shows(videos, "如何在三分钟内讲清一件事") && shows(videos, "会议中的倾听技巧")));
        // Index 0 is the first request the server recorded to that endpoint.
        assertEquals("1", server.requestsTo(SPECIAL).get(0).queryParameter("id"));
        assertEquals("1", server.requestsTo(SPECIAL).get(0).queryParameter("page"));
        // Once rows arrived, the placeholder state view must be hidden.
        assertEquals(View.GONE, ((ListStateView) list(videos).placeholder).getVisibility());
        // a row is a video cell: its title beside the cover, the duration on the cover
        View row = list(videos).getRecyclerView().getChildAt(0);
        // Both lookups use the list component's ids; a missing view would fail the following
        // asserts with a NullPointerException.
        View cover = row.findViewById(com.torleren.component_list.R.id.iv_cover), duration = row.findViewById(com.torleren.component_list.R.id.tv_duration);
        assertTrue(row.findViewById(com.torleren.component_list.R.id.tv_title).getLeft() >= cover.getRight());
        assertTrue(duration.getTop() >= cover.getTop() && duration.getBottom() <= cover.getBottom());
    }

    @Test
    public void theSpecialsRouteLoadsItsFirstPageOnceShown() throws Exception {
        AppStart.toMainScreen();
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = Backend.pointAppAt(app);
        // Navigates as the app would; ARouter records the resulting start instead of launching it.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/special/list").navigation(app);
        // A one-element array lets the lambda store the Intent, since captured locals must be
        // effectively final.
        Intent[] open = new Intent[1];
        assertTrue(await(5000, () -> (open[0] = shadowOf(app).getNextStartedActivity()) != null));
        // visible() attaches the window so rows are laid out, which the two-rows check needs.
        SpecialListActivity specials = Robolectric.buildActivity(SpecialListActivity.class, open[0]).setup().visible().get();
        assertTrue(await(10000, () -> shows(specials, "表达力专题")));
        assertTrue("the count reads as the number of its videos", shows(specials, "2 videos") && !shows(specials, "个视频"));
        assertTrue(Screens.twoRowsOnScreen(specials.findViewById(com.torleren.component_list.R.id.baseList_recyclerView)));
        assertEquals("1", server.requestsTo("discover/special").get(0).queryParameter("page"));
        // Passing means the whole 2 s elapsed with no toast, so this line always costs that wait.
        assertFalse("the feed ad id's empty answer shows no toast", await(2000, () -> ShadowToast.shownToastCount() > 0));
    }

    @Test
    public void aListThatFailsToLoadShowsTheStateViewAndATapAsksAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = Backend.pointAppAt(app);
        // Id 99 is one the stub server fails on, which drives the list into its error state.
        Intent intent = SpecialVideoListActivity.Companion.createIntent(app, new SpecialInfo(99, "不存在的专题", null, null, null, null));
        SpecialVideoListActivity screen = Robolectric.buildActivity(SpecialVideoListActivity.class, intent).setup().get();
        ContentListNewApiFragment list = list(screen);
        // Requires both exactly one request and the fragment's load state reading 0, so the check
        // waits until the failure has been handled, not just sent.
        assertTrue("the failed load ends", await(10000, () -> server.requestsTo(SPECIAL).size() == 1 && list.getLoadState() == 0));
        ListStateView state = (ListStateView) list.placeholder;
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals(View.GONE, list.getRecyclerView().getVisibility());

        // Tapping the state view must trigger a reload; the second recorded request is the retry.
        state.performClick();
        assertTrue("a tap on the state view loads again", await(10000, () -> server.requestsTo(SPECIAL).size() == 2));
        // The retry restarts from page 1 rather than continuing.
        assertEquals("1", server.requestsTo(SPECIAL).get(1).queryParameter("page"));
    }
}
