package com.torleren.bean.event;

import common.core.event.EventBus;

/**
 * Carries only the session id of the request, fixed at construction.
 */
public class LiveTopicLikeRequestEvent implements EventBus.Event {
    public final long sessionId;

    public LiveTopicLikeRequestEvent(long sessionId) {
        this.sessionId = sessionId;
    }
}
