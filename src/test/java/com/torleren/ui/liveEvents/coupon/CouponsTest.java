/*
 * Tests the coupon screens against a local backend. Before each test user 1001 gets a session and
 * is put into the app's user holder, and after each test the user is cleared. Some tests record
 * extra coupon_grant events in the server store before routing to /mine/coupon, so the list
 * includes those coupons. The redeem test submits a word through the dialog and checks that
 * exactly one grant is recorded. The chooser test builds its intent through the Launcher and reads
 * the activity's result. Helpers search the view tree and build a diagnostic string from the list
 * and the request count.
 */
package com.torleren.ui.liveEvents.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.component_list.R;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.coupon.CouponChooseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** My coupons (/mine/coupon): the signed-in user's coupons by status, redeeming a coupon word, and the chooser of a pay dialog. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    /**
     * Set before every test and shared with the helpers and assertions.
     */
    private Application app;
    /**
     * The backend whose store the tests seed and inspect, and whose request log state() reports.
     */
    private BackendServer server;

    @Before
    public void pointAtBackend() {
        app = RuntimeEnvironment.getApplication();
        server = Backend.pointAppAt(app);
        // The session JSON for user 1001 is turned into text and parsed by Gson as a User, so the
        // holder gets the fields that session carries.
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
    }

    @After
    public void signOut() throws ReflectiveOperationException {
        // Clearing the user signs out, so the next test starts from its own sign-in.
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    /**
     * Same polling as elsewhere with a fixed 10 s limit: advance the main looper 50 ms, test,
     * sleep 20 ms.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myCouponsListTheUnusedOnesAndARedeemedWordAddsOne() throws Exception {
        ARouter.getInstance().build("/mine/coupon").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route starts a screen", intent);
        assertEquals(CouponListActivity.class.getName(), intent.getComponent().getClassName());
        CouponListActivity screen = Robolectric.buildActivity(CouponListActivity.class, intent).setup().visible().get();
        // On a timeout the message reports how many couponListNew requests were made and what the
        // list holds.
        assertTrue(state(screen, "coupon/couponListNew"), await(() -> shows(screen, "会员立减券")));
        assertTrue(shows(screen, "课程立减券"));
        // The title text must fit whole in the window even with the redeem action in the toolbar.
        assertTrue("the redeem action leaves room for the title", Screens.fitsWhole(screen.getWindow().getDecorView(), "My coupons"));

        // Calls the handler directly with a fake item carrying the action_code id, without
        // inflating the menu.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_code));
        // The latest dialog is the word-input dialog the action just opened.
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText code = findEditText(input.getWindow().getDecorView());
        code.setText("hello vip");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Exactly one grant is expected, which also shows the word was submitted only once.
        assertTrue(await(() -> server.store().events("coupon_grant").size() == 1));
        // The grant goes to the signed-in user.
        assertEquals(1001, server.store().events("coupon_grant").get(0).get("uid").getAsInt());
        // the rows no longer all fit the window: scroll to the end of the list as a user would
        assertTrue("the unused tab reloads with the granted coupon", await(() -> {
            // Only bound rows have views, so each pass scrolls to the last adapter position until
            // the new coupon's row is laid out.
            androidx.recyclerview.widget.RecyclerView list = findList(screen.getWindow().getDecorView());
            if (list != null && list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(screen, "新人会员券");
        }));
    }

    @Test
    public void aCouponWithoutAMainTitleIsListed() throws Exception {
        // Seeds a grant whose productAttribute has no mainTitle key, to check that such a coupon
        // still gets a row.
        server.store().record("coupon_grant", new Gson().fromJson("{\"uid\":1001,\"word\":\"\",\"coupon\":{\"id\":9100,\"code\":\"CP9100\","
                + "\"name\":\"无面额券\",\"scope\":\"member\",\"min_price\":0,\"price\":5,\"status\":0,\"productAttribute\":{\"price_type\":1}}}", com.google.gson.JsonObject.class));
        ARouter.getInstance().build("/mine/coupon").navigation(app);
        CouponListActivity screen = Robolectric.buildActivity(CouponListActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        assertTrue(await(() -> {
            androidx.recyclerview.widget.RecyclerView list = findList(screen.getWindow().getDecorView());
            if (list != null && list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(screen, "无面额券");
        }));
    }

    @Test
    public void aRowWhoseDetailsWereOpenShowsNoOldMessageWhenReusedForACouponWithoutOne() throws Exception {
        // Twelve extra coupons, with ids 9200 to 9211 and names ending 0 to 11, make the list
        // longer than the screen so rows get recycled.
        for (int i = 0; i < 12; i++) {
            server.store().record("coupon_grant", new Gson().fromJson("{\"uid\":1001,\"word\":\"\",\"coupon\":{\"id\":" + (9200 + i) + ",\"code\":\"CP" + (9200 + i) + "\","
                    + "\"name\":\"无说明券" + i + "\",\"scope\":\"member\",\"min_price\":0,\"price\":5,\"ctime\":\"2026-12-01\",\"expire\":\"2027-03-01\",\"status\":0,\"productAttribute\":{\"mainTitle\":\"¥5\",\"price_type\":1}}}", com.google.gson.JsonObject.class));
        }
        ARouter.getInstance().build("/mine/coupon").navigation(app);
        CouponListActivity screen = Robolectric.buildActivity(CouponListActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        assertTrue(await(() -> shows(screen, "会员立减券")));
        androidx.recyclerview.widget.RecyclerView list = findList(screen.getWindow().getDecorView());
        // Opens the details of the row at the top through its more button.
        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        assertTrue("the first coupon's details open", shows(screen, "仅限会员订单使用"));
        // scroll down as a finger would, so the rows that leave the top are reused below
        assertTrue(await(() -> {
            // Scrolls 100 px per pass until the last seeded coupon shows; by then the top rows
            // have been reused for coupons without details.
            list.scrollBy(0, 100);
            return shows(screen, "无说明券11");
        }));
        // A reused row must not keep the detail text of the coupon it showed before; the message
        // lists the screen's texts.
        assertFalse(Screens.texts(screen).toString(), shows(screen, "仅限会员订单使用"));
    }

    @Test
    public void theChooserShowsCouponsThePriceDoesNotReachAsDisabledAndReturnsTheChosenOne() throws Exception {
        // The 198 is the price that the row comment below compares against the disabled coupon's
        // 300 threshold.
        Intent intent = CouponChooseActivity.Launcher.createIntent(app, 2, "member", 198f, null, null);
        CouponChooseActivity screen = Robolectric.buildActivity(CouponChooseActivity.class, intent).setup().visible().get();
        assertTrue(state(screen, "coupon/useCouponList"), await(() -> shows(screen, "会员八折券")));
        // The coupon scope is member, so a course coupon must not be offered.
        assertFalse("a course coupon is not offered for a membership", shows(screen, "课程立减券"));

        androidx.recyclerview.widget.RecyclerView list = findList(screen.getWindow().getDecorView());
        // Waits for at least three children: the usable coupon, the separator and the disabled
        // coupon.
        assertTrue(await(() -> list.getChildCount() >= 3));
        // rows: the usable coupon, the separator, then the disabled one (its price 198 is below 300)
        assertTrue(list.getChildAt(0).isEnabled());
        assertFalse("a coupon the price does not reach can't be picked", list.getChildAt(2).isEnabled());
        // The summary's top at or below the price's bottom means the two are stacked rather than
        // overlapping.
        assertTrue("the disabled row's summary sits below its price", list.getChildAt(2).findViewById(R.id.tv_summary).getTop()
                >= list.getChildAt(2).findViewById(R.id.tv_price).getBottom());
        // Picking the usable row; idling runs the click's posted work before the result is read.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result intent carries the chosen Coupon as a parcelable under detail, with the
        // usable coupon's code.
        assertEquals("CP501", ((com.torleren.bean.ticket.Coupon) shadowOf(screen).getResultIntent().getParcelableExtra("detail")).getCode());
    }

    /**
     * Builds a failure message from the request count to the endpoint, the screen's texts and the
     * list's size, visibility, adapter count and child count.
     */
    private String state(Activity screen, String endpoint) {
        androidx.recyclerview.widget.RecyclerView list = findList(screen.getWindow().getDecorView());
        return "requests " + server.requestsTo(endpoint).size() + ", texts " + Screens.texts(screen)
                + (list == null ? ", no list" : ", list " + list.getWidth() + "x" + list.getHeight() + " visible " + list.getVisibility()
                + " adapter " + (list.getAdapter() == null ? "none" : list.getAdapter().getItemCount()) + " children " + list.getChildCount());
    }

    /** Whether a text on the screen holds this (a coupon's title starts with its product type badge). */
    private static boolean shows(Activity screen, String text) {
        // Substring match over every text, since a coupon title begins with its product badge.
        return Screens.texts(screen).stream().anyMatch(t -> t.contains(text));
    }

    /**
     * Returns the first EditText found depth-first, or null.
     */
    private static EditText findEditText(android.view.View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEditText(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /**
     * Depth-first in child order, so with nested lists the outermost is returned.
     */
    private static androidx.recyclerview.widget.RecyclerView findList(android.view.View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView r = findList(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
