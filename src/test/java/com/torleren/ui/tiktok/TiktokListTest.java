/*
 * Robolectric tests of the short-video list and detail screens against the stub backend. route
 * navigates through ARouter and awaitRouted polls for the started intent. Each activity is built
 * visible, and awaitTexts polls its gathered texts until one equals the expected text. The like
 * test runs twice in one method, first signed out, then as a session user, and reads counts and
 * marks from the server store.
 */
package com.torleren.ui.tiktok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import stubserver.BackendServer;

/** Short videos: /tiktok/list shows the server's short videos; /tiktok/detail shows the one asked for; liking needs a signed-in user, whose like the server stores. */

@RunWith(RobolectricTestRunner.class)
public class TiktokListTest {
    /**
     * Only the Glide tag is reset here; the like test clears its user in its own finally.
     */
    @org.junit.After
    public void resetGlideTag() throws ReflectiveOperationException {
        com.torleren.testing.Backend.resetGlideTag();
    }


    /** ARouter hands the navigation to its interceptor thread, then starts the activity on the main looper: idle until it has. */
    private static Intent awaitRouted(long millis) throws InterruptedException {
        // The first check runs before any waiting, so an intent already started returns at once;
        // on timeout null comes back and route asserts.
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
     * Matches a whole text, unlike a substring search. The last gathered list is returned even on
     * timeout, so callers can assert on it and print it.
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

    private static Intent route(String path, int id) throws InterruptedException {
        // The id extra is put on every route; the path doubles as the failure message when nothing
        // starts.
        ARouter.getInstance().build(path).withInt("id", id).navigation(RuntimeEnvironment.getApplication());
        Intent intent = awaitRouted(5000);
        assertNotNull(path, intent);
        return intent;
    }

    @Test
    public void listShowsTheShortVideos() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        Intent intent = route("/tiktok/list", 0);
        assertEquals(TiktokListActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(TiktokListActivity.class, intent).setup().visible().get();
        List<String> texts = awaitTexts(screen, "一句话讲清楚目标", 10000);
        assertTrue(texts.toString(), texts.contains("一句话讲清楚目标"));
        assertTrue(texts.toString(), texts.contains("林知远"));
        assertTrue("the title sits in the page's lower half", screen.findViewById(screen.getResources().getIdentifier("tv_title", "id", screen.getPackageName())).getTop() > 235);
        // the comment count shows its art above the number, not a bare number
        android.widget.TextView comments = screen.findViewById(com.torleren.component_tiktok.R.id.tv_comments);
        // getCompoundDrawables returns left, top, right and bottom in that order, so index 1 is
        // the drawable above the text.
        assertTrue(Screens.onScreen(comments) && comments.getCompoundDrawables()[1] != null);
    }

    @Test
    public void detailShowsTheAskedVideoAndLikeNeedsLogin() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        Intent intent = route("/tiktok/detail", 502);
        assertEquals(TiktokDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(TiktokDetailActivity.class, intent).setup().visible().get();
        List<String> texts = awaitTexts(screen, "宋人的早点", 10000);
        assertTrue(texts.toString(), texts.contains("宋人的早点"));
        // The list's first video title must be absent, so the detail shows the asked video alone
        // and not the list.
        assertFalse(texts.toString(), texts.contains("一句话讲清楚目标"));

        CompoundButton like = screen.findViewById(com.torleren.component_tiktok.R.id.cb_like);
        like.performClick();
        // With nothing positive to wait for, a fixed 40 rounds give the refused like time to
        // arrive before checking it left no mark.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("signed out: the server refuses the like", 0, server.store().countMarks("like", "tiktoks", 502));
        assertFalse(like.isChecked());

        // Signed in, the like is stored and the button shows the server's count.
        String session = server.store().openSession(server.store().userById(1001)).toString();
        com.torleren.base.app.AppServiceLocator.getUserHolder().updateUser(new com.google.gson.Gson().fromJson(session, com.torleren.bean.user.User.class));
        // finally clears the user even when an assertion fails, since this class's teardown does
        // not.
        try {
            like.performClick();
            // Waits up to 100 rounds for the store to count a like, then waits for the button to
            // show that same count.
            for (int i = 0; i < 100 && server.store().countMarks("like", "tiktoks", 502) == 0; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            String count = String.valueOf(server.store().countMarks("like", "tiktoks", 502));
            for (int i = 0; i < 100 && !count.contentEquals(like.getText()); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertTrue(server.store().hasMark("like", 1001, "tiktoks", 502));
            assertTrue(like.isChecked());
            assertEquals(count, like.getText().toString());
        } finally {
            com.torleren.base.app.AppServiceLocator.getUserHolder().updateUser(null);
        }
    }
}
