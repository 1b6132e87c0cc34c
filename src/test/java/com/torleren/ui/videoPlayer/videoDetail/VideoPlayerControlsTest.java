/*
 * Exercises the video detail screen's player controls on videos opened through the gateway, under
 * Robolectric with a stub backend. Tests reach the screen through throughGateway, wait with
 * idleUntil, and look up accessory fragments with a find that skips fragments without a view. A
 * device turn is simulated by setting the "+land" or "+port" qualifiers and calling
 * configurationChange on the kept ActivityController. Playback first needs the mobile-network
 * dialog confirmed, which play wraps, and tap sends a down and up pair to the player box and then
 * runs 600 ms of looper time. The checks cover full screen, resolution switching and its saved
 * choice, the lock, the speed picker, the title bar's auto-hide and replay after the end.
 */
package com.torleren.ui.videoPlayer.videoDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.videoPlayer.videoDetail.videoView.VideoAccessoryMediaViewFragment;
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoControllerLandscapeFragment;
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoControllerPortraitFragment;
import com.torleren.ui.videoPlayer.videoView.accessory.touch.SeekableVideoTouchListenerAccessoryFragment;
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoTitleBarPortraitFragment;
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment;
import com.torleren.ui.videoPlayer.videoView.render.IjkResolutionSwitchRenderFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * The video detail's player controls, on a video opened through /video/gateway: the full-screen button turns the
 * screen to landscape, and the landscape controller's resolution picker reloads the player with the chosen
 * resolution's url from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerControlsTest {

    /**
     * Assigned only in the first test, which reads apiUrl to build the path the player is expected
     * to load.
     */
    private BackendServer server;

    /**
     * Steps the main looper 50 ms at a time, with short real sleeps between steps, until done
     * holds or millis of wall time pass; returns false on timeout, so callers either assert on the
     * result or use a never-true condition as a plain wait.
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

    /**
     * Runs after every test, so the state Backend.resetGlideTag clears does not reach the next
     * test.
     */
    @After
    public void resetGlideTag() throws Exception {
        Backend.resetGlideTag();
    }

    /**
     * Searches depth-first through each manager's fragments and their child managers. A match
     * counts only when its view exists, so a fragment that is added but has no view yet, or has
     * lost it, is passed over and the search goes on into its children. This lets callers use
     * requireView on any non-null result.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** /video/gateway -> VideoDetailProxyActivity -> the detail screen's intent. */
    private static Intent throughGateway(int id) throws InterruptedException {
        // The id picks the video on the stub server; every test here uses 3, except the replay
        // test, which uses 6.
        ARouter.getInstance().build("/video/gateway").withInt("id", id).navigation(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        // The route first starts the proxy from the application, and the single array slot holds
        // each intent as it is popped.
        assertTrue(idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000));
        VideoDetailProxyActivity proxy = Robolectric.buildActivity(VideoDetailProxyActivity.class, next[0]).setup().get();
        // Unlike the gateway test's version, this one neither checks the started class nor waits
        // for the proxy to finish before returning the detail intent.
        assertTrue(idleUntil(() -> (next[0] = shadowOf(proxy).getNextStartedActivity()) != null, 5000));
        return next[0];
    }

    @Test
    public void fullScreenTurnsToLandscapeWhereTheResolutionPickerReloadsThePlayer() throws Exception {
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // The controller is kept so that configurationChange can be sent to this same activity
        // after the qualifiers change.
        ActivityController<IjkVideoDetailActivity> controller = Robolectric.buildActivity(IjkVideoDetailActivity.class, throughGateway(3)).setup();
        IjkVideoDetailActivity screen = controller.get();
        FragmentManager fm = screen.getSupportFragmentManager();
        assertTrue(idleUntil(() -> find(fm, AccessoryVideoControllerPortraitFragment.class) != null, 8000));
        // the title bar keeps its own height over the player
        View bar = find(fm, AccessoryVideoTitleBarPortraitFragment.class).requireView();
        // A height above zero and below half of the parent's height means the bar neither
        // collapsed nor took over the player.
        assertTrue(bar.getHeight() > 0 && bar.getHeight() < ((View) bar.getParent()).getHeight() / 2);

        find(fm, AccessoryVideoControllerPortraitFragment.class).getViewBinding().ivFullScreen.performClick();
        // The click only requests sensor landscape; the qualifier change and configurationChange
        // below are what make the screen turn under Robolectric.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, screen.getRequestedOrientation());

        // The device turns: the activity handles the change itself, and the landscape controller shows the resolution.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertTrue(idleUntil(() -> find(fm, AccessoryVideoControllerLandscapeFragment.class) != null, 3000));
        TextView resolution = find(fm, AccessoryVideoControllerLandscapeFragment.class).requireView()
                .findViewById(com.torleren.component_video.R.id.tv_resolution);
        resolution.performClick();
        // The resolution choices are looked up through the activity, as they are not inside the
        // controller fragment's view.
        assertTrue(idleUntil(() -> screen.findViewById(com.torleren.component_media.R.id.tv_resolution_720) != null, 3000));
        // The choices stand in the window in light letters on the dimmed player.
        TextView v720 = screen.findViewById(com.torleren.component_media.R.id.tv_resolution_720);
        assertTrue(Screens.onScreen(v720) && v720.getText().length() > 0);
        assertTrue(android.graphics.Color.luminance(v720.getCurrentTextColor()) > 0.5f);
        // Picking 720 reloads the player, and that reload asks for the mobile-network confirmation
        // again.
        v720.performClick();
        // No Wi-Fi under Robolectric: the user confirms playing on the mobile network.
        idleUntil(() -> false, 100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        VideoAccessoryMediaViewFragment player = find(fm, VideoAccessoryMediaViewFragment.class);
        assertNotNull(player);
        IjkResolutionSwitchRenderFragment render = (IjkResolutionSwitchRenderFragment) player.requireRenderFragment();
        // The render fragment's path must become the stub server's api url plus
        // media/video3_720.mp4, the file the server lists for video 3 at 720.
        assertTrue(idleUntil(() -> (server.apiUrl() + "media/video3_720.mp4").equals(render.playerView.videoPath), 3000));
        // The landscape controller's label switches to the 720 name, read from the same resource
        // the bean module defines.
        assertEquals(screen.getString(com.torleren.bean.R.string.videoResolution_V720), resolution.getText().toString());
        // The choice is kept for the next video.
        assertEquals(com.torleren.bean.video.VideoResolutionDefine.V720,
                new com.torleren.module.DefaultSharedPreferences(screen).getVideoResolutionDefine());
    }

    @Test
    public void aLockedFullScreenPlayerIgnoresTapsAndSeeks() throws Exception {
        // The backend is started but not stored, since this test checks only touch handling.
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        ActivityController<IjkVideoDetailActivity> controller = Robolectric.buildActivity(IjkVideoDetailActivity.class, throughGateway(3)).setup();
        IjkVideoDetailActivity screen = controller.get();
        FragmentManager fm = screen.getSupportFragmentManager();
        assertTrue(idleUntil(() -> find(fm, AccessoryVideoControllerPortraitFragment.class) != null, 8000));
        find(fm, AccessoryVideoControllerPortraitFragment.class).getViewBinding().ivFullScreen.performClick();
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertTrue(idleUntil(() -> find(fm, AccessoryVideoControllerLandscapeFragment.class) != null, 3000));
        SeekableVideoTouchListenerAccessoryFragment touch = find(fm, SeekableVideoTouchListenerAccessoryFragment.class);
        // Locking hides the controls accessory at once.
        touch.viewBinding.lockButton.performClick();
        assertFalse(touch.getAccessory().isVisible());
        // a tap on the player leaves the controls hidden
        View root = screen.getWindow().getDecorView();
        // The touch point sits at 60% of the width and 30% of the height of the decor view; for a
        // 1920 by 1080 window that is (1152, 324).
        float x = root.getWidth() * 0.6f, y = root.getHeight() * 0.3f;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point form a tap, which would normally toggle
        // the controls.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Half a second of looper time allows any delayed show to run before the check.
        idleUntil(() -> false, 500);
        assertFalse(touch.getAccessory().isVisible());
        // a sideways drag shows no seek progress
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 600 + i * 20, MotionEvent.ACTION_MOVE, x + i * 20, y, 0));
        }
        // Unlocked, a drag like this would show the seek progress; locked, progressLayout stays
        // GONE.
        assertEquals(View.GONE, touch.viewBinding.progressLayout.getVisibility());
        // The up event ends at x + 100, where the last move left the finger.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, x + 100, y, 0));
        idleUntil(() -> false, 300);
        assertFalse(touch.getAccessory().isVisible());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theTitleBarsSpeedPickerShowsTheSpeedsAndChangesThePlayersSpeed() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // visible() attaches the window so that isShown and the on-screen checks can be true.
        IjkVideoDetailActivity screen = Robolectric.buildActivity(IjkVideoDetailActivity.class, throughGateway(3)).setup().visible().get();
        FragmentManager fm = screen.getSupportFragmentManager();
        assertTrue(idleUntil(() -> find(fm, AccessoryVideoTitleBarPortraitFragment.class) != null, 8000));
        // Play (confirming the mobile network), then a tap on the video shows the title bar with its speed icon.
        find(fm, PlayerStateAccessoryFragment.class).requireView().findViewById(com.torleren.component_media.R.id.iv_play).performClick();
        idleUntil(() -> false, 100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> false, 1000);
        android.view.View bar = find(fm, AccessoryVideoTitleBarPortraitFragment.class).requireView();
        // The player's container receives the tap that shows the title bar.
        android.view.View box = screen.findViewById(com.torleren.component_media.R.id.videoDetail_qCloudVideoView_master);
        long t = android.os.SystemClock.uptimeMillis();
        // The down and up at the container's centre, 50 ms apart, make a tap on the video.
        box.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, box.getWidth() / 2f, box.getHeight() / 2f, 0));
        box.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, box.getWidth() / 2f, box.getHeight() / 2f, 0));
        assertTrue(idleUntil(() -> bar.findViewById(com.torleren.component_video.R.id.iv_speed).isShown(), 3000));
        // the controller's play button looks one way playing and another paused; the seek bar's unplayed track shows
        // light on the black player
        com.torleren.component_video.databinding.FragmentAccessoryVideoControllerPortraitBinding controls =
                find(fm, AccessoryVideoControllerPortraitFragment.class).getViewBinding();
        // The play button is selected while the video plays.
        assertTrue(controls.ivPlay.isSelected());
        android.graphics.Bitmap playing = Screens.drawn(controls.ivPlay);
        controls.ivPlay.performClick();
        // The negated OR needs both conditions to fail: the button must be unselected and must
        // also draw differently from the playing snapshot.
        assertFalse(controls.ivPlay.isSelected() || playing.sameAs(Screens.drawn(controls.ivPlay)));
        // The second click resumes playback before the track is sampled.
        controls.ivPlay.performClick();
        // The pixel sits 2 px inside the right padding at mid-height, the far end of the track,
        // which is unplayed at this point.
        int track = Screens.drawn(controls.skPosition).getPixel(controls.skPosition.getWidth() - controls.skPosition.getPaddingRight() - 2, controls.skPosition.getHeight() / 2);
        // Alpha times luminance weighs the colour by how opaque it is: white at alpha 64 gives
        // about 0.25 and passes, while opaque black gives 0 and fails. The hex value is the
        // failure message.
        assertTrue(Integer.toHexString(track), android.graphics.Color.alpha(track) / 255f * android.graphics.Color.luminance(track) > 0.15f);
        bar.findViewById(com.torleren.component_video.R.id.iv_speed).performClick();
        // The speed icon opens its picker as a dialog, which becomes the latest one.
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        TextView fast = picker.findViewById(com.torleren.component_media.R.id.tv_speed_1_5);
        TextView cancel = picker.findViewById(com.torleren.component_media.R.id.tv_cancel);
        // The wait allows the dialog to lay out before the on-screen check.
        assertTrue(idleUntil(() -> Screens.onScreen(fast), 2000) && "1.5x".contentEquals(fast.getText()));
        assertTrue(Screens.onScreen(cancel) && cancel.getText().length() > 0);
        fast.performClick();
        VideoAccessoryMediaViewFragment player = find(fm, VideoAccessoryMediaViewFragment.class);
        // A delta of 0 demands exactly 1.5 from the render fragment's playback speed.
        assertEquals(1.5f, player.requireRenderFragment().getPlaybackSpeed().getSpeed(), 0f);
        assertEquals("1.5x", ((TextView) bar.findViewById(com.torleren.component_video.R.id.tv_speed)).getText().toString());
    }

    /**
     * A centred down and up 50 ms apart, followed by 600 ms of looper time so the show or hide can
     * finish before the caller checks.
     */
    private static void tap(View box) {
        long t = SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, box.getWidth() / 2f, box.getHeight() / 2f, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, box.getWidth() / 2f, box.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Plays, confirming the mobile network, as a tap shows the controls only then. */
    private static void play(FragmentManager fm) throws InterruptedException {
        // The big play button in the player-state accessory starts playback.
        find(fm, PlayerStateAccessoryFragment.class).requireView().findViewById(com.torleren.component_media.R.id.iv_play).performClick();
        idleUntil(() -> false, 100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One second of waiting lets playback settle, so the next tap shows the controls.
        idleUntil(() -> false, 1000);
    }

    @Test
    public void theTitleBarHidesByItselfAndStaysHiddenWhenTheScreenTurnsThereAndBack() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // visible() is needed for isShown to report the bar's real visibility.
        ActivityController<IjkVideoDetailActivity> controller = Robolectric.buildActivity(IjkVideoDetailActivity.class, throughGateway(3)).setup().visible();
        IjkVideoDetailActivity screen = controller.get();
        FragmentManager fm = screen.getSupportFragmentManager();
        assertTrue(idleUntil(() -> find(fm, AccessoryVideoTitleBarPortraitFragment.class) != null, 8000));
        View bar = find(fm, AccessoryVideoTitleBarPortraitFragment.class).requireView();
        View box = screen.findViewById(com.torleren.component_media.R.id.videoDetail_qCloudVideoView_master);
        // Playback is started first, because a tap shows the controls only while playing.
        play(fm);
        // a tap shows the bar, a second hides it, a third brings it back
        tap(box);
        assertTrue(Screens.onScreen(bar));
        tap(box);
        assertFalse(bar.isShown());
        tap(box);
        assertTrue(Screens.onScreen(bar));
        // five seconds on it hides by itself, and turning the screen there and back does not bring it back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(bar.isShown());
        // Turning to landscape and back to portrait recreates the controller fragments, and the
        // bar must still stay hidden afterwards.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(bar.isShown());
    }

    @Test
    public void aVideoPlayedToItsEndPlaysAgainFromTheStartOnThePlayButton() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // Video 6 is used because its length is known, so the test can play it to its end.
        IjkVideoDetailActivity screen = Robolectric.buildActivity(IjkVideoDetailActivity.class, throughGateway(6)).setup().get();
        FragmentManager fm = screen.getSupportFragmentManager();
        assertTrue(idleUntil(() -> find(fm, PlayerStateAccessoryFragment.class) != null, 8000));
        View play = find(fm, PlayerStateAccessoryFragment.class).requireView().findViewById(com.torleren.component_media.R.id.iv_play);
        play.performClick();
        idleUntil(() -> false, 100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        android.widget.MediaController.MediaPlayerControl control = find(fm, VideoAccessoryMediaViewFragment.class).requireRenderFragment().getPlayerControl();
        // Waiting for a positive duration makes sure the length is known before time is skipped.
        assertTrue(idleUntil(() -> control.isPlaying() && control.getDuration() > 0, 8000));
        // video 6 runs 08:20: at its end the big play button shows again, and plays it from the start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        // At the end, the position sits at 500,000 ms, the full length.
        assertTrue(idleUntil(play::isShown, 2000) && control.getCurrentPosition() == 500_000);
        // The replay asks for the mobile-network confirmation again.
        play.performClick();
        idleUntil(() -> false, 100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds after the replay, a position of at most 5,000 ms shows that playback
        // restarted from zero instead of from the end.
        assertTrue(control.getCurrentPosition() + "", control.isPlaying() && control.getCurrentPosition() <= 5_000);
    }
}
