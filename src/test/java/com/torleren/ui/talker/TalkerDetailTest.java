/*
 * Tests the talker detail page for talker 2: it shows the talker's name and text, and its follow
 * button stores and removes a follow mark in the stub server's store. The follow only takes effect
 * for a signed-in user. open routes through ARouter, builds the activity from the captured Intent,
 * and waits for the name. await pumps the main looper until a condition holds, and the store is
 * then queried directly.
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
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.talker.detail.TalkerDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** Talker detail: /talker/detail shows the talker and their content sections; follow needs a signed-in user and is stored by the server. */
@RunWith(RobolectricTestRunner.class)
public class TalkerDetailTest {
    /**
     * Resets Backend's Glide state after each test.
     */
    @org.junit.After
    public void resetGlideTag() throws ReflectiveOperationException {
        com.torleren.testing.Backend.resetGlideTag();
    }


    /** ARouter hands the navigation to its interceptor thread, then starts the activity on the main looper: idle until it has. */
    private static Intent awaitRouted(long millis) throws InterruptedException {
        // Same polling as in the sibling tests: a 20 ms real sleep and 50 ms of looper time per
        // round.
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
     * Does not report whether done became true; callers assert afterwards. The leading idle() runs
     * pending work once before the first check.
     */
    private static void await(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        shadowOf(Looper.getMainLooper()).idle();
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * The name wait ends silently at 10 s; the tests assert on the texts afterwards.
     */
    private static Activity open(int id) throws InterruptedException {
        ARouter.getInstance().build("/talker/detail").withInt("id", id).navigation(RuntimeEnvironment.getApplication());
        Intent intent = awaitRouted(5000);
        assertNotNull(intent);
        assertEquals(TalkerDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(TalkerDetailActivity.class, intent).setup().visible().get();
        await(() -> Screens.texts(screen).contains("周若溪"), 10000);
        return screen;
    }

    @Test
    public void detailShowsTheTalkerAndFollowIsStored() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // Opens a session for user 1001 in the stub store; its string form is parsed by Gson into
        // the app's User, so the app holds that signed-in user.
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));

        Activity screen = open(2);
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("周若溪"));
        assertTrue(texts.toString(), texts.contains("用故事讲历史，用历史看今天。"));

        TextView follow = screen.findViewById(com.torleren.component_list.R.id.tv_follow);
        // Before any click, the button shows the not-followed label.
        assertEquals("+关注", follow.getText().toString());
        // the follow button is shown with a size inside the window
        assertTrue(follow.getWidth() > 0 && follow.getBottom() <= screen.getWindow().getDecorView().getHeight());
        follow.performClick();
        // The label changes only after the server call returns and the main looper runs its
        // callback.
        await(() -> "已关注".contentEquals(follow.getText()), 10000);
        assertEquals("已关注", follow.getText().toString());
        // The mark is keyed by kind, user 1001, collection and talker id 2.
        assertTrue(server.store().hasMark("follow", 1001, "talkers", 2));

        // A second click toggles back, and the mark must be removed.
        follow.performClick();
        await(() -> "+关注".contentEquals(follow.getText()), 10000);
        assertFalse(server.store().hasMark("follow", 1001, "talkers", 2));
    }

    @Test
    public void followWhenSignedOutIsRefused() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // No user, so the follow request must not reach the server.
        AppServiceLocator.getUserHolder().updateUser(null);

        Activity screen = open(2);
        TextView follow = screen.findViewById(com.torleren.component_list.R.id.tv_follow);
        follow.performClick();
        // There is no event to wait for when nothing should happen, so this runs a fixed 30
        // rounds, at least 1.5 s of real time.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("+关注", follow.getText().toString());
        // Counts marks on talker 2 for every user, not only 1001.
        assertEquals(0, server.store().countMarks("follow", "talkers", 2));
    }
}
