/*
 * Opens the pay-hint route with a live's pay info, as the unpaid player does, and walks a non-VIP
 * viewer through choosing the ticket and paying. The live detail is fetched synchronously from the
 * stub server. The hint screen is reached through ARouter and Robolectric's started-activity
 * record. After the channel click, the test polls for the failure toast and then reads the order
 * the server recorded. The order must carry the live's ticket and price and stay unpaid.
 */
package com.torleren.ui.liveDetail.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.BackendServer;

/**
 * Buying a ticket for a paid live: the unpaid player and the V8 detail open /liveDetail/payHint with the live's pay
 * info from the server; a viewer without VIP sees the ticket price, picks it and gets the pay channels.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePayHintTest {

    @After
    public void tearDown() throws Exception {
        // Signs out and resets Backend's Glide tag after each test, so no state carries into the
        // next.
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    @Test
    public void aViewerWithoutVipPicksTheTicketPriceAndGetsThePayChannels() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        AppServiceLocator.getUserHolder().updateUser(
                AppServiceLocator.getUserAccountApi().loginWithPassword("13800000001", "pass1234").blockingGet().getContent());
        // A blocking Retrofit call, so the live's title and pay info are ready for the route's
        // extras.
        LiveDetailInfo info = AppServiceLocator.getLiveApi().getLiveDetail(102).execute().body().getContent();
        // as UnpaidLiveMediaViewFragment opens it
        ARouter.getInstance().build("/liveDetail/payHint")
                .withInt("", info.getId())
                .withString("title", info.getTitle())
                .withParcelable("detail", info.getLivePay())
                .navigation(RuntimeEnvironment.getApplication());
        // A single 100 ms idle, with no polling, for the route to start the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(LivePlayPayHintActivity.class.getName(), intent.getComponent().getClassName());
        LivePlayPayHintActivity hint = Robolectric.buildActivity(LivePlayPayHintActivity.class, intent).setup().get();

        // Joins all screen texts into one string, which also serves as the failure message.
        String shown = String.join("\n", Screens.texts(hint));
        assertTrue(shown, shown.contains("夜谈：宋代的日常生活"));
        assertTrue(shown, shown.contains("Buy now for ¥19.90"));
        assertTrue(shown, shown.contains("Join VIP 免费观看"));
        View channels = hint.findViewById(com.torleren.component_live.R.id.layout_pay_channel);
        // The pay channels stay hidden until a ticket is picked. Clicking the ticket shows them
        // and hides the ticket choice.
        assertEquals(View.GONE, channels.getVisibility());
        hint.findViewById(com.torleren.component_live.R.id.tv_buy_ticket).performClick();
        assertEquals(View.VISIBLE, channels.getVisibility());
        assertEquals(View.GONE, hint.findViewById(com.torleren.component_live.R.id.layout_ticket_select).getVisibility());
        assertTrue(String.join("\n", Screens.texts(hint)).contains("19.90"));
        // pay with Alipay: the server makes an unpaid order for the live's ticket, and the unpaid answer is shown
        hint.findViewById(com.torleren.component_live.R.id.tv_pay_type_third).performClick();
        // The expected toast comes from the app's own format string with the channel's reason
        // filled in. The comparison therefore follows the string resource.
        String failed = hint.getString(com.torleren.component_live.R.string.ticket_failed_withReason, "Alipay is not available");
        // Polls main-looper work and real time until the latest toast equals the expected text or
        // 5 s pass. The assertion below reports a mismatch.
        long end = System.currentTimeMillis() + 5000;
        while (!failed.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // The first play_order event is the order the channel click created. It must carry the
        // ticket id and the price shown.
        JsonObject order = server.store().events("play_order").get(0);
        assertEquals(102, order.get("ticket").getAsInt());
        assertEquals("19.90", order.get("price").getAsString());
        assertFalse("the order stays unpaid", server.store().isPaid("ticket", "102"));
    }
}
