/*
 * Drives the live room end to end under Robolectric against a stub backend. Each test points the
 * app at a fresh BackendServer, may sign in a stub user, and opens live 161 through the ARouter
 * gateway and the proxy activity. It then checks the fragment tree, dialogs, the Polyv chat and
 * the events the server recorded. The helpers poll the main looper against wall-clock deadlines,
 * because results come back from network and SDK threads; fragments are found by walking nested
 * child managers, and views by their exact text. The opened controller and the signed-in user are
 * shared state, and tearDown destroys and clears both after every test.
 */
package com.torleren.ui.videoPlayer.liveDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.easefun.polyv.businesssdk.api.common.ppt.PolyvPPTWebView;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener;
import com.google.gson.JsonObject;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.lib_polyvplayer.player2.linkmic.PolyvLinkMicWrapperHolder;
import com.torleren.lib_polyvplayer.player2.linkmic.landscape.PolyvLinkMicBrushPptLandscapeFragment;
import com.torleren.lib_polyvplayer.player2.linkmic.landscape.PolyvLinkMicControllerLandscapeFragment;
import com.torleren.lib_polyvplayer.player2.linkmic.landscape.PolyvLinkMicTeacherInfoLandscapeFragment;
import com.torleren.lib_polyvplayer.player2.player.PolyvCloudClassPptFragment;
import com.torleren.lib_polyvplayer.player2.ppt.PolyvPptFragment;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.liveDetail.LiveDetailProxyActivity;
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.ppt.PolyvPptTouchAccessoryFragment;
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.BasePolyvRenderFragment;
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * A landscape Polyv cloud-class live (PPT scene, link-mic on), opened as the app's lists open a live: the room plays
 * the channel on the Polyv PPT player beside the PPT page; with no teacher stream the link-mic stays idle; the
 * room's chat goes through the Polyv chat (questions into the room's own question list, comments to the server).
 */
@RunWith(RobolectricTestRunner.class)
public class PolyvRoomTest {

    /**
     * Each test assigns this first, through Backend.pointAppAt; signIn and the event assertions
     * read its store, so they only work after that assignment.
     */
    private BackendServer server;
    /**
     * Only openThroughGateway sets this; it stays null when a test fails before the room opens,
     * which is why tearDown checks it.
     */
    private ActivityController<IjkLiveDetailActivity> opened;

    @After
    public void tearDown() throws Exception {
        // Drives the room through pause, stop and destroy so its lifecycle ends within the test
        // that opened it.
        if (opened != null) opened.pause().stop().destroy();
        // The user holder lives in AppServiceLocator and outlives the activity, so without this a
        // later test that never calls signIn would still be signed in.
        AppServiceLocator.getUserHolder().updateUser(null);
        // Runs after the room is destroyed, so the room's views are gone before the Glide tag is
        // reset.
        Backend.resetGlideTag();
    }

