/*
 * Copies four values from a VideoDownloadInfo into final fields at construction, so later changes
 * to that record don't alter this event. It implements StickyEventBus.Event.
 */
package com.torleren.bean.event;

import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.VideoDownloadState;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.util.StickyEventBus;

/**
 * 视频下载状态/进度变化事件：下载记录当时的视频id、状态、已下载长度与文件长度的快照。
 */
public final class VideoDownloadResultEvent implements StickyEventBus.Event {

    /** 视频id，下载记录没有视频详情时为 0 */
    public final int videoId;

    /** 下载状态，未开始时为 null */
    public final VideoDownloadState state;

    /**
     * Downloaded amount, printed with fileLength as progress/fileLength.
     */
    public final long progress;

    public final long fileLength;

    public VideoDownloadResultEvent(VideoDownloadInfo info) {
        VideoDetailInfo detailInfo = info.getVideoDetailInfo();
        // A record with no video detail gives 0.
        this.videoId = detailInfo == null ? 0 : detailInfo.getId();
        this.state = info.getState();
        this.progress = info.getProgress();
        this.fileLength = info.getFileLength();
    }

    @Override
    public String toString() {
        // Example: video 12 loading 300 of 1000 prints "VideoDownloadResultEvent 12 LOADING
        // 300/1000".
        return "VideoDownloadResultEvent " + videoId + " " + state + " " + progress + "/" + fileLength;
    }
}
