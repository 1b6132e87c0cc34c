package com.torleren.bean.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.VideoDownloadState;
import com.torleren.bean.video.VideoDetailInfo;

/**
 * 视频下载结果：某个视频下载的状态与进度（取自当时的 {@link VideoDownloadInfo}）。
 */
public final class VideoDownloadResultEvent {

    /** 视频id；下载信息没有视频详情时为0 */
    public final int videoId;

    @Nullable
    public final VideoDownloadState state;

    /** 已下载的字节数 */
    public final long progress;

    /** 文件总字节数 */
    public final long fileLength;

    @NonNull
    public final VideoDownloadInfo info;

    public VideoDownloadResultEvent(@NonNull VideoDownloadInfo info) {
        VideoDetailInfo detail = info.getVideoDetailInfo();
        this.videoId = detail == null ? 0 : detail.getId();
        this.state = info.getState();
        this.progress = info.getProgress();
        this.fileLength = info.getFileLength();
        this.info = info;
    }

    @Override
    public String toString() {
        return "VideoDownloadResultEvent video " + videoId + " " + state + " " + progress + "/" + fileLength;
    }
}
