package com.torleren.bean.event;

import common.core.event.EventBus;

/**
 * Implements StickyEvent rather than Event, unlike the other events here.
 */
public final class SearchKeywordStickEvent implements EventBus.StickyEvent {

    public final long sessionId;

    public final String keyword;

    public SearchKeywordStickEvent(long sessionId, String keyword) {
        this.sessionId = sessionId;
        this.keyword = keyword;
    }

}
