package com.torleren.bean.event;

import common.core.event.EventBus;

/**
 * Pairs a session id with the allowVideoPlayerGone flag; both are fixed at construction.
 */
public final class VideoPlayStateChangedEvent implements EventBus.Event {
    public final long sessionId;

    public final boolean allowVideoPlayerGone;

    public VideoPlayStateChangedEvent(long sessionId, boolean allowVideoPlayerGone) {
        this.sessionId = sessionId;
        this.allowVideoPlayerGone = allowVideoPlayerGone;
    }

}
