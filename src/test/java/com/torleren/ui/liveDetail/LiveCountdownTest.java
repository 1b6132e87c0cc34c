/*
 * Drives a live that has not begun from the gateway route to its V8 detail screen under
 * Robolectric, then checks the countdown fields against the server's start time. Navigation takes
 * two hops. The route starts the proxy activity, and the intent that activity starts is then built
 * into the detail activity. idleUntil pumps the main looper between hops while the app's
 * background calls finish.
 */
package com.torleren.ui.liveDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.component_liveproxy.R;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** A live not yet begun, opened through /liveProxy/gateway: its V8 detail counts down to the server's start time. */
@RunWith(RobolectricTestRunner.class)
public class LiveCountdownTest {

    @After
    public void tearDown() throws Exception {
        Backend.resetGlideTag();
    }

    /**
     * Polls until done holds or millis of wall time pass. Each round runs 50 ms of queued
     * main-looper work, checks the condition, then sleeps 20 ms of real time so other threads can
     * progress. On timeout it returns false rather than failing.
     */
    private static boolean idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void aLiveStartingLaterCountsDownToItsStartTime() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        ARouter.getInstance().build("/liveProxy/gateway").withInt("id", 104).navigation(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        // The one-element array carries the intent out of the lambda, since a lambda may only
        // capture effectively final locals. getNextStartedActivity takes the next intent off
        // Robolectric's record of started activities.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        assertNotNull(next[0]);
        LiveDetailProxyActivity proxy = Robolectric.buildActivity(LiveDetailProxyActivity.class, next[0]).setup().get();
        assertTrue(idleUntil(() -> (next[0] = shadowOf(proxy).getNextStartedActivity()) != null, 5000));
        assertEquals(V8LiveDetailActivity.class.getName(), next[0].getComponent().getClassName());
        // visible() attaches the window, so the screen's views are laid out before their texts are
        // read.
        V8LiveDetailActivity screen = Robolectric.buildActivity(V8LiveDetailActivity.class, next[0]).setup().visible().get();
        assertTrue(idleUntil(() -> Screens.texts(screen).contains("情绪急救包：焦虑时怎么办"), 8000));

        // data.json: live 104 begins 2030-06-10 20:00, start_time 1907582400
        assertEquals("距离2030-06-10 20:00直播开始还剩", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
        // Seconds still to go, counted from now. For example, left = 100000 gives 100000 / 86400 =
        // 1 day, shown "001", and 100000 / 3600 % 24 = 27 % 24 = 3 hours, shown "03".
        long left = 1907582400L - System.currentTimeMillis() / 1000L;
        assertEquals(String.format("%03d", left / 86400), ((TextView) screen.findViewById(R.id.tv_days)).getText().toString());
        assertEquals(String.format("%02d", left / 3600 % 24), ((TextView) screen.findViewById(R.id.tv_hours)).getText().toString());
    }
}
