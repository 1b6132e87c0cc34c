/*
 * Search keyword tied to a session id. It implements StickyEventBus.StickyEvent rather than the
 * plain Event interface.
 */
package com.torleren.bean.event;

import com.torleren.util.StickyEventBus;

public final class SearchKeywordStickEvent implements StickyEventBus.StickyEvent {

    public final long sessionId;

    public final String keyword;

    public SearchKeywordStickEvent(long sessionId, String keyword) {
        this.sessionId = sessionId;
        this.keyword = keyword;
    }

}
