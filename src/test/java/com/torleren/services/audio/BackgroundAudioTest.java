/*
 * Opens the video detail for video 1 with enterWithType 2 and polls until it starts
 * AudioPlayerService, then checks that intent's extras and starts the service with it. With
 * overlay drawing allowed, the service's presenter is expected to receive the mp3 or play address.
 * A small disc window must then show over UserCenterActivity, and a tap on it must start
 * IjkVideoDetailActivity. The service's AIDL binder is then used to seek and pause while a
 * foreground notification exists. idleUntil and nextServiceOf poll because the screen and service
 * finish their work over several looper rounds and real time.
 */
package com.torleren.services.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.torleren.bean.video.VideoAndDownloadInfo;
import com.torleren.testing.Backend;
import com.torleren.ui.my.UserCenterActivity;
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.function.BooleanSupplier;


/**
 * Background audio: the video detail opened in audio mode (enter type 2, as the audio service's own back intent
 * opens it) hands the video to {@link AudioPlayerService}, which resolves the audio address, gives it to the player
 * (ijkplayer stand-in), posts its notification, and pauses, resumes and seeks through its binder.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundAudioTest {

    /**
     * Advances the main looper clock 50 ms at a time and sleeps 20 ms of real time between checks,
     * so that work on other threads can finish too. It returns true as soon as done holds, or
     * false once millis of wall-clock time have passed; passing () -> false simply idles for the
     * whole span.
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
        // Overlay permission is a static shadow setting, so it is cleared here to keep it from
        // carrying into later tests.
        ShadowSettings.setCanDrawOverlays(false);
        Backend.resetGlideTag();
    }

    /**
     * Drains the activity's started-service queue and returns the first intent whose component is
     * the given class. Entries for other services are consumed and lost, and null means none
     * matched.
     */
    private static Intent nextServiceOf(IjkVideoDetailActivity activity, Class<?> service) {
        for (Intent i; (i = shadowOf(activity).getNextStartedService()) != null; ) {
            if (i.getComponent() != null && service.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    @Test
    public void theAudioModeHandsTheVideoToTheAudioServiceWhichPlaysItInTheBackground() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
        Intent open = new Intent(app, IjkVideoDetailActivity.class).putExtra("id", 1).putExtra("enterWithType", 2);
        IjkVideoDetailActivity activity = Robolectric.buildActivity(IjkVideoDetailActivity.class, open).setup().get();

        final Intent[] started = new Intent[1];
        // The one-element array lets the lambda pass the found intent out; polling lasts up to 8
        // s.
        assertTrue("audio service started", idleUntil(() -> (started[0] = nextServiceOf(activity, AudioPlayerService.class)) != null, 8000));
        Intent audio = started[0];
        VideoAndDownloadInfo handed = audio.getParcelableExtra(AudioPlayerService2.EXTRA_DETAIL);
        assertEquals(1, handed.getId());
        assertEquals(VideoAudioUrlResolver.class.getName(), audio.getStringExtra(AudioPlayerService2.EXTRA_MODULE));
        Intent back = audio.getParcelableExtra(AudioPlayerService2.EXTRA_PADDING_INTENT);
        // The intent the service keeps for going back still carries enterWithType 2, the type the
        // detail was opened with.
        assertEquals(2, back.getIntExtra("enterWithType", -1));

        // Set before the service is created so it may add its float window.
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<AudioPlayerService> controller = Robolectric.buildService(AudioPlayerService.class, audio).create().startCommand(0, 1);
        AudioPlayerService<?> service = controller.get();
        try {
            // The presenter is the resolver class named in the module extra above.
            VideoAudioUrlResolver player = (VideoAudioUrlResolver) service.presenter;
            assertTrue("player given the address", idleUntil(() -> player.mediaPlayer != null && player.mediaPlayer.getDataSource() != null, 5000));
            // Mirrors the address choice: the info's mp3 when both info and mp3 are present,
            // otherwise the play address. For example, a null info means the play address is
            // expected.
            String expected = handed.getInfo() != null && handed.getInfo().getMp3() != null ? handed.getInfo().getMp3() : handed.getPlay();
            assertEquals(expected, player.mediaPlayer.getDataSource());

            // back on my page, the disc shows in a small window of its own (the page beneath stays free); a tap on it opens the player
            View page = Robolectric.buildActivity(UserCenterActivity.class).setup().get().getWindow().getDecorView();
            View disc = service.floatWindow.getContentView();
            assertTrue(idleUntil(disc::isShown, 3000));
            // The disc must have a non-zero width and be less than a quarter of the page in both
            // width and height. For example, a 1080 px wide page allows a disc narrower than 270
            // px.
            assertTrue(disc.getWidth() + "x" + disc.getHeight(), disc.getWidth() > 0 && disc.getWidth() * 4 < page.getWidth() && disc.getHeight() * 4 < page.getHeight());
            // Cleared so the activity read after the tap is the one the tap started.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            long t = SystemClock.uptimeMillis();
            // A DOWN and an UP at the disc's centre, 50 ms apart, form a tap.
            disc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, disc.getWidth() / 2f, disc.getHeight() / 2f, 0));
            disc.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, disc.getWidth() / 2f, disc.getHeight() / 2f, 0));
            idleUntil(() -> false, 100);
            assertEquals(IjkVideoDetailActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

            // Stub.asInterface wraps the IBinder from onBind; in the same process it returns the
            // local implementation.
            IMediaPlayerInterface binder = IMediaPlayerInterface.Stub.asInterface(service.onBind(audio));
            binder.seekTo(3000);
            binder.pause();
            // After seeking to 3000 ms and pausing, isPlaying must be false immediately, with no
            // idling in between.
            assertFalse(binder.isPlaying());
            idleUntil(() -> false, 100);
            // The notification is read after the commands and a short idle, so it must still be
            // there while playback is paused.
            Notification shown = shadowOf(service).getLastForegroundNotification();
            assertNotNull("the service shows its notification", shown);
        } finally {
            controller.destroy();
        }
    }
}
