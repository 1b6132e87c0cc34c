/*
 * Operations a video page uses to drive its player: binding play info of type VideoPlayInfo,
 * setting play state and session, and showing controls and errors. The page supplies a Contract so
 * the helper can call back for reloads, readiness, playability and network checks.
 */
package com.torleren.widget.video;

import androidx.annotation.NonNull;

import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.bean.viewBean.VideoPlayState;

import callback.Action;

/**
 * 视频播放管理器：播放页面通过它绑定播放信息、播放状态并控制播放器视图
 */
public interface VideoPlayerHelper<VideoPlayInfo> {

    /**
     * 播放页面提供给播放管理器的回调
     */
    interface Contract {
        void reload();

        /**
         * The action is handed over to be run once the page reports itself ready.
         */
        void runWhenReady(Action action);

        boolean isPlayable();

        /**
         * showHint chooses whether a failed check is also shown to the user.
         */
        boolean checkNetwork(boolean showHint);

        boolean shouldShowPlayButton();
    }

    void onDestroy();

    void setFullscreenMediaControllerListener(boolean isFullscreen);

    void setPlayState(@NonNull VideoPlayState playState);

    VideoPlayState getPlayState();

    void setSessionId(long sessionId);

    void setContract(Contract contract);

    boolean hasError();

    void setReady();

    void bindPlayInfo(VideoPlayInfo playInfo, int playIndex);

    void addGestureHintView();

    void onVideoTapped();

    void hidePlayPauseButton();

    void setIsLoadingVideo(boolean isLoading);

    int getCurrentPosition();

    void startPlayback();

    void initTouchListener();

    void addStateChangeListener(StateChangeListener listener);

    void setOnCompletionListener(Action listener);

    void showNetworkError();

    void hideController();

    /**
     * Declared non-null, so callers use the result without a check.
     */
    @NonNull
    MediaPlayerControl getMediaPlayerController();

    /**
     * Non-null; a player without a title bar can return the no-op
     * VideoTitleBar2.VideoTitleBarBuilder.
     */
    @NonNull
    VideoTitleBar2 getVideoTitleBar();

    void setUseMiniTitleBar(boolean use);

    void setVideoDetailInfo(BaseVideoDetailInfo videoDetailInfo);
}
