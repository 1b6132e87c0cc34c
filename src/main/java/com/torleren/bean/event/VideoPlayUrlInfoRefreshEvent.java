/*
 * Event carrying refreshed play-address data for a session. It has two constructors. One takes an
 * offline flag and a default result string and builds a fresh result object holding only that
 * string. The other wraps an existing VideoPlayInfoResult and always marks the event as online.
 */
package com.torleren.bean.event;

import com.torleren.bean.result.VideoPlayInfoResult;
import com.torleren.util.StickyEventBus;

/**
 * 刷新视频播放地址事件。
 */
public final class VideoPlayUrlInfoRefreshEvent implements StickyEventBus.Event {

    /**
     * 是否是离线模式刷新。
     * <br>
     * false: 正常模式
     * <br>
     * true: 离线模式
     */
    public final boolean isOffline;

    /**
     * 当前事件附带的会话id。即发起方的sessionId。
     */
    public final long sessionId;

    /**
     * 播放地址信息。
     */
    public final VideoPlayInfoResult playInfoResult;

    /**
     * 刷新视频播放地址事件。
     *
     * @param isOffline     是否是离线刷新
     * @param defaultResult 默认返回值
     * @param sessionId     发起者即会话id
     */
    public VideoPlayUrlInfoRefreshEvent(boolean isOffline, String defaultResult, long sessionId) {
        this.isOffline = isOffline;
        this.sessionId = sessionId;
        // A new result object is created each time, and only its default result is set here.
        this.playInfoResult = new VideoPlayInfoResult();
        this.playInfoResult.setDefaultResult(defaultResult);
    }

    /**
     * 刷新视频播放地址事件。
     *
     * @param playInfoResult 播放信息
     * @param sessionId      发起者即会话id
     */
    public VideoPlayUrlInfoRefreshEvent(VideoPlayInfoResult playInfoResult, long sessionId) {
        this.sessionId = sessionId;
        this.playInfoResult = playInfoResult;
        // Events built from a full result are never offline.
        this.isOffline = false;
    }

    @Override
    public String toString() {
        // Lists all three fields, with the result shown through its own toString.
        return "VideoPlayUrlInfoRefreshEvent{" +
                "isOffline=" + isOffline +
                ", sessionId=" + sessionId +
                ", playInfoResult=" + playInfoResult +
                '}';
    }
}
