/*
 * Tests the ticket order screens for user 1001 against a local backend. One test walks from the
 * main screen's avatar through the user centre to the list. The other routes straight to
 * /mine/liveEvent. View ids are looked up by name at runtime, rows are matched by their
 * order-number text, and each started screen is built from the recorded intent that names its
 * class. The closing test checks the recorded close event and that the list reloads without that
 * order.
 */
package com.torleren.ui.liveEvents.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.testing.AppStart;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.liveEvents.ticketDetail.TicketOrderDetailActivity;
import com.torleren.ui.main.MainBottomActivity;
import com.torleren.ui.my.UserCenterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** My tickets (/mine/liveEvent), from the user centre's ticket button: the user's ticket orders from the server, a paid one's detail, closing an unpaid one. */
@RunWith(RobolectricTestRunner.class)
public class TicketOrdersTest {

    /**
     * Signs out and resets the Glide tag after every test, even a failed one.
     */
    @After
    public void signOut() throws ReflectiveOperationException {
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Looks the id up by name in the application's package; an unknown name gives 0, which no
     * view's id matches.
     */
    private static int id(String name) {
        Application app = RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /**
     * isShown requires the view and all its ancestors to be visible, so hidden copies of an id are
     * skipped; the first hit depth-first is returned.
     */
    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The list's row whose order number is this one, or null. */
    private static View row(Activity screen, String orderNo) {
        RecyclerView list = list(screen.getWindow().getDecorView());
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView no = list.getChildAt(i).findViewById(id("tv_orderId"));
            if (no != null && orderNo.contentEquals(no.getText())) return list.getChildAt(i);
        }
        return null;
    }

    private static String state(Activity screen, BackendServer server) {
        RecyclerView list = list(screen.getWindow().getDecorView());
        return "requests " + server.requestsTo("order/orderList").size() + ", texts " + Screens.texts(screen)
                + (list == null ? ", no list" : ", list " + list.getWidth() + "x" + list.getHeight() + " visible " + list.getVisibility()
                + " adapter " + (list.getAdapter() == null ? "none" : list.getAdapter().getItemCount()) + " children " + list.getChildCount());
    }

    /**
     * Pops recorded intents until one targets the given class, dropping all the others; returns
     * null once the queue is empty.
     */
    private static Intent nextStarted(Application app, Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        return null;
    }

    /**
     * Fails with the screen's name if no intent for it was recorded, then creates, resumes and
     * attaches the activity.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        Intent intent = nextStarted(RuntimeEnvironment.getApplication(), screen);
        assertNotNull(screen.getSimpleName() + " is started", intent);
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** Signs 1001 in and opens their tickets from the main screen's avatar -> user centre -> tickets. */
    private static TicketOrderListActivity openMyTickets(BackendServer[] server) throws Exception {
        MainBottomActivity main = AppStart.toMainScreen();
        server[0] = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        String session = server[0].store().openSession(server[0].store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
        assertTrue(await(() -> shown(main.getWindow().getDecorView(), id("iv_headerImg")) != null));
        shown(main.getWindow().getDecorView(), id("iv_headerImg")).performClick();
        UserCenterActivity centre = open(UserCenterActivity.class);
        assertTrue(await(() -> shown(centre.getWindow().getDecorView(), id("item_ticketOrder")) != null));
        shown(centre.getWindow().getDecorView(), id("item_ticketOrder")).performClick();
        return open(TicketOrderListActivity.class);
    }

    @Test
    public void theUserCentreOpensTheUsersTicketOrdersAndAPaidOneShowsItsTicket() throws Exception {
        BackendServer[] server = new BackendServer[1];
        TicketOrderListActivity tickets = openMyTickets(server);

        // 1001's two orders, newest first; 1002's order is not theirs
        assertTrue(state(tickets, server[0]), await(() -> row(tickets, "TK202612010001") != null && row(tickets, "TK202612020002") != null));
        assertTrue(Screens.texts(tickets).contains("快讲之夜·北京站"));
        // This order number is the other user's and must not be listed.
        assertFalse(Screens.texts(tickets).contains("TK202612030003"));

        row(tickets, "TK202612010001").performClick();
        TicketOrderDetailActivity detail = open(TicketOrderDetailActivity.class);
        // The title must name the ticket rather than the app.
        assertEquals("the screen is named as the ticket it shows, not as the app", "Ticket", detail.getTitle().toString());
        assertTrue(Screens.texts(detail).contains("表达力大会·上海站"));
        assertTrue(Screens.texts(detail).contains("上海国际会议中心"));
        assertTrue(Screens.texts(detail).contains("398.00"));
        android.view.View title = detail.findViewById(id("tv_title"));
        // The ticket's title must be laid out with a height and end inside the window's bottom.
        assertTrue("the ticket's title is inside the window", title.getHeight() > 0 && title.getBottom() <= detail.getWindow().getDecorView().getHeight());
        ImageView qr = detail.findViewById(id("iv_qrCode"));
        // The QR code may be drawn later, so its drawable is polled for.
        assertTrue("the ticket's QR code is drawn", await(() -> qr.getDrawable() != null));
    }

    @Test
    public void anUnpaidOrderOpensNoTicketAndClosingItTakesItOffTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = Backend.pointAppAt(app);
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
        ARouter.getInstance().build("/mine/liveEvent").navigation(app);
        TicketOrderListActivity tickets = open(TicketOrderListActivity.class);
        assertTrue(state(tickets, server), await(() -> row(tickets, "TK202612020002") != null && row(tickets, "TK202612010001") != null));
        View unpaid = row(tickets, "TK202612020002");
        // The paid order's row has no visible close button.
        assertFalse("a paid order has no close button", row(tickets, "TK202612010001").findViewById(id("tv_doClose")).isShown());
        // Each pair names an order and a view id: the close button on the unpaid order and the
        // success mark on the paid one, each on screen with some text.
        for (String[] mark : new String[][] {{"TK202612020002", "tv_doClose"}, {"TK202612010001", "tv_success"}}) {
            TextView view = row(tickets, mark[0]).findViewById(id(mark[1]));
            assertTrue(mark[1] + " shows its word inside the window", Screens.onScreen(view) && view.getText().length() > 0);
        }

        unpaid.performClick();
        // Runs the click's posted work before checking; nextStarted then drains the queue and must
        // find no detail screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("an unpaid order has no ticket to show", nextStarted(RuntimeEnvironment.getApplication(), TicketOrderDetailActivity.class));

        unpaid.findViewById(id("tv_doClose")).performClick();
        assertTrue(await(() -> server.store().events("ticket_order_close").size() == 1));
        // The close event carries the server-side id of the unpaid order.
        assertEquals(7002, server.store().events("ticket_order_close").get(0).get("id").getAsInt());
        // After the reload the unpaid row is gone while the paid one stays.
        assertTrue("the list reloads without it", await(() -> row(tickets, "TK202612020002") == null && row(tickets, "TK202612010001") != null));
    }
}
