/*
 * Immutable sticky-bus event that reduces either a video detail or a course to its id, so
 * subscribers receive only that id and the session id.
 */
package com.torleren.bean.event;

import com.torleren.bean.course.Course;
import com.torleren.bean.video.VideoDetailInfo;

import com.torleren.util.StickyEventBus;

/**
 * 视频收藏请求事件.
 */
public final class VideoFavoriteRequestEvent implements StickyEventBus.Event {

    /**
     * 唯一响应会话id.
     */
    public final long sessionId;

    /**
     * 收藏或取消收藏视频ID.
     */
    public final int videoId;

    /**
     * Reads the id at construction, so a null argument throws here rather than when the event is
     * handled.
     */
    public VideoFavoriteRequestEvent(long sessionId, VideoDetailInfo videoDetailInfo) {
        this.sessionId = sessionId;
        this.videoId = videoDetailInfo.getId();
    }

    public VideoFavoriteRequestEvent(long sessionId, Course course) {
        this.sessionId = sessionId;
        this.videoId = course.getId();
    }

}
