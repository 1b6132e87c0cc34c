/*
 * Drives the float video window from the detail screen through FloatVideoWindowService and back.
 * The first test opens detail 1 directly. The others use toFloatWindow, which starts from the main
 * screen, routes /video/gateway through VideoDetailProxyActivity to the detail, may play for a
 * while, taps the float button with overlays allowed, and returns the service intent the detail
 * started. Each test then builds the service from that intent and exercises its window buttons,
 * its notification actions or its error notice, reading the resulting services and activities from
 * Robolectric shadows. After each test the overlay setting is cleared and the Glide tag is reset.
 */
package com.torleren.services.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.bean.video.VideoAndDownloadInfo;
import com.torleren.testing.AppStart;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity;
import com.torleren.ui.videoPlayer.videoDetail.VideoDetailProxyActivity;
import com.torleren.ui.videoPlayer.videoDetail.videoView.VideoAccessoryMediaViewFragment;
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoFloatWindowFragment;
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The float video window: the video detail's float button asks for the overlay permission first; once granted the
 * screen closes and hands the playing video to {@link FloatVideoWindowService}, which puts the video's layout in a
 * window over other screens and gives its player (ijkplayer stand-in) the video's address. The window's ✕ and the
 * notification's Close end it; its enter button and the notification's Open go back to the detail, which plays on from
 * where the window was.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatVideoWindowTest {

    /**
     * Same polling as in the audio test: each round moves the looper clock 50 ms and sleeps 20 ms
     * of real time. It returns true once done holds, and () -> false idles for the full span.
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

    @After
    public void resetGlideTag() throws Exception {
        // The overlay permission is static shadow state, so it is reset for the next test.
        ShadowSettings.setCanDrawOverlays(false);
        Backend.resetGlideTag();
    }

    /**
     * Depth-first search of the fragment tree, checking each fragment before its children, because
     * the accessory fragments can sit in child fragment managers; returns the first match or null.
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
    public void theFloatButtonWaitsForTheOverlayPermissionThenTheServiceShowsTheVideoInAWindow() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
        Intent open = new Intent(app, IjkVideoDetailActivity.class).putExtra("id", 1);
        ActivityController<IjkVideoDetailActivity> screen = Robolectric.buildActivity(IjkVideoDetailActivity.class, open).setup();
        IjkVideoDetailActivity activity = screen.get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // The float button's fragment and its view appear only after the detail loads, so polling
        // waits up to 8 s for both.
        assertTrue("float button shown", idleUntil(() -> {
            AccessoryVideoFloatWindowFragment f = find(fm, AccessoryVideoFloatWindowFragment.class);
            return f != null && f.getView() != null;
        }, 8000));

        // Without overlay permission, the click adds a fragment tagged FloatVideoChecker and
        // leaves the detail open.
        ShadowSettings.setCanDrawOverlays(false);
        find(fm, AccessoryVideoFloatWindowFragment.class).requireView().performClick();
        idleUntil(() -> false, 200);
        assertNotNull("asks for the overlay permission", fm.findFragmentByTag("FloatVideoChecker"));
        assertFalse(activity.isFinishing());

        // With permission granted, the same click finishes the detail immediately, which is
        // checked before any idling.
        ShadowSettings.setCanDrawOverlays(true);
        find(fm, AccessoryVideoFloatWindowFragment.class).requireView().performClick();
        assertTrue(activity.isFinishing());
        screen.pause().stop().destroy();
        Intent start = null;
        // Drains the whole started-service queue and keeps the last FloatVideoWindowService intent
        // if more than one was started.
        for (Intent i; (i = shadowOf(activity).getNextStartedService()) != null; ) {
            if (FloatVideoWindowService.class.getName().equals(i.getComponent().getClassName())) start = i;
        }
        assertNotNull("float service started", start);
        VideoAndDownloadInfo detail = start.getParcelableExtra(FloatVideoWindowService.EXTRA_DETAIL);
        assertEquals(1, detail.getId());

        ServiceController<FloatVideoWindowService> controller = Robolectric.buildService(FloatVideoWindowService.class, start).create().startCommand(0, 1);
        try {
            FloatVideoWindowService<?, ?> service = controller.get();
            idleUntil(() -> false, 200);
            // After 200 ms of idling, windowLayout must exist and be attached, contentLayout must
            // be the Ijk float layout, and videoDetail must be the handed video, id 1.
            assertNotNull("window shown", service.windowLayout);
            assertTrue(service.windowLayout.isAttachedToWindow());
            assertTrue(service.contentLayout.getClass().getName(), service.contentLayout instanceof IjkVideoFloatVideoLayout);
            assertEquals(1, service.videoDetail.getId());
        } finally {
            controller.destroy();
        }
    }

    /**
     * Taps the play control, confirms the mobile-network dialog and then advances only the looper
     * clock by millis. The player therefore runs for that much looper time while no real time
     * passes; the dialog must be the most recent one shown.
     */
    private static void play(IjkVideoDetailActivity activity, long millis) throws InterruptedException {
        find(activity.getSupportFragmentManager(), PlayerStateAccessoryFragment.class).requireView()
                .findViewById(com.torleren.component_media.R.id.iv_play).performClick();
        idleUntil(() -> false, 100);
        // No Wi-Fi under Robolectric: the user confirms playing on the mobile network.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** From the app's start: video {@code id}'s detail through /video/gateway, played for {@code millis}, then its float button. */
    private static Intent toFloatWindow(int id, long millis) throws Exception {
        // AppStart.toMainScreen brings the app up to its main screen; the application it returns
        // is the context ARouter navigates from.
        Context app = AppStart.toMainScreen().getApplication();
        ARouter.getInstance().build("/video/gateway").withInt("id", id).navigation(app);
        Intent[] next = new Intent[1];
        // Robolectric records started activities without creating them, so each hop is read from a
        // shadow queue and built by hand. First comes the gateway's launch of the proxy, then the
        // proxy's launch of the detail.
        assertTrue(idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000));
        VideoDetailProxyActivity proxy = Robolectric.buildActivity(VideoDetailProxyActivity.class, next[0]).setup().get();
        assertTrue(idleUntil(() -> (next[0] = shadowOf(proxy).getNextStartedActivity()) != null, 5000));
        ActivityController<IjkVideoDetailActivity> screen = Robolectric.buildActivity(IjkVideoDetailActivity.class, next[0]).setup();
        FragmentManager fm = screen.get().getSupportFragmentManager();
        // The float fragment is looked up twice so its view is checked only once the fragment
        // exists.
        assertTrue(idleUntil(() -> find(fm, AccessoryVideoFloatWindowFragment.class) != null && find(fm, AccessoryVideoFloatWindowFragment.class).getView() != null, 8000));
        // millis 0 hands the video to the window without playing it on the detail first.
        if (millis > 0) play(screen.get(), millis);
        ShadowSettings.setCanDrawOverlays(true);
        find(fm, AccessoryVideoFloatWindowFragment.class).requireView().performClick();
        screen.pause().stop().destroy();
        // Unlike the first test, this returns the first matching intent; if none matches, the
        // helper fails with AssertionError.
        for (Intent i; (i = shadowOf(screen.get()).getNextStartedService()) != null; ) {
            if (FloatVideoWindowService.class.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError("float service not started");
    }

    /** A tap on the window shows its ✕ and enter buttons. */
    private static WindowController tapWindow(FloatVideoWindowService<?, ?> service) throws InterruptedException {
        // The tap lands a third of the way across and halfway down the window. Within 100 ms, the
        // controller holding ✕ and enter must be visible, and it is returned for the caller to
        // press.
        View window = service.windowLayout;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, window.getWidth() / 3f, window.getHeight() / 2f, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, window.getWidth() / 3f, window.getHeight() / 2f, 0));
        idleUntil(() -> false, 100);
        assertEquals(View.VISIBLE, service.windowLayout.windowController.getVisibility());
        return service.windowLayout.windowController;
    }

    @Test
    public void theWindowsCloseAndTheNotificationsCloseEndTheWindowAndItsPlay() throws Exception {
        Intent start = toFloatWindow(7, 0);
        // Both closing paths start fresh services from the same intent, so each one is checked on
        // its own instance.
        ServiceController<FloatVideoWindowService> byWindow = Robolectric.buildService(FloatVideoWindowService.class, start).create().startCommand(0, 1);
        idleUntil(() -> false, 300);
        tapWindow(byWindow.get()).closeButton.performClick();
        idleUntil(() -> false, 100);
        // isStoppedBySelf shows that the service called stopSelf; isForegroundStopped shows that
        // its foreground notification was removed.
        assertTrue("✕ ends the service", shadowOf(byWindow.get()).isStoppedBySelf());
        assertTrue("and drops its notification", shadowOf(byWindow.get()).isForegroundStopped());
        byWindow.destroy();

        ServiceController<FloatVideoWindowService> byNotification = Robolectric.buildService(FloatVideoWindowService.class, start).create().startCommand(0, 1);
        idleUntil(() -> false, 300);
        // actions[0] of the foreground notification is Close, and sending its PendingIntent is
        // what tapping the action does.
        Notification.Action close = shadowOf(byNotification.get()).getLastForegroundNotification().actions[0];
        assertEquals("Close", close.title.toString());
        close.actionIntent.send();
        idleUntil(() -> false, 100);
        assertTrue("the notification's Close ends the service", shadowOf(byNotification.get()).isStoppedBySelf());
        byNotification.destroy();
    }

    @Test
    public void afterAPlayErrorTheNoticesRetryStartsTheWindowAgain() throws Exception {
        Intent start = toFloatWindow(7, 0);
        ServiceController<FloatVideoWindowService> controller = Robolectric.buildService(FloatVideoWindowService.class, start).create().startCommand(0, 1);
        idleUntil(() -> false, 300);
        // onError is called directly with a reason. The service stops itself at once and leaves a
        // notice with id 1000 in the NotificationManager.
        controller.get().onError("timeout");
        assertTrue("the error ends the service", shadowOf(controller.get()).isStoppedBySelf());
        Application app = RuntimeEnvironment.getApplication();
        Notification error = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1000);
        // The notice outlives the destroyed service. Its third action is Retry, and the
        // started-service list is cleared first so the next entry is the restart that Retry
        // causes.
        controller.destroy();
        Notification.Action retry = error.actions[2];
        assertEquals("Retry", retry.title.toString());
        shadowOf(app).clearStartedServices();
        retry.actionIntent.send();
        idleUntil(() -> false, 100);
        Intent again = shadowOf(app).getNextStartedService();
        assertNotNull("Retry starts the float service again", again);
        assertEquals(FloatVideoWindowService.class.getName(), again.getComponent().getClassName());
        // The restart carries the same detail, id 7, as the original window.
        assertEquals(7, ((VideoAndDownloadInfo) again.getParcelableExtra(FloatVideoWindowService.EXTRA_DETAIL)).getId());
    }

    @Test
    public void enterOpensTheVideosDetail() throws Exception {
        ServiceController<FloatVideoWindowService> controller = Robolectric.buildService(FloatVideoWindowService.class, toFloatWindow(7, 0)).create().startCommand(0, 1);
        idleUntil(() -> false, 300);
        // enter is one of the two controls that tapWindow makes visible.
        tapWindow(controller.get()).enterButton.performClick();
        idleUntil(() -> false, 100);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("enter opens a screen", detail);
        controller.destroy();
        // The intent is built into a visible detail screen, which must show the expected text
        // within 8 s, proving its content loaded.
        IjkVideoDetailActivity screen = Robolectric.buildActivity(IjkVideoDetailActivity.class, detail).setup().visible().get();
        assertTrue(idleUntil(() -> Screens.texts(screen).contains("拖延背后的心理机制"), 8000));
    }

    @Test
    public void backFromTheWindowPlaysOnFromTheWindowsPosition() throws Exception {
        // 22 s watched on the detail (its play record), then 70 s more in the window
        ServiceController<FloatVideoWindowService> controller = Robolectric.buildService(FloatVideoWindowService.class, toFloatWindow(7, 22_000)).create().startCommand(0, 1);
        FloatVideoWindowService<?, ?> service = controller.get();
        idleUntil(() -> false, 300);
        // 70 s of looper time are added on top of the 22 s played on the detail. Since 22 + 70 =
        // 92 s, a position above 90 000 ms shows the window began near 22 s rather than from zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        int window = service.contentLayout.getCurrentPosition();
        assertTrue(String.valueOf(window), window > 90_000);
        // actions[1] of the foreground notification is Open.
        Notification.Action open = shadowOf(service).getLastForegroundNotification().actions[1];
        assertEquals("Open", open.title.toString());
        open.actionIntent.send();
        idleUntil(() -> false, 100);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller.destroy();
        IjkVideoDetailActivity screen = Robolectric.buildActivity(IjkVideoDetailActivity.class, detail).setup().visible().get();
        assertTrue(idleUntil(() -> find(screen.getSupportFragmentManager(), PlayerStateAccessoryFragment.class) != null, 8000));
        // Once the play fragment exists, a further 500 ms passes before play is tapped and 1 s
        // more of play runs.
        idleUntil(() -> false, 500);
        play(screen, 1000);
        android.widget.MediaController.MediaPlayerControl control = find(screen.getSupportFragmentManager(), VideoAccessoryMediaViewFragment.class).requireRenderFragment().getPlayerControl();
        int position = control.getCurrentPosition();
        // The detail must resume at or after the window's position and less than 5 s past it. For
        // example, a window position of 92 000 allows positions from 92 000 to 96 999.
        assertTrue(window + " -> " + position, position >= window && position < window + 5_000);

        // played on for 28 s, then audio mode and back to video: the new player starts from the play record, not the window's place
        assertTrue(idleUntil(() -> control.getDuration() > 0, 5000));
        // Once the duration is known, 28 s more of looper time pass, and played records where the
        // switch to audio begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(28));
        int played = control.getCurrentPosition();
        // iv_audio switches to audio mode, where tv_AvSwitch appears. Clicking tv_AvSwitch returns
        // to video, and the test waits for the media view fragment before playing for 1 s.
        screen.findViewById(com.torleren.component_video.R.id.iv_audio).performClick();
        assertTrue(idleUntil(() -> screen.findViewById(com.torleren.component_media.R.id.tv_AvSwitch) != null, 5000));
        screen.findViewById(com.torleren.component_media.R.id.tv_AvSwitch).performClick();
        assertTrue(idleUntil(() -> find(screen.getSupportFragmentManager(), VideoAccessoryMediaViewFragment.class) != null, 5000));
        play(screen, 1000);
        position = find(screen.getSupportFragmentManager(), VideoAccessoryMediaViewFragment.class).requireRenderFragment().getPlayerControl().getCurrentPosition();
        // For example, played = 120 000 allows 120 000 to 124 999, so a start from the window's
        // earlier position would fall below this range.
        assertTrue(played + " -> " + position, position >= played && position < played + 5_000);
    }
}
