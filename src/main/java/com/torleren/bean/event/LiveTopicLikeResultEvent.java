/*
 * Event that copies a LiveTopicFeedVideo's id, like flag and like count at construction, so
 * receivers read fixed values rather than the video object.
 */
package com.torleren.bean.event;

import com.torleren.bean.video.LiveTopicFeedVideo;

import com.torleren.util.StickyEventBus;

public class LiveTopicLikeResultEvent implements StickyEventBus.Event {
    public final int videoId;
    public final boolean isLike;
    public final String likeCount;

    /**
     * Reads from video at once, so a null video throws NullPointerException here.
     */
    public LiveTopicLikeResultEvent(LiveTopicFeedVideo video) {
        this.videoId = video.getId();
        this.isLike = video.isLiked();
        this.likeCount = video.getLikecounter();
    }
}
