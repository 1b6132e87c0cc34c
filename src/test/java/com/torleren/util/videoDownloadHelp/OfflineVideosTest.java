package com.torleren.util.videoDownloadHelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.VideoDownloadState;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

/** Offline videos: what was downloaded is kept in the download folder, listed from there, and removed with its files. */
@RunWith(RobolectricTestRunner.class)
public class OfflineVideosTest {

    @Test
    public void aDownloadedVideoIsListedUntilRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        VideoDownloadStorage.resetDownloadDir(app);
        VideoDownloadFlowHelper downloads = AppServiceLocator.INSTANCE.getVideoDownloadHelper();

        VideoDetailInfo video = new Gson().fromJson("{\"id\":77,\"title\":\"城市的记忆\"}", VideoDetailInfo.class);
        VideoDownloadInfo done = new VideoDownloadInfo();
        done.setVideoDetailInfo(video);
        done.setMediaFile("77.mp4");
        done.setState(VideoDownloadState.SUCCESS);
        done.setFileSaveDir(VideoDownloadStorage.getDownloadPath(app, video));
        assertTrue(VideoInfoSaveHelpKt.save(done));

        List<VideoDownloadInfo> listed = downloads.loadAllDownloads().toList().blockingGet();
        assertEquals(1, listed.size());
        assertEquals("城市的记忆", listed.get(0).getVideoDetailInfo().getTitle());
        assertEquals(VideoDownloadState.SUCCESS, downloads.findDownloadInfo(video).getState());

        assertTrue(downloads.removeDownload(listed.get(0)));
        assertEquals(0, downloads.loadAllDownloads().toList().blockingGet().size());
    }
}
