/*
 * Robolectric tests of the short-video detail screen against the stub backend. openDetail routes
 * to video 502 and returns the screen's first fragment once its comment count exists. Tests tap
 * buttons on that fragment and find the dialog fragments it adds by tag in its child fragment
 * manager, advancing the main looper with idleUntil between checks. Posting is checked in the
 * store's recorded events, closing by the play badge, sharing on the clipboard. A signed-in user
 * is put in the holder straight from a session the store opens, and cleared after each test.
 */
package com.torleren.ui.tiktok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.component_tiktok.R;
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

/** On the short-video detail (/tiktok/detail) the comment count opens the comments, where a signed-in user posts one; share opens the share board for that video. */
@RunWith(RobolectricTestRunner.class)
public class TiktokCommentShareTest {
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        // Clears any session user before the Glide tag reset, so the next test starts signed out.
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    /**
     * The condition is checked before each wait, so one that already holds returns without idling.
     * The final return evaluates it again and reports the state at the end, even after time ran
     * out. A condition with side effects therefore runs one extra time.
     */
    private static boolean idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return done.getAsBoolean();
    }

    /** Opens /tiktok/detail for video 502 and returns its list fragment once the video shows. */
    private static Fragment openDetail() throws InterruptedException {
        ARouter.getInstance().build("/tiktok/detail").withInt("id", 502).navigation(RuntimeEnvironment.getApplication());
        Intent[] intent = new Intent[1];
        // Short-circuiting on intent[0] stops further getNextStartedActivity calls once one intent
        // is held. The extra evaluation at idleUntil's end therefore cannot consume and drop a
        // later intent.
        idleUntil(() -> intent[0] != null || (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        assertNotNull(intent[0]);
        // Built visible so the fragment's views are attached and measured.
        TiktokDetailActivity screen = Robolectric.buildActivity(TiktokDetailActivity.class, intent[0]).setup().visible().get();
        // The list fragment is taken to be the first one the activity's manager holds.
        Fragment list = screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(idleUntil(() -> list.getView() != null && list.getView().findViewById(R.id.tv_comments) != null, 10000));
        return list;
    }

    @Test
    public void commentIsPostedAndListed() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // Opens a store session for user 1001 and parses its JSON into a User, so the holder gets
        // a token the server knows without going through login.
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
        Fragment list = openDetail();

        list.getView().findViewById(R.id.tv_comments).performClick();
        assertTrue(idleUntil(() -> list.getChildFragmentManager().findFragmentByTag("TikTokCommentDialogFragment") != null, 3000));
        // The sheet is looked up by the tag it was added under, in the list fragment's child
        // manager rather than the activity's.
        DialogFragment comments = (DialogFragment) list.getChildFragmentManager().findFragmentByTag("TikTokCommentDialogFragment");
        EditText edit = comments.requireView().findViewById(R.id.ed_addComment);
        // the comment box spans the sheet and says what it is for; the close button shows its image
        assertTrue(Screens.onScreen(edit) && edit.getWidth() == edit.getRootView().getWidth() && edit.getHint().length() > 0);
        android.widget.ImageView close = comments.requireView().findViewById(R.id.iv_close);
        assertTrue(Screens.onScreen(close) && close.getDrawable() != null);
        edit.setText("馄饨要加虾皮");
        // Sends through the editor action, as a keyboard's send key does, instead of through a
        // button.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Waits for the first stored comment event, then checks its video id and text.
        assertTrue("the server stores the comment", idleUntil(() -> !server.store().events("video_comment").isEmpty(), 5000));
        List<JsonObject> posted = server.store().events("video_comment");
        assertEquals(502, posted.get(0).get("video_id").getAsInt());
        assertEquals("馄饨要加虾皮", posted.get(0).get("content").getAsString());
        // The sheet counts as closed once its tag is gone from the child manager.
        assertTrue("posting closes the comments", idleUntil(() -> list.getChildFragmentManager().findFragmentByTag("TikTokCommentDialogFragment") == null, 3000));

        // Opened again, the comments list the posted one.
        list.getView().findViewById(R.id.tv_comments).performClick();
        assertTrue(idleUntil(() -> list.getChildFragmentManager().findFragmentByTag("TikTokCommentDialogFragment") != null, 3000));
        View again = ((DialogFragment) list.getChildFragmentManager().findFragmentByTag("TikTokCommentDialogFragment")).requireView();
        TextView title = again.findViewById(R.id.tv_title);
        // "1 comments" also shows that the store held no comment for video 502 before this test's.
        assertTrue(idleUntil(() -> "1 comments".contentEquals(title.getText()), 5000));
        // the list lies on the sheet's own light ground, not on the dark video page under the dialog
        assertNotNull(again.findViewById(R.id.rv_content).getBackground());
        // Row layout is not assumed: each attached row's view tree is searched for the exact text,
        // so only rows the RecyclerView has laid out are seen.
        assertTrue(idleUntil(() -> {
            androidx.recyclerview.widget.RecyclerView rv = again.findViewById(R.id.rv_content);
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView t = findText(rv.getChildAt(i), "馄饨要加虾皮");
                if (t != null) return true;
            }
            return false;
        }, 5000));
    }

    @Test
    public void closingTheCommentsPlaysTheVideoAgain() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        Fragment list = openDetail();
        View play = list.getView().findViewById(R.id.iv_play);

        list.getView().findViewById(R.id.tv_comments).performClick();
        assertTrue(idleUntil(() -> list.getChildFragmentManager().findFragmentByTag("TikTokCommentDialogFragment") != null, 3000));
        DialogFragment comments = (DialogFragment) list.getChildFragmentManager().findFragmentByTag("TikTokCommentDialogFragment");
        assertTrue(idleUntil(() -> comments.getView() != null, 3000));
        // The badge must be visible while the comments are open, so that GONE below can only come
        // from closing them.
        assertEquals(View.VISIBLE, play.getVisibility());
        comments.requireView().findViewById(R.id.iv_close).performClick();
        // closing taps the video layer, as a tap on the play badge does: the video plays and the badge goes
        assertTrue(idleUntil(() -> play.getVisibility() == View.GONE, 3000));
    }

    @Test
    public void shareOpensTheBoardForTheVideo() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        Fragment list = openDetail();

        list.getView().findViewById(R.id.tv_share).performClick();
        assertTrue(idleUntil(() -> list.getChildFragmentManager().findFragmentByTag("CommonShareFactory") != null, 3000));
        // The share board is a dialog fragment added under the tag CommonShareFactory; its dialog
        // must be showing before a button inside can be found.
        DialogFragment board = (DialogFragment) list.getChildFragmentManager().findFragmentByTag("CommonShareFactory");
        assertTrue(idleUntil(() -> board.getDialog() != null && board.getDialog().isShowing(), 3000));

        // Copying the link puts the video's share page on the clipboard, labelled with its title.
        board.getDialog().findViewById(com.torleren.component_base.R.id.share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertNotNull(clipboard.getPrimaryClip());
        assertEquals("【示例讲座】宋人的早点", clipboard.getPrimaryClip().getDescription().getLabel().toString());
        // On failure the message prints the copied text itself; the check asks only that it
        // contains the share page with id 502.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("jshare2.html?id=502"));
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given one, or
     * null. contentEquals compares a styled CharSequence by its characters.
     */
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
