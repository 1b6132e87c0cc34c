/*
 * Checks the favourites screen when its last remaining row is removed. A favourite video is seeded
 * for user 1001 in the stub store, the user is signed in, and the screen is reached through its
 * route. The video is then deleted by long press and dialog confirmation. Success is judged on the
 * server mark, on the RecyclerView having no child views, and on the empty hint, whose tap must
 * start the main screen. The helpers poll in real time while advancing the main looper.
 */
package com.torleren.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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

/** Favourites (/mine/favorite): removing the only favourite video empties the list without a RecyclerView inconsistency and shows the empty hint. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesLastRowTest {
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    /**
     * Called twice: once for the favourites route and once after the hint tap. Each call takes the
     * next recorded start off the shadow queue.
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
     * Reports nothing on timeout. The assertions after each call fail with their own messages.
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
     * Returns the first TextView, depth first, whose text equals text exactly, or null. The hint
     * wait relies on that null to keep polling.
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
    public void removingTheOnlyFavouriteLeavesTheListEmpty() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // Seeds video 3 as a favourite of user 1001 before sign-in, so the first load already
        // includes it.
        server.store().setMark("favourite", 1001, "videos", 3, true);
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));

        ARouter.getInstance().build("/mine/favorite").navigation(RuntimeEnvironment.getApplication());
        Intent intent = awaitRouted(5000);
        assertNotNull("the route opens a screen", intent);
        Activity screen = Robolectric.buildActivity(MyCollectionActivity.class, intent).setup().visible().get();
        await(() -> Screens.texts(screen).contains("番茄工作法的正确打开方式"), 10000);

        // The title's TextView sits inside a row. Climbing until the parent is a RecyclerView
        // gives the row, and its parent gives the list.
        View row = findText(screen.getWindow().getDecorView(), "番茄工作法的正确打开方式");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // Kept so the child count can be checked after the delete. Zero children means no stale
        // row was left after the removal and relayout.
        RecyclerView list = (RecyclerView) row.getParent();
        assertTrue(row.performLongClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // All three conditions are awaited together because the server update, the adapter change
        // and the relayout land at different times.
        await(() -> !server.store().hasMark("favourite", 1001, "videos", 3) && list.getChildCount() == 0
                && !Screens.texts(screen).contains("番茄工作法的正确打开方式"), 10000);
        assertFalse("the server removed the favourite", server.store().hasMark("favourite", 1001, "videos", 3));
        assertFalse(Screens.texts(screen).contains("番茄工作法的正确打开方式"));
        assertEquals("no rows left", 0, list.getChildCount());

        // The list turns to its empty hint, whose tap leads to the main page to find videos.
        await(() -> findText(screen.getWindow().getDecorView(), "您还没有收藏视频，去看视频") != null, 5000);
        // Looked up again because the wait discards its result. A null here fails the next
        // assertion, with the screen's texts as its message.
        TextView hint = findText(screen.getWindow().getDecorView(), "您还没有收藏视频，去看视频");
        assertNotNull(Screens.texts(screen).toString(), hint);
        // isShown also requires every ancestor to be visible, so a hint inside a hidden container
        // fails here.
        assertTrue(hint.isShown());
        hint.performClick();
        // The hint tap starts the main screen as a new activity, and awaitRouted takes that start
        // from the shadow queue.
        Intent main = awaitRouted(5000);
        assertNotNull("the hint opens the main page", main);
        assertEquals(com.torleren.ui.main.MainBottomActivity.class.getName(), main.getComponent().getClassName());
    }
}
