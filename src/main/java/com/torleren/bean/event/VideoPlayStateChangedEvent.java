/*
 * Event carrying a session id and the allowVideoPlayerGone flag, both fixed at construction.
 */
package com.torleren.bean.event;

import com.torleren.util.StickyEventBus;

public final class VideoPlayStateChangedEvent implements StickyEventBus.Event {
    public final long sessionId;

    public final boolean allowVideoPlayerGone;

    public VideoPlayStateChangedEvent(long sessionId, boolean allowVideoPlayerGone) {
        this.sessionId = sessionId;
        this.allowVideoPlayerGone = allowVideoPlayerGone;
    }

}
