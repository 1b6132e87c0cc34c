/*
 * Sticky event naming the foreground Activity for the audio float point; a null activity gives
 * inForeground false.
 */
package com.torleren.bean.event;

import android.app.Activity;

import com.torleren.util.StickyEventBus;

/**
 * 音频播放悬浮球状态变化事件
 */
public final class AudioFloatPointEvent implements StickyEventBus.StickyEvent {

    public final boolean inForeground;
    /**
     * 前台页面
     */
    public final Activity foreground;

    public AudioFloatPointEvent(Activity foreground) {
        this.inForeground = foreground != null;
        this.foreground = foreground;
    }
}
