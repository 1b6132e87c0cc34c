/*
 * Binds a media controller from the base class to an IjkVideoWrapperView for user-uploaded videos,
 * and keeps the helper's playback state in step with the player. The constructor links the
 * controller and the player both ways. It then routes info, error, completion and state-change
 * callbacks into setCurrentState, and routes seek completion into the controller. startPlayer
 * loads a path, starts it and can seek, without setting a state first, so state changes come only
 * from player callbacks. getMediaPlayerController lazily builds one MediaPlayerControl that
 * forwards to videoView and tells the controller about pauses.
 */
package com.torleren.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.component_ugc.R;
import com.torleren.lib_ijkhelper.widget.IjkVideoView;

import com.torleren.widget.video2.IjkVideoWrapperView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * @功能描述: 用户上传的视频
 */
public class UploadVideoPlayerHelpView extends BaseMediaControllerHelpView<String, IjkVideoWrapperView> {

    /**
     * Cached by getMediaPlayerController and null until its first call.
     */
    private MediaPlayerControl mediaPlayerController;

    /**
     * Passes player state reports straight to setCurrentState; the extra value is ignored.
     */
    private final IjkVideoView.OnStateChangeListener stateListener = new IjkVideoView.OnStateChangeListener() {
        @Override
        public void onStateChange(int state, int extra) {
            setCurrentState(state);
        }
    };

    private final IMediaPlayer.OnInfoListener infoListener = this::onPlayerInfo;

    public UploadVideoPlayerHelpView(Context context) {
        this(context, null);
    }

    public UploadVideoPlayerHelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadVideoPlayerHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The controller gets the player to drive, and the player gets the controller, so each can
        // reach the other.
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnInfoListener(infoListener);
        videoView.setOnErrorListener(this::onPlayerError);
        // State reports arrive through this observer, not through a setter.
        videoView.addObserver(stateListener);
        videoView.setOnCompletionListener(this::onPlaybackCompleted);
        // Each finished seek is forwarded to mediaController.onSeekComplete.
        videoView.setOnSeekCompleteListener(this::onSeekComplete);
    }

    /**
     * Clears the error flag on any info event. VIDEO_RENDERING_START and BUFFERING_END give
     * PLAYING, BUFFERING_START gives BUFFERING, and other codes change nothing. It returns true
     * for every code.
     */
    private boolean onPlayerInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        error = false;

        // 3：播放中，6：缓冲中
        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START)
            setCurrentState(PLAYING);
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END)
            setCurrentState(PLAYING);
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START)
            setCurrentState(BUFFERING);
        return true;
    }

    /**
     * Neither code is inspected, so every error becomes ERROR.
     */
    private boolean onPlayerError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // -1：出错
        setCurrentState(ERROR);
        return true;
    }

    /**
     * Completion maps to the COMPLETED state.
     */
    private void onPlaybackCompleted(IMediaPlayer iMediaPlayer) {
        // 5：播放完成
        setCurrentState(COMPLETED);
    }

    private void onSeekComplete(IMediaPlayer iMediaPlayer) {
        // The controller is told each time a seek lands.
        mediaController.onSeekComplete();
    }

    @Override
    public int getLayoutId() {
        return R.layout.upload_video_player;
    }

    @Override
    public void applyPlayInfo(String url) {

    }

    /**
     * Loads and starts at once. seekTo runs only for positive values; for example, a seek of 0
     * starts wherever the player begins.
     */
    @Override
    public void startPlayer(@NonNull String url, int seek) {
        videoView.setVideoPath(url);
        videoView.start();
        if (seek > 0) {
            videoView.seekTo(seek);
        }
    }

    @NonNull
    @Override
    public VideoTitleBar2 getVideoTitleBar() {
        return new VideoTitleBar2.VideoTitleBarBuilder();
    }

    @Override
    public void setUseMiniTitleBar(boolean use) {

    }

    @Override
    public void setVideoDetailInfo(BaseVideoDetailInfo videoDetailInfo) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released with true after the base cleanup has run.
        videoView.release(true);
    }

    @NonNull
    @Override
    public MediaPlayerControl getMediaPlayerController() {
        if (mediaPlayerController != null) return mediaPlayerController;
        // Built once and cached; later calls return the same instance.
        return (mediaPlayerController = new MediaPlayerControl() {
            @Override
            public boolean canPause() {
                return videoView.canPause();
            }

            @Override
            public boolean canSeekBackward() {
                return videoView.canSeekBackward();
            }

            @Override
            public boolean canSeekForward() {
                return videoView.canSeekForward();
            }

            @Override
            public int getAudioSessionId() {
                // The audio session id is always 0 here and is not read from the player.
                return 0;
            }

            @Override
            public int getBufferPercentage() {
                return videoView.getBufferPercentage();
            }

            @Override
            public int getCurrentPosition() {
                return videoView.getCurrentPosition();
            }

            @Override
            public int getDuration() {
                return videoView.getDuration();
            }

            @Override
            public boolean isPlaying() {
                return videoView.isPlaying();
            }

            @Override
            public void pause() {
                videoView.pause();
                // The controller is also told about the pause, so it learns of pauses made through
                // this control.
                mediaController.onPause();
            }

            @Override
            public void seekTo(int i) {
                videoView.seekTo(i);
            }

            @Override
            public void start() {
                videoView.start();
            }

            @Override
            public boolean isPaused() {
                // Pause status comes from the player itself, not from the helper's state.
                return videoView.isPaused();
            }
        });
    }
}
