/*
 * Follows course bundle 31 from its route to a purchase the stub backend leaves unpaid. The test
 * opens CourseBundleActivity and checks its seeded texts, course count and buy button. A buy click
 * while signed out must start the login gateway. After signing in user 1001, the buy click must
 * open CourseBundlePayActivity, where Alipay is picked and payment is sent. It ends by reading the
 * bundle_order event the server stored, the failure toast, and course 201's paid state. Two @After
 * methods reset Backend and sign out.
 */
package com.torleren.ui.course.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.torleren.base.app.AppServiceLocator;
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
import java.util.List;
import java.util.function.BooleanSupplier;

/** A course bundle (route /courseBundle/gateway): its courses from the server; buying needs a user and stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CourseBundleTest {

    @After
    public void resetGlideTag() throws Exception {
        Backend.resetGlideTag();
    }

    @After
    public void signOut() {
        // Runs after every test, so a user signed in midway does not carry into the next one.
        AppServiceLocator.getUserHolder().updateUser(null);
    }

    /**
     * Idles the main looper once, then sleeps 20 ms and advances it 50 ms per round until done
     * holds or millis of wall time pass; it returns nothing, so callers assert the outcome
     * themselves.
     */
    private static void await(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        shadowOf(Looper.getMainLooper()).idle();
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Waits up to 5 s for the application's next started activity and fails the test at once if
     * none was recorded.
     */
    private static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        assertNotNull(next[0]);
        return next[0];
    }

    @Test
    public void theBundleShowsItsCoursesAndItsPurchaseStaysUnpaid() throws Exception {
        stubserver.BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // Bundle id 31 reappears below as the clid of the stored bundle_order event.
        ARouter.getInstance().build("/courseBundle/gateway").withInt("id", 31).navigation(RuntimeEnvironment.getApplication());
        Intent gateway = nextStarted();
        assertEquals(CourseBundleActivity.class.getName(), gateway.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(CourseBundleActivity.class, gateway).setup().visible().get();
        // Bundle texts arrive from the server after setup, so the test waits up to 10 s for the
        // seeded name.
        await(() -> Screens.texts(screen).contains("职场表达组合课"), 10000);
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("沟通 + 摄影，两门一起学"));
        // Compared with the formatted resource for a count of 2, so the check follows the
        // resource's text rather than a literal.
        assertTrue(texts.toString(), texts.contains(screen.getString(com.torleren.component_list.R.string.courseBundle_courseCount1, 2)));

        View buy = screen.findViewById(com.torleren.component_list.R.id.tv_buy);
        int[] at = new int[2];
        buy.getLocationInWindow(at);
        // The button's bottom must stay within the decor view, e.g. y 2200 plus height 120 fits
        // within a 2400 px window.
        assertTrue("the buy button is shown inside the window", buy.isShown() && buy.getHeight() > 0
                && at[1] + buy.getHeight() <= screen.getWindow().getDecorView().getHeight());
        // signed out: buying asks for a login first
        screen.findViewById(com.torleren.component_list.R.id.tv_buy).performClick();
        // Signed out, the same button starts LoginGatewayActivity instead of the pay screen.
        assertEquals(com.torleren.ui.user.LoginGatewayActivity.class.getName(), nextStarted().getComponent().getClassName());

        String session = server.store().openSession(server.store().userById(1001)).toString();
        // Signing in through the user holder is enough; the same bundle screen's next click goes
        // on to payment.
        AppServiceLocator.getUserHolder().updateUser(new com.google.gson.Gson().fromJson(session, com.torleren.bean.user.User.class));
        screen.findViewById(com.torleren.component_list.R.id.tv_buy).performClick();
        Intent pay = nextStarted();
        assertEquals(CourseBundlePayActivity.class.getName(), pay.getComponent().getClassName());
        Activity payScreen = Robolectric.buildActivity(CourseBundlePayActivity.class, pay).setup().visible().get();
        assertTrue("its toolbar names the screen", "Pay for the bundle".equals(payScreen.getTitle().toString()) && Screens.texts(payScreen).contains("Pay for the bundle"));
        ((RadioButton) payScreen.findViewById(com.torleren.component_list.R.id.rb_aliPay)).setChecked(true);
        // Idles so the radio button's change is handled before the buy click reads the chosen
        // method.
        shadowOf(Looper.getMainLooper()).idle();
        payScreen.findViewById(com.torleren.component_list.R.id.tv_gotoBuy).performClick();
        // The outcome of payment is a toast, so the test waits up to 10 s for any toast before
        // reading the server's events.
        await(() -> ShadowToast.getTextOfLatestToast() != null, 10000);

        List<JsonObject> orders = server.store().events("bundle_order");
        assertEquals(1, orders.size());
        assertEquals(31, orders.get(0).get("clid").getAsInt());
        // The Alipay radio choice reaches the server as pay_type alipay.
        assertEquals("alipay", orders.get(0).get("pay_type").getAsString());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Purchase failed"));
        // Course 201 must still be unpaid after the order is recorded.
        assertFalse("billing answers unpaid", server.store().isPaid("course", "201"));
    }
}
