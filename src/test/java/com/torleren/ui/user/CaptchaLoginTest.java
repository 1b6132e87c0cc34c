/*
 * Robolectric tests of phone-code login against the stub backend. The Before method points the app
 * at the server and keeps both. open routes to the captcha screen with a phone, builds it and
 * waits until the server has issued a code and the resend countdown shows. Tests then type the
 * server's code or a wrong one into the screen's binding and check the user holder and the server
 * store.
 */
package com.torleren.ui.user;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.base.app.SdkProvider;
import com.torleren.bean.user.User;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.user.regLogin.CaptchaLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** Log in with a phone code: /user/login/captcha asks the server for a code, the typed code logs the user in. */
@RunWith(RobolectricTestRunner.class)
public class CaptchaLoginTest {
    @org.junit.After
    public void resetGlideTag() throws ReflectiveOperationException {
        com.torleren.testing.Backend.resetGlideTag();
    }

    private BackendServer server;
    private Application app;

    /**
     * Runs before each test, so open and the test body share the server this returns.
     */
    @Before
    public void pointAtBackend() {
        app = RuntimeEnvironment.getApplication();
        server = Backend.pointAppAt(app);
    }

    /** Opens the captcha login screen as BaseLoginActivity does: its route with the "phone" string. */
    private CaptchaLoginActivity open(String phone) throws InterruptedException {
        SdkProvider.getSdk();
        ARouter.getInstance().build("/user/login/captcha").withString("phone", phone).navigation(app);
        // The intent is read at once, with no looper idling between navigation and this check.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route opens a screen", intent);
        assertEquals(CaptchaLoginActivity.class.getName(), intent.getComponent().getClassName());
        CaptchaLoginActivity screen = Robolectric.buildActivity(CaptchaLoginActivity.class, intent).setup().get();
        // Opening the screen by itself asks for a code; the server's record of it for this phone
        // proves the request went out.
        assertTrue("the screen asks the server for a code", await(() -> server.captchaFor(phone) != null));
        assertTrue("the sent code starts the resend countdown", await(() -> screen.binding.resendText.length() > 0));
        assertFalse(screen.isFinishing());
        assertTrue("the code entry spans the form", screen.binding.codeInput.getWidth() > 200);
        return screen;
    }

    /**
     * Waits a fixed 5 s; idle() runs every task already due rather than stepping the clock, then
     * the condition is checked.
     */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    private static User currentUser() {
        return AppServiceLocator.INSTANCE.getUserHolder().getCurrentUser();
    }

    @Test
    public void theCodeFromTheServerLogsIn() throws Exception {
        String phone = "13800001111";
        CaptchaLoginActivity screen = open(phone);
        // The masked phone keeps the first three and last four digits with four stars between.
        assertTrue(String.join("\n", Screens.texts(screen)).contains("138****1111"));

        // Typing the code is enough: login follows from the entry, with no button tap.
        screen.binding.codeInput.setText(server.captchaFor(phone));
        assertTrue("login finishes the screen", await(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        User user = currentUser();
        assertNotNull(user);
        assertEquals(phone, user.getMobile());
        // The user's ssid must map to a user in the store, so it is a token the server issued.
        assertNotNull("the server opened a session for the user", server.store().userForToken(user.getSsid()));
    }

    @Test
    public void aWrongCodeIsRefusedAndCleared() throws Exception {
        String phone = "13800002222";
        CaptchaLoginActivity screen = open(phone);
        String code = server.captchaFor(phone);
        // Adds 1 modulo a million and pads to six digits, so it always differs from a six-digit
        // code: 999999 becomes 000000, 012345 becomes 012346.
        String wrong = String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);

        screen.binding.codeInput.setText(wrong);
        assertTrue("the code entry is cleared for another try", await(() -> screen.binding.codeInput.length() == 0));
        assertFalse(screen.isFinishing());
        User user = currentUser();
        // Either no one is signed in or someone other than this phone is.
        assertTrue(user == null || !phone.equals(user.getMobile()));
        // A refused code also leaves no user created for the phone in the store.
        assertNull(server.store().userByMobile(phone));
    }
}
