package com.torleren.ui.videoPlayer.liveDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.liveDetail.LiveDetailProxyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PolyvRoomTest {

    private BackendServer server;
    private ActivityController<IjkLiveDetailActivity> opened;

    @After
    public void tearDown() throws Exception {
        if (opened != null) opened.pause().stop().destroy();
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    private static boolean idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    private static List<String> fragments(FragmentManager fm, List<String> out) {
        for (Fragment f : fm.getFragments()) {
            out.add(f.getClass().getSimpleName());
            if (f.isAdded()) fragments(f.getChildFragmentManager(), out);
        }
        return out;
    }

    private void signIn(int uid) {
        String session = server.store().openSession(server.store().userById(uid)).toString();
        AppServiceLocator.getUserHolder().updateUser(AppServiceLocator.getGson().fromJson(session, User.class));
    }

    /** Opens the live as the app's lists do: /liveProxy/gateway, whose load dialog starts the room. */
    private IjkLiveDetailActivity openThroughGateway(int id) throws InterruptedException {
        ARouter.getInstance().build("/liveProxy/gateway").withInt("id", id).navigation(RuntimeEnvironment.getApplication());
        Intent[] routed = new Intent[1];
        assertTrue(idleUntil(() -> (routed[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000));
        LiveDetailProxyActivity proxy = Robolectric.buildActivity(LiveDetailProxyActivity.class, routed[0]).setup().get();
        Intent[] next = new Intent[1];
        assertTrue(idleUntil(() -> (next[0] = shadowOf(proxy).getNextStartedActivity()) != null, 5000));
        assertEquals(IjkLiveDetailActivity.class.getName(), next[0].getComponent().getClassName());
        opened = Robolectric.buildActivity(IjkLiveDetailActivity.class, next[0]).setup();
        return opened.get();
    }

    @Test
    public void explore() throws Exception {
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        signIn(1001);
        IjkLiveDetailActivity room = openThroughGateway(161);
        idleUntil(() -> false, 2000);
        System.out.println("FRAGS " + fragments(room.getSupportFragmentManager(), new ArrayList<>()));
        System.out.println("TEXTS " + Screens.texts(room));
    }
}
