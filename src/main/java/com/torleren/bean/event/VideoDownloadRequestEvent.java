/*
 * Download request event for a session whose operation is picked by the constructor used: ADD when
 * only a session id is given, RESUME when a VideoDownloadInfo is passed as well.
 */
package com.torleren.bean.event;

import androidx.annotation.NonNull;

import com.torleren.bean.VideoDownloadInfo;

import com.torleren.util.StickyEventBus;

public final class VideoDownloadRequestEvent implements StickyEventBus.Event {

    public final long sessionId;
    public final VideoDownloadInfo downloadInfo;
    @NonNull
    public final DownloadOperation operation;

    /**
     * ADD requests carry no download info, so downloadInfo is null for events built here.
     */
    public VideoDownloadRequestEvent(long sessionId) {
        this.sessionId = sessionId;
        this.downloadInfo = null;
        this.operation = DownloadOperation.ADD;
    }

    /**
     * downloadInfo is stored as passed; even a null argument still yields RESUME.
     */
    public VideoDownloadRequestEvent(long sessionId, VideoDownloadInfo downloadInfo) {
        this.sessionId = sessionId;
        this.downloadInfo = downloadInfo;
        this.operation = DownloadOperation.RESUME;
    }

    @Override
    public String toString() {
        return "VideoDownloadRequestEvent{" +
                "downloadInfo=" + downloadInfo +
                ", sessionId=" + sessionId +
                ", operation=" + operation +
                '}';
    }

    public enum DownloadOperation {
        ADD,
        RESUME
    }
}
