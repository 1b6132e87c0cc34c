/*
 * Keeps the playback state of a Qiniu PLVideoTextureView in step with the shared player-state base
 * class, and shows a tap-to-reload error view when the player fails. The constructor routes the
 * player's info, error, state-change and completion callbacks into setCurrentState. The override
 * of setCurrentState here shows or hides errorView on top of the base class's state update.
 * startPlayer moves to BUFFERING before loading, and later info events move the state on to
 * PLAYING. getMediaPlayerController lazily builds one MediaPlayerControl that forwards to
 * videoView, except for isPaused, which reads the helper's own state.
 */
package com.torleren.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.pili.pldroid.player.PLOnInfoListener;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.component_answer.R;
import com.torleren.lib_ijkhelper.widget.IjkVideoView;
import com.torleren.lib_qiniuPlayer.PLVideoTextureView;


public class QiniuAnswerVideoPlayerHelpView extends BasePlayerStateHelpView<String, PLVideoTextureView> {

    private static final String TAG = "KW_QiniuAnVideoPlayView";

    /**
     * Cached by getMediaPlayerController and null until its first call.
     */
    private MediaPlayerControl mediaPlayerController;

    private final PLOnInfoListener infoListener = this::onPlayerInfo;
    /**
     * Looked up after super(...) returns, so a view with id video_error must already be in this
     * hierarchy; otherwise findViewById gives null and the click-listener call throws.
     */
    private final View errorView;
    /**
     * Passes the player's own state reports straight to setCurrentState; the extra value is
     * ignored.
     */
    private final IjkVideoView.OnStateChangeListener stateListener = new IjkVideoView.OnStateChangeListener() {
        @Override
        public void onStateChange(int state, int extra) {
            setCurrentState(state);
        }
    };


    public QiniuAnswerVideoPlayerHelpView(Context context) {
        this(context, null);
    }


    public QiniuAnswerVideoPlayerHelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QiniuAnswerVideoPlayerHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each player callback wired here ends in setCurrentState, so the base state and errorView
        // follow the player.
        videoView.setOnInfoListener(infoListener);
        videoView.setOnErrorListener(this::onPlayerError);
        videoView.setStateListener(stateListener);
        videoView.setOnCompletionListener(this::onPlaybackCompleted);
        errorView = findViewById(R.id.video_error);
        // A tap on the error view calls the base class's reload to retry.
        errorView.setOnClickListener(this::onErrorViewClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qiniu_answer_video_player;
    }

    /**
     * Completion maps to COMPLETED, which also hides errorView through setCurrentState.
     */
    private void onPlaybackCompleted() {
        // 5：播放完成
        setCurrentState(COMPLETED);
    }

    private void onErrorViewClick(View view) {
        reload();
    }

    /**
     * Any info event first clears the error flag, even a code not matched below. BUFFERING_START
     * gives BUFFERING, and both BUFFERING_END and VIDEO_RENDERING_START give PLAYING, so the first
     * frame and the end of a stall read alike. Any other code leaves the state unchanged.
     */
    private void onPlayerInfo(int what, int extra) {
        error = false;

        // 6：缓冲中，3：播放中
        if (what == PLOnInfoListener.MEDIA_INFO_BUFFERING_START)
            setCurrentState(BUFFERING);
        if (what == PLOnInfoListener.MEDIA_INFO_BUFFERING_END)
            setCurrentState(PLAYING);
        if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START)
            setCurrentState(PLAYING);
    }

    /**
     * The what code is not inspected, so every error becomes ERROR and shows errorView.
     */
    private boolean onPlayerError(int what) {
        // -1：出错
        setCurrentState(ERROR);
        return true;
    }

    @Override
    public void applyPlayInfo(String url) {

    }

    /**
     * BUFFERING is set first, so an errorView left from an earlier failure is hidden before the
     * new path loads. The seek is issued right after start and only for positive values; for
     * example, a seek of 0 skips seekTo.
     */
    @Override
    public void startPlayer(@NonNull String url, int seek) {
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
        // Returns a new builder on each call, not a cached bar.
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
        // The player is stopped after the base cleanup has run.
        videoView.stop();
    }

    @Override
    public void setCurrentState(int state) {
        // The base state is updated first. Only ERROR shows errorView and clears the loading
        // indicator; every other state hides errorView.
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
        // Built once, so later calls return the same instance.
        if (mediaPlayerController != null) return mediaPlayerController;
        // Every method forwards to videoView except isPaused.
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
                // Only the paused state counts, not idle, error, completed or buffering.
                return getCurrentState() == PAUSED;
            }
        });
    }
}
