package com.torleren.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.torleren.base.app.AwakenLifecycleTracker;
import com.torleren.bean.launcher.Launcher;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.main.MainBottomActivity;
import com.torleren.ui.welcome.AwakenActivity;
import com.torleren.ui.welcome.WelcomeActivity;
import com.torleren.ui.welcome.guide.PolicyDeclareActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import stubserver.BackendServer;

/** Warm start: the app back in the foreground after a minute away shows the launcher the server gave while it was away. */
@RunWith(RobolectricTestRunner.class)
public class WarmStartTest {
    @After
    public void releaseGlideTag() {
        HomeTesting.releaseGlideTag();
    }

    @Test
    public void backAfterAMinuteShowsTheServersLauncherThenCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = Backend.pointAppAt(app);
        // the app's start, keeping each screen's controller so the app can go to the background
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class, start).setup();
        Intent policyIntent = Screens.awaitStarted(welcome.get(), 5000);
        ActivityController<PolicyDeclareActivity> policy = Robolectric.buildActivity(PolicyDeclareActivity.class, policyIntent).setup();
        policy.get().findViewById(com.torleren.component_list.R.id.btn_agree).performClick();
        ShadowActivity agreed = shadowOf(policy.get());
        shadowOf(welcome.get()).receiveResult(policyIntent, agreed.getResultCode(), agreed.getResultIntent());
        ActivityController<MainBottomActivity> main = Robolectric.buildActivity(MainBottomActivity.class,
                Screens.awaitStarted(welcome.get(), 10000)).setup();
        HomeTesting.awaitTexts(main.get(), 300);

        // the operator sets a launcher; the user leaves the app, which asks launch/get for it
        server.store().setConfig("launch", JsonParser.parseString("{\"id\": 31, \"time\": 2, \"uploadtype\": 2, \"seerule\": -1,"
                + " \"contenttype\": 1, \"launch_img\": \"" + server.apiUrl() + "img/launch31.png\"}"));
        int asked = server.requestsTo("launch/get").size();
        policy.pause().stop();
        welcome.pause().stop();
        main.pause().stop();
        long end = System.currentTimeMillis() + 15000;
        while ((server.requestsTo("launch/get").size() == asked || trackedLauncher() == null) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        HomeTesting.awaitTexts(main.get(), 300);

        // back within the minute: nothing; back after it: the awaken page with the server's launcher
        shadowOf(app).clearNextStartedActivities();
        main.restart();
        assertNull(shadowOf(app).getNextStartedActivity());
        main.pause().stop();
        awayFor(61000);
        main.restart();
        Intent awaken = shadowOf(app).getNextStartedActivity();
        assertNotNull("the awaken page", awaken);
        assertEquals(AwakenActivity.class.getName(), awaken.getComponent().getClassName());
        assertEquals(31, ((Launcher) awaken.getParcelableExtra("detail")).getId());

        // it shows the launcher, then closes by itself when its time is up
        AwakenActivity screen = Robolectric.buildActivity(AwakenActivity.class, awaken).setup().get();
        android.view.View skip = screen.findViewById(com.torleren.component_list.R.id.welcome_skip);
        int[] at = new int[2];
        skip.getLocationInWindow(at);
        assertTrue("skip inside the window", skip.getHeight() > 0 && at[1] + skip.getHeight() <= screen.getWindow().getDecorView().getHeight());
        end = System.currentTimeMillis() + 8000;
        while (!screen.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue("closed after the countdown", screen.isFinishing());
    }

    /** The launcher the tracker took from launch/get when the app went to the background. */
    private static Object trackedLauncher() throws ReflectiveOperationException {
        java.lang.reflect.Field launcher = AwakenLifecycleTracker.class.getDeclaredField("launcher");
        launcher.setAccessible(true);
        return launcher.get(null);
    }

    /** The time away, on the tracker's wall clock (System.currentTimeMillis, which Robolectric's clock doesn't move). */
    private static void awayFor(long millis) throws ReflectiveOperationException {
        java.lang.reflect.Field stopped = AwakenLifecycleTracker.class.getDeclaredField("lastStoppedTime");
        stopped.setAccessible(true);
        stopped.setLong(null, stopped.getLong(null) - millis);
    }
}
