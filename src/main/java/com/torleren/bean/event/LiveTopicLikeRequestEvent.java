/*
 * Event carrying only a session id, posted through StickyEventBus as a plain Event.
 */
package com.torleren.bean.event;

import com.torleren.util.StickyEventBus;

public class LiveTopicLikeRequestEvent implements StickyEventBus.Event {
    public final long sessionId;

    public LiveTopicLikeRequestEvent(long sessionId) {
        this.sessionId = sessionId;
    }
}
