/*
 * Signs user 1001 in, watches video 2 through the gateway route and leaves it. It then opens the
 * watch history route and checks that the screen lists 1001's plays from BackendServer, but not
 * another user's. A long press on one row, followed by the dialog's positive button, must remove
 * that play both on the server and from the list. Every screen is built from the intent
 * Robolectric captured, and waits poll the main looper against the wall clock.
 */
package com.torleren.ui.history;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.videoPlayer.videoDetail.VideoDetailProxyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** Watch history (/mine/playRecord): a video watched and left is recorded; lists the signed-in user's plays from the server; a long press removes one there. */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryTest {
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    /**
     * Reads the application's queue before idling, so a start that already happened returns at
     * once. Otherwise it polls every 20 ms plus 50 ms of looper time until millis pass, and
     * returns null on timeout.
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
     * Returns nothing, so a timeout is caught only by the assertions after it. The looper is idled
     * once first, so a condition that is already met skips the loop.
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
     * contentEquals compares against any CharSequence, styled or not, and the first match in
     * depth-first order wins.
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
    @SuppressWarnings("unchecked")
    public void historyListsTheUsersPlaysAndALongPressRemovesOne() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        String session = server.store().openSession(server.store().userById(1001)).toString();
        // The session's JSON parsed as a User signs 1001 in without any sign-in screen.
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));

        // Watching a video, here favourited on its page, and leaving it records the play on the server.
        ARouter.getInstance().build("/video/gateway").withInt("id", 2).navigation(RuntimeEnvironment.getApplication());
        // Null here would fail later when the proxy is built, since awaitRouted returns null on
        // timeout.
        Intent gateway = awaitRouted(5000);
        Activity proxy = Robolectric.buildActivity(VideoDetailProxyActivity.class, gateway).setup().get();
        Intent[] detail = new Intent[1];
        await(() -> (detail[0] = shadowOf(proxy).getNextStartedActivity()) != null, 10000);
        // The detail screen's class is read from the intent rather than named. Casting
        // Class.forName's result to Class<Activity> is what needs the unchecked suppression.
        ActivityController<Activity> video = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(detail[0].getComponent().getClassName()), detail[0]).setup().visible();
        // Clicking Like and then waiting for the server's favourite mark makes sure that request
        // landed before the screen is left.
        await(() -> findText(video.get().getWindow().getDecorView(), "Like") != null, 10000);
        findText(video.get().getWindow().getDecorView(), "Like").performClick();
        await(() -> server.store().hasMark("favourite", 1001, "videos", 2), 10000);
        video.get().onBackPressed();
        // Runs the detail screen's lifecycle through destroy, as leaving it would.
        video.pause().stop().destroy();
        // The history is opened only after a User/history request has reached the server, or once
        // 5 s have passed.
        await(() -> !server.requestsTo("User/history").isEmpty(), 5000);

        ARouter.getInstance().build("/mine/playRecord").navigation(RuntimeEnvironment.getApplication());
        Intent intent = awaitRouted(5000);
        assertNotNull("the route opens a screen", intent);
        assertEquals(WatchHistoryActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(WatchHistoryActivity.class, intent).setup().visible().get();
        await(() -> Screens.texts(screen).contains("看懂一幅山水画"), 10000);
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("番茄工作法的正确打开方式"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("看懂一幅山水画"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("会议中的倾听技巧"));
        // This title belongs to another user's play in the store, so seeing it would mean the list
        // isn't limited to the signed-in user.
        assertFalse("another user's plays stay out", Screens.texts(screen).contains("如何在三分钟内讲清一件事"));

        View row = findText(screen.getWindow().getDecorView(), "番茄工作法的正确打开方式");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The row is found by climbing from its title to the RecyclerView's direct child.
        // performLongClick returns true only if a listener handled the press.
        assertTrue(row.performLongClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until both the server's removal mark for video 3 and the row's text are gone. The
        // assertions below repeat both checks because await doesn't fail on timeout.
        await(() -> server.store().hasMark("watchHistoryRemoved", 1001, "videos", 3)
                && !Screens.texts(screen).contains("番茄工作法的正确打开方式"), 10000);
        assertTrue("the server removed the play", server.store().hasMark("watchHistoryRemoved", 1001, "videos", 3));
        assertFalse(Screens.texts(screen).contains("番茄工作法的正确打开方式"));
    }
}
