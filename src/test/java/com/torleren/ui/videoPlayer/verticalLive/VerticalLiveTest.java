/*
 * Exercises the portrait live room end to end under Robolectric against a stub backend. Each test
 * signs a user in by opening a server session, fetches a live's detail through the app's own API,
 * and launches the detail activity with it. The tests then step the main looper with idleUntil
 * until fragments or texts appear. They locate nested fragments by recursive search and check the
 * player's channel, the chat, the like batching and the replay controls. The activity controller
 * lives in a field so tearDown can close it, and the signed-in user and Glide tag are reset after
 * each test.
 */
package com.torleren.ui.videoPlayer.verticalLive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** A portrait (vertical) Polyv live, opened on its detail from the server: the living page plays its channel. */
@RunWith(RobolectricTestRunner.class)
public class VerticalLiveTest {

    /**
     * Set inside each test by Backend.pointAppAt, before signIn, which reads its store.
     */
    private BackendServer server;
    /**
     * Kept so tearDown can drive the activity through its end; it stays null when a test fails
     * before open assigns it.
     */
    private ActivityController<VerticalLiveDetailActivity> opened;

    @After
    public void tearDown() throws Exception {
        // The null check covers tests that fail before open.
        if (opened != null) opened.pause().stop().destroy();
        // Clears the session so the next test starts signed out.
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    /**
     * Advances the main looper in 50 ms steps of virtual time and checks the condition after each
     * step. Between steps it sleeps 20 ms of real time so work on other threads, such as network
     * calls, can finish. It returns false at the wall-clock deadline instead of throwing, so
     * callers wrap it in assertTrue; passing () -> false simply idles for the whole span.
     */
    private static boolean idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Depth-first search that returns the first fragment of the type, checking each fragment
     * before its children; null when none matches.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            // The search recurses into child managers because the wanted fragments can sit inside
            // other fragments.
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private VerticalLiveDetailActivity open(int id) throws Exception {
        // Loads the detail synchronously; a missing body fails the test here with an exception.
        LiveDetailInfo info = AppServiceLocator.getLiveApi().getLiveDetail(id).execute().body().getContent();
        // A landscape detail would open the wrong screen, so the orientation is asserted before
        // launching.
        assertEquals(LiveDetailInfo.ORIENTATION_PORTRAIT, info.getOrientation());
        Intent intent = VerticalLiveDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), info, null);
        // setup() runs create, start and resume; the controller is stored for tearDown.
        opened = Robolectric.buildActivity(VerticalLiveDetailActivity.class, intent).setup();
        return opened.get();
    }

    private void signIn(int uid) {
        // Opens a server session for the stored user and parses that JSON as the app's User, so
        // later app requests carry the session.
        String session = server.store().openSession(server.store().userById(uid)).toString();
        AppServiceLocator.getUserHolder().updateUser(AppServiceLocator.getGson().fromJson(session, User.class));
    }

    private static android.view.View bottomBar(FragmentManager fm) throws InterruptedException {
        Class<com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveBottomFragment> type =
                com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveBottomFragment.class;
        // Waits up to 8 s until the bottom fragment exists and has inflated its view, so
        // requireView below cannot throw.
        assertTrue(idleUntil(() -> find(fm, type) != null && find(fm, type).getView() != null, 8000));
        return find(fm, type).requireView();
    }

    /** Whether a colour is dark, as a player with no frame yet shows. */
    private static boolean dark(int color) {
        // All three channels must be below 64 of 255. For example, 0x202020 has 32 in each channel
        // and counts as dark; 0x404040 has 64 and does not.
        return android.graphics.Color.red(color) < 64 && android.graphics.Color.green(color) < 64 && android.graphics.Color.blue(color) < 64;
    }

    /**
     * NATIVE graphics mode lets Screens.drawn produce real pixels for the colour checks.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theRoomPlaysTheLivesChannelAndAViewersChatShowsUnderItsNotice() throws Exception {
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        signIn(1001);
        VerticalLiveDetailActivity room = open(151);
        FragmentManager fm = room.getSupportFragmentManager();
        assertTrue(idleUntil(() -> find(fm, VerticalLivingFragment.class) != null, 8000));
        com.torleren.ui.videoPlayer.liveDetail.video.polyv.PolyvPlayerInfo played =
                find(fm, VerticalLivingFragment.class).requireRenderFragment().getPlayConfig();
        assertNotNull(played);
        // The channel and video ids come from the server's detail for live 151, handed to the
        // render fragment.
        assertEquals("3151318", played.getChannelId());
        assertEquals("vp151", played.getVideoId());

        bottomBar(fm).findViewById(com.torleren.component_live.R.id.ll_sendComment).performClick();
        // Gives the input dialog time to show, so getLatestDialog returns it and not an older one.
        idleUntil(() -> false, 200);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(com.torleren.component_base.R.id.ed_input)).setText("老师好，我来练习了");
        dialog.findViewById(com.torleren.component_base.R.id.tv_send).performClick();
        // The dialog closing is the sign that the send went through.
        assertTrue(idleUntil(() -> !dialog.isShowing(), 3000));
        // The chat line reads the viewer's name, then the message.
        assertTrue(idleUntil(() -> String.join("\n", Screens.texts(room)).contains("小满老师好，我来练习了"), 5000));
        assertTrue(Screens.texts(room).toString(), Screens.texts(room).contains("竖屏直播间：点右下角的心为主讲人点赞。"));
        // the player shows dark, and the notice reads on it
        android.view.View decor = room.getWindow().getDecorView();
        // Point (20, 150) is sampled as lying on the player.
        int player = Screens.drawn(decor).getPixel(20, 150);
        // The notice must be readable: its text colour has to differ from the dark player behind
        // it.
        assertTrue(dark(player) && Screens.apart(player, Screens.textColor(decor, "竖屏直播间：点右下角的心为主讲人点赞。")));
    }

    @Test
    public void aSignedInViewersLikesAreSentToTheServerInOneBatch() throws Exception {
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        signIn(1001);
        VerticalLiveDetailActivity room = open(151);
        android.view.View bottom = bottomBar(room.getSupportFragmentManager());
        android.view.View heart = bottom.findViewById(com.torleren.component_live.R.id.cl_live);
        heart.performClick();
        heart.performClick();
        heart.performClick();
        android.widget.TextView count = bottom.findViewById(com.torleren.component_live.R.id.tv_likeNum);
        // The counter rises at once on each tap, before anything is sent.
        assertEquals("3", count.getText().toString());
        // No request may go out while taps are still being collected.
        assertTrue("taps wait for the batch", server.requestsTo("/live/like").isEmpty());
        // Five seconds after the last tap the batch goes out once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Exactly one request is sent for all three taps.
        assertTrue(idleUntil(() -> server.requestsTo("/live/like").size() == 1, 5000));
        assertEquals("3", server.requestsTo("/live/like").get(0).queryParameter("num"));
        // the answer is the live's new total, which its detail shows too
        idleUntil(() -> false, 1000);
        assertEquals("3", count.getText().toString());
        // Reading the detail again confirms the server stored the new total.
        assertEquals(3, AppServiceLocator.getLiveApi().getLiveDetail(151).execute().body().getContent().getLike());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theReplayShowsTheRoomsChatAndItsControllerInARow() throws Exception {
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        signIn(1001);
        VerticalLiveDetailActivity room = open(152);
        // visible() attaches the window so screen locations and drawn pixels reflect a real
        // layout.
        opened.visible();
        // the lines said while it was on: each the sender's name, then the line
        assertTrue(idleUntil(() -> String.join("\n", Screens.texts(room)).contains("铂金学员结尾的反转我记下了"), 8000));
        assertTrue(Screens.texts(room).toString(), Screens.texts(room).contains("阿泽开头那句真抓人"));
        android.widget.ImageView play = room.findViewById(com.torleren.component_live.R.id.iv_play);
        android.widget.ImageView speed = room.findViewById(com.torleren.component_live.R.id.iv_speed);
        android.view.View seek = room.findViewById(com.torleren.component_live.R.id.sk_position);
        assertTrue("play and speed have their images", play.getDrawable() != null && speed.getDrawable() != null);
        // p holds the play position, k the seek bar and s the speed button, each as x then y.
        int[] p = new int[2], k = new int[2], s = new int[2];
        play.getLocationOnScreen(p);
        seek.getLocationOnScreen(k);
        speed.getLocationOnScreen(s);
        // All three must share one top edge and run left to right without overlap. The seek bar
        // must be wider than 120 px, and the speed button must end within 320 px.
        assertTrue("play, seek bar and speed in one row across the window", p[1] == k[1] && p[0] < k[0] && k[0] + seek.getWidth() <= s[0]
                && seek.getWidth() > 120 && s[0] + speed.getWidth() <= 320);
        android.graphics.Bitmap shown = Screens.drawn(room.getWindow().getDecorView());
        // Samples 2 px inside the seek bar's right padding, at its vertical middle, where the
        // track is drawn.
        int track = shown.getPixel(k[0] + seek.getWidth() - seek.getPaddingRight() - 2, k[1] + seek.getHeight() / 2);
        assertTrue("the seek bar's track shows on the dark player", dark(shown.getPixel(20, 150)) && Screens.apart(track, shown.getPixel(20, 150)));
    }
}
