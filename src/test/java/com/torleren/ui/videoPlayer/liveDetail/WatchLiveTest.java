/*
 * Checks watching a live against a stub backend that setUp creates for each test. Live details are
 * fetched through the app's own live API, so the signed-in user shapes the response, and
 * IjkLiveDetailActivity is opened directly from createIntent. Tests check fragment class names,
 * the fragments that have views, danmaku texts, toasts and the requested orientation. idle polls
 * the main looper against a five-second wall clock. Replay tests edit the pay type in the raw
 * detail JSON before opening. opened holds the room for tearDown, and a test that destroys the
 * room itself sets it to null.
 */
package com.torleren.ui.videoPlayer.liveDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.AccessoryLiveControllerPortraitFragment;
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.AccessoryLiveTitleBarPortraitFragment;
import com.torleren.ui.videoPlayer.liveDetail.video.IjkLivingAccessoryMediaViewFragment;
import com.torleren.ui.videoPlayer.liveDetail.video.UnpaidLiveMediaViewFragment;
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

/** Watch a live: the live detail comes from the server (with the viewer's ticket), and the live room opens on it. */
@RunWith(RobolectricTestRunner.class)
public class WatchLiveTest {
    @org.junit.After
    public void resetGlideTag() throws ReflectiveOperationException {
        com.torleren.testing.Backend.resetGlideTag();
    }


    private BackendServer server;

    @Before
    public void setUp() {
        // A fresh server for every test, in place before any live() call, since live() goes
        // through the app's API that this points at.
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
    }

    private ActivityController<IjkLiveDetailActivity> opened;

    @After
    public void tearDown() {
        // Ends the room's lifecycle and signs the user out, so the next test starts with no room
        // and no session.
        if (opened != null) opened.pause().stop().destroy();
        AppServiceLocator.getUserHolder().updateUser(null);
    }

    private void signIn(int uid) {
        String session = server.store().openSession(server.store().userById(uid)).toString();
        AppServiceLocator.getUserHolder().updateUser(AppServiceLocator.getGson().fromJson(session, User.class));
    }

    private static LiveDetailInfo live(int id) throws Exception {
        // Runs the app's detail request synchronously on the test thread and unwraps its content;
        // body() is dereferenced directly, so a failed request ends the test with an exception.
        return AppServiceLocator.getLiveApi().getLiveDetail(id).execute().body().getContent();
    }

    /**
     * Collects the simple class name of every fragment, depth-first. The contains checks compare
     * whole names, so "UnpaidIjkLivingAccessoryMediaViewFragment" does not count as
     * "IjkLivingAccessoryMediaViewFragment".
     */
    private static List<String> fragments(FragmentManager fm, List<String> out) {
        for (Fragment f : fm.getFragments()) {
            out.add(f.getClass().getSimpleName());
            if (f.isAdded()) fragments(f.getChildFragmentManager(), out);
        }
        return out;
    }

    /** The texts the room's danmaku view holds (the bullet comments shown over the player). */
    private static List<String> bullets(FragmentManager fm, List<String> out) {
        for (Fragment f : fm.getFragments()) {
            // A pattern match binds the danmaku fragment, and only one whose view exists is read;
            // each item's text goes through String.valueOf.
            if (f instanceof com.torleren.ui.videoPlayer.liveDetail.video.accessory.LiveDanmakuAccessoryFragment d && d.getDanmakuView() != null) {
                ((master.flame.danmaku.ui.widget.DanmakuView) d.getDanmakuView()).getDanmakus().forEach(b -> out.add(String.valueOf(b.text)));
            }
            if (f.isAdded()) bullets(f.getChildFragmentManager(), out);
        }
        return out;
    }

