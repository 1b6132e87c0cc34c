/*
 * Opens live rooms the way the app's lists do, through the gateway route, a proxy activity and the
 * IjkLiveDetailActivity that the proxy starts, each built by hand from its recorded intent. Every
 * test points the app at a fresh stub server, signs a user in where needed, and polls with
 * idleUntil while replies and pushes land. The opened room is kept in a field so tearDown can
 * pause, stop and destroy it before clearing the user. Helpers gather visible texts, find shown
 * lottery dialogs, read a web tab's last loaded URL and tap tabs by title.
 */
package com.torleren.ui.videoPlayer.liveDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.base.fragment.BaseWebViewFragment;
import com.torleren.testing.Backend;
import com.torleren.ui.liveDetail.LiveDetailProxyActivity;
import com.torleren.ui.liveDetail.pay.LivePlayPayHintActivity;
import com.torleren.ui.liveDetail.LiveLotteryQuestionnaireDialog;
import com.torleren.ui.videoPlayer.liveDetail.webview.HookupPlatformWebViewFragment;
import com.torleren.ui.videoPlayer.liveDetail.webview.LivePptInfoWebViewFragment;
import com.torleren.ui.videoPlayer.liveDetail.webview.LiveSpeechDraftFragment;
import com.torleren.ui.webview.WebViewActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/**
 * The live room opened as the app's lists open it (/liveProxy/gateway): what the room shows when its host starts a
 * lottery questionnaire (pushed over the chat socket) or a red envelope (asked for on opening), the web-view tabs
 * the live's data names (a paid live's speech draft masked until bought), and the entry questionnaire a live may ask
 * before watching.
 */
