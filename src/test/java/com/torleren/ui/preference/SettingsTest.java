/*
 * Tests the settings screen reached through the /preference/main route. It covers the account
 * entry leading to account binding and on to the bound-phone screen, and the content
 * recommendation switch for signed-in and signed-out users. Signed-in tests open a session for
 * stub user 1001 in the BackendServer's store and give the parsed User to the app's user holder.
 * The @After hook signs out and removes the locally stored switch value. await advances the main
 * looper in 50 ms steps, because server replies arrive back on the main thread.
 */
package com.torleren.ui.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.TwoStatePreference;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.testing.Backend;
import com.torleren.ui.user.accountBind.AccountBindActivity;
import com.torleren.ui.user.bindMobile.ShowMobileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** Settings (/preference/main): the account entry opens account binding, which shows the bound phone; the recommendation switch is stored by the server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Application app;
    private BackendServer server;

    @Before
    public void pointAtBackend() {
        app = RuntimeEnvironment.getApplication();
        // pointAppAt returns the stub server whose store the tests seed and later inspect.
        server = Backend.pointAppAt(app);
    }

    @After
    public void signOut() throws ReflectiveOperationException {
        AppServiceLocator.getUserHolder().updateUser(null);
        // The signed-out switch keeps its value on the device; drop it so no test sees another's.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("contentCustomer").commit();
        Backend.resetGlideTag();
    }

    /**
     * Polls for up to 10 s. Each pass advances the main looper by 50 ms, checks the condition,
     * then sleeps 20 ms, and a timeout returns false.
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
     * Shared by all three tests. It asserts that the route started PreferenceActivity, builds that
     * activity visible from the route's intent and runs pending work. It then returns the
     * activity's fragment so preferences can be looked up by key.
     */
    private PreferenceFragment openSettings() throws InterruptedException {
        ARouter.getInstance().build("/preference/main").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route starts a screen", intent);
        assertEquals(PreferenceActivity.class.getName(), intent.getComponent().getClassName());
        PreferenceActivity screen = Robolectric.buildActivity(PreferenceActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.mFragment;
    }

    @Test
    public void accountEntryOpensAccountBindingWithTheBoundPhone() throws Exception {
        // openSession returns the session as JSON, which Gson maps to the app's User so the holder
        // sees user 1001 signed in.
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
        PreferenceFragment settings = openSettings();
        Preference account = settings.findPreference("accountAndSafety");
        assertNotNull(account);
        account.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AccountBindActivity.class.getName(), next.getComponent().getClassName());

        // user/accountInfo's info: the phone shows, and tapping it shows the bound phone instead of binding one
        AccountBindActivity binding = Robolectric.buildActivity(AccountBindActivity.class, next).setup().visible().get();
        Preference phone = binding.mFragment.findPreference("accountBind_phone");
        // The summary is filled from the server's account info, so the test waits for it; the
        // number is what the test expects the stub store to hold for user 1001.
        assertTrue("the bound phone shows", await(() -> "13800000001".equals(String.valueOf(phone.getSummary()))));
        // ARouter keeps the application of the process's first test for context-less navigation(); this test's stands in
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        // The static field is overwritten by reflection and stays set for any later test in the
        // same process.
        context.setAccessible(true);
        context.set(null, app);
        phone.performClick();
        // A one-element array lets the lambda keep the intent it polls for, because a lambda can
        // capture only effectively final locals.
        Intent[] shown = new Intent[1];
        assertTrue(await(() -> (shown[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(ShowMobileActivity.class.getName(), shown[0].getComponent().getClassName());
    }

    @Test
    public void recommendationSwitchIsStoredForTheSignedInUser() throws Exception {
        // Clears any stored local value first, so only the server's mark can explain the unchecked
        // state checked below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("contentCustomer").commit();
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));

        // The user switched it off earlier; the screen's default (on) gives way to the server's state.
        server.store().setMark("contentCustomerOff", 1001, "users", 1001, true);

        PreferenceFragment settings = openSettings();
        TwoStatePreference recommend = settings.findPreference("contentCustomer");
        assertNotNull(recommend);
        // The test waits for the switch to be both enabled and unchecked, which it takes as the
        // server's state having loaded rather than the default still showing.
        assertTrue("the server's state (off) shows", await(() -> recommend.isEnabled() && !recommend.isChecked()));

        recommend.performClick();
        assertTrue("the switch turns on once the server stored it", await(() -> recommend.isEnabled() && recommend.isChecked()));
        // The click must remove the server's off mark for user 1001, not just flip the switch
        // locally.
        assertFalse(server.store().hasMark("contentCustomerOff", 1001, "users", 1001));
    }

    @Test
    public void signedOutRecommendationSwitchStaysOnTheDevice() throws Exception {
        AppServiceLocator.getUserHolder().updateUser(null);
        PreferenceFragment settings = openSettings();
        TwoStatePreference recommend = settings.findPreference("contentCustomer");
        assertTrue(await(recommend::isEnabled));
        // The starting state is read only after the switch is enabled, so the flip below is
        // measured from the loaded value.
        boolean before = recommend.isChecked();
        recommend.performClick();
        assertTrue(await(() -> recommend.isChecked() != before));
        // getBoolean falls back to before, so a key that was never written makes this assertion
        // fail, since before never equals !before.
        assertEquals(!before, settings.getPreferenceManager().getSharedPreferences().getBoolean("contentCustomer", before));
    }
}
