/*
 * Opens VIP screens by route or from the main screen's VIP tab under Robolectric, with a fresh
 * stub backend for each test set up in @Before and the signed-in user cleared in @After. signIn
 * opens a server-side session for a stored user and gives its JSON, parsed into a User, to the
 * user holder. open routes with id 2 and builds the started activity as visible, and await is a
 * fixed 10-second looper poll. The assertions read both the screen (texts, dialogs, toasts,
 * layout) and the stub store's recorded events; the joining, redeeming and tab tests also check
 * that the user is still not a VIP afterwards.
 */
package com.torleren.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.bean.vip.VipPaymentMethod;
import com.torleren.ui.coupon.CouponChooseActivity;
import com.torleren.ui.main.MainBottomActivity;
import com.torleren.testing.AppStart;
import com.torleren.ui.vip.detail.VipRightCenterActivity;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.vip.newVip.privilege.VipPrivilegeActivity;
import com.torleren.ui.vip.pay.DialogSelectPayTypeActivity;
import com.torleren.ui.vip.pay.VipRedeemActivity;
import com.torleren.ui.vip.record.VipRenewalRecordListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** VIP screens opened by their routes: joining (the pay dialog), renewal records, code redeeming, privileges. */
@RunWith(RobolectricTestRunner.class)
public class VipCentreTest {
    /**
     * Set before each test together with the backend; open, id and the route calls all use it.
     */
    private Application app;
    private BackendServer server;

    /**
     * A new stub server for each test, so events and sessions from one test are not seen by the
     * next.
     */
    @Before
    public void pointAtBackend() {
        app = RuntimeEnvironment.getApplication();
        server = Backend.pointAppAt(app);
    }

    /**
     * Runs even when a test fails, so no signed-in user or reset-able state reaches the next test.
     */
    @After
    public void signOut() throws ReflectiveOperationException {
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    /**
     * The session the store opens for the user is serialised to JSON and read back as a User, so
     * the app holds the signed-in state for that stored user id.
     */
    private void signIn(int uid) {
        String session = server.store().openSession(server.store().userById(uid)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
    }

    /**
     * Steps the main looper 50 ms at a time with 20 ms real sleeps until done holds, giving up
     * after 10 s of wall time and returning false instead of throwing.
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

    /**
     * Every route gets the int extra id 2. The started intent is read at once, without polling, so
     * this relies on these routes starting their screen before navigation returns; the helper then
     * checks the class and builds the screen as visible.
     */
    private <T extends Activity> T open(String path, Class<T> screen) {
        ARouter.getInstance().build(path).withInt("id", 2).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route starts a screen", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /**
     * Looks up view ids by name at runtime from the app's own package.
     */
    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /**
     * AlertDialog shows its text in android.R.id.message; dialogs without that view give null,
     * which callers turn into the string "null" with String.valueOf.
     */
    private static String message(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void renewalRecordsShowTheSignedInUsersOrders() throws Exception {
        // User 1002 is the one whose stored renewal order carries the number checked below.
        signIn(1002);
        Activity screen = open("/vip/renewRecord", VipRenewalRecordListActivity.class);
        assertTrue(await(() -> Screens.texts(screen).contains("VM202610010001")));
        assertTrue(Screens.texts(screen).contains("连续包月"));
        // Two rows of the base list fitting on screen shows that the list is laid out, not
        // collapsed.
        assertTrue(Screens.twoRowsOnScreen(screen.findViewById(id("baseList_recyclerView"))));
    }

    @Test
    public void redeemingAsksFirstThenSpendsTheCodeWithoutGrantingVip() throws Exception {
        signIn(1001);
        Activity screen = open("/vip/redeem", VipRedeemActivity.class);
        TextView input = screen.findViewById(id("ed_input"));
        TextView confirm = screen.findViewById(id("tv_finish"));
        assertTrue("the code input and the confirm button are inside the window", Screens.onScreen(input) && input.getHint().length() > 0
                && Screens.onScreen(confirm) && confirm.getText().length() > 0);
        // The code must match one the stub store knows, so the server can describe it in the
        // confirm dialog.
        input.setText("VIP30A");
        screen.findViewById(id("tv_finish")).performClick();

        // The first dialog is the query showing the server's description of the code.
        assertTrue("the server's description of the code is asked about", await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && String.valueOf(message(d)).contains("月卡会员");
        }));
        assertTrue("nothing is spent before the user confirms", server.store().events("vip_redeem").isEmpty());
        AlertDialog query = (AlertDialog) ShadowDialog.getLatestDialog();
        query.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // d != query makes sure the wait stops on a new dialog, the success answer, not on the
        // query still showing.
        assertTrue(await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != query && d != null && d.isShowing() && String.valueOf(message(d)).startsWith("已兑换");
        }));
        assertEquals(1, server.store().events("vip_redeem").size());
        assertEquals(1001, server.store().events("vip_redeem").get(0).get("uid").getAsInt());
        // The redeem event is recorded for user 1001, yet the store still reports no VIP for that
        // user.
        assertFalse("a redeemed code alone makes no VIP", server.store().isVip(server.store().userById(1001)));

        // Dismissing the success dialog, rather than pressing a button on it, is what finishes the
        // screen.
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue("closing the success dialog ends the screen with OK", await(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void spentCodeIsRefusedBeforeAnyConfirmDialog() throws Exception {
        signIn(1001);
        // Seeding a redeem of the same code by user 1002 makes the store treat VIP30A as already
        // spent.
        server.store().record("vip_redeem", new Gson().fromJson("{\"code\":\"VIP30A\",\"uid\":1002}", com.google.gson.JsonObject.class));
        Activity screen = open("/vip/redeem", VipRedeemActivity.class);
        ((TextView) screen.findViewById(id("ed_input"))).setText("VIP30A");
        screen.findViewById(id("tv_finish")).performClick();
        // The latest dialog existing but not showing means the progress dialog closed and no
        // confirm dialog opened after it.
        assertTrue("the request ends with its progress dialog closed and no confirm dialog after it", await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && !d.isShowing();
        }));
        // Only the seeded event remains, so nothing was spent a second time.
        assertEquals(1, server.store().events("vip_redeem").size());
    }

    @Test
    public void privilegesOpenOnTheRequestedOne() throws Exception {
        Activity screen = open("/vip/right/summary", VipPrivilegeActivity.class);
        ViewPager2 pager = screen.findViewById(id("vp_content"));
        // The pager is ready once its adapter holds three privileges.
        assertTrue(await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3));
        // The id 2 that open passes selects the second page, index 1.
        assertEquals("the page of privilege id 2", 1, pager.getCurrentItem());
        assertTrue("the tabs and the pages are inside the window", Screens.onScreen(screen.findViewById(id("tabs"))) && Screens.onScreen(pager));
        assertTrue(await(() -> Screens.texts(screen).contains("付费直播八折")));
        assertTrue(Screens.texts(screen).contains("会员权益以实际开通的会员类型为准"));
    }