    /**
     * Advances the paused main looper's clock 50 ms at a time, then sleeps 20 ms of real time so
     * work on other threads can post back. It returns true as soon as done holds and false once
     * millis of wall-clock time have passed; with millis 5000 that is at most about 250 rounds.
     * Called with a supplier that is always false, it is a fixed settle wait.
     */
    private static boolean idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The check follows the idle, so even a condition that already holds gets one 50 ms
            // advance first.
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Depth-first search: it tests each fragment of fm in getFragments order, then recurses into
     * the child manager of each added fragment, appending every match to out and returning out.
     * The children of fragments that are not added are not searched.
     */
    private static <T> List<T> all(FragmentManager fm, Class<T> type, List<T> out) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) out.add(type.cast(f));
            if (f.isAdded()) all(f.getChildFragmentManager(), type, out);
        }
        return out;
    }

    /**
     * Returns the first match in that depth-first order, or null, so when several fragments share
     * a type, the one the outer manager lists first wins.
     */
    private static <T> T find(FragmentManager fm, Class<T> type) {
        List<T> found = all(fm, type, new ArrayList<>());
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Depth-first search of the view tree for a TextView whose characters equal text exactly;
     * contentEquals ignores spans. Visibility is not checked, so a hidden label still matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Opens a session for stub user uid, turns that JSON into a User with the app's Gson and makes
     * it the current user. Tests call it after server is set and before they open the room.
     */
    private void signIn(int uid) {
        String session = server.store().openSession(server.store().userById(uid)).toString();
        AppServiceLocator.getUserHolder().updateUser(AppServiceLocator.getGson().fromJson(session, User.class));
    }

    /** Opens the live as the app's lists do: /liveProxy/gateway, whose load dialog starts the room. */
    private IjkLiveDetailActivity openThroughGateway(int id) throws InterruptedException {
        // Navigating with the application context only records the started intent on the
        // application's shadow; the poll below picks it up.
        ARouter.getInstance().build("/liveProxy/gateway").withInt("id", id).navigation(RuntimeEnvironment.getApplication());
        Intent[] routed = new Intent[1];
        // The one-element array carries the intent out of the lambda, which can't assign a local;
        // the wait lasts up to five seconds.
        assertTrue(idleUntil(() -> (routed[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000));
        // setup takes the proxy to resumed, and its load step then starts the room activity, which
        // shows up on the proxy's own shadow.
        LiveDetailProxyActivity proxy = Robolectric.buildActivity(LiveDetailProxyActivity.class, routed[0]).setup().get();
        Intent[] next = new Intent[1];
        assertTrue(idleUntil(() -> (next[0] = shadowOf(proxy).getNextStartedActivity()) != null, 5000));
        // Fails if the gateway routed to any activity other than IjkLiveDetailActivity.
        assertEquals(IjkLiveDetailActivity.class.getName(), next[0].getComponent().getClassName());
        // Kept in opened before the method returns, so tearDown destroys the room even if a later
        // assertion fails.
        opened = Robolectric.buildActivity(IjkLiveDetailActivity.class, next[0]).setup();
        return opened.get();
    }

    /** Types a line into the room's send bar on the current tab and sends it. */
    private static void sendFromTheBar(IjkLiveDetailActivity room, String text) throws InterruptedException {
        // The tap opens the input dialog; after a 200 ms settle, the latest dialog is taken to be
        // that one.
        room.getAddCommentViewBinding().getRoot().performClick();
        idleUntil(() -> false, 200);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.EditText input = dialog.findViewById(com.torleren.component_base.R.id.ed_input);
        TextView send = dialog.findViewById(com.torleren.component_base.R.id.tv_send);
        // A non-empty hint and send label show that the dialog is laid out and labelled, not just
        // present.
        assertTrue(Screens.onScreen(input) && input.getHint().length() > 0);
        assertTrue(Screens.onScreen(send) && send.getText().length() > 0);
        input.setText(text);
        send.performClick();
        // A send counts as done only when the dialog closes; when a send fails, the dialog stays
        // open.
        assertTrue("the line was sent", idleUntil(() -> !dialog.isShowing(), 3000));
    }

    @Test
    public void thePptLivePlaysItsChannelBesideThePptAndLinkMicStaysIdleWithNoTeacher() throws Exception {
        // Every test starts from its own stub backend, so events recorded in one test are never
        // seen by another.
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        signIn(1001);
        List<String> roomEvents = new ArrayList<>();
        // Records the event name of each Polyv chat message the room receives, for the joinRequest
        // check at the end.
        PolyvNewMessageListener heard = new PolyvNewMessageListener() {
            @Override public void onNewMessage(String message, String event) { roomEvents.add(event); }
            @Override public void onDestroy() { }
        };
        IjkLiveDetailActivity room = openThroughGateway(161);
        FragmentManager fm = room.getSupportFragmentManager();
        // The listener goes on the PolyvChatManager singleton, so the test removes it again at the
        // end.
        PolyvChatManager.getInstance().addNewMessageListener(heard);
        // Off Wi-Fi the room waits for the viewer: the play button, then "play on the mobile network".
        assertTrue(idleUntil(() -> find(fm, PlayerStateAccessoryFragment.class) != null
                && find(fm, PlayerStateAccessoryFragment.class).getView() != null, 8000));
        // The play tap is what the room waits for off Wi-Fi; the AlertDialog that follows is
        // confirmed with its positive button.
        find(fm, PlayerStateAccessoryFragment.class).requireView().findViewById(com.torleren.component_media.R.id.iv_play).performClick();
        idleUntil(() -> false, 200);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The PPT player's video view has play params once playback has been requested, and its
        // channel id is then checked against the stub data for live 161.
        assertTrue(idleUntil(() -> find(fm, PolyvCloudClassPptFragment.class) != null
                && find(fm, PolyvCloudClassPptFragment.class).getVideoView().getPlayParams() != null, 5000));
        assertEquals("3161161", find(fm, PolyvCloudClassPptFragment.class).getVideoView().getPlayParams().getChannelId());
        PolyvPptFragment ppt = find(fm, PolyvPptFragment.class);
        assertNotNull("the PPT page is in the room", ppt);
        // The PPT page is expected to keep PolyvPptFragment.DEFAULT_DELAY_TIME while link-mic is
        // idle.
        assertEquals("off the mic the PPT keeps its stream delay", PolyvPptFragment.DEFAULT_DELAY_TIME, ppt.getDelayTime());

        // No teacher stream: the player reports the live has not started, and the link-mic button stays hidden.
        BasePolyvRenderFragment render = find(fm, BasePolyvRenderFragment.class);
        // Integer.valueOf(3).equals treats a LiveData that has no value yet as not reached,
        // instead of throwing on unboxing.
        assertTrue(idleUntil(() -> Integer.valueOf(3).equals(render.getPlayStateLiveData().getValue()), 5000));
        assertEquals("no PPT frame until the teacher shows one", View.GONE,
                find(fm, PolyvPptTouchAccessoryFragment.class).requireView().getVisibility());
        // Every teacher-info panel is checked, not only the first; the non-empty assertion keeps
        // the loop from passing with nothing in it.
        List<PolyvLinkMicTeacherInfoLandscapeFragment> panels = all(fm, PolyvLinkMicTeacherInfoLandscapeFragment.class, new ArrayList<>());
        assertFalse(panels.isEmpty());
        for (PolyvLinkMicTeacherInfoLandscapeFragment panel : panels) {
            assertEquals(View.GONE, panel.requireView().getVisibility());
        }
        // getOrCreate with this activity returns the room's link-mic wrapper, whose joined flag
        // must still be false.
        assertFalse(PolyvLinkMicWrapperHolder.Companion.getOrCreate(room, null).getJoined());
        // The recorded event names go into the failure message.
        assertFalse(roomEvents.toString(), roomEvents.contains("joinRequest"));
        PolyvChatManager.getInstance().removeNewMessageListener(heard);
    }

    @Test
    public void theLandscapeBrushPanelDrawsOnTheRoomsPpt() throws Exception {
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        FragmentManager fm = openThroughGateway(161).getSupportFragmentManager();
        assertTrue(idleUntil(() -> find(fm, PolyvLinkMicBrushPptLandscapeFragment.class) != null, 5000));
        assertNotNull(find(fm, PolyvPptFragment.class));
        // Checks that the brush panel is linked to the same PolyvPptFragment instance the room
        // shows, not to another one.
        assertEquals(find(fm, PolyvPptFragment.class), find(fm, PolyvLinkMicBrushPptLandscapeFragment.class).getPptFragment());
    }

    @Test
    public void tappingTheBrushTurnsPaintingOnInThePptPageAndShowsTheBrushPanel() throws Exception {
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        IjkLiveDetailActivity room = openThroughGateway(161);
        FragmentManager fm = room.getSupportFragmentManager();
        // The click and the later visibility check need the controller, its brush panel and that
        // panel's view, so the wait covers all three.
        assertTrue(idleUntil(() -> find(fm, PolyvLinkMicControllerLandscapeFragment.class) != null
                && find(fm, PolyvLinkMicControllerLandscapeFragment.class).getBrushPptFragment() != null
                && find(fm, PolyvLinkMicControllerLandscapeFragment.class).getBrushPptFragment().getView() != null, 5000));
        PolyvLinkMicControllerLandscapeFragment controller = find(fm, PolyvLinkMicControllerLandscapeFragment.class);
        // Captured before the click: each entry is a message name and its JSON argument as the PPT
        // web view recorded them, so after the click the last entry is the brush's message.
        List<String[]> sent = ((PolyvPPTWebView) find(fm, PolyvPptFragment.class).getPptView()).getSentMessages();
        controller.getBrushView().performClick();
        idleUntil(() -> false, 100);
        assertTrue(PolyvLinkMicWrapperHolder.Companion.getOrCreate(room, null).isPaintOn());
        // Only the last entry counts, so messages sent while the room set up don't affect the
        // check.
        String[] last = sent.get(sent.size() - 1);
        assertEquals("setPaintStatus", last[0]);
        assertEquals("{\"status\":\"open\"}", last[1]);
        assertEquals(View.VISIBLE, controller.getBrushPptFragment().requireView().getVisibility());
    }

    @Test
    public void aQuestionLandsInTheRoomsQuestionListAndACommentReachesTheServer() throws Exception {
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        signIn(1004); // a platinum member: the question tab lists the questions
        IjkLiveDetailActivity room = openThroughGateway(161);
        // Tab labels are found by exact text anywhere in the window, hidden or not.
        assertTrue(idleUntil(() -> withText(room.getWindow().getDecorView(), "Questions") != null, 3000));
        withText(room.getWindow().getDecorView(), "Questions").performClick();
        // Only after the tab switch does the send bar become visible for this member.
        assertTrue(idleUntil(() -> room.getAddCommentViewBinding().getRoot().getVisibility() == View.VISIBLE, 3000));
        sendFromTheBar(room, "老师，结论放在第一页吗？");
        // The question has to appear in the room's own on-screen texts; the texts go into the
        // failure message.
        assertTrue(Screens.texts(room).toString(),
                idleUntil(() -> Screens.texts(room).contains("老师，结论放在第一页吗？"), 3000));
        // The stub server records comments as bullet events, so an empty list shows the question
        // never went to the server as one.
        assertTrue("a question is not a bullet screen", server.store().events("bullet").isEmpty());

        withText(room.getWindow().getDecorView(), "Comments").performClick();
        idleUntil(() -> false, 300);
        sendFromTheBar(room, "打卡，第一页很清楚");
        // The question sent no bullet, so the first recorded bullet is this comment. Its live id,
        // room id and uid must be 161, "3161161" and "1004".
        assertTrue(idleUntil(() -> !server.store().events("bullet").isEmpty(), 5000));
        JsonObject bullet = server.store().events("bullet").get(0);
        assertEquals("打卡，第一页很清楚", bullet.get("content").getAsString());
        assertEquals(161, bullet.get("aid").getAsInt());
        assertEquals("3161161", bullet.get("roomid").getAsString());
        assertEquals("1004", bullet.get("uid").getAsString());
    }

    @Test
    public void aNoticeBroadcastInTheRoomRunsAcrossTheCommentTab() throws Exception {
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        signIn(1001);
        IjkLiveDetailActivity room = openThroughGateway(161);
        assertTrue(idleUntil(() -> withText(room.getWindow().getDecorView(), "Comments") != null, 3000));
        // The notice is expected in the comment tab, so that tab is opened and given 300 ms to
        // settle before the message is injected.
        withText(room.getWindow().getDecorView(), "Comments").performClick();
        idleUntil(() -> false, 300);
        // the teacher's notice reaches the room as a custom message
        PolyvChatManager.getInstance().sendScoketMessage("customMessage",
                "{\"EVENT\":\"broadcasting\",\"data\":{\"content\":\"十分钟后开始答疑\"}}");
        // Waits up to three seconds for the notice text to appear among the room's on-screen
        // texts.
        assertTrue(Screens.texts(room).toString(), idleUntil(() -> Screens.texts(room).contains("十分钟后开始答疑"), 3000));
    }

    @Test
    public void aViewerBelowPlatinumGetsTheUpgradeOfferAndNoSendBarOnTheQuestionTab() throws Exception {
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        signIn(1001);
        IjkLiveDetailActivity room = openThroughGateway(161);
        assertTrue(idleUntil(() -> withText(room.getWindow().getDecorView(), "Questions") != null, 3000));
        withText(room.getWindow().getDecorView(), "Questions").performClick();
        // User 1001 is below platinum, so the question tab shows the upgrade offer instead of a
        // send bar.
        assertTrue(idleUntil(() -> Screens.texts(room).contains("升级会员，向老师提问"), 3000));
        assertTrue(Screens.texts(room).contains("铂金及以上会员可在直播间私聊老师。"));
        assertEquals("no send bar on the question tab", View.GONE, room.getAddCommentViewBinding().getRoot().getVisibility());
    }

    @Test
    public void aCommentSentWhileTheChatIsDisconnectedStaysInTheDialogAndReachesNoOne() throws Exception {
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        signIn(1001);
        IjkLiveDetailActivity room = openThroughGateway(161);
        assertTrue(idleUntil(() -> withText(room.getWindow().getDecorView(), "Comments") != null, 3000));
        withText(room.getWindow().getDecorView(), "Comments").performClick();
        idleUntil(() -> false, 300);
        // The disconnect comes before the dialog opens, so the send below goes out with no chat
        // connection.
        PolyvChatManager.getInstance().disconnect(); // the room's chat connection drops
        room.getAddCommentViewBinding().getRoot().performClick();
        idleUntil(() -> false, 200);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(com.torleren.component_base.R.id.ed_input)).setText("这条发不出去");
        dialog.findViewById(com.torleren.component_base.R.id.tv_send).performClick();
        idleUntil(() -> false, 300);
        // The failure shows a toast, the dialog stays open with the typed text intact, and the
        // server records no bullet.
        assertEquals("发送失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue("the text waits in the open dialog", dialog.isShowing());
        assertEquals("这条发不出去", ((android.widget.EditText) dialog.findViewById(com.torleren.component_base.R.id.ed_input)).getText().toString());
        assertTrue(server.store().events("bullet").isEmpty());
    }
}
