/*
 * Coordinates video downloads across two back ends. Tasks that strategy.hasAriaTask reports are
 * handled by AriaDownloadHelper and tracked by VideoDownloadTracker; all others run on
 * FileDownloader and are kept in downloadInfos by video id. startDownload resolves the info
 * through VideoDownloadHelper, then enqueueDownload saves it and hands it to the matching back
 * end. Stopping, removing and refreshing each branch on the same hasAriaTask check. State changes
 * are posted to resultEvents, which works from any thread.
 */
package com.torleren.util.videoDownloadHelp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MediatorLiveData;

import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.VideoDownloadState;
import com.torleren.bean.event.VideoDownloadResultEvent;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.util.FileUtils;
import com.torleren.util.LogDispatcher;

import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.io.File;

/**
 * 视频下载管理
 */
public class VideoDownloadManager {
    // 日志TAG
    public static final String TAG = "KW_VideoDownloadManage";

    // 上下文
    public final Context appContext;

    // 下载任务集合
    public final SparseArray<VideoDownloadInfo> downloadInfos = new SparseArray<>();

    /**
     * Used for every task the strategy does not claim: create, pause, clear and getStatus all go
     * through it.
     */
    public final FileDownloader downloader;

    /**
     * 下载结果事件
     */
    public final MediatorLiveData<VideoDownloadResultEvent> resultEvents = new MediatorLiveData<>();

    // 下载任务执行策略
    public final AriaDownloadHelper strategy;

    /**
     * Keeps only the application context so no Activity is held. The constructor also resolves and
     * caches the download directory once.
     */
    public VideoDownloadManager(Context context, FileDownloader downloader) {
        this.appContext = context.getApplicationContext();
        this.downloader = downloader;
        strategy = AriaDownloadHelper.INSTANCE;
        // 初始化下载目录
        VideoDownloadStorage.getDownloadDir(this.appContext);
    }

    /**
     * 添加下载项
     */
    public void addDownload(@NonNull final VideoDownloadInfo info) {
        // Tracking runs even when enqueueDownload fails to save and returns early with FAILURE.
        enqueueDownload(info);
        VideoDownloadTracker.INSTANCE.track(info);
    }

    /**
     * 查询指定的下载项
     */
    @Nullable
    public VideoDownloadInfo findDownloadInfo(final VideoDetailInfo videoDetailInfo) {
        // Lookup order is the tracker, then the in-memory FileDownloader map, then the saved
        // record on disk. The disk read can yield null.
        VideoDownloadInfo downloadInfo = VideoDownloadTracker.INSTANCE.findDownloadInfo(videoDetailInfo);
        if (downloadInfo != null) {
            return downloadInfo;
        }
        downloadInfo = downloadInfos.get(videoDetailInfo.getId());
        if (downloadInfo != null) {
            return downloadInfo;
        }
        // 从本地下载目录读取
        return VideoDownloadStorage.loadDownloadInfo(appContext, videoDetailInfo);
    }

    /*
     * 加载所有下载信息
     */
    public Observable<VideoDownloadInfo> loadAllDownloads() {
        // Each subscription lists the directory again on the io scheduler.
        return VideoDownloadStorage.listDownloads(VideoDownloadStorage.getDownloadDir(appContext));
    }

    /**
     * 移除下载，清理完已经下载好、正在下载的缓存文件
     */
    public boolean removeDownload(@NonNull final VideoDownloadInfo videoDownloadInfo) {
        // getVideoDetailInfo() must be non-null here and in the branches below, because its title
        // and id are used.
        LogDispatcher.debug(TAG, "removeDownload " + videoDownloadInfo.getVideoDetailInfo().getTitle());
        // Stops the task first, which also saves its current info, before its records and files
        // are removed.
        stopDownload(videoDownloadInfo);
        if (strategy.hasAriaTask(videoDownloadInfo)) {
            VideoDownloadTracker.INSTANCE.untrack(videoDownloadInfo);
            strategy.removeDownloadRecord(videoDownloadInfo);
            // Deletes the whole per-video directory, the download directory plus the video id,
            // including any partial files.
            FileUtils.deleteRecursively(new File(VideoDownloadStorage.getDownloadPath(appContext, videoDownloadInfo.getVideoDetailInfo())));
        } else {
            // The FileDownloader task is addressed by both its id and its full file path, the same
            // path enqueueDownload gave it.
            downloader.clear(videoDownloadInfo.getDownloadId(),
                videoDownloadInfo.getFileSaveDir() + File.separatorChar + videoDownloadInfo.getMediaFile());
            downloadInfos.remove(videoDownloadInfo.getVideoDetailInfo().getId());
        }
        // The method's result is whatever VideoInfoSaveHelpKt.delete returns, regardless of the
        // cleanup above.
        return VideoInfoSaveHelpKt.delete(videoDownloadInfo);
    }