    /**
     * Runs the main looper's due tasks without moving its clock forward, then sleeps 50 ms, until
     * done holds or five wall-clock seconds pass. It returns nothing, so callers assert on their
     * own; with a supplier that is always false it is a fixed five-second wait.
     */
    private static void idle(ActivityController<?> room, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private ActivityController<IjkLiveDetailActivity> open(LiveDetailInfo info) {
        // The room is built straight from the fetched LiveDetailInfo, skipping the gateway, and
        // stored in opened for tearDown.
        Intent intent = IjkLiveDetailActivity.createIntent(RuntimeEnvironment.getApplication(), info);
        ActivityController<IjkLiveDetailActivity> c = Robolectric.buildActivity(IjkLiveDetailActivity.class, intent).setup();
        opened = c;
        return c;
    }

    @Test
    public void theLiveRoomOpensOnTheLiveFromTheServerWithItsPlayerAndNotice() throws Exception {
        LiveDetailInfo info = live(101);
        assertTrue(info.isLiving());
        ActivityController<IjkLiveDetailActivity> c = open(info);
        IjkLiveDetailActivity room = c.get();
        // over loopback the room's first notice can arrive before the chat tab is attached; the room
        // connects again on every start, so leaving and coming back shows it
        idle(c, () -> false);
        c.pause().stop();
        c.start().resume();
        // The texts are joined, so the notice is found even inside a longer string; the next
        // assertions then require it as one exact text.
        idle(c, () -> String.join("\n", Screens.texts(room)).contains("欢迎来到直播间，文明发言。"));
        assertEquals("职场新人的第一堂表达课", String.valueOf(room.getTitle()));
        assertTrue(fragments(room.getSupportFragmentManager(), new ArrayList<>()).contains("IjkLivingAccessoryMediaViewFragment"));
        assertTrue("the room's notice comes over the chat socket: " + Screens.texts(room), Screens.texts(room).contains("欢迎来到直播间，文明发言。"));
    }

    /**
     * Returns the first fragment of type, depth-first, whose view exists, or null. A fragment that
     * is added but has no view yet is skipped, so waiting on this waits for its view.
     */
    private static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            T inner = f.isAdded() ? shown(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** A tap on the room's player (the room's bars show); returns the player. */
    private static View tapPlayer(IjkLiveDetailActivity room) {
        View player = room.findViewById(com.torleren.component_media.R.id.videoDetail_qCloudVideoView_master);
        int[] at = new int[2];
        player.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // The tap lands 60 px right of and 50 px below the player's top-left corner in window
        // coordinates, and is sent through the decor view so normal touch routing applies; down
        // and up are 50 ms apart.
        room.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 60, at[1] + 50, 0));
        room.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + 60, at[1] + 50, 0));
        // Gives the bars 500 ms of looper time to appear before the caller looks for them.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        return player;
    }

    @Test
    public void aTapOnThePlayerShowsTheRoomsBarsWhoseFullScreenButtonTurnsTheScreen() throws Exception {
        IjkLiveDetailActivity room = open(live(101)).get();
        FragmentManager fm = room.getSupportFragmentManager();
        idle(opened, () -> shown(fm, AccessoryLiveTitleBarPortraitFragment.class) != null);
        View player = tapPlayer(room);
        // the title bar at the player's top, the controller bar at its bottom, each button with its art
        ImageView back = shown(fm, AccessoryLiveTitleBarPortraitFragment.class).requireView().findViewById(com.torleren.component_live.R.id.iv_back);
        ImageView fullScreen = shown(fm, AccessoryLiveControllerPortraitFragment.class).requireView().findViewById(com.torleren.component_live.R.id.iv_fullScreen);
        for (ImageView button : new ImageView[]{back, fullScreen}) assertTrue(Screens.onScreen(button) && button.getDrawable() != null);
        // Splits the player at half its height: with a 600 px player, back must end above 300 and
        // full screen must start below 300.
        assertTrue(back.getBottom() < player.getHeight() / 2 && fullScreen.getTop() > player.getHeight() / 2);
        fullScreen.performClick();
        // The full-screen button is expected to ask for sensor landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, room.getRequestedOrientation());
    }

    @Test
    public void aReplayShowsTheBulletCommentsItsChatStoredWithoutAnErrorToast() throws Exception {
        com.google.gson.JsonObject said = new com.google.gson.JsonObject();
        said.addProperty("content", "回放也来打卡");
        said.addProperty("mid", 13);
        said.addProperty("time", 3000);
        // The chat is stored under "activity_103" before the replay opens, so the room finds it
        // when it loads.
        server.store().addChat("activity_103", said);
        ActivityController<IjkLiveDetailActivity> c = open(live(103));
        List<String> danmaku = new ArrayList<>();
        // bullets keeps appending to the same list, but the wait ends at the first poll that finds
        // anything, so the list holds exactly that poll's texts.
        idle(c, () -> !bullets(c.get().getSupportFragmentManager(), danmaku).isEmpty());
        assertEquals(List.of("回放也来打卡"), danmaku);
        // No toast is shown at all during this test.
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Opens replay 103 sold with the given pay type, taps play, confirms the dialog that asks, and waits for playback. */
    private ActivityController<IjkLiveDetailActivity> playReplay103(int payType) throws Exception {
        // Fetched raw with OkHttp, not through the app's API, so the JSON can be edited before it
        // becomes a LiveDetailInfo.
        String detail = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.apiUrl() + "Live/detail?id=103").build()).execute().body().string();
        com.google.gson.JsonObject sold = com.google.gson.JsonParser.parseString(detail).getAsJsonObject().getAsJsonObject("content");
        // pay_type lives inside livePay; the callers pass 2 for sale by ticket and 1 for members
        // only, as their comments say.
        sold.getAsJsonObject("livePay").addProperty("pay_type", payType);
        ActivityController<IjkLiveDetailActivity> c = open(AppServiceLocator.getGson().fromJson(sold, LiveDetailInfo.class));
        FragmentManager fm = c.get().getSupportFragmentManager();
        idle(c, () -> shown(fm, PlayerStateAccessoryFragment.class) != null);
        shown(fm, PlayerStateAccessoryFragment.class).requireView().findViewById(com.torleren.component_media.R.id.iv_play).performClick();
        idle(c, () -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The player control comes from the render fragment of the shown living media fragment;
        // the wait ends once it is playing and knows its duration.
        android.widget.MediaController.MediaPlayerControl control = shown(fm, IjkLivingAccessoryMediaViewFragment.class).requireRenderFragment().getPlayerControl();
        idle(c, () -> control.isPlaying() && control.getDuration() > 0);
        return c;
    }

    /**
     * Native graphics mode makes drawing produce real pixels, which the seek bar colour check
     * reads.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aNonMemberPlaysAPaidReplaysRecordingUpToItsTrialLimit() throws Exception {
        // replay 103 as sold by ticket: a non-member gets its ten-minute trial
        ActivityController<IjkLiveDetailActivity> c = playReplay103(2);
        FragmentManager fm = c.get().getSupportFragmentManager();
        // Moves the looper's clock one minute ahead, which is why the current time reads 01:00.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1));
        tapPlayer(c.get());
        // the recording's length and the time played; the bar's unplayed track shows light on the black player
        View controls = shown(fm, AccessoryLiveControllerPortraitFragment.class).requireView();
        assertEquals("01:00 42:10", ((TextView) controls.findViewById(com.torleren.component_live.R.id.tv_currentTime)).getText()
                + " " + ((TextView) controls.findViewById(com.torleren.component_live.R.id.tv_duration)).getText());
        View bar = controls.findViewById(com.torleren.component_live.R.id.sk_position);
        // Samples the bar 2 px inside its right padding at mid-height, a part of the track that is
        // still unplayed after 1 minute of 42:10.
        int track = Screens.drawn(bar).getPixel(bar.getWidth() - bar.getPaddingRight() - 2, bar.getHeight() / 2);
        // Alpha times luminance must exceed 0.15: opaque white gives 1.0 and passes, while gray of
        // luminance 0.2 at half alpha gives 0.1 and fails.
        assertTrue(Integer.toHexString(track), android.graphics.Color.alpha(track) / 255f * android.graphics.Color.luminance(track) > 0.15f);
        // played on, the trial ends at ten minutes with the unpaid view
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(9));
        // One minute plus nine more reaches the ten-minute trial limit, after which the unpaid
        // view is shown.
        assertTrue(shown(fm, UnpaidLiveMediaViewFragment.class) != null);
    }

    @Test
    public void aVipOnlyReplaysTrialEndOffersJoiningVipWithoutAnEmptyBuyButton() throws Exception {
        // replay 103 as for members only: a non-member's trial ends with the unpaid view
        ActivityController<IjkLiveDetailActivity> c = playReplay103(1);
        FragmentManager fm = c.get().getSupportFragmentManager();
        // 601 seconds is one second past the ten-minute trial.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(601));
        View unpaid = shown(fm, UnpaidLiveMediaViewFragment.class).requireView();
        assertFalse(unpaid.findViewById(com.torleren.component_live.R.id.tv_buy).isShown());
        TextView joinVip = unpaid.findViewById(com.torleren.component_live.R.id.tv_openVipBuy);
        // The join-VIP button must be visible, labelled and clickable, while the buy button stays
        // hidden.
        assertTrue(joinVip.isShown() && joinVip.getText().length() > 0 && joinVip.hasOnClickListeners());
        // closed here, so its cover's Glide target is cleared before the Glide tag is reset
        c.pause().stop().destroy();
        // Cleared so that tearDown does not destroy the room a second time.
        opened = null;
    }

    @Test
    public void anUnpaidViewerOfAPaidLiveGetsTheUnpaidPlayer() throws Exception {
        signIn(1002);
        ActivityController<IjkLiveDetailActivity> c = open(live(102));
        // A fixed five-second wait, then the fragment names are checked by exact match.
        idle(c, () -> false);
        List<String> shown = fragments(c.get().getSupportFragmentManager(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("UnpaidIjkLivingAccessoryMediaViewFragment"));
        assertFalse(shown.contains("IjkLivingAccessoryMediaViewFragment"));
    }

    @Test
    public void aPaidLiveNeedsATicketUntilItIsPaid() throws Exception {
        signIn(1002);
        LiveDetailInfo paid = live(102);
        assertTrue(paid.needPayToPlay());
        assertFalse(live(101).needPayToPlay());

        // Marks live 102 as paid by ticket on the stub server; only a new fetch shows the change.
        server.markPaid("ticket", "102");
        assertFalse(live(102).needPayToPlay());
    }

    @Test
    public void aValidVipWatchesAVipLiveWithoutATicket() throws Exception {
        signIn(1001);
        assertTrue(live(102).needPayToPlay());
        // Marks user 1001 as a VIP, so the fresh fetch of live 102 reports a valid VIP and needs
        // no ticket.
        server.markPaid("vip", "1001");
        LiveDetailInfo info = live(102);
        assertTrue(info.isVipValid());
        assertFalse(info.needPayToPlay());
    }
}
