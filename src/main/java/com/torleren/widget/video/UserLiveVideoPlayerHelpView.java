/*
 * Plays a user live stream through an IjkVideoWrapperView, maps each player event to the base
 * class's playback state, and offers a tap-to-reload error view. The constructor wires the info,
 * error, completion and state-observer callbacks into setCurrentState. The setCurrentState
 * override shows errorView only on ERROR and hides it for every other state. startPlayer sets
 * BUFFERING, loads the URL, starts it and can seek, and info events then move the state on to
 * PLAYING. getMediaPlayerController lazily builds one MediaPlayerControl whose every method
 * forwards to videoView, including isPaused.
 */
package com.torleren.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.component_userlive.R;
import com.torleren.lib_ijkhelper.widget.IjkVideoView;

import com.torleren.widget.video2.IjkVideoWrapperView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class UserLiveVideoPlayerHelpView extends BasePlayerStateHelpView<String, IjkVideoWrapperView> {

    /**
     * Looked up after super(...) returns, so a view with id video_error must already be in this
     * hierarchy; otherwise findViewById gives null and the click-listener call throws.
     */
    private final View errorView;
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

    public UserLiveVideoPlayerHelpView(Context context) {
        this(context, null);
    }

    public UserLiveVideoPlayerHelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserLiveVideoPlayerHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoView.setOnInfoListener(infoListener);
        videoView.setOnErrorListener(this::onPlayerError);
        // State reports arrive through this observer, not through a setter.
        videoView.addObserver(stateListener);
        videoView.setOnCompletionListener(this::onPlaybackCompleted);
        errorView = findViewById(R.id.video_error);
        // A tap on the error view calls the base class's reload to retry.
        errorView.setOnClickListener(this::onErrorViewClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_live_video_player;
    }

    /**
     * Completion maps to COMPLETED, which also hides errorView.
     */
    private void onPlaybackCompleted(IMediaPlayer iMediaPlayer) {
        // 5：播放完成
        setCurrentState(COMPLETED);
    }

    private void onErrorViewClick(View view) {
        reload();
    }

    /**
     * Any info event first clears the error flag. BUFFERING_START gives BUFFERING, while
     * BUFFERING_END and VIDEO_RENDERING_START both give PLAYING. Other codes change nothing, and
     * every code returns true.
     */
    private boolean onPlayerInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        error = false;

        // 6：缓冲中，3：播放中
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START)
            setCurrentState(BUFFERING);
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END)
            setCurrentState(PLAYING);
        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START)
            setCurrentState(PLAYING);
        return true;
    }

    /**
     * Neither code is inspected, so every error becomes ERROR and shows errorView.
     */
    private boolean onPlayerError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // -1：出错
        setCurrentState(ERROR);
        return true;
    }

    @Override
    public void applyPlayInfo(String url) {

    }

    @Override
    public void startPlayer(@NonNull String url, int seek) {
        // BUFFERING is set before loading, so an errorView left from a previous failure is hidden.
        // seekTo follows start only for positive values; for example, a seek of 0 skips it.
        setCurrentState(BUFFERING);
        videoView.setVideoPath(url);
        videoView.start();
        if (seek > 0) {
            videoView.seekTo(seek);
        }
    }

    @NonNull
    @Override
    public VideoTitleBar2 getVideoTitleBar() {
        // Returns a new builder on each call.
        return new VideoTitleBar2.VideoTitleBarBuilder();
    }

    @Override
    public void setUseMiniTitleBar(boolean use) {

    }

    @Override
    public void setVideoDetailInfo(BaseVideoDetailInfo videoDetailInfo) {

    }

    @Override
    public void hideController() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released with true after the base cleanup has run.
        videoView.release(true);
    }

    @Override
    public void setCurrentState(int state) {
        // The base state is updated first. On ERROR the error view shows and the loading indicator
        // is cleared; any other state hides the error view.
        super.setCurrentState(state);

        if (state == ERROR) {
            errorView.setVisibility(View.VISIBLE);
            setIsLoadingVideo(false);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public MediaPlayerControl getMediaPlayerController() {
        if (mediaPlayerController != null) return mediaPlayerController;
        // Built once and cached; every method forwards to videoView.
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
                return videoView.getAudioSessionId();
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
            public void seekTo(int i) {
                videoView.seekTo(i);
            }

            @Override
            public void start() {
                videoView.start();
            }

            @Override
            public boolean isPaused() {
                return videoView.isPaused();
            }
        });
    }
}
