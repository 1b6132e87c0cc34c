/*
 * Covers the favourites screen with mixed data. The stub store is seeded with favourite videos and
 * a course for user 1001 and a video for user 1002, then user 1001 is signed in and the screen is
 * opened through its route. The test checks that only that user's items load. It checks that a
 * long press and dialog confirmation remove video 3 on the server while another favourite's title
 * stays listed. It also checks that the second pager page lists the favourite course. Waits poll
 * in real time while advancing the main looper.
 */
package com.torleren.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.my.collection.MyCollectionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** Favourites (/mine/favorite): the signed-in user's favourite videos and courses from the server; a long press removes a video there. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    /**
     * Returns the next recorded activity start, or null after millis of wall-clock time, idling
     * the main looper 50 ms per pass.
     */
    private static Intent awaitRouted(long millis) throws InterruptedException {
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
     * Runs queued main-thread work once, then polls done every 50 ms until it holds or millis
     * pass. It does not fail on timeout.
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
     * Exact text match over the view tree, depth first, so a partial or differently formatted
     * title is not found.
     */
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void favouritesListTheUsersVideosAndCoursesAndALongPressRemovesAVideo() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // Marks are set before the session opens, so the screen's first request already sees them.
        // User 1002's favourite shows whether the list is limited to the signed-in user.
        server.store().setMark("favourite", 1001, "videos", 3, true);
        server.store().setMark("favourite", 1001, "videos", 7, true);
        server.store().setMark("favourite", 1002, "videos", 5, true);
        server.store().setMark("favourite", 1001, "courses", 202, true);
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));

        ARouter.getInstance().build("/mine/favorite").navigation(RuntimeEnvironment.getApplication());
        Intent intent = awaitRouted(5000);
        assertNotNull("the route opens a screen", intent);
        assertEquals(MyCollectionActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the routed intent, so whatever the router put in it reaches the activity.
        Activity screen = Robolectric.buildActivity(MyCollectionActivity.class, intent).setup().visible().get();
        await(() -> Screens.texts(screen).contains("番茄工作法的正确打开方式"), 10000);
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("番茄工作法的正确打开方式"));
        // Checked only after the first load has arrived, so the title's absence means it was not
        // listed rather than not loaded yet.
        assertFalse("another user's favourites stay out", Screens.texts(screen).contains("看懂一幅山水画"));

        // Walks up to the direct child of the RecyclerView, because the long click is sent to the
        // row view rather than to its title.
        View row = findText(screen.getWindow().getDecorView(), "番茄工作法的正确打开方式");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertTrue(row.performLongClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the server mark is awaited. The remaining title is checked at once, so it must
        // still be listed after the removal.
        await(() -> !server.store().hasMark("favourite", 1001, "videos", 3), 10000);
        assertFalse("the server removed the favourite", server.store().hasMark("favourite", 1001, "videos", 3));
        assertTrue(Screens.texts(screen).contains("拖延背后的心理机制"));

        ((ViewPager) screen.findViewById(com.torleren.component_base.R.id.vp_content)).setCurrentItem(1);
        // The expected course title is read from the store's record of course 202 rather than
        // written out here.
        String course = server.store().find("courses", 202).get("title").getAsString();
        await(() -> Screens.texts(screen).contains(course), 10000);
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains(course));
    }
}
