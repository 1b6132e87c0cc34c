/*
 * Drives the whole forgot-password flow against a BackendServer the app is pointed at. It seeds an
 * account on the server, opens the phone screen by its route, submits the phone, types the code
 * the server issued and sets a new password. Each next screen is found by polling the previous
 * screen's start-for-result records, then built by Robolectric from the recorded intent, because
 * Robolectric only records a start and never performs it. At the end the test replays RESULT_OK
 * back down the chain by hand and checks the stored password and that the code was used up.
 */
package com.torleren.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.base.app.SdkProvider;
import com.torleren.component_list.R;
import com.torleren.component_list.databinding.ActivityForgotPasswordBinding;
import com.torleren.testing.Backend;
import com.torleren.ui.user.regLogin.ForgotPasswordActivity;
import com.torleren.ui.user.regLogin.ForgotPasswordCaptchaActivity;
import com.torleren.ui.user.regLogin.ForgotPasswordModifyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** Forgot password end to end: phone (/user/forgotPassword) -> code (/captcha) -> new password (/modify) on the server. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordResetTest {
    /**
     * JUnit runs this after every test, even one whose assertion failed, so the Glide tag reset is
     * never skipped.
     */
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    /**
     * Polls the condition for at most 5000 ms of wall time and returns false on timeout rather
     * than throwing, so callers wrap it in assertTrue with a message. Each round runs the main
     * looper's due tasks before checking, then sleeps 20 ms so background threads can post their
     * work.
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

    /**
     * The found record is stored in sent[0] so the caller can later replay a result against the
     * exact intent. The started screen is built from that same intent and fully set up, so it
     * reads the extras the previous screen put in.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen, ShadowActivity.IntentForResult[] sent)
            throws InterruptedException {
        // The lambda writes into an array slot because it may only capture effectively final
        // locals.
        assertTrue(screen.getSimpleName() + " is opened",
                await(() -> (sent[0] = shadowOf(from).getNextStartedActivityForResult()) != null));
        assertEquals(screen.getName(), sent[0].intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, sent[0].intent).setup().get();
    }

    @Test
    public void theCodeLetsTheUserSetANewPassword() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // pointAppAt returns the server the app now talks to; its store is seeded and read back
        // directly below.
        BackendServer server = Backend.pointAppAt(app);
        String phone = "13800003333";
        // The account must exist in the store before the phone screen submits this number.
        server.store().createUser(phone);

        SdkProvider.getSdk();
        ARouter.getInstance().build("/user/forgotPassword").navigation(app);
        // The route may start its screen only after ARouter's interceptors ran on their own thread: wait for it, and
        // drop its record from the for-result list too, so it isn't read later as a screen that the next steps open.
        Intent[] intent = new Intent[1];
        assertTrue("the route opens the screen", await(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null));
        shadowOf(app).getNextStartedActivityForResult();
        // The recorded intent is only a record: Robolectric builds the screen itself, passing the
        // intent so its extras arrive.
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, intent[0]).setup().get();
        // The test has no handle on the activity's own binding, so it binds anew to the content
        // view's first child, the root the activity set.
        ActivityForgotPasswordBinding phoneForm = ActivityForgotPasswordBinding.bind(
                ((android.view.ViewGroup) forgot.findViewById(android.R.id.content)).getChildAt(0));
        phoneForm.phoneEdit.setText(phone);
        phoneForm.finishButton.performClick();

        ShadowActivity.IntentForResult[] toCaptcha = new ShadowActivity.IntentForResult[1];
        ForgotPasswordCaptchaActivity captcha = next(forgot, ForgotPasswordCaptchaActivity.class, toCaptcha);
        // The code is issued asynchronously, hence the poll. captchaFor stays null until then, and
        // is null again once the code has been used, as the last assertion checks.
        assertTrue("the server sends a code", await(() -> server.captchaFor(phone) != null));
        // the screen checks the code only once the answer's code id has reached it
        assertTrue(await(() -> captcha.presenter.captchaToken != null));
        // Read again after the wait, since the lambda's value is not kept.
        String code = server.captchaFor(phone);
        // No button is clicked here: typing the code alone makes the code screen move on, and
        // next() waits for that start.
        captcha.binding.codeInput.setText(code);

        ShadowActivity.IntentForResult[] toModify = new ShadowActivity.IntentForResult[1];
        ForgotPasswordModifyActivity modify = next(captcha, ForgotPasswordModifyActivity.class, toModify);
        ((EditText) modify.findViewById(R.id.et_password)).setText("newSecret1");
        ((EditText) modify.findViewById(R.id.et_passwordAgain)).setText("newSecret1");
        modify.findViewById(R.id.tv_finish).performClick();
        // The modify screen calls finish after the server answers, so isFinishing is polled like
        // any other condition.
        assertTrue("setting the password closes the screen", await(modify::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        // Reading the password back from the store proves the typed value reached the server.
        assertEquals("newSecret1", server.store().userByMobile(phone).get("password").getAsString());

        // RESULT_OK closes the code screen and then the phone screen, back to the login screen.
        shadowOf(captcha).receiveResult(toModify[0].intent, Activity.RESULT_OK, null);
        // receiveResult calls onActivityResult synchronously, so the code screen's finish is
        // checked without waiting.
        assertTrue(captcha.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(captcha).getResultCode());
        // The saved record supplies the intent the code screen was started with, which lets
        // Robolectric match this result to the original request code.
        shadowOf(forgot).receiveResult(toCaptcha[0].intent, Activity.RESULT_OK, null);
        assertTrue(forgot.isFinishing());
        assertNull("the code is spent", server.captchaFor(phone));
    }
}
