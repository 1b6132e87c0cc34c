/*
 * Plain, non-sticky event requesting a video info refresh, carrying only the requester's session
 * id.
 */
package com.torleren.bean.event;

import com.torleren.util.StickyEventBus;

/**
 * 请求刷新视频信息事件。
 */
public final class RequestRefreshVideoInfoEvent implements StickyEventBus.Event {

    /**
     * 当前事件附带的会话id。即发起方的sessionId。
     */
    public final long sessionId;

    public RequestRefreshVideoInfoEvent(long sessionId) {
        this.sessionId = sessionId;
    }
}
