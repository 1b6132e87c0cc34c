/*
 * Drives the /video/gateway route end to end under Robolectric, against a stub backend that
 * Backend.pointAppAt starts and points the app at. Each test navigates with ARouter, waits for the
 * routed intent, builds VideoDetailProxyActivity from it, and checks what the proxy starts.
 * idleUntil is the shared wait: it advances the main looper in 50 ms steps and sleeps between
 * steps, so work finishing on other threads can post back. throughGateway chains the route, the
 * proxy and its finish into one call, and find searches nested fragment managers. The priced-video
 * test signs a user in and clears the user in a finally block.
 */
package com.torleren.ui.videoPlayer.videoDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.video.LivePayInfo;
import com.torleren.bean.video.VideoAndDownloadInfo;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.pay.VideoPlayPayHintActivity;
import com.torleren.ui.videoPlayer.videoDetail.videoView.LimitVideoAccessoryMediaViewFragment;
import com.torleren.ui.videoPlayer.videoDetail.videoView.LimitVideoHintFragment;
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.LimitHintAccessoryFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * The video gateway (/video/gateway) as the app's lists route to it: VideoDetailProxyActivity loads the video and
 * opens its detail screen; for a priced video the trial's end offers the pay hint (/video/payHint), which shows
 * the price and leaves the video unbought.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoGatewayTest {

    /**
     * Set at the start of each test by Backend.pointAppAt; the priced test reads its store to
     * check the recorded order and the paid state.
     */
    private BackendServer server;

    /**
     * Runs after every test, whatever its outcome, so the state that Backend.resetGlideTag clears
     * does not reach the next test in the same run.
     */
    @After
    public void resetGlideTag() throws Exception {
        Backend.resetGlideTag();
    }

    /**
     * Polls done after each 50 ms of looper time, with a real 20 ms sleep between rounds, until it
     * holds or millis of wall time pass. It returns false on timeout instead of throwing, so
     * callers either assert on it or pass a condition that is never true, such as () -> false with
     * 100, to just run pending main-thread work for that long.
     */
    private static boolean idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        // The deadline is in wall time, while simulated looper time grows by 50 ms per round, so a
        // 5000 ms wait can advance the looper further than the clock.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** ARouter hands the navigation to its interceptor thread, then starts the activity on the main looper. */
    private static Intent awaitRouted(long millis) throws InterruptedException {
        // The one-element array lets the lambda keep the intent it found: getNextStartedActivity
        // removes the intent it returns, so the poll must store the non-null one instead of asking
        // again. The result stays null if nothing starts within millis.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    /**
     * Returns the intent the proxy started, unbuilt, so each caller decides how to create the next
     * activity. Along the way it asserts that the route reached the proxy, that the proxy started
     * something within 5 s, and that the proxy then finished.
     */
    private Intent throughGateway(int id) throws InterruptedException {
        ARouter.getInstance().build("/video/gateway").withInt("id", id).navigation(RuntimeEnvironment.getApplication());
        Intent routed = awaitRouted(5000);
        assertNotNull(routed);
        assertEquals(VideoDetailProxyActivity.class.getName(), routed.getComponent().getClassName());
        // setup() runs create, start and resume, which is where the proxy begins loading the video
        // for the id in the intent.
        VideoDetailProxyActivity proxy = Robolectric.buildActivity(VideoDetailProxyActivity.class, routed).setup().get();
        Intent[] next = new Intent[1];
        assertTrue(idleUntil(() -> (next[0] = shadowOf(proxy).getNextStartedActivity()) != null, 5000));
        // Finishing is checked only after the next start, because the proxy closes together with
        // its loading dialog.
        assertTrue("the proxy closes with its dialog", idleUntil(proxy::isFinishing, 2000));
        return next[0];
    }

    /**
     * Depth-first over each added fragment and then its child manager, returning the first
     * instance of type, or null when none is found. Unlike the copy in the controls test, it does
     * not require the fragment to have a view.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void theGatewayOpensTheVideosDetailScreen() throws Exception {
        // Each test starts its own backend, so no test depends on stored state left by another.
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        Intent next = throughGateway(1);
        assertEquals(IjkVideoDetailActivity.class.getName(), next.getComponent().getClassName());
        // The proxy passes the loaded video as the parcelable "detail"; an id of 1 shows that it
        // fetched the video that was requested.
        VideoAndDownloadInfo detail = next.getParcelableExtra("detail");
        assertEquals(1, detail.getId());
        IjkVideoDetailActivity screen = Robolectric.buildActivity(IjkVideoDetailActivity.class, next).setup().get();
        // Up to 8 s is allowed, because the title text appears only after the detail screen's own
        // loading.
        assertTrue(idleUntil(() -> Screens.texts(screen).contains("如何在三分钟内讲清一件事"), 8000));
    }

    @Test
    public void aVideoTheServerDoesNotHaveClosesTheGatewayWithItsDialog() throws Exception {
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // The id 999 is used as a video the stub server has no record of, so the proxy's request
        // fails.
        ARouter.getInstance().build("/video/gateway").withInt("id", 999).navigation(RuntimeEnvironment.getApplication());
        Intent routed = awaitRouted(5000);
        assertNotNull(routed);
        VideoDetailProxyActivity proxy = Robolectric.buildActivity(VideoDetailProxyActivity.class, routed).setup().get();
        assertTrue("the failed request closes the dialog and the proxy", idleUntil(proxy::isFinishing, 5000));
        // A failed load finishes the proxy and starts no detail screen.
        assertEquals(null, shadowOf(proxy).getNextStartedActivity());
    }

    @Test
    public void aPricedVideosTrialEndOffersThePayHintAndStaysUnpaid() throws Exception {
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // blockingGet waits on this thread for the login against the stub server, and the returned
        // content becomes the signed-in user for the trial flow.
        AppServiceLocator.getUserHolder().updateUser(
                AppServiceLocator.getUserAccountApi().loginWithPassword("13800000001", "pass1234").blockingGet().getContent());
        try {
            IjkVideoDetailActivity screen = Robolectric.buildActivity(IjkVideoDetailActivity.class, throughGateway(5)).setup().get();
            FragmentManager fm = screen.getSupportFragmentManager();
            // The limited player's hint accessory appearing shows that the priced video opened in
            // its trial mode.
            assertTrue(idleUntil(() -> find(fm, LimitHintAccessoryFragment.class) != null, 8000));
            LimitVideoAccessoryMediaViewFragment player = find(fm, LimitVideoAccessoryMediaViewFragment.class);
            // The trial plays to its end: the hint covers the player and offers the ticket.
            android.widget.MediaController.MediaPlayerControl control = player.requireRenderFragment().getPlayerControl();
            control.start();
            // No Wi-Fi under Robolectric: the user confirms playing on the mobile network.
            idleUntil(() -> false, 100);
            ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            // Playback only begins after the confirm dialog's positive button is pressed.
            assertTrue(idleUntil(control::isPlaying, 3000));
            // The trial's hint names its pay rule (free for VIPs), and no seek passes the trial's five minutes.
            android.widget.TextView demoHint = find(fm, LimitHintAccessoryFragment.class).requireView()
                    .findViewById(com.torleren.component_video.R.id.tv_demoHint);
            assertEquals(screen.getString(com.torleren.component_video.R.string.videoPlayer_demoPlayHint_vipFreePlaying),
                    demoHint.getText().toString());
            // light letters at the player's foot, clear of the title bar's back icon
            assertTrue(idleUntil(() -> Screens.onScreen(demoHint), 1000));
            // The hint's top below half its parent's height places it in the lower half of the
            // player; a luminance above 0.5 means light text.
            assertTrue(demoHint.getTop() > ((View) demoHint.getParent()).getHeight() / 2);
            assertTrue(android.graphics.Color.luminance(demoHint.getCurrentTextColor()) > 0.5f);
            // Asking for Integer.MAX_VALUE requests the farthest possible position; the trial
            // player holds it at LIMIT_MILLIS, which is why the position equals that constant
            // exactly.
            control.seekTo(Integer.MAX_VALUE);
            assertEquals(LimitHintAccessoryFragment.LIMIT_MILLIS, control.getCurrentPosition());
            // Both the fragment and its view are awaited, because the click below reads its
            // binding, which needs the view.
            assertTrue(idleUntil(() -> find(fm, LimitVideoHintFragment.class) != null
                    && find(fm, LimitVideoHintFragment.class).getView() != null, 3000));
            assertFalse("the trial's end pauses the player", control.isPlaying());
            find(fm, LimitVideoHintFragment.class).binding.normalPayButton.performClick();

            // The pay button starts the pay hint from the detail screen, and awaitStarted waits up
            // to 5 s for that intent.
            Intent hint = Screens.awaitStarted(screen, 5000);
            assertEquals(VideoPlayPayHintActivity.class.getName(), hint.getComponent().getClassName());
            assertEquals(5, hint.getIntExtra("id", 0));
            LivePayInfo pay = hint.getParcelableExtra("detail");
            // The ticket price arrives as the string "6.00", the same text the buy-now label and
            // the order use.
            assertEquals("6.00", pay.getTicket().getPrice());

            VideoPlayPayHintActivity payHint = Robolectric.buildActivity(VideoPlayPayHintActivity.class, hint).setup().get();
            String texts = String.join("\n", Screens.texts(payHint));
            // The buy-now label is the resource string formatted with the price; the joined texts
            // serve as the failure message.
            assertTrue(texts, texts.contains(payHint.getString(com.torleren.component_video.R.string.videoPlayPayHint_buyNow, "6.00")));
            assertFalse("showing the hint buys nothing", server.store().isPaid("video", "5"));
            // Buy now with Alipay: the server makes an unpaid order, and the unpaid Alipay answer is shown.
            payHint.findViewById(com.torleren.component_video.R.id.tv_aliPay).performClick();
            // The payment method is chosen before buy now is pressed.
            payHint.findViewById(com.torleren.component_video.R.id.tv_buyNow).performClick();
            // The expected toast is the failure string filled with the reason the stub server
            // gives for the payment.
            String failed = payHint.getString(com.torleren.component_video.R.string.ticket_failed_withReason, "Alipay is not available");
            assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()),
                    idleUntil(() -> failed.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000));
            // The first play_order event recorded by the stub store holds the order the buy-now
            // request created.
            com.google.gson.JsonObject order = server.store().events("play_order").get(0);
            assertEquals(5, order.get("video").getAsInt());
            assertEquals("6.00", order.get("price").getAsString());
            assertFalse("the order stays unpaid", server.store().isPaid("video", "5"));
        } finally {
            // The user is cleared even when an assertion fails, so later tests start signed out.
            AppServiceLocator.getUserHolder().updateUser(null);
        }
    }
}
