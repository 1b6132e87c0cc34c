/*
 * Checks the first screen of the forgot-password flow on its own. The clear icon shows only while
 * the phone field has text, and a number that is too short is refused with a toast and opens no
 * screen. Each test points the app at the backend, opens the screen through its ARouter route and
 * builds it from the recorded intent.
 */
package com.torleren.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.base.app.SdkProvider;
import com.torleren.component_list.databinding.ActivityForgotPasswordBinding;
import com.torleren.testing.Backend;
import com.torleren.ui.user.regLogin.ForgotPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Forgot password (/user/forgotPassword, from the login screen's link): the phone entry and its checks. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    @org.junit.After
    public void resetGlideTag() throws ReflectiveOperationException {
        com.torleren.testing.Backend.resetGlideTag();
    }

    private Application app;

    @Before
    public void pointAtBackend() {
        app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
    }

    /**
     * Navigation uses the application as its context, so the start is recorded on the application.
     * The intent is read at once, with no polling, so this relies on the start having been
     * recorded by the time navigation returns.
     */
    private ForgotPasswordActivity open() {
        SdkProvider.getSdk();
        ARouter.getInstance().build("/user/forgotPassword").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
    }

    @Test
    public void theClearIconFollowsThePhoneEntry() {
        ForgotPasswordActivity screen = open();
        ActivityForgotPasswordBinding binding = ActivityForgotPasswordBinding.bind(
                ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        // With the field empty the icon is hidden; typing three digits shows it, and clicking it
        // empties the field and hides it again.
        assertEquals(View.GONE, binding.phoneCleanIcon.getVisibility());
        binding.phoneEdit.setText("138");
        assertEquals(View.VISIBLE, binding.phoneCleanIcon.getVisibility());
        binding.phoneCleanIcon.performClick();
        assertEquals(0, binding.phoneEdit.length());
        assertEquals(View.GONE, binding.phoneCleanIcon.getVisibility());
    }

    @Test
    public void aShortNumberIsRefused() {
        ForgotPasswordActivity screen = open();
        ActivityForgotPasswordBinding binding = ActivityForgotPasswordBinding.bind(
                ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        // Seven digits, short of a full mobile number, so the check must refuse it.
        binding.phoneEdit.setText("1380000");
        binding.finishButton.performClick();
        // Runs whatever the click posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The expected text is taken from resources, not a literal, so the test does not depend on
        // its wording.
        String refusal = screen.getString(com.torleren.component_list.R.string.checkMobile_phoneNumberError);
        assertTrue("the refusal is toasted", ShadowToast.showedToast(refusal));
        // getNextStartedActivity returns null only when the screen started nothing at all.
        assertNull("no code screen opens", shadowOf(screen).getNextStartedActivity());
    }
}
