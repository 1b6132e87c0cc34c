package com.torleren.lib_solnevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.torleren.base.app.PushManager;
import com.torleren.testing.Backend;
import com.torleren.ui.SchemeBridgeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A click on an Umeng notification delivered through a phone maker's channel opens MiPushActivity; it first finishes
 * the push set-up the app deferred at start (so the app's click handler is in place), and the message Umeng hands it
 * opens the screen named by the message's custom field.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationClickTest {
    private Application app;

    @Before
    public void pointAtBackend() {
        app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        MiPushActivity.pendingTask = null;
        Backend.resetGlideTag();
    }

    @Test
    public void clickingANotificationOpensTheScreenItNames() {
        // what the app does at start once the privacy policy is accepted: push set-up runs, and is kept for a later
        // notification click
        PushManager.deferPushInit(app);
        assertNotNull(MiPushActivity.pendingTask);

        JsonObject body = new JsonObject();
        body.addProperty("title", "新课上线");
        body.addProperty("text", "点开看看");
        body.addProperty("after_open", "go_custom");
        body.addProperty("custom", "torleren://video?id=3");
        JsonObject message = new JsonObject();
        message.addProperty("msg_id", "uu2");
        message.addProperty("display_type", "notification");
        message.add("body", body);
        Intent click = new Intent(app, MiPushActivity.class).putExtra("body", message.toString()).putExtra("id", "uu2");

        ActivityController<MiPushActivity> controller = Robolectric.buildActivity(MiPushActivity.class, click).create();
        assertTrue("the click screen closes at once", controller.get().isFinishing());
        // Umeng's SDK hands the clicked message on to onMessage
        controller.get().onMessage(click);
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the click opens a screen", opened);
        assertEquals(Uri.parse("torleren://video?id=3"), opened.getData());
        assertEquals(app.getPackageName(), opened.getPackage());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo target = app.getPackageManager().resolveActivity(opened, 0);
        assertNotNull("the app handles the address", target);
        assertEquals(SchemeBridgeActivity.class.getName(), target.activityInfo.name);
    }
}
