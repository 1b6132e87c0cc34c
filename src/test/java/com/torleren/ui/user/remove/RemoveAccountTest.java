/*
 * Signs user 1001 in, opens the remove-account route and drives the screen that Robolectric builds
 * from the recorded intent. It checks that the server's list of what is given up appears and that
 * both buttons show text. The first tap only opens a confirm dialog, with no removal event yet in
 * the stub store. The dialog's positive button then records exactly one event for that user, after
 * which a submitted message replaces the list.
 */
package com.torleren.ui.user.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** Removing the account (/vip/removeAccount, opened from the account binding screen): what is given up, a confirm, the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAccountTest {
    private Application app;
    private BackendServer server;

    @Before
    public void pointAtBackend() {
        app = RuntimeEnvironment.getApplication();
        // No user is signed in here; the test signs in on its own before opening the screen.
        server = Backend.pointAppAt(app);
    }

    @After
    public void signOut() throws ReflectiveOperationException {
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        // Polls for up to ten seconds. Each round advances the main looper by 50 ms of virtual
        // time and sleeps 20 ms so background calls can answer; it returns false on timeout.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void removalIsAskedForOnlyAfterTheUserConfirms() throws Exception {
        // Parsing the store's session JSON into a User and putting it in the holder makes the app
        // treat user 1001 as signed in.
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
        ARouter.getInstance().build("/vip/removeAccount").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(RemoveAccountActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(RemoveAccountActivity.class, intent).setup().visible().get();

        assertTrue("what the user gives up, from the server", await(() -> Screens.texts(screen).contains("已购买的课程将无法再学习")));
        for (String button : new String[] {"tv_determine", "tv_back"}) {
            // Button ids are looked up by name, and each button must be on screen with nonempty
            // text.
            TextView view = screen.findViewById(app.getResources().getIdentifier(button, "id", app.getPackageName()));
            assertTrue(button + " shows its word", Screens.onScreen(view) && view.getText().length() > 0);
        }
        screen.findViewById(app.getResources().getIdentifier("tv_determine", "id", app.getPackageName())).performClick();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // The event list is read while the dialog is up, so a request sent on the first tap would
        // show here.
        assertTrue("nothing is sent before the confirm", server.store().events("account_removal").isEmpty());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clicking the positive button must produce exactly one event, and it carries the
        // signed-in uid.
        assertTrue(await(() -> server.store().events("account_removal").size() == 1));
        assertEquals(1001, server.store().events("account_removal").get(0).get("uid").getAsInt());
        assertTrue(await(() -> Screens.texts(screen).contains("注销申请已提交")));
        assertFalse("hiding the interests hides what the user gives up", Screens.texts(screen).contains("已购买的课程将无法再学习"));
    }
}
