package com.torleren.ui.videoPlayer.liveDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/** Watch a live: the live detail comes from the server (with the viewer's ticket), and the live room opens on it. */
@RunWith(RobolectricTestRunner.class)
public class WatchLiveTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AppServiceLocator.getUserHolder().updateUser(null);
    }

    private void signIn(int uid) {
        String session = server.store().openSession(server.store().userById(uid)).toString();
        AppServiceLocator.getUserHolder().updateUser(AppServiceLocator.getGson().fromJson(session, User.class));
    }

    private static LiveDetailInfo live(int id) throws Exception {
        return AppServiceLocator.getLiveApi().getLiveDetail(id).execute().body().getContent();
    }

    @Test
    public void theLiveRoomOpensOnTheLiveFromTheServer() throws Exception {
        LiveDetailInfo info = live(101);
        assertTrue(info.isLiving());
        Intent intent = IjkLiveDetailActivity.createIntent(RuntimeEnvironment.getApplication(), info);
        IjkLiveDetailActivity room = Robolectric.buildActivity(IjkLiveDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("职场新人的第一堂表达课", String.valueOf(room.getTitle()));
    }

    @Test
    public void aPaidLiveNeedsATicketUntilItIsPaid() throws Exception {
        signIn(1002);
        LiveDetailInfo paid = live(102);
        assertTrue(paid.needPayToPlay());
        assertFalse(live(101).needPayToPlay());

        server.markPaid("ticket", "102");
        assertFalse(live(102).needPayToPlay());
    }
}
