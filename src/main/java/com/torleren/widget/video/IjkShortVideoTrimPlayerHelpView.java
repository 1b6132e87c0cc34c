/*
 * Drives a wrapped Ijk video view inflated from the trim player layout, with no media controller
 * of its own. The constructor routes the view's info, error, state and completion callbacks into
 * setCurrentState. startPlayer loads a path and starts it at an optional offset, and a lazily
 * built MediaPlayerControl forwards playback calls to the same view. The error flag ties onInfo to
 * reload: every info event clears it, and reload only goes ahead while it is set.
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
 * 视频编辑裁切功能帮助类
 * IjkPlayer PlayHelperView
 */
public class IjkShortVideoTrimPlayerHelpView extends BasePlayerStateHelpView<String, IjkVideoWrapperView> {

    /**
     * 视频状态变化监听器
     */
    private final IjkVideoView.OnStateChangeListener playerStateListener = new IjkVideoView.OnStateChangeListener() {
        @Override
        public void onStateChange(int state, int mediaPlayerState) {
            // The view's state code is passed through unchanged, the same sink that onInfo,
            // onError and onCompletion use.
            setCurrentState(state);
        }
    };
    /**
     * One forwarder instance is kept as a field so the registered info listener always routes into
     * onInfo.
     */
    private final IMediaPlayer.OnInfoListener onInfoForwarder = (mp, what, extra) -> onInfo(mp, what, extra);
    /**
     * Cache for getMediaPlayerController; stays null until that method is first called.
     */
    private MediaPlayerControl mediaPlayerController;

    public IjkShortVideoTrimPlayerHelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkShortVideoTrimPlayerHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Unlike a controller-backed view, no seek-complete listener is registered here, because
        // nothing in this class reacts to seeks.
        videoView.setOnInfoListener(onInfoForwarder);
        videoView.setOnErrorListener((mp, what, extra) -> onError(mp, what, extra));
        videoView.addObserver(playerStateListener);
        videoView.setOnCompletionListener(mp -> onCompletion(mp));
    }

    /**
     * @return 绑定的控制器
     */
    @NonNull
    @Override
    public MediaPlayerControl getMediaPlayerController() {
        // Builds the adapter on the first call and returns the cached one afterwards; all of its
        // methods forward to videoView except getAudioSessionId.
        return mediaPlayerController == null ? mediaPlayerController = new MediaPlayerControl() {

            @Override
            public boolean isPaused() {
                return videoView.isPaused();
            }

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
                // Always reports 0 instead of asking the video view.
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
            }

            @Override
            public void seekTo(int pos) {
                videoView.seekTo(pos);
            }

            @Override
            public void start() {
                videoView.start();
            }

        } : mediaPlayerController;
    }

    private boolean onError(IMediaPlayer mp, int what, int extra) {
        // Every error maps to ERROR without inspecting what or extra.
        setCurrentState(ERROR);
        return true;
    }

    private void onCompletion(IMediaPlayer iMediaPlayer) {
        setCurrentState(COMPLETED);
    }

    /**
     * Clears the error flag on any info event, which also disarms reload. Buffering start maps to
     * BUFFERING, while buffering end and the first rendered frame map to PLAYING. The event is
     * then passed to the external listener if one is set.
     */
    private boolean onInfo(IMediaPlayer mp, int what, int extra) {
        this.error = false;
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setCurrentState(BUFFERING);
        }
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            setCurrentState(PLAYING);
        }
        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            setCurrentState(PLAYING);
        }
        IMediaPlayer.OnInfoListener onInfoListener = IjkShortVideoTrimPlayerHelpView.this.infoListener;
        if (onInfoListener != null) {
            onInfoListener.onInfo(mp, what, extra);
        }
        return true;
    }

    @Override
    public void applyPlayInfo(String endPoint) {
    }

    @Override
    public void startPlayer(@NonNull String endPoint, int position) {
        // BUFFERING is set before loading, so the state stays loading until onInfo reports
        // playback. A positive position, such as 8000, seeks after start; 0 or less plays from the
        // beginning.
        setCurrentState(BUFFERING);
        videoView.setVideoPath(endPoint);
        videoView.start();
        if (position > 0) {
            videoView.seekTo(position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_video_trim_player;
    }

    @Override
    @NonNull
    public VideoTitleBar2 getVideoTitleBar() {
        // Returns a new builder on each call.
        return new VideoTitleBar2.VideoTitleBarBuilder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released only after the base teardown has run.
        videoView.release(true);
    }

    @Override
    public void reload() {
        // Reloading happens only while the error flag is set. Because onInfo clears that flag, a
        // reload requested after the player has sent any info event does nothing.
        if (!this.error) return;
        super.reload();
    }

    /**
     * Optional extra info listener, invoked from onInfo after the state mapping.
     */
    private IMediaPlayer.OnInfoListener infoListener;

    public void setOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener) {
        this.infoListener = onInfoListener;
    }

    @Override
    public void setUseMiniTitleBar(boolean state) {
    }

    @Override
    public void setVideoDetailInfo(BaseVideoDetailInfo videoDetailInfo) {

    }

    @Override
    public void hideController() {

    }

    public void showSourceChooser(String msg) {

    }
}
