/*
 * Robolectric tests for the offline-video list. Each test points the app at the stub backend and
 * resets the download directory so records from other tests stay out. The first test saves a
 * finished download record straight through VideoInfoSaveHelpKt.save and reaches the screen
 * through its ARouter route. The second runs a real download from the video detail screen's
 * offline button, then builds the list screen directly. Both poll the main looper against a
 * wall-clock deadline, because loading and downloading finish off the main thread and post their
 * results back to it.
 */
package com.torleren.ui.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.VideoDownloadState;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity;
import com.torleren.util.videoDownloadHelp.VideoDownloadStorage;
import com.torleren.util.videoDownloadHelp.VideoInfoSaveHelpKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.List;

/** Offline videos (/local/offlineVideos): a video taken offline from its detail is downloaded; the screen lists what was downloaded, with its size. */
@RunWith(RobolectricTestRunner.class)
public class OfflineVideoListTest {
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        // Runs after every test so the Glide state that Backend.resetGlideTag clears is not
        // carried into the next test.
        Backend.resetGlideTag();
    }

    @Test
    public void theListShowsADownloadedVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
        // Storage is reported as mounted before the download directory is reset and the record's
        // path is resolved, since both steps follow it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        VideoDownloadStorage.resetDownloadDir(app);
        // The video carries only an id and a title; the list is later expected to show that title.
        VideoDetailInfo video = new Gson().fromJson("{\"id\":4,\"title\":\"丝绸之路上的商队\"}", VideoDetailInfo.class);
        VideoDownloadInfo done = new VideoDownloadInfo();
        done.setVideoDetailInfo(video);
        done.setMediaFile("4.mp4");
        done.setState(VideoDownloadState.SUCCESS);
        // 5 * 1024 * 1024 = 5,242,880 bytes, which the final assertion expects the list to render
        // as "5.0M".
        done.setFileLength(5L * 1024 * 1024);
        // The save directory is resolved for this video under the directory reset above.
        done.setFileSaveDir(VideoDownloadStorage.getDownloadPath(app, video));
        // save reports whether the record was stored; a false result stops the test here rather
        // than in a confusing list assertion later.
        assertTrue(VideoInfoSaveHelpKt.save(done));

        // ARouter starts the activity through the application, so the test captures the started
        // intent and builds the activity itself with Robolectric.
        ARouter.getInstance().build("/local/offlineVideos").navigation(app);
        Intent intent = null;
        // Polls for up to 5000 ms. Each pass advances the main looper by 50 ms and checks whether
        // the route has started an activity, and the loop stops as soon as an intent appears.
        for (long end = System.currentTimeMillis() + 5000; intent == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the route opens a screen", intent);
        assertEquals(OfflineVideoListActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(OfflineVideoListActivity.class, intent).setup().visible().get();
        // Polls for up to 10 s. Thread.sleep gives background loading real time to finish, and
        // idleFor runs the main-thread callbacks it posts, until the title appears.
        for (long end = System.currentTimeMillis() + 10000; !Screens.texts(screen).contains("丝绸之路上的商队") && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("丝绸之路上的商队"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("5.0M"));
    }

    @Test
    public void aVideoTakenOfflineFromItsDetailIsDownloadedAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        VideoDownloadStorage.resetDownloadDir(app);
        // the device has room for the file, and the user lets the app write to storage
        ShadowStatFs.registerStats(VideoDownloadStorage.getDownloadDir(app), 10_000, 10_000, 10_000);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Opens the detail screen for video id 7 directly; the title and size checked in the list
        // come from what the stub backend serves for that id.
        Intent open = new Intent(app, IjkVideoDetailActivity.class).putExtra("id", 7);
        Activity detail = Robolectric.buildActivity(IjkVideoDetailActivity.class, open).setup().visible().get();
        TextView offline = detail.findViewById(com.torleren.component_video.R.id.tv_videoToolbar_offline);
        // The finished label is read from resources, so the comparison does not depend on
        // hard-coded wording.
        String done = detail.getString(com.torleren.component_video.R.string.videoDetail_action_offlineEd);
        // Waits up to 8 s for the offline button to be shown; the loop's update clause sleeps 20
        // ms after each 50 ms looper step.
        for (long end = System.currentTimeMillis() + 8000; !offline.isShown() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        offline.performClick();
        // the download ends, and the offline list shows the video with the served file's size
        for (long end = System.currentTimeMillis() + 15000; !done.contentEquals(offline.getText()) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(done, offline.getText().toString());

        // Unlike the first test, the list is built without an intent and has to read the record
        // the download stored.
        Activity screen = Robolectric.buildActivity(OfflineVideoListActivity.class).setup().visible().get();
        for (long end = System.currentTimeMillis() + 10000; !Screens.texts(screen).contains("拖延背后的心理机制") && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // "0.8M" is the size expected for the file the stub backend serves for video 7.
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).containsAll(List.of("拖延背后的心理机制", "0.8M")));
    }
}
