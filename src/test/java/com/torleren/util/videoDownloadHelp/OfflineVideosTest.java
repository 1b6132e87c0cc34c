/*
 * Robolectric tests of offline downloads. A helper points the app at the test backend, marks
 * external storage mounted, resets the download folder and saves one finished download (id 77)
 * through VideoInfoSaveHelpKt.save. Each test then asks AppServiceLocator for the download helper.
 * The first lists, finds and removes that download; the second checks that a sibling folder whose
 * info.json holds one zero byte neither breaks the listing nor adds to it.
 */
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

    /** Starts the app with an empty download folder and saves one finished download in it. */
    private static VideoDetailInfo saveOneDownload(Application app) {
        Backend.pointAppAt(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // This runs after storage is marked mounted. The count assertions in both tests rely on
        // the folder starting empty, so they see only what this helper saves.
        VideoDownloadStorage.resetDownloadDir(app);
        VideoDetailInfo video = new Gson().fromJson("{\"id\":77,\"title\":\"城市的记忆\"}", VideoDetailInfo.class);
        VideoDownloadInfo done = new VideoDownloadInfo();
        done.setVideoDetailInfo(video);
        done.setMediaFile("77.mp4");
        done.setState(VideoDownloadState.SUCCESS);
        // The save dir is taken from getDownloadPath for this video, the same call the second test
        // uses to build the id 78 folder beside it.
        done.setFileSaveDir(VideoDownloadStorage.getDownloadPath(app, video));
        assertTrue(VideoInfoSaveHelpKt.save(done));
        return video;
    }

    @Test
    public void aDownloadedVideoIsListedUntilRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        VideoDetailInfo video = saveOneDownload(app);
        VideoDownloadFlowHelper downloads = AppServiceLocator.INSTANCE.getVideoDownloadHelper();

        // toList().blockingGet() gathers every emitted download into one list on the test thread.
        List<VideoDownloadInfo> listed = downloads.loadAllDownloads().toList().blockingGet();
        assertEquals(1, listed.size());
        assertEquals("城市的记忆", listed.get(0).getVideoDetailInfo().getTitle());
        assertEquals(VideoDownloadState.SUCCESS, downloads.findDownloadInfo(video).getState());

        // removeDownload must return true, and the next listing must be empty, so removal also
        // drops the saved info.
        assertTrue(downloads.removeDownload(listed.get(0)));
        assertEquals(0, downloads.loadAllDownloads().toList().blockingGet().size());
    }

    @Test
    public void aFolderLeftWithAnEmptiedInfoFileIsSkipped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        saveOneDownload(app);
        VideoDownloadFlowHelper downloads = AppServiceLocator.INSTANCE.getVideoDownloadHelper();
        // what removing a download leaves when its folder could not be deleted: info.json holding one zero byte
        java.io.File left = new java.io.File(VideoDownloadStorage.getDownloadPath(app, new Gson().fromJson("{\"id\":78}", VideoDetailInfo.class)));
        assertTrue(left.mkdirs());
        java.nio.file.Files.write(new java.io.File(left, "info.json").toPath(), new byte[]{0});

        // If the listing never completes on the broken file, the timeout fails the test after ten
        // seconds instead of letting it hang.
        List<VideoDownloadInfo> listed = downloads.loadAllDownloads().toList().timeout(10, java.util.concurrent.TimeUnit.SECONDS).blockingGet();
        // There is still exactly one entry: the zero-byte info.json yields nothing, and the good
        // download is still listed.
        assertEquals(1, listed.size());
        assertEquals("城市的记忆", listed.get(0).getVideoDetailInfo().getTitle());
    }
}
