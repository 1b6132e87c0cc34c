/*
 * Plays a recorded video in the floating window, where the play info is the URL string itself,
 * passed straight to the video view as its path.
 */
package com.torleren.services.video;

import android.content.Context;

import com.torleren.bean.video.VideoAndDownloadInfo;
import com.torleren.util.LogDispatcher;

/**
 * 对录播进行
 */
public class IjkVideoFloatVideoLayout extends IjkFloatVideoLayout<VideoAndDownloadInfo, String> {

    public static final String LOG_TAG = "KW_IjkVideoFloatVideoL";

    public IjkVideoFloatVideoLayout(Context context) {
        super(context);
    }

    @Override
    public void startPlayback() {
        LogDispatcher.debug(LOG_TAG, "开始播放：" + playInfo);
        //设置视频途径
        videoView.setVideoPath(playInfo);
        // The seek follows start and is skipped when seekPosition is not positive.
        videoView.start();
        //跳转指定播放位置
        if (seekPosition > 0) videoView.seekTo(seekPosition);
    }
}
