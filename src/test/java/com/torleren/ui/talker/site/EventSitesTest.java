/*
 * Robolectric tests that drive the event-site screens against a stub backend. Each test points the
 * app at a BackendServer and navigates through ARouter. It then takes the started Intent from the
 * shadow application or activity, builds that activity and polls the main looper until an expected
 * text or server record appears. The helpers sessionsOf and giftConfirmed sign a user in through
 * the account API and walk from a site's detail screen to the next step; the others share await,
 * next, shows and open. The user sits in AppServiceLocator's holder, so tearDown clears it along
 * with the Glide tag.
 */
package com.torleren.ui.talker.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.site.GotoSiteDetailSection;
import com.torleren.bean.ticket.Ticket;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.liveDetail.pay.TicketPayActivity;
import com.torleren.ui.talker.BuyTicketNewActivity;
import com.torleren.ui.talker.site.detail.GoSiteDetailActivity;
import com.torleren.ui.talker.site.detail.SelectSessionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * Event sites: the site index (/scene/index) and all sites (/scene/listAll, the live index's "more sites"), a
 * site's detail (/sceneDetail/detail, as search results open it), where a signed-in user picks a session ticket
 * and goes on to pay for it (billing answers unpaid, so nothing is paid), or uses an exchange ticket
 * (/gosite/ticketBuyList), which the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class EventSitesTest {

    /**
     * Clears the holder's user so a following test does not start signed in, then resets the Glide
     * tag through Backend.
     */
    @After
    public void tearDown() throws Exception {
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    /**
     * Each round runs 50 ms of main-looper time, checks the condition, then sleeps 20 ms of real
     * time so work on other threads, such as stub-server replies, can move on. The condition is
     * checked only after idling, so even a condition that already holds costs one round. The
     * method returns true at the first success and false once millis of wall-clock time have
     * passed.
     */
    private static boolean await(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * The one-element array lets the lambda keep the intent it polled, since a lambda may only
     * capture effectively final locals. A null from reads the application's started activities,
     * which is where context-less ARouter navigation lands; otherwise it reads the given
     * activity's. getNextStartedActivity consumes what it returns, so successive calls walk the
     * started intents in order. await's result is ignored and assertNotNull does the failing.
     */
    private static Intent next(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = from == null
                ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity()) != null, 5000);
        assertNotNull(next[0]);
        return next[0];
    }

    /**
     * Substring match over all gathered texts joined by newlines, so the wanted text may be part
     * of a longer label.
     */
    private static boolean shows(Activity screen, String text) {
        return String.join("\n", Screens.texts(screen)).contains(text);
    }

    /**
     * Blocks on the account API's password login for a fixed test account and stores the returned
     * user. Later requests then go out as that user.
     */
    private static void signIn() {
        AppServiceLocator.getUserHolder().updateUser(
                AppServiceLocator.getUserAccountApi().loginWithPassword("13800000001", "pass1234").blockingGet().getContent());
    }

    /**
     * Checking the intent's target first makes a wrong route fail here with both class names,
     * before setup runs create, start and resume.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theSiteIndexAndAllSitesListTheServersSites() throws Exception {
        // Must come before navigating, so that the screens' requests reach the stub server.
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        ARouter.getInstance().build("/scene/index").navigation(RuntimeEnvironment.getApplication());
        GoSiteIndexActivity index = open(GoSiteIndexActivity.class, next(null));
        // The failure message carries every text on screen, to show what loaded instead.
        assertTrue(String.valueOf(Screens.texts(index)), await(() -> shows(index, "表达力大会·上海站"), 8000));

        ARouter.getInstance().build("/scene/listAll").navigation(RuntimeEnvironment.getApplication());
        // The index screen stays open; next(null) takes the intent this second navigation started.
        GoSiteListActivity list = open(GoSiteListActivity.class, next(null));
        assertTrue(String.valueOf(Screens.texts(list)), await(() -> shows(list, "快讲之夜·北京站"), 8000));
        // No wait is needed here: the list has already loaded for the other site's text to show.
        assertTrue(shows(list, "表达力大会·上海站"));
    }

    /** Signed in, opens the site as search results do and taps sign-up: the session screen with the site's tickets. */
    private static SelectSessionActivity sessionsOf(int site) throws Exception {
        signIn();
        // The expected title below is fixed, so this helper only fits the site that carries it,
        // 301 in these tests.
        ARouter.getInstance().build("/sceneDetail/detail").withInt("id", site).navigation(RuntimeEnvironment.getApplication());
        GoSiteDetailActivity detail = open(GoSiteDetailActivity.class, next(null));
        assertTrue(await(() -> shows(detail, "表达力大会·上海站"), 8000));
        // the site's title sits below the toolbar, not under its title
        int[] bar = new int[2], title = new int[2];
        View toolbar = detail.findViewById(com.torleren.component_liveproxy.R.id.toolbar);
        // getLocationInWindow fills x and y; the check needs the title's y at or past the bar's
        // bottom, e.g. a bar at y 0 with height 56 needs a title at y 56 or more.
        toolbar.getLocationInWindow(bar);
        detail.findViewById(com.torleren.component_liveproxy.R.id.include_header).findViewById(com.torleren.component_liveproxy.R.id.tv_title).getLocationInWindow(title);
        assertTrue(bar[1] + " " + title[1], title[1] >= bar[1] + toolbar.getHeight());
        assertEquals("the toolbar names the screen, not the app", "Live event", detail.getTitle().toString());
        assertTrue("the site's speakers are listed", shows(detail, "林知远") && shows(detail, "沟通教练"));
        detail.findViewById(com.torleren.component_liveproxy.R.id.fl_sign).performClick();
        // The sign-up tap starts the session screen from the detail activity, so the intent is
        // read from that activity's shadow.
        SelectSessionActivity session = open(SelectSessionActivity.class, next(detail));
        assertTrue(await(() -> shows(session, "单日票"), 8000));
        // Both the Activity title and a drawn text must match, so a title set but not shown in the
        // toolbar fails.
        assertTrue("its toolbar names the screen", "Choose a session".equals(session.getTitle().toString()) && shows(session, "Choose a session"));
        return session;
    }

    /** Native graphics, so that the step buttons' art draws real pixels. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSignedInUserPicksASessionTicketAndGoesOnToPayForIt() throws Exception {
        // The server is kept for the request and store checks after paying.
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        SelectSessionActivity session = sessionsOf(301);
        ViewGroup tickets = session.findViewById(com.torleren.component_liveproxy.R.id.ticket_container);
        // Selects the first ticket row; its id is checked below as 3011.
        tickets.getChildAt(0).performClick();
        // + and − are told apart: only the plus has a vertical stroke through its middle's top
        android.graphics.Bitmap plus = android.graphics.Bitmap.createBitmap(24, 24, android.graphics.Bitmap.Config.ARGB_8888);
        // The mutable copy is taken while plus is still blank, so both bitmaps start fully
        // transparent and any alpha comes from the drawables alone. Pixel (12, 5) lies on the
        // centre column above the middle.
        android.graphics.Bitmap minus = plus.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
        for (int id : new int[]{com.torleren.component_liveproxy.R.id.iv_plus, com.torleren.component_liveproxy.R.id.iv_minus}) {
            android.graphics.drawable.Drawable d = ((android.widget.ImageView) session.findViewById(id)).getDrawable();
            d.setBounds(0, 0, 24, 24);
            d.draw(new android.graphics.Canvas(id == com.torleren.component_liveproxy.R.id.iv_plus ? plus : minus));
        }
        assertTrue(android.graphics.Color.alpha(plus.getPixel(12, 5)) > 0 && android.graphics.Color.alpha(minus.getPixel(12, 5)) == 0);
        // The pay intent is expected from the session screen after these two taps, carrying the
        // site, the first ticket and a count of 2.
        session.findViewById(com.torleren.component_liveproxy.R.id.confirm_button).performClick();
        session.findViewById(com.torleren.component_liveproxy.R.id.cancel_button).performClick();

        Intent pay = next(session);
        assertEquals(TicketPayActivity.class.getName(), pay.getComponent().getClassName());
        // Extras are read back as the parcelables the pay screen takes; the 0 default makes a
        // missing count fail as 0 rather than pass.
        assertEquals(301, ((GotoSiteDetailSection) pay.getParcelableExtra(TicketPayActivity.EXTRA_LIVE_DETAIL)).getId());
        assertEquals(Integer.valueOf(3011), ((Ticket) pay.getParcelableExtra(TicketPayActivity.EXTRA_TICKET)).getId());
        assertEquals("the plus button raised the count to 2", 2, pay.getIntExtra(TicketPayActivity.EXTRA_TICKET_NUMBER, 0));
        TicketPayActivity payScreen = open(TicketPayActivity.class, pay);
        // The ticket's name is shown with the count from the intent.
        assertTrue(await(() -> shows(payScreen, "单日票 2 张"), 5000));
        assertTrue("its toolbar names the screen", "Pay for tickets".equals(payScreen.getTitle().toString()) && shows(payScreen, "Pay for tickets"));

        // paying with WeChat makes the user's ticket order, unpaid; billing answers unpaid, so the app asks the order's state
        payScreen.findViewById(com.torleren.component_live.R.id.rb_pay_weixin).performClick();
        payScreen.findViewById(com.torleren.component_live.R.id.btn_pay).performClick();
        // The exact count matters: should two queries land before one poll sees a single one, the
        // wait runs out and the test fails.
        assertTrue(await(() -> server.requestsTo("order/queryOrder").size() == 1, 8000));
        // The first ticket_order event the store recorded: owned by the signed-in account 1001,
        // status 0 and the total for two tickets.
        com.google.gson.JsonObject order = server.store().events("ticket_order").get(0);
        assertEquals(1001, order.get("uid").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals("398.00", order.get("total_amount").getAsString());
        assertTrue("the failed payment leaves the order open", server.store().events("ticket_order_close").isEmpty());
        assertTrue("billing answers unpaid", !server.store().isPaid("ticket", "3011"));
        ARouter.getInstance().build("/mine/liveEvent").navigation(RuntimeEnvironment.getApplication());
        // Built visible so the list lays out rows; the wait passes once the stored order's number
        // is drawn.
        Activity mine = Robolectric.buildActivity(com.torleren.ui.liveEvents.ticket.TicketOrderListActivity.class, next(null)).setup().visible().get();
        assertTrue("My tickets lists it unpaid", await(() -> shows(mine, order.get("order_no").getAsString()), 8000));
    }

    @Test
    public void anExchangeTicketTakesASiteTicketAndTheServerKeepsIt() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        SelectSessionActivity session = sessionsOf(301);
        ViewGroup tickets = session.findViewById(com.torleren.component_liveproxy.R.id.ticket_container);
        // The second ticket row leads, through address_button, to the exchange screen instead of
        // payment.
        tickets.getChildAt(1).performClick();
        session.findViewById(com.torleren.component_liveproxy.R.id.address_button).performClick();

        BuyTicketNewActivity exchange = open(BuyTicketNewActivity.class, next(session));
        assertTrue(await(() -> shows(exchange, "演讲局兑换券"), 8000));
        assertTrue("its toolbar names the screen", "Exchange tickets".equals(exchange.getTitle().toString()) && shows(exchange, "Exchange tickets"));
        assertTrue("tickets that don't apply are listed under their title", shows(exchange, "超级会议兑换券"));
        ViewGroup list = exchange.findViewById(com.torleren.component_liveproxy.R.id.rv_content);
        // Picks the first exchange ticket in the list and confirms it with tv_select.
        list.getChildAt(0).performClick();
        exchange.findViewById(com.torleren.component_liveproxy.R.id.tv_select).performClick();
        // The store's mark ties user 1001 to ticket 3012; after it the exchange screen finishes
        // itself.
        assertTrue(await(() -> server.store().hasMark("exchange", 1001, "tickets", 3012), 5000));
        assertTrue(await(exchange::isFinishing, 2000));
    }

    /** A signed-in user taps the gift button of a convertible site (with its buy_vip and send_ticket texts) and confirms its dialog. */
    private static GoSiteDetailActivity giftConfirmed(String mobile, String password) throws Exception {
        // Unlike signIn, logs in with the given account, so one test can try a non-member and a
        // member in turn.
        AppServiceLocator.getUserHolder().updateUser(AppServiceLocator.getUserAccountApi().loginWithPassword(mobile, password).blockingGet().getContent());
        ARouter.getInstance().build("/sceneDetail/detail").withInt("id", 301).navigation(RuntimeEnvironment.getApplication());
        // visible() attaches the window; without it isShown stays false and the wait below times
        // out.
        GoSiteDetailActivity detail = Robolectric.buildActivity(GoSiteDetailActivity.class, next(null)).setup().visible().get();
        View gift = detail.findViewById(com.torleren.component_liveproxy.R.id.cl_presentGift);
        // The gift view shows only once the site's data has loaded, so clicking before that would
        // miss it.
        assertTrue(await(gift::isShown, 8000));
        gift.performClick();
        // The click's dialog is taken as the latest one Robolectric saw shown.
        android.widget.TextView confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.torleren.component_liveproxy.R.id.btn_confirm);
        assertTrue("the dialog's button shows its word", await(() -> Screens.onScreen(confirm) && confirm.getText().length() > 0, 2000));
        // Returns the detail screen so the caller can look for the dialogs the confirm opened.
        confirm.performClick();
        return detail;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theGiftDialogTakesANonMemberToTheVipCentreAndAMemberToTheShareBoard() throws Exception {
        // The store is edited below before any screen loads the site.
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // ARouter keeps the first test's application for context-less navigation(); this test's is the one a new process has
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        // set with a null target works only because the field is static; it replaces the held
        // application with this test's.
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // Gson's parser reads this lenient form with unquoted keys and single quotes; the edit
        // makes site 301 convertible with both texts.
        server.store().edit("sites", 301, com.google.gson.JsonParser.parseString("{convertible: 1, buy_vip: {title: '开通会员', brief: '会员免费入场'},"
                + " send_ticket: {title: '赠送会场券', brief: '送好友一张入场券', num: 2}}").getAsJsonObject());
        // The first account is expected to land on the VIP centre, started from the application,
        // which next(null) reads.
        giftConfirmed("13800000002", "pass5678");
        assertEquals(com.torleren.ui.vip.detail.VipRightCenterActivity.class.getName(), next(null).getComponent().getClassName());
        // The second account stays on the detail screen; the share dialog fragment is polled in
        // its fragment manager for up to 3 s.
        GoSiteDetailActivity member = giftConfirmed("13800000004", "pass4004");
        assertTrue(await(() -> member.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.torleren.ui.share.ContentShareDialogFragment), 3000));
    }
}
