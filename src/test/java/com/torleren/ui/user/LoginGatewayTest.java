/*
 * Each test starts logged out, with the app pointed at a BackendServer, reaches the main screen
 * through AppStart and goes through openLoginPage. That helper checks that the gateway forwards
 * with FLAG_ACTIVITY_FORWARD_RESULT and finishes itself. Because the login page keeps the looper
 * busy, waits advance the clock in small slices instead of idling until empty. Results between
 * screens are handed on by hand with receiveResult. Login state is checked both on the user in
 * memory and on the copy from getSpHolder().
 */
package com.torleren.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.testing.AppStart;
import com.torleren.testing.Backend;
import com.torleren.ui.main.MainBottomActivity;
import com.torleren.ui.preference.PreferenceActivity;
import com.torleren.ui.user.regLogin.CaptchaLoginActivity;
import com.torleren.ui.user.regLogin.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import stubserver.BackendServer;

/**
 * Log in from a screen that needs it: the screen opens /user/loginGateway for a result as its callers do, the gateway
 * (no one-key login here) forwards to the login page /user/loginImpl, the phone form asks for a code, and the code
 * from the server logs the user in; the result reaches the screen that asked. Logging out in settings signs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginGatewayTest {
    /**
     * Any non-negative value works: it makes ARouter start the gateway for a result, so the start
     * is recorded on main's for-result list.
     */
    private static final int REQUEST_LOGIN = 77;

    private BackendServer server;
    private Application app;

    @Before
    public void pointAtBackend() {
        app = RuntimeEnvironment.getApplication();
        server = Backend.pointAppAt(app);
        // Clears any stored login so each test starts signed out. The callback ignores its outcome
        // and returns Unit, as a Kotlin function type requires.
        AppServiceLocator.INSTANCE.getUserManager().logout(app, ok -> Unit.INSTANCE);
        // Lets the logout's posted work finish before the test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    /**
     * Polls for at most 5000 ms of wall time. Each round runs only the tasks due within the next
     * 50 ms of looper time, so work that keeps rescheduling itself cannot trap the wait; it then
     * sleeps 20 ms for background threads.
     */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** The main screen asks for a login; returns the login page the gateway forwarded to. */
    private LoginActivity openLoginPage(MainBottomActivity main) {
        // Started from main rather than from the application, so the result has a caller to return
        // to.
        ARouter.getInstance().build("/user/loginGateway").navigation(main, REQUEST_LOGIN);
        Intent toGateway = shadowOf(main).getNextStartedActivityForResult().intent;
        // Clears main's records so later reads of main's starts, such as the settings screen's,
        // see only new starts.
        shadowOf(main).clearNextStartedActivities();
        assertEquals(LoginGatewayActivity.class.getName(), toGateway.getComponent().getClassName());
        ActivityController<LoginGatewayActivity> gateway = Robolectric.buildActivity(LoginGatewayActivity.class, toGateway).setup();
        // Runs the gateway's posted work so its forward to the login page has happened.
        shadowOf(Looper.getMainLooper()).idle();
        Intent toLogin = shadowOf(gateway.get()).getNextStartedActivity();
        assertNotNull("the gateway opens the login page", toLogin);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue("the gateway hands its caller the login page's result",
                (toLogin.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue("the gateway steps aside", gateway.get().isFinishing());
        // The login page plays its background video: with the player stand-in no frame ever comes, so the loading
        // spinner animates for ever and the looper never idles: await() steps it 50 ms at a time.
        return Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
    }

    @Test
    public void aPhoneCodeFromTheLoginPageLogsIn() throws Exception {
        MainBottomActivity main = AppStart.toMainScreen();
        // Confirms the @Before logout held, so the login asserted later comes from this flow.
        assertNull(AppServiceLocator.INSTANCE.getUserHolder().getCurrentUser());
        LoginActivity login = openLoginPage(main);

        String phone = "13800003333";
        login.viewBinding.etPhone.setText(phone);
        // Ticks the terms box; without it no code is asked for, as the last test shows.
        login.viewBinding.cbEula.setChecked(true);
        login.viewBinding.tvSubmit.performClick();
        // The phone form starts the code screen for a result and passes the number as the "phone"
        // extra.
        Intent toCaptcha = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(CaptchaLoginActivity.class.getName(), toCaptcha.getComponent().getClassName());
        assertEquals(phone, toCaptcha.getStringExtra("phone"));

        CaptchaLoginActivity captcha = Robolectric.buildActivity(CaptchaLoginActivity.class, toCaptcha).setup().get();
        assertTrue("the server sent a code", await(() -> server.captchaFor(phone) != null));
        // Typing the code is enough: the screen then finishes on its own with RESULT_OK, as
        // checked next.
        captcha.binding.codeInput.setText(server.captchaFor(phone));
        assertTrue(await(captcha::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(captcha).getResultCode());

        // Robolectric does not pass results between activities it built separately, so the code
        // screen's result intent is handed to the login page by hand.
        shadowOf(login).receiveResult(toCaptcha, Activity.RESULT_OK, shadowOf(captcha).getResultIntent());
        assertTrue("the login page closes with the caller's result", await(login::isFinishing));
        // The gateway forwarded the result, so this RESULT_OK is the answer to main's
        // REQUEST_LOGIN.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        User user = AppServiceLocator.INSTANCE.getUserHolder().getCurrentUser();
        assertNotNull("logged in", user);
        assertEquals(phone, user.getMobile());
        // The stored copy must match too, not only the user in memory.
        assertEquals(phone, AppServiceLocator.INSTANCE.getUserHolder().getSpHolder().getUser().getMobile());

        // Settings -> log out -> confirm: the user is gone, in memory and in the stored login.
        ARouter.getInstance().build("/preference/main").navigation(main);
        // main's records were cleared in openLoginPage, so this record is the settings screen.
        Intent toSettings = shadowOf(main).getNextStartedActivity();
        assertEquals(PreferenceActivity.class.getName(), toSettings.getComponent().getClassName());
        PreferenceActivity settings = Robolectric.buildActivity(PreferenceActivity.class, toSettings).setup().get();
        // mFragment holds the settings entries; the log-out entry is looked up by its key.
        Preference logout = settings.mFragment.findPreference("logout");
        assertTrue("a signed-in user sees the log-out entry", logout.isVisible());
        // The click shows a confirmation dialog, and its positive button is clicked next.
        logout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(settings::isFinishing));
        assertNull(AppServiceLocator.INSTANCE.getUserHolder().getCurrentUser());
        // Both the user in memory and the stored copy must be gone after confirming.
        assertNull(AppServiceLocator.INSTANCE.getUserHolder().getSpHolder().getUser());
    }

    @Test
    public void thePrivacyLinkOpensThePolicyUnderItsTitle() throws Exception {
        LoginActivity login = openLoginPage(AppStart.toMainScreen());
        // ARouter keeps the process's first application for context-less navigation(); this test has a new one.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        // The field is not public, hence setAccessible; set(null, ...) writes a static field.
        context.setAccessible(true);
        context.set(null, app);
        // The terms text is a Spanned whose links are ClickableSpans.
        android.text.Spanned eula = (android.text.Spanned) login.viewBinding.tvEula.getText();
        // Finds where the policy's title text starts; the span over its first character is the
        // policy link.
        int at = eula.toString().indexOf("《隐私政策》");
        // Calls the span's onClick directly, as a tap would.
        eula.getSpans(at, at + 1, android.text.style.ClickableSpan.class)[0].onClick(login.viewBinding.tvEula);
        // The link navigates without an activity context, so the start is recorded on the
        // application whose context was set above.
        Intent web = shadowOf(app).getNextStartedActivity();
        // The web screen's "title" extra must equal the regLogin_policy string.
        assertEquals(app.getString(com.torleren.component_list.R.string.regLogin_policy), web.getStringExtra("title"));
    }

    @Test
    public void withoutAgreeingToTheTermsNoCodeIsAsked() throws Exception {
        MainBottomActivity main = AppStart.toMainScreen();
        LoginActivity login = openLoginPage(main);
        login.viewBinding.etPhone.setText("13800004444");
        // The box is unticked explicitly, so the refusal cannot depend on its default state.
        login.viewBinding.cbEula.setChecked(false);
        login.viewBinding.tvSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no captcha screen", shadowOf(login).getNextStartedActivity());
        // Refusing also empties the phone field.
        assertEquals("the phone entry is cleared", 0, login.viewBinding.etPhone.length());
        // The server issued no code for the number.
        assertNull(server.captchaFor("13800004444"));
    }
}
