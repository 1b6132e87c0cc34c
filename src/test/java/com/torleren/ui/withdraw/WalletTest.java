/*
 * Runs the wallet route against a stub backend. A session opened on the server is parsed into a
 * User and installed as the signed-in user, and the wallet screen must then show the balance
 * figures and open the trade history from its menu. The second test signs out after the first load
 * and fires the refresh listener directly, expecting the spinner to stop. Because the server
 * answers off the main thread, await polls the main looper until a condition holds or ten seconds
 * pass. The @After method signs out, so no user leaks into the next test.
 */
package com.torleren.ui.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.component_list.R;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.withdraw.history.TradeRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** The wallet (/user/wallet): the signed-in user's balance from the server, and its trade history. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private Application app;
    private BackendServer server;

    @Before
    public void pointAtBackend() {
        app = RuntimeEnvironment.getApplication();
        server = Backend.pointAppAt(app);
    }

    /**
     * Clears the signed-in user after every test; otherwise the next test's wallet would start
     * with this test's session.
     */
    @After
    public void signOut() throws ReflectiveOperationException {
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    /**
     * Each round advances the main looper by 50 ms of virtual time, checks the condition, then
     * sleeps 20 ms of real time so background threads can deliver. After 10000 ms of wall-clock
     * time it returns false instead of throwing, so callers assert on the result.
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
    public void walletShowsBalanceAndOpensTradeHistory() throws Exception {
        // User 1001's server-side session is serialised to JSON and read back as a User. The app's
        // signed-in user then matches what the server issued.
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));

        ARouter.getInstance().build("/user/wallet").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route starts a screen", intent);
        assertEquals(WalletActivity.class.getName(), intent.getComponent().getClassName());
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().visible().get();
        // The balance arrives asynchronously, so the test waits until 120 shows. 35.50 is then
        // expected without further waiting.
        assertTrue(await(() -> Screens.texts(wallet).contains("120")));
        assertTrue(Screens.texts(wallet).contains("35.50"));
        assertTrue("the history action leaves room for the title", Screens.fitsWhole(wallet.getWindow().getDecorView(), "My wallet"));
        android.view.ViewGroup options = wallet.findViewById(R.id.cl_content);
        assertTrue("the top-up options and the pay button are within the window", Screens.onScreen(options.getChildAt(0)) && Screens.onScreen(wallet.findViewById(R.id.tv_pay)));

        // Calls the handler directly with a RoboMenuItem carrying the history id, instead of
        // clicking the toolbar.
        wallet.onOptionsItemSelected(new RoboMenuItem(R.id.action_transaction_history));
        Intent history = shadowOf(wallet).getNextStartedActivity();
        assertNotNull(history);
        assertEquals(TradeRecordActivity.class.getName(), history.getComponent().getClassName());
        Activity records = Robolectric.buildActivity(TradeRecordActivity.class, history).setup().visible().get();
        // The history list also loads asynchronously; "+60" is checked only once the first
        // expected text has appeared.
        assertTrue(await(() -> Screens.texts(records).contains("充值蛋币")));
        assertTrue(Screens.texts(records).contains("+60"));
        assertTrue(Screens.twoRowsOnScreen(records.findViewById(R.id.baseList_recyclerView)));
    }

    @Test
    public void pullingToRefreshWithoutAWalletStopsTheSpinner() throws Exception {
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
        ARouter.getInstance().build("/user/wallet").navigation(app);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        assertTrue(await(() -> Screens.texts(wallet).contains("120")));
        // Signing out only after the first load means the refresh below runs with no user to fetch
        // a wallet for.
        AppServiceLocator.getUserHolder().updateUser(null);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresher = wallet.findViewById(R.id.refresher);
        // mListener is SwipeRefreshLayout's private field. Reading it reflectively lets the test
        // call onRefresh as a pull gesture would, after setRefreshing(true) shows the spinner; if
        // the library renames the field, this throws NoSuchFieldException.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresher.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(refresher)).onRefresh();
        // Passes only if the screen calls setRefreshing(false) on this path within ten seconds.
        assertTrue("signed out, no wallet comes, and the spinner stops", await(() -> !refresher.isRefreshing()));
    }
}
