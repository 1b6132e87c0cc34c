/*
 * Presenter with no behaviour of its own: it passes the lifecycle owner and video info binder to
 * BaseMediaViewPresenter and inherits everything else.
 */
package com.torleren.ui.videoPlayer.videoView;

import androidx.lifecycle.LifecycleOwner;

import com.torleren.bean.video.BaseVideoDetailInfo;

import app.lib.video.player.view.VideoInfoBinder;

/**
 * 提供一个空实现。
 */
public class EmptyMediaViewPresenter<VideoInfo extends BaseVideoDetailInfo> extends BaseMediaViewPresenter<VideoInfo> {

    public EmptyMediaViewPresenter(LifecycleOwner lifecycleOwner, VideoInfoBinder<VideoInfo> videoInfoBinder) {
        super(lifecycleOwner, videoInfoBinder);
    }
}
