/*
 * Checks, under Robolectric, that each of nine screens opened by an ARouter route shows its own
 * title rather than the app's name. The single test signs in user 1001 on the stub backend. Then,
 * for each route in the listed order, it navigates and polls the main looper until the started
 * Intent appears. It builds that activity from the Intent and polls again until the title matches.
 * It asserts both the window title and the visible texts, then tears the screen down before the
 * next route.
 */
package com.torleren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.BackendServer;

/** Screens opened by their routes from elsewhere in the app show the title the screen means, not the app's name. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTitlesTest {

    @After
    public void resetGlideTag() throws Exception {
        Backend.resetGlideTag();
    }

    @Test
    public void routedScreensShowTheirOwnTitle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = Backend.pointAppAt(app);
        // The stub store opens a session for seeded user 1001, and its JSON is parsed into a User
        // for the shared user holder, so screens that need a signed-in user can load.
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
        // LinkedHashMap keeps insertion order, so the routes are opened and reported in the order
        // they are listed.
        Map<String, String> titles = new LinkedHashMap<>();
        titles.put("/kk/index", "KK");
        titles.put("/roadshow/index", "Roadshow");
        titles.put("/special/list", "Specials");
        titles.put("/mine/subscribe", "My subscriptions");
        titles.put("/mine/messages", "Messages");
        titles.put("/vip/talkshowppt", "演讲PPT"); // the library's title as the server names it, set once loaded
        titles.put("/talker/detail?id=1", "Speaker");
        titles.put("/scene/index", "Live events");
        titles.put("/talker/courses?id=1", "Speaker's courses");
        for (Map.Entry<String, String> route : titles.entrySet()) {
            // Clears any activity started for the previous route, so getNextStartedActivity below
            // can only return the one this route starts.
            shadowOf(app).clearNextStartedActivities();
            ARouter.getInstance().build(android.net.Uri.parse(route.getKey())).navigation(app);
            Intent next = null;
            // Navigation may post work to the main looper, so the loop idles it 50 ms at a time
            // for up to 5 s of wall time until an Intent is recorded; if none is, next stays null.
            for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                next = shadowOf(app).getNextStartedActivity();
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screenClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screenClass, next).setup().visible();
            Activity screen = controller.get();
            // Some titles are set only after loading, such as the library title the server names,
            // so the loop waits up to 5 s for the expected title before the asserts read it.
            for (long end = System.currentTimeMillis() + 5000; !route.getValue().equals(screen.getTitle().toString()) && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals(route.getKey(), route.getValue(), screen.getTitle().toString());
            // Beyond the window title, the expected words must be among the screen's visible texts
            // and the app name must appear nowhere in them.
            assertTrue(route.getKey() + " " + Screens.texts(screen), Screens.texts(screen).contains(route.getValue()) && !Screens.texts(screen).contains("Torleren"));
            // Each screen is destroyed before the next route opens, so no activity state carries
            // into the following check.
            controller.pause().stop().destroy();
        }
    }
}
