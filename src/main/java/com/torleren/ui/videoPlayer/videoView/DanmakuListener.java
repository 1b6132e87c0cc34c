package com.torleren.ui.videoPlayer.videoView;

import androidx.annotation.NonNull;

import com.torleren.bean.video.DanmakuInfo;

/**
 * 弹幕回调
 */
public interface DanmakuListener {
    /**
     * 新弹幕
     */
    void onDanmaku(@NonNull DanmakuInfo danmakuInfo);
}