// ARouter keeps the application of its first init, so a screen it starts without a context is started on the first
// test's application: the lottery test, which checks such a start, runs first (name order).
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LiveRoomTest {

    /**
     * The controller of the last room opened by room(), kept so tearDown can take it through
     * pause, stop and destroy.
     */
    private ActivityController<IjkLiveDetailActivity> opened;

    @After
    public void tearDown() throws Exception {
        if (opened != null) opened.pause().stop().destroy();
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    private static void signIn(BackendServer server, int uid) {
        // The store's session JSON for the uid is parsed with the app's Gson and put in the user
        // holder, so the room sees a signed-in viewer.
        String session = server.store().openSession(server.store().userById(uid)).toString();
        AppServiceLocator.getUserHolder().updateUser(AppServiceLocator.getGson().fromJson(session, User.class));
    }

    private static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // Six-second limit. Each round advances the main looper by 50 ms of virtual time, checks
        // the condition, then sleeps 20 ms of real time for background work; it returns false on
        // timeout.
        long end = System.currentTimeMillis() + 6000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    private IjkLiveDetailActivity room(int id) throws InterruptedException {
        // The id extra picks the live on the stub server.
        ARouter.getInstance().build("/liveProxy/gateway").withInt("id", id).navigation(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        // The gateway's first screen is the proxy, whose start is recorded on the application; the
        // assignment inside the lambda keeps the intent it found.
        assertTrue(idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        LiveDetailProxyActivity proxy = Robolectric.buildActivity(LiveDetailProxyActivity.class, next[0]).setup().get();
        Intent[] roomIntent = new Intent[1];
        // The proxy starts the room itself, so the room's intent is read from the proxy's recorded
        // starts rather than the application's.
        assertTrue(idleUntil(() -> (roomIntent[0] = shadowOf(proxy).getNextStartedActivity()) != null));
        assertEquals(IjkLiveDetailActivity.class.getName(), roomIntent[0].getComponent().getClassName());
        // setup runs create, start and resume, and the controller is stored for tearDown.
        opened = Robolectric.buildActivity(IjkLiveDetailActivity.class, roomIntent[0]).setup();
        return opened.get();
    }

    private static List<String> texts(View v, List<String> out) {
        // Collects, depth first, the text of each TextView whose own visibility is VISIBLE; a
        // parent's visibility is not checked.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static List<LiveLotteryQuestionnaireDialog> lotteries() {
        List<LiveLotteryQuestionnaireDialog> out = new ArrayList<>();
        // Only dialogs that Robolectric has seen shown are scanned.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof LiveLotteryQuestionnaireDialog) out.add((LiveLotteryQuestionnaireDialog) d);
        return out;
    }

    @Test
    public void aLotteryAndARedEnvelopeTheHostStartsOpenInTheRoomOnce() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        signIn(server, 1001);
        // a red envelope the host started before the viewer came in: the room asks for it on opening
        JsonObject envelope = new JsonObject();
        envelope.addProperty("id", "rp-3");
        envelope.addProperty("money", "8.88");
        envelope.addProperty("title", "课程优惠券");
        envelope.addProperty("price", 20);
        envelope.addProperty("explain", "购买课程时抵扣");
        envelope.addProperty("page", server.apiUrl() + "page/coupon.html");
        // The push returns 0 here because no room has joined yet.
        assertEquals(0, server.launchInRoom(101, "parcel", envelope));
        IjkLiveDetailActivity room = room(101);
        // The envelope dialog is a fragment, found by its tag.
        assertTrue(idleUntil(() -> room.getSupportFragmentManager().findFragmentByTag("GrabEnvelopeDialogFragment") != null));
        // the views count is sent; no lottery (nothing) shows no toast
        assertTrue(texts(room.getWindow().getDecorView(), new ArrayList<>()).stream().anyMatch(t -> t.matches("Views:\\d+")));
        // getTextOfLatestToast is null only if no toast at all has been shown so far.
        assertNull(ShadowToast.getTextOfLatestToast());
        View grab = room.getSupportFragmentManager().findFragmentByTag("GrabEnvelopeDialogFragment").requireView();
        assertTrue(texts(grab, new ArrayList<>()).contains("8.88"));
        // Grabbing reveals the envelope's contents: its title, its price with the unit appended,
        // and its explanation.
        grab.findViewById(com.torleren.component_live.R.id.btn_grab).performClick();
        assertTrue(idleUntil(() -> texts(grab, new ArrayList<>()).contains("课程优惠券")));
        assertTrue(texts(grab, new ArrayList<>()).containsAll(List.of("20元", "购买课程时抵扣")));

        // a lottery questionnaire started while the viewer is in the room comes over the chat socket
        JsonObject lottery = new JsonObject();
        lottery.addProperty("st_id", 7);
        lottery.addProperty("title", "填问卷，抽签名书");
        lottery.addProperty("page", server.apiUrl() + "page/lottery7.html");
        // the host pushes it until the room has joined; the room shows each lottery once
        assertTrue(idleUntil(() -> server.launchInRoom(101, "survey", lottery) > 0 && !lotteries().isEmpty()));
        // After a push has reached the room and a dialog is showing, one more push of the same
        // lottery and half a second of idling must still leave a single dialog.
        server.launchInRoom(101, "survey", lottery);
        long settled = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(1, lotteries().size());
        // the envelope pushed again once the room has joined: it is not offered a second time
        assertTrue(server.launchInRoom(101, "parcel", envelope) > 0);
        long again = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > again);
        assertEquals(1, room.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GrabEnvelopeDialogFragment).count());
        Dialog dialog = lotteries().get(0);
        View content = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(texts(content, new ArrayList<>()).contains("填问卷，抽签名书"));
        // Tapping the dialog's content starts the web screen on the application, with the
        // lottery's page as its url extra.
        content.performClick();
        Intent[] started = new Intent[1];
        assertTrue(idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        Intent page = started[0];
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.apiUrl() + "page/lottery7.html", page.getStringExtra("url"));
    }

    /**
     * Returns the last URL loaded into the WebView of the first fragment of the given class that
     * has a view; null if there is no such fragment or it has no WebView.
     */
    private static String loaded(IjkLiveDetailActivity room, Class<? extends BaseWebViewFragment> page) {
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                WebView web = ((BaseWebViewFragment) f).getWebView();
                return web == null ? null : shadowOf(web).getLastLoadedUrl();
            }
        }
        return null;
    }

    private static void tapTab(IjkLiveDetailActivity room, String title) {
        // Taps the first touchable view that has a click listener and whose visible texts include
        // the title; fails if no view does.
        for (View v : room.getWindow().getDecorView().getTouchables()) {
            if (v.hasOnClickListeners() && texts(v, new ArrayList<>()).contains(title)) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void eachWebTabShowsThePageTheLiveNames() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        IjkLiveDetailActivity room = room(109);
        // The tabs appear once live 109's data has come back.
        assertTrue(idleUntil(() -> texts(room.getWindow().getDecorView(), new ArrayList<>()).contains("演讲稿")));
        // the tabs stand side by side in one row, each with a size
        ViewGroup row = (ViewGroup) ((ViewGroup) room.findViewById(com.torleren.component_live.R.id.tabs)).getChildAt(0);
        // A top of 0 puts a child on the row's first line, so every tab must sit on that one line
        // with a nonzero width.
        for (int i = 0; i < row.getChildCount(); i++) assertTrue(row.getChildAt(i).getWidth() > 0 && row.getChildAt(i).getTop() == 0);
        // the room shows the live's ads from the server, one dot each
        View ads = room.getSupportFragmentManager().findFragmentByTag("ad").requireView();
        // Two dots mean the server sent two ads.
        assertTrue(idleUntil(() -> ((ViewGroup) ads.findViewById(com.torleren.component_live.R.id.ll_point)).getChildCount() == 2));
        // a tap on the ad shown is counted by the server (Activity/setAdData)
        androidx.viewpager.widget.ViewPager banner = ads.findViewById(com.torleren.component_live.R.id.vp_banner);
        for (int i = 0; i < banner.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll position is the one on screen,
            // and only that page is tapped.
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) banner.getChildAt(i).performClick();
        }
        assertTrue(idleUntil(() -> server.store().events("live_ad_click").size() == 1));
        // The expected ad id is the current item modulo 2 plus 1: item 0 gives id 1, item 3 gives
        // id 2.
        assertEquals(banner.getCurrentItem() % 2 + 1, server.store().events("live_ad_click").get(0).get("id").getAsInt());
        // the player on top at 16:9, the room's tabs under it
        View player = room.findViewById(com.torleren.component_media.R.id.videoDetail_qCloudVideoView_master);
        View tabBar = room.findViewById(com.torleren.component_live.R.id.tabs);
        int[] at = new int[2];
        tabBar.getLocationInWindow(at);
        // The height must equal width times 9/16 within 1 pixel to allow for integer rounding: a
        // width of 1080 gives 607, so a height of 607 or 608 passes.
        assertTrue(player.getWidth() > 0 && Math.abs(player.getWidth() * 9 / 16 - player.getHeight()) <= 1);
        // The tab bar's top in the window must be at or below the player's bottom.
        assertTrue(tabBar.getHeight() > 0 && at[1] >= player.getBottom());
        String[][] tabs = {{"联系老师", "page/hookup109.html"}, {"演讲稿", "page/speech109.html"}, {"PPT", "page/ppt109.pdf"}};
        Class<?>[] pages = {HookupPlatformWebViewFragment.class, LiveSpeechDraftFragment.class, LivePptInfoWebViewFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tapTab(room, tabs[i][0]);
            @SuppressWarnings("unchecked") Class<? extends BaseWebViewFragment> page = (Class<? extends BaseWebViewFragment>) pages[i];
            String want = server.apiUrl() + tabs[i][1];
            // String.valueOf turns a null URL into "null", so the wait keeps polling instead of
            // throwing; the prefix check allows query text after the path.
            assertTrue(tabs[i][0] + ": " + loaded(room, page), idleUntil(() -> String.valueOf(loaded(room, page)).startsWith(want)));
        }
    }

    @Test
    public void aWebTabWhoseViewComesBackHearsEachAppEventOnce() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        IjkLiveDetailActivity room = room(109);
        BaseWebViewFragment[] page = new BaseWebViewFragment[1];
        // Keeps the last fragment in the list that is a web page and has a WebView.
        assertTrue(idleUntil(() -> {
            for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                if (f instanceof BaseWebViewFragment && ((BaseWebViewFragment) f).getWebView() != null) page[0] = (BaseWebViewFragment) f;
            }
            return page[0] != null;
        }));
        // the page's view goes and comes back, as a tab's page does when the tabs switch
        page[0].getParentFragmentManager().beginTransaction().detach(page[0]).commitNow();
        page[0].getParentFragmentManager().beginTransaction().attach(page[0]).commitNow();
        assertTrue(idleUntil(() -> page[0].getWebView() != null));
        // an app event for the pages, as a follow on a speaker's screen sends it
        com.torleren.util.StickyEventBus.getDefault().postSticky(new com.torleren.base.fragment.JsCallPayload("talkerFollowCallback", "{\"id\":\"3\",\"status\":\"1\"}"));
        // The payload above is posted before the names are read, so only messages queued from it
        // count.
        List<String> heard = new ArrayList<>();
        // Reads the handler names queued as the WebView's startup messages and waits for a second
        // entry. One entry is the expected result, so this wait normally runs out, and its result
        // is not asserted.
        idleUntil(() -> {
            heard.clear();
            for (com.github.lzyzsd.jsbridge.Message m : page[0].getWebView().getStartupMessage()) heard.add(m.getHandlerName());
            return heard.size() > 1;
        });
        // A single queued message means the page answered the event once, not once for each view
        // it has had.
        assertEquals(List.of("talkerFollowCallback"), heard);
        // Removing the sticky payload keeps it from reaching pages in later tests.
        com.torleren.util.StickyEventBus.getDefault().removeSticky(com.torleren.base.fragment.JsCallPayload.class);
    }

    @Test
    public void theEntryQuestionnaireIsAnsweredBeforeWatching() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        signIn(server, 1001);
        IjkLiveDetailActivity room = room(108);
        // Live 108 asks for the entry questionnaire, shown as a dialog fragment found by its tag.
        assertTrue(idleUntil(() -> room.getSupportFragmentManager().findFragmentByTag("LiveQuestionnaireDialogFragment") != null));
        View form = room.getSupportFragmentManager().findFragmentByTag("LiveQuestionnaireDialogFragment").requireView();
        assertTrue(texts(form, new ArrayList<>()).containsAll(List.of("姓名*", "手机号*")));

        // a blank answer is named and nothing is sent
        form.findViewById(com.torleren.component_live.R.id.tv_submit).performClick();
        // Submitting with blank fields gives the toast naming the first required field and sends
        // no request to the answer endpoint.
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requestsTo("Live/saveLiveAnswer").isEmpty());

        List<EditText> answers = new ArrayList<>();
        // The first two EditTexts among the form's touchables are taken as name and phone, in that
        // order.
        for (View v : form.getTouchables()) if (v instanceof EditText) answers.add((EditText) v);
        answers.get(0).setText("林小满");
        answers.get(1).setText("13800000009");
        form.findViewById(com.torleren.component_live.R.id.tv_submit).performClick();
        // answered: the room closes and opens the live again through the gateway, now without the questionnaire
        assertTrue(idleUntil(room::isFinishing));
        // After the room finishes, the success toast is shown, and a fresh detail call for 108
        // returns no questionnaire, showing that the server kept the answer.
        assertEquals("提交成功，现在您可以观看直播了", ShadowToast.getTextOfLatestToast());
        assertNull(AppServiceLocator.getLiveApi().getLiveDetail(108).execute().body().getContent().getQuestionnaire());
    }

    @Test
    public void theSpeechDraftOfAPaidLiveIsMaskedAndItsHintOpensThePurchase() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // User 1002 opens paid live 107.
        signIn(server, 1002);
        IjkLiveDetailActivity room = room(107);
        assertTrue(idleUntil(() -> texts(room.getWindow().getDecorView(), new ArrayList<>()).contains("演讲稿")));
        tapTab(room, "演讲稿");
        assertTrue(idleUntil(() -> String.valueOf(loaded(room, LiveSpeechDraftFragment.class)).startsWith(server.apiUrl() + "page/speech107.html")));
        View page = null;
        for (Fragment f : room.getSupportFragmentManager().getFragments()) if (f instanceof LiveSpeechDraftFragment) page = f.requireView();
        View hint = page.findViewById(com.torleren.component_media.R.id.tv_hint);
        // The mask and the hint cover the draft page; tapping the hint starts the pay screen from
        // the room, carrying the live's id.
        assertEquals(View.VISIBLE, page.findViewById(com.torleren.component_media.R.id.v_mask).getVisibility());
        assertEquals(View.VISIBLE, hint.getVisibility());
        hint.performClick();
        Intent[] started = new Intent[1];
        assertTrue(idleUntil(() -> (started[0] = shadowOf(room).getNextStartedActivity()) != null));
        assertEquals(LivePlayPayHintActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(107, started[0].getIntExtra("id", 0));
    }

    @Test
    public void aViewerAsksTheSpeakerAndTheQuestionsLeftCountDown() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        signIn(server, 1001);
        IjkLiveDetailActivity room = room(101);
        // The ask area opens LiveAskProblemDialog as the latest dialog.
        room.findViewById(com.torleren.component_live.R.id.fl_askProblem).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue("the live gives questions to ask", ask instanceof com.torleren.ui.videoPlayer.liveDetail.chatRoom.LiveAskProblemDialog);
        TextView submit = ask.findViewById(com.torleren.component_live.R.id.tv_submit);
        android.widget.ImageView close = ask.findViewById(com.torleren.component_live.R.id.iv_hide);
        assertTrue("submit shows its word, close its image", submit.getWidth() > 0 && submit.getText().length() > 0 && close.getDrawable() != null);
        ((EditText) ask.findViewById(com.torleren.component_live.R.id.ed_editor)).setText("怎么克服紧张？");
        submit.performClick();
        // Submitting opens a confirm dialog, which becomes the latest one.
        Dialog confirm = ShadowDialog.getLatestDialog();
        TextView cancel = confirm.findViewById(com.torleren.component_live.R.id.tv_cancel), ok = confirm.findViewById(com.torleren.component_live.R.id.tv_submit);
        // Widths above zero show that both buttons are laid out.
        assertTrue("both buttons show their words", idleUntil(() -> cancel.getWidth() > 0 && ok.getWidth() > 0)
                && "Cancel".contentEquals(cancel.getText()) && "Confirm".contentEquals(ok.getText()));
        ok.performClick();
        // The question is stored as a single event; the result dialog must then replace the
        // confirm dialog, with no progress dialog left showing.
        assertTrue("the server stores the question on the live", idleUntil(() -> server.store().events("liveProblem").size() == 1));
        // the answer arrives on the main thread: the loading dialog closes and the result shows the question
        assertTrue("the result opens, no loading is left", idleUntil(() -> ShadowDialog.getLatestDialog() != confirm
                && ShadowDialog.getLatestDialog() instanceof com.torleren.ui.videoPlayer.liveDetail.chatRoom.LiveAskProblemConfirmDialog
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof com.torleren.app.ProgressDialog && d.isShowing())));
        // The result dialog's message and the stored event both hold the question.
        assertEquals("怎么克服紧张？", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("怎么克服紧张？", server.store().events("liveProblem").get(0).get("problem").getAsString());
        com.torleren.bean.video.LiveDetailInfo again = AppServiceLocator.getLiveApi().getLiveDetail(101).execute().body().getContent();
        // isAsk is compared as a count here: of the three questions given, one is used, leaving 2,
        // and the detail now carries the question asked.
        assertEquals("one of the three questions is used", 2, again.isAsk());
        assertEquals("怎么克服紧张？", again.getProblem());
    }
}
