/*
 * Drives the my-assets screen under Robolectric against a stub backend to check the give-away tab
 * and the separate gift screen. Each test gets a fresh BackendServer in the @Before step, and the
 * signed-in user and the Glide tag are cleared afterwards so no session carries over. The first
 * test signs in user 1001 by turning a server-opened session into a User and routes through
 * ARouter. It then waits on the main looper for the pager's four pages and checks texts, colours
 * and the event the server records on sending. The second builds the gift screen directly and
 * recreates it to count its give-away fragments.
 */
package com.torleren.ui.vip.newVip.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** The give-away tab of my assets (/vip/myAssets): the user's giftable interests from the server, and sending one. */
@RunWith(RobolectricTestRunner.class)
public class GiveAwayTest {
    private Application app;
    private BackendServer server;

    @Before
    public void pointAtBackend() {
        app = RuntimeEnvironment.getApplication();
        // Backend.pointAppAt returns the server the app now talks to; its store is both the source
        // of what the screens show and the log of events the assertions read.
        server = Backend.pointAppAt(app);
    }

    @After
    public void signOut() throws ReflectiveOperationException {
        // The user holder is shared app state, so without clearing it the next test would start
        // already signed in.
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    /**
     * Polls for up to ten seconds. Each round advances the paused main looper by 50 ms so posted
     * callbacks and delivered results run, then tests the condition, then sleeps 20 ms so
     * background threads can progress. It returns false on timeout instead of throwing, which is
     * why callers wrap it in assertTrue.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Resolves a view id from its resource name at run time; getIdentifier returns 0 when the name
     * is not defined.
     */
    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    @Test
    public void giveAwayTabListsTheUsersGiftsAndSendingOneIsRecordedUnclaimed() throws Exception {
        // The session JSON the store opens for user 1001 is parsed straight into User, so the app
        // and the server agree on who is signed in.
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
        ARouter.getInstance().build("/vip/myAssets").navigation(app);
        // Under Robolectric the navigation only records the started intent, so the activity is
        // then built by hand from that intent to keep its extras.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route starts a screen", intent);
        Activity screen = Robolectric.buildActivity(MyAssetsActivity.class, intent).setup().visible().get();
        ViewPager pager = screen.findViewById(id("vp_content"));
        // The adapter arrives asynchronously, and all four pages must exist before page index 1,
        // the give-away tab, can be selected.
        assertTrue(await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4));
        // Passing false turns off the smooth scroll, so the page change needs no further looper
        // time.
        pager.setCurrentItem(1, false);

        boolean shown = await(() ->
                Screens.texts(screen).containsAll(java.util.Arrays.asList("年卡会员赠送", "会员月卡", "3张", "赠送时间: 2026-11-20")));
        assertTrue("the interest, what one gift holds and the gift given so far: " + Screens.texts(screen), shown);
        assertTrue(screen.findViewById(id("tv_giveAway")).isEnabled());
        assertTrue("the send button is inside the window", Screens.onScreen(screen.findViewById(id("tv_giveAway"))));
        for (String text : new String[] {"年卡会员赠送", "会员月卡", "Gift to a friend"}) {
            // Color.luminance ranges from 0 to 1; above 0.5 means the text is light, as the dark
            // page behind it requires.
            assertTrue(text + " is light on the dark page", Color.luminance(Screens.textColor(screen.getWindow().getDecorView(), text)) > 0.5f);
        }

        screen.findViewById(id("tv_giveAway")).performClick();
        // The click sends the gift over the network, so the test waits until the store has logged
        // exactly one send event.
        assertTrue(await(() -> server.store().events("vip_gift_send").size() == 1));
        JsonObject gift = server.store().events("vip_gift_send").get(0);
        assertEquals(1001, gift.get("uid").getAsInt());
        assertEquals(1, gift.get("kind").getAsInt());
        // An empty username in the recorded gift means no recipient has claimed it yet.
        assertEquals("sent, not yet claimed by anyone", "", gift.get("username").getAsString());

        // the menu's screen for gifts alone has a light toolbar that names it and leads back
        shadowOf(screen).clickMenuItem(id("action_giftFriend"));
        // The menu click starts GiftFriendActivity, and that start is the next intent the
        // application recorded.
        Intent friend = shadowOf(app).getNextStartedActivity();
        assertEquals(GiftFriendActivity.class.getName(), friend.getComponent().getClassName());
        Activity friendScreen = Robolectric.buildActivity(GiftFriendActivity.class, friend).setup().visible().get();
        View bar = friendScreen.findViewById(id("toolbar"));
        assertTrue(Screens.onScreen(bar) && Color.luminance(Screens.textColor(bar, "Gift to a friend")) > 0.5f);
    }

    @Test
    public void turningTheGiftScreenKeepsOneGiveAwayList() {
        // Built with no intent and no sign-in; recreate then destroys and rebuilds the activity as
        // a configuration change would.
        org.robolectric.android.controller.ActivityController<GiftFriendActivity> gifts = Robolectric.buildActivity(GiftFriendActivity.class).setup();
        gifts.recreate();
        // Fragments are restored from saved state on recreation, so a screen that also added a
        // fresh AssetsGiveAwayFragment on every create would hold two; exactly one is required.
        long lists = gifts.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.torleren.ui.vip.newVip.assets.giveAway.AssetsGiveAwayFragment).count();
        assertEquals(1, lists);
    }
}