    /**
     * 开始下载
     */
    @SuppressLint("CheckResult")
    public void startDownload(@NonNull final VideoDownloadInfo info) {
        // WAITING is posted before the asynchronous resolution, so observers see the request at
        // once.
        info.setState(VideoDownloadState.WAITING);
        resultEvents.postValue(new VideoDownloadResultEvent(info));
        // The subscription is not kept, so it cannot be cancelled. On success the resolved info is
        // enqueued on the main thread; on error it is marked FAILURE.
        VideoDownloadHelper.createDownload(appContext, info)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::enqueueDownload, e -> onStartError(info, e));
    }

    /***
     * 保存下载信息并加入下载，进入等待状态
     */
    public final void enqueueDownload(final VideoDownloadInfo info) {
        // Saving must succeed before any task starts. On failure nothing is registered or started
        // and only FAILURE is posted.
        if (!VideoInfoSaveHelpKt.save(info)) {
            info.setState(VideoDownloadState.FAILURE);
            resultEvents.postValue(new VideoDownloadResultEvent(info));
            return;
        }
        // An existing Aria task is resumed. Otherwise the info is put in the map before starting,
        // so the listener and refreshDownloadState share the same object.
        if (strategy.hasAriaTask(info)) {
            strategy.resumeDownload(info);
        } else {
            downloadInfos.put(info.getVideoDetailInfo().getId(), info);
            final int downloadId = downloader.create(info.getDownloadUrl())
                .setPath(info.getFileSaveDir() + File.separatorChar + info.getMediaFile())
                .setListener(new VideoFileDownloadListener(info))
                .start();
            // Kept so that later pause, clear and getStatus calls can address this task.
            info.setDownloadId(downloadId);
        }
        // Posted for both branches after the task is handed off.
        info.setState(VideoDownloadState.WAITING);
        resultEvents.postValue(new VideoDownloadResultEvent(info));
    }

    /**
     * The throwable is not inspected; any start error maps to FAILURE.
     */
    private void onStartError(final VideoDownloadInfo info, Throwable throwable) throws Exception {
        info.setState(VideoDownloadState.FAILURE);
        resultEvents.postValue(new VideoDownloadResultEvent(info));
    }

    /**
     * 停止所有下载
     */
    @SuppressLint("CheckResult")
    public void stopAllDownloads() {
        // Stops every download whose saved info can be read from the download directory, on the io
        // scheduler; errors go to the default consumer.
        VideoDownloadStorage.listDownloads(VideoDownloadStorage.getDownloadDir(appContext))
            .subscribe(this::stopDownload, RxUtil.defaultErrorConsumer());
    }

    /**
     * 停止下载
     */
    public void stopDownload(@NonNull final VideoDownloadInfo videoDownloadInfo) {
        LogDispatcher.debug(TAG, "stopDownload " + videoDownloadInfo.getVideoDetailInfo().getTitle());
        if (strategy.hasAriaTask(videoDownloadInfo)) {
            strategy.stopDownload(videoDownloadInfo);
        } else {
            downloader.pause(videoDownloadInfo.getDownloadId());
        }
        // Saves the info after stopping in both branches, so the stored record reflects the latest
        // state.
        VideoInfoSaveHelpKt.save(videoDownloadInfo);
    }

    /***
     * 刷新下载项状态
     */
    public void refreshDownloadState(@NonNull final VideoDownloadInfo downloadInfo) {
        if (strategy.hasAriaTask(downloadInfo)) {
            // For Aria tasks, the tracker's live copy is the source of truth for the state.
            VideoDownloadInfo info = VideoDownloadTracker.INSTANCE.findDownloadInfo(downloadInfo.getVideoDetailInfo());
            if (info != null) {
                downloadInfo.setState(info.getState());
            } else {
                final VideoDownloadState downloadState = downloadInfo.getState();
                // An untracked Aria task cannot still be running, so WAITING, STARTED or LOADING
                // become CANCELLED; SUCCESS and FAILURE are kept.
                if (downloadState == VideoDownloadState.WAITING
                    || downloadState == VideoDownloadState.STARTED
                    || downloadState == VideoDownloadState.LOADING) {
                    downloadInfo.setState(VideoDownloadState.CANCELLED);
                }
            }
        } else {
            // Prefers the live in-memory object that the listener updates; only when it is absent
            // is FileDownloader queried.
            final VideoDownloadInfo extDownloadInfo = downloadInfos.get(downloadInfo.getVideoDetailInfo().getId());
            if (extDownloadInfo != null) {
                downloadInfo.setState(extDownloadInfo.getState());
            } else {
                queryDownloadState(downloadInfo);
            }
        }
    }

    /**
     * 更新下载状态
     *
     * @param downloadInfo 下载信息
     */
    public final void queryDownloadState(@NonNull final VideoDownloadInfo downloadInfo) {
        final byte downloadStatus = downloader.getStatus(downloadInfo.getDownloadId(),
            downloadInfo.getFileSaveDir() + File.separatorChar + downloadInfo.getMediaFile());
        // Maps FileDownloader's status bytes to local states by grouping the listed codes. A
        // status not listed leaves the current state unchanged.
        switch (downloadStatus) {
        case -4:
        case -1:
            downloadInfo.setState(VideoDownloadState.FAILURE);
            break;
        case -3:
            downloadInfo.setState(VideoDownloadState.SUCCESS);
            break;
        case -2:
        case 0:
            downloadInfo.setState(VideoDownloadState.CANCELLED);
            break;
        case 10:
        case 11:
        case 1:
            downloadInfo.setState(VideoDownloadState.WAITING);
            break;
        case 2:
        case 6:
            downloadInfo.setState(VideoDownloadState.STARTED);
            break;
        case 3:
        case 4:
        case 5:
            downloadInfo.setState(VideoDownloadState.LOADING);
            break;
        }
    }
}
