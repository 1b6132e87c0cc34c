/*
 * Event reporting an item's favorite state by id, built either from a VideoDetailInfo or from a
 * Course.
 */
package com.torleren.bean.event;

import com.torleren.bean.course.Course;
import com.torleren.bean.video.VideoDetailInfo;

import com.torleren.util.StickyEventBus;

public final class VideoFavoriteResultEvent implements StickyEventBus.Event {
    public final int videoId;
    public final boolean isFavorite;

    public final String favoriteCount;

    public VideoFavoriteResultEvent(VideoDetailInfo info) {
        this.videoId = info.getId();
        this.isFavorite = info.isFavorite();
        this.favoriteCount = info.getFavoriteCounter();
    }

    /**
     * Course supplies no count, so favoriteCount is null for events built here and receivers must
     * allow for it.
     */
    public VideoFavoriteResultEvent(Course course) {
        this.videoId = course.getId();
        this.isFavorite = course.isFavorite();
        this.favoriteCount = null;
    }
}
