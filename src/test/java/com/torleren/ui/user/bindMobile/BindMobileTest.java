/*
 * Signs in an account with no phone by opening a session for user 1003 in the server's store and
 * putting that user into the user holder, then opens the bind screen from the profile's phone
 * entry. askCode types a phone, asks for a code, waits for it and types it, checking the done
 * button's state at each step. Each test then clicks done and checks the server, the user in
 * memory and what the profile opens next. One test binds a new phone; the other uses a phone
 * another account holds and follows the dialog to the login gateway.
 */
package com.torleren.ui.user.bindMobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.user.LoginGatewayActivity;
import com.torleren.ui.user.editProfile.EditProfileActivity;
import com.torleren.ui.user.editProfile.ProfilePreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * Bind a phone from the profile (/user/bindMobile): a user without a phone asks for a code, the code binds the phone
 * on the server and in the app, and the profile's phone entry then shows it (/user/showMobile).
 */
@RunWith(RobolectricTestRunner.class)
public class BindMobileTest {
    private Application app;
    private BackendServer server;

    @Before
    public void signInWithoutPhone() throws ReflectiveOperationException {
        app = RuntimeEnvironment.getApplication();
        server = Backend.pointAppAt(app);
        // ARouter inits once per process and keeps that application for context-less navigation(); each test here
        // has a new application, as a new process would.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        // The session answer's string form is parsed with Gson into the app's User, as if it came
        // from a login.
        String session = server.store().openSession(server.store().userById(1003)).toString();
        // Putting the user into the holder signs the app in without going through the login
        // screens.
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
        // Frames follow the clock, so the resend countdown (a minute-long animation) doesn't run out at once.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void signOut() throws ReflectiveOperationException {
        // The Choreographer's paused flag is static state shared with later tests, so it is reset
        // here.
        ShadowChoreographer.setPaused(false);
        // Clears the user so the next test starts signed out.
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    /** Steps the looper in bounded slices: the resend countdown animates for a minute. */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        // Polls for at most 5000 ms of wall time, letting 50 ms of looper time pass each round,
        // then sleeps 20 ms for the server's threads.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** Opens the profile and clicks its phone entry; returns the intent it started. */
    private Intent clickPhoneEntryOfProfile() {
        // Navigating with the application means the starts are read from the application's
        // records.
        ARouter.getInstance().build("/user/editProfile").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        // Gives the profile 100 ms of looper time before its phone entry is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The same entry opens the bind screen while the user has no phone and the show screen
        // once one is bound, as the first test's two calls show.
        profile.mFragment.findPreference(ProfilePreferences.KEY_MOBILE).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the phone entry opens a screen", next);
        return next;
    }

    /** Types the phone, asks for a code and types the code the server sent. */
    private BindMobileActivity askCode(String phone) throws InterruptedException {
        Intent toBind = clickPhoneEntryOfProfile();
        assertEquals(BindMobileActivity.class.getName(), toBind.getComponent().getClassName());
        BindMobileActivity screen = Robolectric.buildActivity(BindMobileActivity.class, toBind).setup().get();
        // "Done" starts disabled and looks so: its background and word change once it is enabled
        android.graphics.drawable.Drawable disabledLook = screen.binding.finishButton.getBackground().getCurrent();
        int disabledText = screen.binding.finishButton.getCurrentTextColor();
        screen.binding.phoneInput.setText(phone);
        screen.binding.resendButton.performClick();
        assertTrue("the server sent a code", await(() -> server.captchaFor(phone) != null));
        // The resend button stays disabled while its countdown runs.
        assertTrue("the resend button counts down", await(() -> !screen.binding.resendButton.isEnabled()));
        // A phone alone does not enable done; it turns on only once the code is typed.
        assertFalse("no code typed yet: done stays off", screen.binding.finishButton.isEnabled());
        screen.binding.captchaInput.setText(server.captchaFor(phone));
        assertTrue(screen.binding.finishButton.isEnabled());
        // The background is compared by identity and the text by colour value: both must differ
        // from what the disabled button showed.
        assertTrue(screen.binding.finishButton.getBackground().getCurrent() != disabledLook
                && screen.binding.finishButton.getCurrentTextColor() != disabledText);
        return screen;
    }

    @Test
    public void theCodeBindsThePhoneAndTheProfileShowsIt() throws Exception {
        String phone = "13800005555";
        BindMobileActivity screen = askCode(phone);
        screen.binding.finishButton.performClick();

        assertTrue("binding closes the screen", await(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The number is now on user 1003 in the server's store, and on the signed-in user in the
        // app.
        assertEquals(phone, server.store().userById(1003).get("mobile").getAsString());
        assertEquals(phone, AppServiceLocator.getUserHolder().getCurrentUser().getMobile());

        // Clicking the same entry again now opens the show screen.
        Intent toShow = clickPhoneEntryOfProfile();
        assertEquals(ShowMobileActivity.class.getName(), toShow.getComponent().getClassName());
        ShowMobileActivity show = Robolectric.buildActivity(ShowMobileActivity.class, toShow).setup().get();
        assertTrue(Screens.texts(show).contains(phone));
    }

    @Test
    public void aPhoneOfAnotherAccountOffersToLogInWithIt() throws Exception {
        // A number that already belongs to another account in the server's store.
        String taken = "13800000001";
        BindMobileActivity screen = askCode(taken);
        screen.binding.finishButton.performClick();

        // Done on a number another account owns brings up an AlertDialog; its positive button
        // agrees to log in with that number.
        assertTrue("the conflict is asked about", await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(screen::isFinishing));
        // Agreeing finishes the screen and starts the login gateway on the application, with the
        // number as its "phone" extra.
        Intent toLogin = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginGatewayActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals(taken, toLogin.getStringExtra("phone"));
        // Agreeing also signs the current user out.
        assertNull("the account was switched out", AppServiceLocator.getUserHolder().getCurrentUser());
        // On the server, user 1003 still has an empty mobile and the number still belongs to
        // another uid, so nothing was bound.
        assertEquals("", server.store().userById(1003).get("mobile").getAsString());
        assertFalse(server.store().userByMobile(taken).get("uid").getAsInt() == 1003);
    }
}
