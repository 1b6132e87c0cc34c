/*
 * Logs a fresh number in through the login page and the code screen against a BackendServer, then
 * follows the welfare screen that the login opens and checks the page its WebView loads. The test
 * only drives the screens and hands the code screen's result back to the login page with
 * receiveResult. Screens are started on the application, so nextStarted skips the other records to
 * find a given screen.
 */
package com.torleren.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.retrofitUtil.UrlConstants;
import com.torleren.testing.Backend;
import com.torleren.ui.user.regLogin.CaptchaLoginActivity;
import com.torleren.ui.user.regLogin.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import stubserver.BackendServer;

/** Welfare (/user/welfare): a user whose login the server answers with "welfare not yet taken" (welfare 0) is shown the welfare page. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest {

    /**
     * Runs after every test, failed ones too, so the Glide tag reset is never skipped.
     */
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    /**
     * Polls for at most 5000 ms of wall time, letting 50 ms of looper time pass each round so
     * self-rescheduling work cannot stall it.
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

    /**
     * Depth-first search of the view tree. Children are visited in index order, so the first
     * WebView in that order is returned, or null if there is none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /**
     * Takes the application's start records in order and returns the first one for the given
     * class. Records before it are discarded and records without a component are skipped; null
     * means none matched.
     */
    private static Intent nextStarted(Application app, Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        return null;
    }

    @Test
    public void aPhoneLoginWithWelfareNotYetTakenOpensTheWelfarePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = Backend.pointAppAt(app);
        // Signs out first, so the login below is the only one.
        AppServiceLocator.INSTANCE.getUserManager().logout(app, ok -> Unit.INSTANCE);
        // This route opens the login page directly, without the gateway.
        ARouter.getInstance().build("/user/loginImpl").navigation(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(app, LoginActivity.class)).setup().get();

        String phone = "13800005555";
        login.viewBinding.etPhone.setText(phone);
        login.viewBinding.cbEula.setChecked(true);
        // With the terms box ticked, submitting starts the code screen for a result.
        login.viewBinding.tvSubmit.performClick();
        Intent toCaptcha = shadowOf(login).getNextStartedActivityForResult().intent;
        CaptchaLoginActivity captcha = Robolectric.buildActivity(CaptchaLoginActivity.class, toCaptcha).setup().get();
        assertTrue(await(() -> server.captchaFor(phone) != null));
        captcha.binding.codeInput.setText(server.captchaFor(phone));
        assertTrue(await(captcha::isFinishing));
        // Results between separately built activities are handed on by hand.
        shadowOf(login).receiveResult(toCaptcha, Activity.RESULT_OK, shadowOf(captcha).getResultIntent());
        assertTrue(await(login::isFinishing));

        // The welfare screen is started on the application after the login, possibly behind other
        // starts, which nextStarted skips.
        Intent toWelfare = nextStarted(app, UserWelfareActivity.class);
        assertNotNull("the login opens the welfare page", toWelfare);
        UserWelfareActivity welfare = Robolectric.buildActivity(UserWelfareActivity.class, toWelfare).setup().get();
        // Runs any work the screen posted during setup before its views are searched.
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = findWebView(welfare.getWindow().getDecorView());
        assertNotNull("the page holds a web view", webView);
        // getLastLoadedUrl returns the URL last passed to loadUrl: here the welfare page under
        // UrlConstants.WEB_BASE_URL.
        assertEquals(UrlConstants.WEB_BASE_URL + "html/activity/welfare.html", shadowOf(webView).getLastLoadedUrl());
    }
}
