/*
 * Plain event carrying refreshed detail data of any type together with the requester's session id;
 * toString shows only the detail.
 */
package com.torleren.bean.event;

import com.torleren.util.StickyEventBus;

public final class VideoDetailRefreshEvent<T> implements StickyEventBus.Event {

    /**
     * 当前事件附带的会话id。即发起方的sessionId。
     */
    public final long sessionId;

    public final T detailInfo;

    public VideoDetailRefreshEvent(long sessionId, T detailInfo) {
        this.sessionId = sessionId;
        this.detailInfo = detailInfo;
    }

    @Override
    public String toString() {
        return "VideoDetailRefreshEvent " + detailInfo.toString();
    }
}
