/*
 * Receives FileDownloader callbacks for one VideoDownloadInfo, and each callback maps to a
 * VideoDownloadState through updateState. updateState mutates the info, posts an event to
 * resultEvents, which is static and shared by all listener instances, and saves the info for every
 * state except LOADING.
 */
package com.torleren.util.videoDownloadHelp;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.VideoDownloadState;
import com.torleren.bean.event.VideoDownloadResultEvent;
import com.torleren.util.LogDispatcher;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public class VideoFileDownloadListener extends FileDownloadListener {

    public static final String TAG = "KW_VideoFileDownloadLis";

    /**
     * 下载结果事件
     */
    public static final MutableLiveData<VideoDownloadResultEvent> resultEvents = new MutableLiveData<>();

    /**
     * The same object the manager puts in downloadInfos, so the manager's refresh reads the states
     * set here.
     */
    @NonNull
    public final VideoDownloadInfo info;

    public VideoFileDownloadListener(@NonNull VideoDownloadInfo info) {
        this.info = info;
    }

    @Override public void completed(final BaseDownloadTask task) {
        // The finish time is set before updateState so that the saved record includes it.
        info.setFinishTime(System.currentTimeMillis());
        updateState(VideoDownloadState.SUCCESS);
    }

    @Override public void error(final BaseDownloadTask task, final Throwable error) {
        updateState(VideoDownloadState.FAILURE);
        LogDispatcher.error(TAG, error.getMessage(), error);
    }

    @Override public void paused(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
        // A pause is reported as CANCELLED.
        updateState(VideoDownloadState.CANCELLED);
    }

    @Override public void pending(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
        updateState(VideoDownloadState.WAITING);
    }

    @Override public void progress(final BaseDownloadTask task, final int progress, final int fileLength) {
        // The sizes are set before updateState so the posted event carries them.
        info.setFileLength(fileLength);
        info.setProgress(progress);
        updateState(VideoDownloadState.LOADING);
    }

    @Override public void started(final BaseDownloadTask task) {
        super.started(task);
        updateState(VideoDownloadState.STARTED);
    }

    @Override public void warn(final BaseDownloadTask task) {
        // A warning is treated as a failure.
        updateState(VideoDownloadState.FAILURE);
    }

    public final void updateState(final VideoDownloadState state) {
        info.setState(state);
        resultEvents.postValue(new VideoDownloadResultEvent(info));
        // Skips the disk write on each progress tick; the latest progress is saved with the next
        // non-LOADING state.
        if (state != VideoDownloadState.LOADING) {
            VideoInfoSaveHelpKt.save(info);
        }
    }
}