    @Test
    public void joiningCreatesAnUnpaidOrderWithTheRecommendedCouponAndGrantsNoVip() throws Exception {
        signIn(1001);
        // the VIP tab opens /vip/pay with the chosen plan as "detail"
        VipPaymentMethod plan = new Gson().fromJson(server.store().vip().getAsJsonArray("payment_methods").get(1), VipPaymentMethod.class);
        ARouter.getInstance().build("/vip/pay").withParcelable("detail", plan).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route starts a screen", intent);
        assertEquals(DialogSelectPayTypeActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(DialogSelectPayTypeActivity.class, intent).setup().visible().get();
        assertTrue(Screens.texts(screen).contains("年卡"));
        // The chosen coupon's discount appears as -¥20.00 once the coupon request returns.
        assertTrue("the usable member coupon that takes most off is chosen", await(() -> Screens.texts(screen).contains("-¥20.00")));
        for (String choice : new String[] {"tv_weChat", "tv_aliPay"}) {
            TextView view = screen.findViewById(id(choice));
            assertTrue(choice + " shows its label", Screens.onScreen(view) && view.getText().length() > 0);
        }

        screen.findViewById(id("fl_coupon")).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the coupon row opens the chooser through /payDiscount/iProvider", chooser);
        assertEquals(CouponChooseActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals("member", chooser.getStringExtra("couponType"));
        // The chooser receives the member coupon type and the plan's price of 198, which it uses
        // to filter usable coupons.
        assertEquals(198f, chooser.getFloatExtra("price", 0f), 0f);

        // Choosing a pay method is what sends the order, with no separate confirm step.
        screen.findViewById(id("tv_aliPay")).performClick();
        assertTrue(await(() -> server.store().events("vip_order").size() == 1));
        JsonObject order = server.store().events("vip_order").get(0);
        assertEquals(1001, order.get("uid").getAsInt());
        // The order records the plan's id, the pay type, the user and the coupon that was picked
        // automatically.
        assertEquals(2, order.get("payment_method_id").getAsInt());
        assertEquals("alipay", order.get("pay_type").getAsString());
        assertEquals("CP501", order.get("coupon_id").getAsString());
        // The stub's payment answer is unpaid, which the screen reports as a toast.
        assertTrue("Alipay answers unpaid", await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertFalse("an unpaid order keeps the dialog open", screen.isFinishing());
        assertFalse(server.store().isVip(server.store().userById(1001)));
    }

    @Test
    public void vipTabOpensTheCentreWithTheUsersStateAndServerPlansAndJoiningGoesToPay() throws Exception {
        signIn(1001);
        // AppStart.toMainScreen builds the main screen with its bottom tabs.
        MainBottomActivity main = AppStart.toMainScreen();
        main.findViewById(id("include_vip")).performClick();
        assertTrue("the VIP tab shows the member card", await(() -> main.findViewById(id("tv_renew")) != null));
        ((androidx.recyclerview.widget.RecyclerView) main.findViewById(id("rv_content"))).scrollBy(0, 300);
        assertTrue("the tab's rights show the privileges", await(() -> main.findViewById(id("fb_enjoyRights")) != null
                && ((android.view.ViewGroup) main.findViewById(id("fb_enjoyRights"))).getChildCount() == 3));
        main.findViewById(id("tv_renew")).performClick();
        Intent intent = null;
        // Drains every intent started within 2 s windows, keeping the one for the VIP centre, as
        // tapping the card may start other screens too.
        for (Intent next; (next = Screens.awaitStarted(main, 2000)) != null; ) {
            if (VipRightCenterActivity.class.getName().equals(next.getComponent().getClassName())) intent = next;
        }
        assertNotNull("the card's button opens /vip/vipCenter", intent);
        Activity centre = Robolectric.buildActivity(VipRightCenterActivity.class, intent).setup().visible().get();
        // The centre shows the user's name, the not-yet-a-member state, the yearly plan and the
        // number of rights, all from the stub server.
        assertTrue(await(() -> Screens.texts(centre).containsAll(java.util.Arrays.asList("小满", "尚未开通会员", "年卡", "开通享3项权益"))));
        assertFalse("this channel has no VIP withholding, so the monthly subscription plan is left out", Screens.texts(centre).contains("连续包月"));
        androidx.recyclerview.widget.RecyclerView plans = centre.findViewById(id("rv_payType"));
        assertTrue("the plan and the join button are within the window", Screens.onScreen(plans.getChildAt(0)) && Screens.onScreen(centre.findViewById(id("tv_buy"))));
        android.view.ViewGroup rights = centre.findViewById(id("fb_enjoyRights"));
        assertTrue("the rights show", rights.getChildCount() > 0 && rights.getChildAt(0).isShown() && rights.getChildAt(0).getHeight() > 0);

        centre.findViewById(id("tv_buy")).performClick();
        Intent pay = null;
        // Polls in 200 ms slices for up to 10 s, because the join button first waits for a server
        // check on the plan.
        for (long end = System.currentTimeMillis() + 10000; pay == null && System.currentTimeMillis() < end; ) {
            pay = Screens.awaitStarted(centre, 200);
        }
        assertNotNull("joining asks the server whether the plan may be bought, then opens /vip/pay", pay);
        assertEquals(DialogSelectPayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(2, ((VipPaymentMethod) pay.getParcelableExtra("detail")).getId());
        // Opening the pay dialog alone creates no order and grants no VIP.
        assertTrue(server.store().events("vip_order").isEmpty());
        assertFalse(server.store().isVip(server.store().userById(1001)));
    }

    /** A VIP tab section title without a more page hides "more" and takes no taps. */
    @Test
    public void aVipSectionTitleWithoutAMorePageTakesNoTaps() throws Exception {
        // No user is signed in, so the tab is shown in its signed-out state.
        MainBottomActivity main = AppStart.toMainScreen();
        main.findViewById(id("include_vip")).performClick();
        assertTrue(await(() -> main.findViewById(id("tv_renew")) != null));
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(id("rv_content"));
        // Scrolling 600 px brings the course section's title row into the laid-out part of the
        // list.
        list.scrollBy(0, 600);
        java.util.ArrayList<View> titles = new java.util.ArrayList<>();
        // findViewsWithText adds every view whose text matches to titles, and the poll ends once
        // any is found.
        assertTrue(await(() -> { list.findViewsWithText(titles, "会员课程", View.FIND_VIEWS_WITH_TEXT); return !titles.isEmpty(); }));
        // The matching text view's parent is taken as the section's title row, which holds the
        // more view.
        View row = (View) titles.get(0).getParent();
        assertFalse(row.findViewById(id("tv_more")).isShown());
        assertFalse("the row takes no taps", row.isClickable());
    }

    @Test
    public void aMembersPptRightOpensThePptListAndOpeningOneCountsAView() throws Exception {
        // User 1004 is a member, so the centre shows five rights instead of three.
        signIn(1004);
        MainBottomActivity main = AppStart.toMainScreen();
        main.findViewById(id("include_vip")).performClick();
        assertTrue(await(() -> main.findViewById(id("tv_renew")) != null));
        main.findViewById(id("tv_renew")).performClick();
        Intent intent = null;
        // Keeps the last intent started from the main screen, expected to be the VIP centre.
        for (Intent next; (next = Screens.awaitStarted(main, 2000)) != null; ) intent = next;
        Activity centre = Robolectric.buildActivity(VipRightCenterActivity.class, intent).setup().visible().get();
        android.view.ViewGroup rights = centre.findViewById(id("fb_enjoyRights"));
        assertTrue("a member also has the upgrade and the PPT library", await(() -> rights.getChildCount() == 5));
        // The fifth right, index 4, opens the PPT library list.
        rights.getChildAt(4).performClick();
        Intent ppt = Screens.awaitStarted(centre, 3000);
        assertEquals(com.torleren.ui.vip.newVip.privilege.TalkShowPptListActivity.class.getName(), ppt.getComponent().getClassName());
        com.torleren.ui.vip.newVip.privilege.TalkShowPptListActivity list = Robolectric.buildActivity(com.torleren.ui.vip.newVip.privilege.TalkShowPptListActivity.class, ppt).setup().visible().get();
        assertTrue(String.valueOf(Screens.texts(list)), await(() -> Screens.texts(list).containsAll(java.util.Arrays.asList("职场表达", "演讲技巧", "三分钟讲清一件事", "会议中的倾听"))));
        // each row: the talker's background lies behind the avatar and name, no empty block or label under the title
        android.view.ViewGroup rows = list.getFragments().get(0).getRecyclerView();
        // For every bound row, the talker background's bounds must contain both the avatar and the
        // name, and the view count label must have zero height.
        assertTrue(await(() -> java.util.stream.IntStream.range(0, rows.getChildCount()).mapToObj(rows::getChildAt).allMatch(row -> {
            View back = row.findViewById(id("v_talker")), avatar = row.findViewById(id("iv_talker")), name = row.findViewById(id("tv_talkerName"));
            android.graphics.Rect b = new android.graphics.Rect(back.getLeft(), back.getTop(), back.getRight(), back.getBottom());
            return b.contains(avatar.getLeft(), avatar.getTop(), avatar.getRight(), avatar.getBottom())
                    && b.contains(name.getLeft(), name.getTop(), name.getRight(), name.getBottom()) && row.findViewById(id("tv_view")).getHeight() == 0;
        })));
        // Opening the first PPT reports one view to the server, recorded as a ppt_view event with
        // id 1.
        list.getFragments().get(0).getRecyclerView().getChildAt(0).performClick();
        assertTrue(await(() -> server.store().events("ppt_view").size() == 1));
        assertEquals(1, server.store().events("ppt_view").get(0).get("id").getAsInt());
    }

    @Test
    public void thePptListKeepsItsCategoryWhenTheSystemRecreatesIt() throws Exception {
        // The route is called without extras, so the list opens on its default category.
        ARouter.getInstance().build("/vip/talkShowPpt").navigation(app);
        org.robolectric.android.controller.ActivityController<com.torleren.ui.vip.newVip.privilege.TalkShowPptListActivity> list =
                Robolectric.buildActivity(com.torleren.ui.vip.newVip.privilege.TalkShowPptListActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible();
        assertTrue(await(() -> Screens.texts(list.get()).contains("三分钟讲清一件事")));
        // The category of the activity's first fragment is kept to compare with after the
        // recreation.
        int shown = list.get().getFragments().get(0).getCategoryId();
        // recreate destroys the activity and builds it again from saved state, as the system does
        // after a configuration change.
        list.recreate();
        // The restored fragment is found in the support fragment manager but not in the new
        // activity's own getFragments list; its category must equal the one shown before.
        assertTrue("the restored page keeps the category it showed", list.get().getSupportFragmentManager().getFragments().stream().anyMatch(f ->
                f instanceof com.torleren.ui.vip.newVip.privilege.TalkShowPptListFragment && !list.get().getFragments().contains(f) && ((com.torleren.ui.vip.newVip.privilege.TalkShowPptListFragment) f).getCategoryId() == shown));
    }
}
