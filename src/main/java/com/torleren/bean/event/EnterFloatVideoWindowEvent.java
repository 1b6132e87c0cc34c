/*
 * Immutable sticky-bus event pairing a session id with a window type.
 */
package com.torleren.bean.event;

import com.torleren.util.StickyEventBus;

/**
 * 打开悬浮窗时机.
 */
public final class EnterFloatVideoWindowEvent implements StickyEventBus.Event {

    /**
     * 悬浮视频.
     */
    public static final int TYPE_FLOAT_VIDEO = 0;

    /**
     * 悬浮音频.
     */
    public static final int TYPE_FLOAT_AUDIO = 1;

    /**
     * 静态视频.
     */
    public static final int TYPE_STATIC_VIDEO = 2;

    public final long mSessionId;

    /**
     * Meant to hold one of TYPE_FLOAT_VIDEO, TYPE_FLOAT_AUDIO or TYPE_STATIC_VIDEO; the
     * constructor stores whatever int it is given.
     */
    public final int type;

    public EnterFloatVideoWindowEvent(long mSessionId, int type) {
        this.mSessionId = mSessionId;
        this.type = type;
    }

}
