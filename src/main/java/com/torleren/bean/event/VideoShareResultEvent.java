/*
 * Immutable sticky-bus event carrying the shared video's id and a platform string, both stored
 * exactly as passed.
 */
package com.torleren.bean.event;

import com.torleren.util.StickyEventBus;

/**
 * 视频分享结果事件.
 */
public final class VideoShareResultEvent implements StickyEventBus.Event {

    /**
     * 分享的视频ID.
     */
    public final int videoId;

    public final String platform;

    public VideoShareResultEvent(int videoId, String platform) {
        this.videoId = videoId;
        this.platform = platform;
    }
}
