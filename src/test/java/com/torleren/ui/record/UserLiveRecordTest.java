/*
 * Signs user 1001 in against the stub backend and opens the feed of topic 601. It then clicks its
 * go-live button and checks that the started intent targets the record screen with a room on that
 * topic. Finally it builds that screen and checks that it shows the topic's text and a hinted
 * title box. The @After clears the signed-in user and the Glide tag, which are shared between
 * tests.
 */
package com.torleren.ui.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.bean.user.User;
import com.torleren.bean.video.LiveRoomInfo;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.liveTopic.video.FeedListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.BackendServer;

/**
 * A topic feed's go-live button has the server open the user's live room on that topic, and the
 * record screen that opens shows the room's topic.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLiveRecordTest {
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        // Signing out here keeps user 1001 from leaking into the next test through the app-wide
        // holder.
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    @Test
    public void goLiveOpensTheRecordScreenOnTheTopic() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        String session = server.store().openSession(server.store().userById(1001)).toString();
        // The session's JSON becomes the User the app sends requests as, so the live room is
        // opened for user 1001.
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
        LiveSubject topic = new LiveSubject();
        // Only the id is set, so the topic text checked on the record screen cannot come from this
        // object.
        topic.setId(601);
        Activity feed = Robolectric.buildActivity(FeedListActivity.class,
                FeedListActivity.createIntent(RuntimeEnvironment.getApplication(), topic)).setup().visible().get();
        // Runs the feed's queued start-up work before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        feed.findViewById(com.torleren.component_letmetalk.R.id.fab_live).performClick();
        // Waits up to 10 s for the feed to start another activity, after the server has answered
        // the go-live request.
        Intent record = Screens.awaitStarted(feed, 10000);
        assertNotNull(record);
        assertEquals(UserLiveRecordActivity.class.getName(), record.getComponent().getClassName());
        // The room travels as the "detail" parcel; its topic id must equal the feed's 601.
        LiveRoomInfo room = record.getParcelableExtra("detail");
        assertEquals(601, room.getTopic_id());

        Activity recorder = Robolectric.buildActivity(UserLiveRecordActivity.class, record).setup().visible().get();
        // Lets the record screen's queued layout and binding run before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = Screens.texts(recorder);
        assertTrue(texts.toString(), texts.contains("#我的第一份工作#"));
        android.widget.EditText name = recorder.findViewById(com.torleren.component_userlive.R.id.ed_enterName);
        // The title box must lie inside the window and have a non-empty hint.
        assertTrue("the live's title box says what it is for", Screens.onScreen(name) && name.getHint().length() > 0);
    }
}
