/*
 * Exercises the message centre and my-comments screens against a stub backend. Each test signs a
 * fixture user in by parsing a server session into the app's User, then opens a screen through its
 * ARouter route or a prepared intent. It then polls until server data appears. Deletions go
 * through a long press on a list row and the positive button of the resulting dialog. Results are
 * checked both on screen and in the marks and events recorded in the server's store. The polling
 * helpers advance the main looper while sleeping real time, and the Glide tag is reset after each
 * test.
 */
package com.torleren.ui.messages;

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

/** Messages (/mine/messages) and my comments (/mine/comment): the signed-in user's comment notices, notices and own comments from the server; long presses delete there. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    /**
     * Returns the first activity start recorded after navigation, or null once millis of
     * wall-clock time pass. Each pass sleeps 20 ms and advances the main looper by 50 ms.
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
     * Reports nothing on timeout, so callers follow it with their own assertion and readable
     * message. The first idle runs whatever is already queued before the condition is first
     * checked.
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
     * Depth-first search for the first TextView whose text equals text exactly. contentEquals
     * compares against any CharSequence, including spanned text. Returns null if none matches.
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

    /**
     * Registers user 1001's session, parsed into the app's User type, with the user holder. The
     * server is returned so tests can read marks and events from its store.
     */
    private static BackendServer signIn() {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
        return server;
    }

    /**
     * Asserts that the route resolves to screenClass before building it, so a wrong route fails
     * here rather than later as a missing text.
     */
    private static Activity open(String path, Class<? extends Activity> screenClass) throws InterruptedException {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        Intent intent = awaitRouted(5000);
        assertNotNull("the route opens a screen", intent);
        assertEquals(screenClass.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screenClass, intent).setup().visible().get();
    }

    /**
     * Climbs from the matching text to the view whose parent is a RecyclerView, which is the row.
     * Precondition: the text must be shown inside a RecyclerView row.
     */
    private static View row(Activity screen, String text) {
        View row = findText(screen.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /**
     * The long click must be consumed, and the newest dialog must be an AppCompat AlertDialog
     * whose positive button confirms the delete.
     */
    private static void confirmLongPress(Activity screen, String text) {
        assertTrue(row(screen, text).performLongClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void messageCentreShowsRepliesAndNoticesAndDeletesAReply() throws Exception {
        BackendServer server = signIn();
        Activity screen = open("/mine/messages", MessageCenterActivity.class);
        // Loads are asynchronous, so this waits for one of user 1001's replies before checking
        // which replies are listed.
        await(() -> Screens.texts(screen).contains("同意，结论先行很有用。"), 10000);
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("同意，结论先行很有用。"));
        assertFalse("another user's replies stay out", Screens.texts(screen).contains("谢谢分享。"));
        // Looks the reply button up inside that row, so it belongs to this reply and not to some
        // other bound row.
        TextView reply = row(screen, "同意，结论先行很有用。").findViewById(com.torleren.R.id.tv_msgNotify_reply);
        assertTrue("the reply button shows its word inside the window", Screens.onScreen(reply) && reply.getText().length() > 0);

        confirmLongPress(screen, "同意，结论先行很有用。");
        // Waits for both the server mark and the row leaving the list, since the list may update
        // only after the request returns.
        await(() -> server.store().hasMark("noticeDeleted", 1001, "comments", 1)
                && !Screens.texts(screen).contains("同意，结论先行很有用。"), 10000);
        assertTrue("the server deleted the reply", server.store().hasMark("noticeDeleted", 1001, "comments", 1));
        assertFalse(Screens.texts(screen).contains("同意，结论先行很有用。"));

        ((ViewPager) screen.findViewById(com.torleren.component_base.R.id.vp_content)).setCurrentItem(1);
        // After switching to page 1, the wait covers that page's own load.
        await(() -> Screens.texts(screen).contains("系统公告"), 10000);
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("课程上新"));
    }

    @Test
    public void anEmptyNoticesTabShowsItsPlaceholderArt() throws Exception {
        // User 1002 is signed in here so the notices tab comes back empty.
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(server.store().openSession(server.store().userById(1002)).toString(), User.class));
        Activity screen = open("/mine/messages", MessageCenterActivity.class);
        ((ViewPager) screen.findViewById(com.torleren.component_base.R.id.vp_content)).setCurrentItem(1, false);
        // A one-slot array lets the lambda record the view it found, since a lambda cannot assign
        // a local variable.
        TextView[] hint = new TextView[1];
        // The wait ends once the shown empty hint also lies inside the window. The last lookup
        // stays in hint[0] for the assertions.
        await(() -> Screens.onScreen(hint[0] = shownEmptyHint(screen.getWindow().getDecorView())), 10000);
        assertNotNull("the notices tab says it is empty", hint[0]);
        // Index 1 of the relative compound drawables is the top one, in the order start, top, end,
        // bottom.
        android.graphics.drawable.Drawable art = hint[0].getCompoundDrawablesRelative()[1];
        // Intrinsic sizes are in pixels, so 48 dp is scaled by density. At density 2.0 the art
        // must be at least 96 by 96.
        float dp = screen.getResources().getDisplayMetrics().density;
        assertTrue("its art is a visible placeholder, not a dot", Screens.onScreen(hint[0]) && art != null && art.getIntrinsicWidth() >= 48 * dp && art.getIntrinsicHeight() >= 48 * dp);
    }

    /**
     * Like findText, but matches by id and only where isShown is true, so a hidden copy elsewhere
     * in the tree is skipped.
     */
    private static TextView shownEmptyHint(View v) {
        if (v.getId() == com.torleren.R.id.emptyHint && v.isShown()) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = shownEmptyHint(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void myCommentsListTheUsersCommentsAndDeleteOne() throws Exception {
        BackendServer server = signIn();
        Activity screen = open("/mine/comment", MyCommentActivity.class);
        // Waits for the user's own comment, then checks that the commented video's title is listed
        // and another user's comment is not.
        await(() -> Screens.texts(screen).contains("结论先行，受用了。"), 10000);
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("如何在三分钟内讲清一件事"));
        assertFalse("another user's comments stay out", Screens.texts(screen).contains("例子很实用。"));
        assertTrue("the commented video's block, which opens it, is inside the window",
                Screens.onScreen(row(screen, "结论先行，受用了。").findViewById(com.torleren.R.id.ll_reference)));

        confirmLongPress(screen, "结论先行，受用了。");
        // Only the server mark is awaited. This test does not check that the row leaves the
        // screen.
        await(() -> server.store().hasMark("commentRemoved", 1001, "comments", 1), 10000);
        assertTrue("the server removed the comment", server.store().hasMark("commentRemoved", 1001, "comments", 1));
    }

    @Test
    public void openingWithUnreadCountsMarksThemReadOnTheServer() throws Exception {
        BackendServer server = signIn();
        // Built directly rather than routed, so the intent can carry a badge event with both
        // NotifyBadge values at 2.
        Intent intent = MessageCenterActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                new com.torleren.bean.event.MainNotifyBadgeRefreshEvent(new com.torleren.bean.NotifyBadge(2, 2)));
        Activity screen = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().visible().get();
        // The wait uses the mark for comment id 3 together with RESULT_OK. The assertion after it
        // checks id 1.
        await(() -> server.store().hasMark("noticeRead", 1001, "comments", 3)
                && shadowOf(screen).getResultCode() == Activity.RESULT_OK, 10000);
        assertTrue("the unread replies are read now", server.store().hasMark("noticeRead", 1001, "comments", 1));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aReplyToATopicCommentIsStoredOnTheTopicVideo() throws Exception {
        BackendServer server = signIn();
        Activity screen = open("/mine/messages", MessageCenterActivity.class);
        await(() -> Screens.texts(screen).contains("散射这个解释很清楚。"), 10000);
        // The row's parent is the RecyclerView itself, which is kept to scroll it.
        RecyclerView list = (RecyclerView) row(screen, "散射这个解释很清楚。").getParent();
        // RecyclerView lays out only rows near the viewport, so the last reply cannot be found by
        // text until the list is scrolled to its last adapter position.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> Screens.texts(screen).contains("我第一天也被安排讲方案，太有共鸣了。"), 10000);
        // Tapping the reply button opens an input dialog, which ShadowDialog.getLatestDialog then
        // returns.
        row(screen, "我第一天也被安排讲方案，太有共鸣了。").findViewById(com.torleren.R.id.tv_msgNotify_reply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(com.torleren.R.id.ed_input)).setText("谢谢，一起加油");
        dialog.findViewById(com.torleren.R.id.tv_send).performClick();
        // The reply is checked on the server's recorded topic_comment events rather than on
        // screen. Only the first event is read.
        await(() -> !server.store().events("topic_comment").isEmpty(), 10000);
        com.google.gson.JsonObject reply = server.store().events("topic_comment").get(0);
        assertEquals(6101, reply.get("video_id").getAsInt());
        assertEquals(1, reply.get("comment_id").getAsInt());
        assertEquals("谢谢，一起加油", reply.get("content").getAsString());
    }
}
