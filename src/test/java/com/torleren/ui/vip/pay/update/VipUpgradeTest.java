/*
 * Follows one path through the VIP screens under Robolectric against a stub backend: from a paid
 * member's rights centre, through the upgrade offer and its price explanation, to the pay-choice
 * screen and the order the server records. Each hop clicks a view, takes the started intent and
 * builds the next activity from it by hand, so extras pass along as the app would pass them. The
 * @Before step points the app at a fresh server, and @After clears the signed-in user and the
 * Glide tag, both of which are shared between tests.
 */
package com.torleren.ui.vip.pay.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.vip.detail.VipRightCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * A member's VIP centre lists the upgrade among its rights; its page address opens /vip/upgrade, which names no level
 * (the screen reads an unnamed parameter), so the server offers the level above the member's: SVIP.
 */
@RunWith(RobolectricTestRunner.class)
public class VipUpgradeTest {
    private Application app;
    private BackendServer server;

    @Before
    public void pointAtBackend() {
        app = RuntimeEnvironment.getApplication();
        // The returned server serves the screens and logs the events, such as vip_order, that the
        // test reads at the end.
        server = Backend.pointAppAt(app);
    }

    @After
    public void signOut() throws ReflectiveOperationException {
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    /**
     * Steps the main looper 50 ms at a time and checks the condition each round, giving up after
     * ten seconds with false.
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
    public void theCentresUpgradeRightOpensTheServersSvipOffer() throws Exception {
        // The user is marked paid before the session is opened, so the session the app receives
        // already describes a member.
        server.markPaid("vip", "1001");
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));

        ARouter.getInstance().build("/vip/vipCenter").navigation(app);
        Intent toCentre = shadowOf(app).getNextStartedActivity();
        assertEquals(VipRightCenterActivity.class.getName(), toCentre.getComponent().getClassName());
        Activity centre = Robolectric.buildActivity(VipRightCenterActivity.class, toCentre).setup().visible().get();
        // the rights tiles (icons): the three privileges, then the member's upgrade and PPT library
        ViewGroup rights = centre.findViewById(app.getResources().getIdentifier("fb_enjoyRights", "id", app.getPackageName()));
        // Five tiles are expected, the three privileges then upgrade and PPT library, which makes
        // index 3 the upgrade tile.
        assertTrue("a member's rights include the upgrade", await(() -> rights.getChildCount() == 5));
        rights.getChildAt(3).performClick();
        // The tile's page address may start the screen after some delay, so the test waits up to
        // 3000 ms for the started intent.
        Intent toUpgrade = Screens.awaitStarted(centre, 3000);
        assertNotNull("the right's page address opens a screen", toUpgrade);
        assertEquals(VipUpdateActivity.class.getName(), toUpgrade.getComponent().getClassName());

        Activity upgrade = Robolectric.buildActivity(VipUpdateActivity.class, toUpgrade).setup().visible().get();
        boolean shown = await(() -> Screens.texts(upgrade).containsAll(
                Arrays.asList("升级SVIP", "补差价升级，剩余会员时长按比例折算", "SVIP专属课程")));
        assertTrue(Screens.texts(upgrade).toString(), shown);
        // Some text must contain 158, the upgrade price the formula below works out.
        assertTrue(Screens.texts(upgrade).toString(), Screens.texts(upgrade).stream().anyMatch(t -> t.contains("158")));
        android.view.View buy = upgrade.findViewById(app.getResources().getIdentifier("tv_buy", "id", app.getPackageName()));
        // The button must have height and its bottom must not pass the decor view's height, so it
        // is laid out inside the window.
        assertTrue("the buy button is inside the window", buy.getHeight() > 0 && buy.getBottom() <= upgrade.getWindow().getDecorView().getHeight());
        // the price icon explains the price: the formula holds both prices and what is paid
        upgrade.findViewById(app.getResources().getIdentifier("iv_aboutPrice", "id", app.getPackageName())).performClick();
        android.app.Dialog explain = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TextView formula = explain.findViewById(app.getResources().getIdentifier("tv_formula", "id", app.getPackageName()));
        // The arithmetic behind the price: 398 minus 198 is 200, times 288 is 57600, divided by
        // 365 is about 157.8, shown rounded as 158.
        assertEquals("(398-198)×288/365≈158", formula.getText().toString());
        // Upgrade now: the pay choices for the upgrade at its price; Alipay makes an unpaid order at that price
        explain.dismiss();
        // Buying starts the pay-choice screen with a VipPaymentMethod in the detail extra, whose
        // price must be the same 158.
        buy.performClick();
        Intent toPay = Screens.awaitStarted(upgrade, 3000);
        assertEquals("158", ((com.torleren.bean.vip.VipPaymentMethod) toPay.getParcelableExtra("detail")).getPrice());
        // The pay screen is built from that intent so it reads the same detail extra.
        Activity pay = Robolectric.buildActivity(com.torleren.ui.vip.pay.DialogSelectPayTypeActivity.class, toPay).setup().visible().get();
        assertTrue(Screens.texts(pay).containsAll(Arrays.asList("升级SVIP", "支付宝支付")));
        pay.findViewById(app.getResources().getIdentifier("tv_aliPay", "id", app.getPackageName())).performClick();
        // The Alipay click creates an order on the server; the wait also needs a toast so the
        // screen has handled the reply before the order price is read.
        assertTrue(await(() -> server.store().events("vip_order").size() == 1 && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null));
        assertEquals("158", server.store().events("vip_order").get(0).get("price").getAsString());
    }
}
