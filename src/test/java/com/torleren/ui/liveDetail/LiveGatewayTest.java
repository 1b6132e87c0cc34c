/*
 * Opens lives by id through the gateway route and asserts which screen the proxy picks for each
 * server state, then exercises that screen. throughGateway does the shared two-hop navigation and
 * returns the intent the proxy starts. The tests then read the stub server's store to confirm
 * bookings, coupon exchanges and orders. Most tests sign a user in through the account API before
 * navigating. The signed-out test and the non-member pay test pin down the dialog flows around
 * booking.
 */
package com.torleren.ui.liveDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.os.Looper;


import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.liveDetail.speech.detail.LiveSpeechActivity;
import com.torleren.ui.videoPlayer.liveDetail.IjkLiveDetailActivity;
import com.torleren.ui.webview.WebViewWithoutToolbarActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * Opening a live as the app's lists do (/liveProxy/gateway): LiveDetailProxyActivity loads the live and its
 * LiveDetailLoadDialog picks the screen by the server's state: a clipped live opens its speech page, a live not
 * yet begun the V8 detail (where a signed-in user books it and the server keeps the booking), a live on air the
 * live room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveGatewayTest {

    @After
    public void tearDown() throws Exception {
        // Clears the signed-in user and resets Backend's Glide tag after each test, so no sign-in
        // carries over between tests.
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    /**
     * Polls until done holds or millis of wall time pass. Each round runs 50 ms of main-looper
     * work, checks, then sleeps 20 ms so network threads can answer. It returns false on timeout
     * instead of failing, so callers assert on the result.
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
     * Points the app at a fresh stub server and signs in with blockingGet before any screen opens.
     * Screens built afterwards therefore see the user.
     */
    private static BackendServer signedIn(String mobile, String password) {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        AppServiceLocator.getUserHolder().updateUser(AppServiceLocator.getUserAccountApi().loginWithPassword(mobile, password).blockingGet().getContent());
        return server;
    }

    /**
     * First hop: the route must start LiveDetailProxyActivity. Second hop: that proxy, once set
     * up, loads the live and starts the screen for its state. The test fails if either hop starts
     * nothing within 5 s. The intent is returned unbuilt, so each caller asserts the target class
     * itself.
     */
    private static Intent throughGateway(int id) throws InterruptedException {
        ARouter.getInstance().build("/liveProxy/gateway").withInt("id", id).navigation(RuntimeEnvironment.getApplication());
        Intent[] routed = new Intent[1];
        idleUntil(() -> (routed[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        assertNotNull(routed[0]);
        assertEquals(LiveDetailProxyActivity.class.getName(), routed[0].getComponent().getClassName());
        LiveDetailProxyActivity proxy = Robolectric.buildActivity(LiveDetailProxyActivity.class, routed[0]).setup().get();
        Intent[] next = new Intent[1];
        assertTrue(idleUntil(() -> (next[0] = shadowOf(proxy).getNextStartedActivity()) != null, 5000));
        return next[0];
    }

    @Test
    public void aClippedLiveOpensItsSpeechPageWithTheServersTalkers() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        Intent next = throughGateway(105);
        assertEquals(LiveSpeechActivity.class.getName(), next.getComponent().getClassName());
        LiveSpeechActivity screen = Robolectric.buildActivity(LiveSpeechActivity.class, next).setup().get();
        // The page shows the server's talkers and videos on first open, even when the answer came before the page was made.
        assertTrue(Screens.texts(screen).toString(), idleUntil(() -> Screens.texts(screen).contains("林知远"), 5000));
        assertTrue(Screens.texts(screen).contains("从演讲台到会议室：表达的力量"));
        assertTrue(Screens.texts(screen).contains("开场：为什么要先说结论"));
    }

    @Test
    public void aLiveOnAirOpensTheLiveRoom() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        Intent next = throughGateway(101);
        assertEquals(IjkLiveDetailActivity.class.getName(), next.getComponent().getClassName());
        // The proxy passes the loaded detail as the "detail" parcelable, so the action the room
        // receives can be checked without building the room.
        LiveDetailInfo detail = next.getParcelableExtra("detail");
        assertEquals("live", detail.getAction());
    }

    @Test
    public void aPortraitLiveOpensItsWebPage() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        Intent next = throughGateway(151);
        assertEquals(WebViewWithoutToolbarActivity.class.getName(), next.getComponent().getClassName());
        WebViewWithoutToolbarActivity page = Robolectric.buildActivity(WebViewWithoutToolbarActivity.class, next).setup().get();
        // Runs pending main-looper work so the page's WebView receives its URL before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the live's page loads", server.apiUrl() + "m/live/151", shadowOf(page.webView).getLastLoadedUrl());
        // Fetches the loaded URL with a separate OkHttpClient to show the stub server really
        // serves that page. try-with-resources closes the response body.
        try (okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(shadowOf(page.webView).getLastLoadedUrl()).build()).execute()) {
            assertEquals("the server serves the page", 200, served.code());
            assertTrue(served.body().string().contains("手机竖屏：一分钟自我介绍练习"));
        }
    }

    @Test
    public void aLiveNotYetBegunOpensItsDetailWhereTheUserBooksIt() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        AppServiceLocator.getUserHolder().updateUser(
                AppServiceLocator.getUserAccountApi().loginWithPassword("13800000001", "pass1234").blockingGet().getContent());
        Intent next = throughGateway(104);
        assertEquals(V8LiveDetailActivity.class.getName(), next.getComponent().getClassName());
        V8LiveDetailActivity screen = Robolectric.buildActivity(V8LiveDetailActivity.class, next).setup().get();
        assertTrue(idleUntil(() -> Screens.texts(screen).contains("情绪急救包：焦虑时怎么办"), 8000));
        assertTrue("the toolbar names the screen, not the app", "Upcoming live".equals(screen.getTitle().toString()) && Screens.texts(screen).contains("Upcoming live"));
        // Starting from zero marks means the later count of exactly 1 comes from the one click
        // below.
        assertEquals(0, server.store().countMarks("reserve", "live", 104));
        screen.findViewById(com.torleren.component_liveproxy.R.id.tv_v8Submit).performClick();
        assertTrue("the server keeps the booking", idleUntil(() -> server.store().countMarks("reserve", "live", 104) == 1, 5000));
    }

    @Test
    public void aVipMemberBooksAVipLiveWithoutTheTicketHint() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        AppServiceLocator.getUserHolder().updateUser(
                AppServiceLocator.getUserAccountApi().loginWithPassword("13800000004", "pass4004").blockingGet().getContent());
        Intent next = throughGateway(102);
        assertEquals(V8LiveDetailActivity.class.getName(), next.getComponent().getClassName());
        V8LiveDetailActivity screen = Robolectric.buildActivity(V8LiveDetailActivity.class, next).setup().get();
        // the VIP label stands on its tag (white words on the tinted tag, not on the white page)
        TextView tag = screen.findViewById(com.torleren.component_liveproxy.R.id.tv_liveTag);
        assertTrue(idleUntil(() -> tag.isShown() && "VIP only".contentEquals(tag.getText()), 8000));
        // The tag must have both a background and a tint list, which is how the label gets its
        // tinted backing.
        assertTrue(tag.getBackground() != null && tag.getBackgroundTintList() != null);
        screen.findViewById(com.torleren.component_liveproxy.R.id.tv_v8Submit).performClick();
        assertTrue("the server keeps the member's booking", idleUntil(() -> server.store().countMarks("reserve", "live", 102) == 1, 5000));
        // Booking a VIP live as a member starts no other screen, such as a pay page.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aMemberExchangesALiveCouponForALiveSoldForTicketsAndIsBooked() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        AppServiceLocator.getUserHolder().updateUser(
                AppServiceLocator.getUserAccountApi().loginWithPassword("13800000001", "pass1234").blockingGet().getContent());
        Intent next = throughGateway(110);
        V8LiveDetailActivity screen = Robolectric.buildActivity(V8LiveDetailActivity.class, next).setup().get();
        assertTrue(idleUntil(() -> Screens.texts(screen).contains("会员专场：声音的练习方法"), 8000));
        screen.findViewById(com.torleren.component_liveproxy.R.id.tv_v8Submit).performClick();
        // Clicking submit on live 110 for this member shows the exchange dialog instead of booking
        // at once. The dialog is looked up by its fragment tag.
        assertTrue(idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("DialogV8LiveDetailExchange") != null, 3000));
        android.view.View dialog = screen.getSupportFragmentManager().findFragmentByTag("DialogV8LiveDetailExchange").requireView();
        assertNotNull("the close icon has its image", ((android.widget.ImageView) dialog.findViewById(com.torleren.component_live.R.id.iv_hide)).getDrawable());
        dialog.findViewById(com.torleren.component_live.R.id.tv_determine).performClick();
        assertTrue("the exchange books the live", idleUntil(() -> server.store().countMarks("reserve", "live", 110) == 1, 5000));
        // The first vip_ticket_exchange event records which coupon the server used.
        assertEquals("one live coupon is used", "L9001", server.store().events("vip_ticket_exchange").get(0).get("id").getAsString());
    }

    @Test
    public void signingInFromTheExchangeDialogExchangesNothing() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        Intent next = throughGateway(110);
        V8LiveDetailActivity screen = Robolectric.buildActivity(V8LiveDetailActivity.class, next).setup().visible().get();
        // The dialog is shown directly with the live's detail from the gateway intent, because
        // submit is not the path under test.
        V8LiveDetailExchangeDialogFragment.Companion.newInstance(next.getParcelableExtra("detail")).show(screen.getSupportFragmentManager(), "DialogV8LiveDetailExchange");
        shadowOf(Looper.getMainLooper()).idle();
        screen.getSupportFragmentManager().findFragmentByTag("DialogV8LiveDetailExchange").requireView().findViewById(com.torleren.component_live.R.id.tv_determine).performClick();
        Intent login = shadowOf(screen).getNextStartedActivityForResult().intent;
        AppServiceLocator.getUserHolder().updateUser(AppServiceLocator.getUserAccountApi().loginWithPassword("13800000001", "pass1234").blockingGet().getContent());
        // The sign-in result is delivered only after the user holder is updated, as a completed
        // sign-in would leave it.
        shadowOf(screen).receiveResult(login, android.app.Activity.RESULT_OK, null);
        // The condition is never true, so this just runs the looper and real time for about a
        // second. Any delayed exchange would have had its chance.
        idleUntil(() -> false, 1000);
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().countMarks("reserve", "live", 110));
    }

    @Test
    public void aNonMemberBuysATicketOfAMemberLiveSoldAloneInItsPayDialog() throws Exception {
        BackendServer server = signedIn("13800000002", "pass5678");
        Intent next = throughGateway(110);
        // live 110 as a member-ticket live that non-members may also buy (alone payment) at 9.90
        com.google.gson.JsonObject json = AppServiceLocator.getGson().toJsonTree(next.getParcelableExtra("detail")).getAsJsonObject();
        json.remove("gpsLatLon$delegate");
        json.getAsJsonObject("livePay").addProperty("alone_payment", 1);
        json.getAsJsonObject("livePay").getAsJsonObject("ticket").addProperty("price", "9.90");
        next.putExtra("detail", AppServiceLocator.getGson().fromJson(json, LiveDetailInfo.class));
        V8LiveDetailActivity screen = Robolectric.buildActivity(V8LiveDetailActivity.class, next).setup().visible().get();
        screen.findViewById(com.torleren.component_liveproxy.R.id.tv_v8Submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment exchange = screen.getSupportFragmentManager().findFragmentByTag("DialogV8LiveDetailExchange");
        // tv_buy opens the pay dialog as a child fragment of the exchange dialog, so it is found
        // through the child fragment manager, not the activity's.
        exchange.requireView().findViewById(com.torleren.component_live.R.id.tv_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View pay = exchange.getChildFragmentManager().findFragmentByTag("DialogLiveExchangePayFragment").requireView();
        TextView aliPay = pay.findViewById(com.torleren.component_live.R.id.tv_aliPay);
        assertTrue("the dialog shows its title and a worded Alipay choice", Screens.onScreen(aliPay) && aliPay.getText().length() > 0
                && ((TextView) pay.findViewById(com.torleren.component_live.R.id.tv_payTitle)).getText().length() > 0);
        aliPay.performClick();
        // Waits until both effects exist: exactly one play_order event on the server and a toast.
        // Checking only one could pass before the other arrives.
        assertTrue(idleUntil(() -> server.store().events("play_order").size() == 1 && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null, 5000));
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("Purchase failed"));
        // The order names live 110's ticket, even though the purchase itself reports failure.
        assertEquals(110, server.store().events("play_order").get(0).get("ticket").getAsInt());
    }
}
