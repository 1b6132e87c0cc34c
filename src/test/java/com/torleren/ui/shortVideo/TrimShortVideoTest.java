/*
 * Tests the trim screen and the `IjkVideoWrapperView` player it uses. The first test goes from the
 * preview's edit button to the trim screen. It waits for the eight-frame strip, checks the time
 * label and layout, and follows "next" to the edit intent carrying the topic and a byte-identical
 * copy. The player tests check three behaviours. Setting the same path twice keeps its inner view.
 * A pause leaves no pending playback check, and repeated starts report rendering once. A new path
 * is not reported as playing before it is started.
 */
package com.torleren.ui.shortVideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.component_ugc.R;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.shortVideo.preview.ShortVideoPreviewActivity;
import com.torleren.ui.shortVideo.preview.ShortVideoTrimActivity;
import com.torleren.widget.video2.IjkVideoWrapperView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Trimming a short video: the preview's edit button opens the trim screen, which shows the video's length and a strip
 * of its frames; "next" saves the trimmed copy and hands it, with the topic, to the edit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TrimShortVideoTest {
    /**
     * Signs out and resets `Backend`'s Glide tag after each test, so shared app state does not
     * carry over.
     */
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    /**
     * Sleeps 20 ms of real time, then advances the main looper by 50 ms, running the tasks that
     * fall due.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** A 12 s video of 8 frames. */
    private static void recordedFrames(String path) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        for (int i = 0; i < 8; i++) {
            // Frame times are in microseconds, 1.5 s apart: 0 to 10.5 s within the 12000 ms video.
            ShadowMediaMetadataRetriever.addFrame(path, i * 1500L * 1000, Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888));
        }
    }

    @Test
    public void previewEditOpensTrimWhoseSaveHandsTheCopyToTheEditScreen() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        File video = File.createTempFile("shortVideo", ".mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3, 4, 5});
        recordedFrames(video.getPath());
        LiveSubject topic = new LiveSubject();
        topic.setId(601);

        Activity preview = Robolectric.buildActivity(ShortVideoPreviewActivity.class, ShortVideoPreviewActivity.createIntent(
                RuntimeEnvironment.getApplication(), topic, video.getPath(), true)).setup().visible().get();
        preview.findViewById(R.id.iv_edit).performClick();
        Intent trimIntent = Screens.awaitStarted(preview, 5000);
        assertEquals(ShortVideoTrimActivity.class.getName(), trimIntent.getComponent().getClassName());
        // The preview finishes itself once it has started the trim screen.
        assertTrue(preview.isFinishing());

        ShortVideoTrimActivity trim = Robolectric.buildActivity(ShortVideoTrimActivity.class, trimIntent).setup().visible().get();
        LinearLayout strip = trim.findViewById(R.id.ll_preview);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && strip.getChildCount() < 8) idle();
        // The strip's bottom must not pass the decor view's height, so the strip is not clipped
        // out of the window.
        assertTrue("the frame strip is inside the window", strip.getHeight() > 0 && strip.getBottom() <= trim.getWindow().getDecorView().getHeight());
        assertEquals(8, strip.getChildCount());
        // Shows position over length in mm:ss: 0 ms before playback and 12000 ms as "00:12".
        assertEquals("00:00 / 00:12", ((TextView) trim.findViewById(R.id.tv_time)).getText().toString());

        shadowOf(trim).clickMenuItem(R.id.action_nextStep);
        Intent edit = Screens.awaitStarted(trim, 5000);
        assertNotNull(edit);
        assertEquals("com.torleren.ui.shortVideo.preview.ShortVideoEditActivity", edit.getComponent().getClassName());
        assertTrue(trim.isFinishing());
        assertEquals(601, ((LiveSubject) edit.getParcelableExtra("liveSubject")).getId());
        String saved = edit.getStringExtra("filePath");
        // The copy is a new file with the original's bytes.
        assertNotEquals(video.getPath(), saved);
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(new File(saved).toPath()));
    }

    @Test
    public void settingTheSameLocalVideoAgainKeepsItsPlayer() throws Exception {
        File video = File.createTempFile("shortVideo", ".mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3, 4, 5});
        IjkVideoWrapperView player = new IjkVideoWrapperView(RuntimeEnvironment.getApplication());
        player.setVideoPath(video.getPath());
        // The inner view after the first set is kept so it can be compared by identity after the
        // second set.
        Object first = player.videoView;
        player.setVideoPath(video.getPath());
        assertSame(first, player.videoView);
        assertEquals("file://" + video.getPath(), player.videoPath);
    }

    @Test
    public void startedPlayersCheckForPlaybackOnceAndStopWhenPaused() throws Exception {
        File video = File.createTempFile("shortVideo", ".mp4");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().visible().get();
        IjkVideoWrapperView player = new IjkVideoWrapperView(screen);
        // Putting the player in an attached window gives it a non-null `getHandler()`, which the
        // check below relies on.
        screen.setContentView(player);
        int[] renderingStarts = {0};
        // Counts rendering-start reports. Returning true marks the info as handled.
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) renderingStarts[0]++;
            return true;
        });
        player.setVideoPath(video.getPath());
        player.start();
        player.pause();
        // Real sleep, then 2 s of looper time: any delayed playing check would have run or still
        // be queued by now.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the pause, no `checkPlayingRunnable` may remain queued on the view's handler.
        assertFalse(player.getHandler().hasCallbacks(player.checkPlayingRunnable));

        player.start();
        // A second `start()` right after the first must not add another rendering-start report, so
        // the count stays at 1.
        player.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, renderingStarts[0]);
    }

    @Test
    public void aNewVideoPathIsNotReportedPlayingBeforeItIsStarted() throws Exception {
        File first = File.createTempFile("shortVideo", ".mp4");
        File second = File.createTempFile("shortVideo", ".mp4");
        IjkVideoWrapperView player = new IjkVideoWrapperView(RuntimeEnvironment.getApplication());
        player.setVideoPath(first.getPath());
        player.start();
        // Switching to a new path after `start()` must leave `isPlaying()` false until the new
        // video is started.
        player.setVideoPath(second.getPath());
        assertFalse(player.isPlaying());
    }
}
