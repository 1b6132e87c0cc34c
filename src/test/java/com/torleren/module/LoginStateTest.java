/*
 * Exercises login persistence against the test backend through the app's service locator.
 * loginByPhone asks for a code, reads the matching captcha back from the server, logs in through
 * UserManager and idles the main looper so the user is stored before any assertion. The tests
 * check that the stored user mirrors the server's answer, also under the older keys. They also
 * check that logout clears both the holder and storage, that a login older than thirty days reads
 * back as absent and empties the preferences, and that a wrong captcha throws and leaves nobody
 * current.
 */
package com.torleren.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adapter.ApiException;
import kotlin.Unit;
import stubserver.BackendServer;

/** Login state: UserManager logs in against the server, UserHolder keeps the user in LoginInfoPreferences for 30 days. */
@RunWith(RobolectricTestRunner.class)
public class LoginStateTest {
    @org.junit.After
    public void resetGlideTag() throws ReflectiveOperationException {
        com.torleren.testing.Backend.resetGlideTag();
    }

    /**
     * One number for every test here; captchaFor reads back the code the server issued for it.
     */
    private static final String PHONE = "13800000001";

    /**
     * sendPhoneCode runs first so the server has a captcha for PHONE to hand out. blockingGet
     * makes both calls synchronous, so the login result is ready when the method returns.
     */
    private static User loginByPhone(BackendServer server) {
        AppServiceLocator.INSTANCE.getUserAccountApi().sendPhoneCode(PHONE).blockingGet();
        User user = AppServiceLocator.INSTANCE.getUserManager().loginByMobile(PHONE, server.captchaFor(PHONE)).blockingGet().getContent();
        shadowOf(Looper.getMainLooper()).idle();
        return user;
    }

    @Test
    public void aPhoneLoginIsKeptAndLogoutForgetsIt() {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = Backend.pointAppAt(app);
        User user = loginByPhone(server);
        UserHolder holder = AppServiceLocator.INSTANCE.getUserHolder();
        // 1001 and the username are what the test backend answers for this number.
        assertEquals(1001, holder.getCurrentUser().getUid());
        assertEquals("小满", holder.getCurrentUser().getUsername());

        User stored = holder.getSpHolder().getUser();
        assertEquals(user.getSsid(), stored.getSsid());
        assertEquals(user.getOldssid(), stored.getOldssid());
        assertEquals(PHONE, stored.getMobile());
        // the keys older installs saved their session under
        SharedPreferences sp = holder.getSpHolder().getSp();
        // The same session is written a second time: id holds the uid, token_api1 the ssid and
        // token the oldssid.
        assertEquals(1001, sp.getInt("id", 0));
        assertEquals(user.getSsid(), sp.getString("token_api1", null));
        assertEquals(user.getOldssid(), sp.getString("token", null));

        // logout reports through a callback. Idling the looper lets its main-thread work finish
        // before the holder and store are checked.
        AppServiceLocator.INSTANCE.getUserManager().logout(app, ok -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(holder.getCurrentUser());
        assertNull(holder.getSpHolder().getUser());
    }

    @Test
    public void aStoredLoginExpiresAfterThirtyDays() {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        loginByPhone(server);
        LoginInfoPreferences store = AppServiceLocator.INSTANCE.getUserHolder().getSpHolder();
        SharedPreferences sp = store.getSp();
        assertNotNull(store.getUser());
        // 31L keeps the product in long arithmetic: 31 × 24 × 60 × 60 × 1000 = 2 678 400 000 ms,
        // which is more than int can hold. The result is one day past the 30-day limit, and commit
        // writes it synchronously so the next read sees it.
        sp.edit().putLong("loginTime", System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000).commit();
        assertNull(store.getUser());
        // Reading an expired login wipes the whole preferences file, not just the user entry.
        assertEquals(0, sp.getAll().size());
    }

    @Test
    public void aWrongCaptchaLogsNobodyIn() {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // Logging out first ensures a user left from an earlier login does not remain current, so
        // the final null check reflects only the failed login.
        AppServiceLocator.INSTANCE.getUserManager().logout(RuntimeEnvironment.getApplication(), ok -> Unit.INSTANCE);
        AppServiceLocator.INSTANCE.getUserAccountApi().sendPhoneCode(PHONE).blockingGet();
        // 000000x cannot match the server's captcha, so the login Single fails with ApiException,
        // and blockingGet rethrows it.
        assertThrows(ApiException.class, () -> AppServiceLocator.INSTANCE.getUserManager().loginByMobile(PHONE, "000000x").blockingGet());
        assertNull(AppServiceLocator.INSTANCE.getUserHolder().getCurrentUser());
    }
}
