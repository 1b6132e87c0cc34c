package com.torleren.ui.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.VideoDownloadState;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.util.videoDownloadHelp.VideoDownloadStorage;
import com.torleren.util.videoDownloadHelp.VideoInfoSaveHelpKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

/** Offline videos (/local/offlineVideos): the screen lists what was downloaded, with its size. */
@RunWith(RobolectricTestRunner.class)
public class OfflineVideoListTest {
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    @Test
    public void theListShowsADownloadedVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        VideoDownloadStorage.resetDownloadDir(app);
        VideoDetailInfo video = new Gson().fromJson("{\"id\":4,\"title\":\"丝绸之路上的商队\"}", VideoDetailInfo.class);
        VideoDownloadInfo done = new VideoDownloadInfo();
        done.setVideoDetailInfo(video);
        done.setMediaFile("4.mp4");
        done.setState(VideoDownloadState.SUCCESS);
        done.setFileLength(5L * 1024 * 1024);
        done.setFileSaveDir(VideoDownloadStorage.getDownloadPath(app, video));
        assertTrue(VideoInfoSaveHelpKt.save(done));

        ARouter.getInstance().build("/local/offlineVideos").navigation(app);
        Intent intent = null;
        for (long end = System.currentTimeMillis() + 5000; intent == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the route opens a screen", intent);
        assertEquals(OfflineVideoListActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(OfflineVideoListActivity.class, intent).setup().visible().get();
        for (long end = System.currentTimeMillis() + 10000; !Screens.texts(screen).contains("丝绸之路上的商队") && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("丝绸之路上的商队"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("5.0M"));
    }
}
