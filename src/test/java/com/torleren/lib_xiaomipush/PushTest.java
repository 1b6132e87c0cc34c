/*
 * Checks that a pass-through message on the Xiaomi channel leads to the same screen launch that an
 * Umeng notification click would. Each delivery builds a MiPushMessage whose content is an
 * Umeng-style JSON envelope, wraps it in the receive broadcast and calls
 * NotificationPushReceiver.onReceive directly. It then drains the main looper so that any launch
 * the receiver posts is recorded before the shadow application is read. Setup points the app at
 * the test backend and returns its server, and teardown resets the Glide tag.
 */
package com.torleren.lib_xiaomipush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.torleren.base.app.PushManager;
import com.torleren.testing.Backend;
import com.torleren.ui.webview.WebViewActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/** Push: a message passed through the Xiaomi channel opens the page it names, as a click on an Umeng notification does. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application app;
    /**
     * Kept so the test can build page addresses under the backend's API root and compare them
     * exactly with the launched screen's url extra.
     */
    private BackendServer server;

    @Before
    public void pointAtBackend() {
        app = RuntimeEnvironment.getApplication();
        server = Backend.pointAppAt(app);
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    /**
     * Runs one message through the receiver as the push SDK would. The message id is always m1 and
     * only the content varies, so a caller controls the envelope alone.
     */
    private void deliver(String content) {
        MiPushMessage message = new MiPushMessage();
        message.setMessageId("m1");
        message.setContent(content);
        Intent broadcast = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);
        new NotificationPushReceiver().onReceive(app, broadcast);
        // Idling here makes a launch posted to the main thread visible to getNextStartedActivity
        // in the caller.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPassThroughMessageOpensThePageOfItsCustomField() {
        // what the app does at start once the privacy policy is accepted: register with Umeng push
        PushManager.initPush(app);
        shadowOf(Looper.getMainLooper()).idle();
        String page = server.apiUrl() + "html/activity/coupon.html";
        JsonObject body = new JsonObject();
        body.addProperty("title", "优惠券到账");
        body.addProperty("text", "新人会员券已放入你的账户");
        // An after_open of go_custom with a page address in custom is the envelope form checked
        // here. It becomes a WebViewActivity launch that carries the page as url and the body's
        // title as title.
        body.addProperty("after_open", "go_custom");
        body.addProperty("custom", page);
        JsonObject message = new JsonObject();
        message.addProperty("msg_id", "uu1");
        message.addProperty("display_type", "notification");
        message.add("body", body);
        deliver(message.toString());

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the message opens a screen", opened);
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(page, opened.getStringExtra("url"));
        assertEquals("优惠券到账", opened.getStringExtra("title"));
        // Masking keeps only the FLAG_ACTIVITY_NEW_TASK bit, so other flags the receiver sets do
        // not matter. The receiver starts the screen from the application context, not from an
        // activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // Plain text that is not JSON must start nothing. The first launch was already taken from
        // the queue above, so a null here means this delivery queued none.
        deliver("not a push message");
        assertNull("a message that is not Umeng's JSON opens nothing", shadowOf(app).getNextStartedActivity());
    }
}
