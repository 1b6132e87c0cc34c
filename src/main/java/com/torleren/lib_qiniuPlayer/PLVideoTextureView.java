/*
 * Wraps the PLDroid texture video view in a FrameLayout so that a standard
 * MediaController.MediaPlayerControl can drive it. Each constructor builds one PLVideoViewWrapper,
 * makes it fill the layout and gives it live-stream AVOptions. Every control call and listener
 * setter then forwards to that single child. setMediaController bridges a MediaControllerApi to
 * the player's IMediaController interface. It hands the controller this outer view, not the inner
 * player, so the controller's playback queries go through the state-aware isPlaying here.
 */
package com.torleren.lib_qiniuPlayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PlayerState;
import com.torleren.lib_ijkhelper.widget.IjkVideoView;

import com.torleren.widget.video.mediaController.MediaControllerApi;

/**
 * 封装播放器，并对外提供 MediaPlayerControl 接口
 */
public class PLVideoTextureView
        extends FrameLayout implements MediaController.MediaPlayerControl {
    /**
     * The only child view. All four constructors create it through initPlayer, so it is non-null
     * once construction ends.
     */
    private PLVideoViewWrapper videoView;

    public PLVideoTextureView(Context context) {
        super(context);
        initPlayer();
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlayer();
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlayer();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPlayer();
    }

    private void initPlayer() {
        videoView = new PLVideoViewWrapper(getContext());
        // MATCH_PARENT in both directions with centre gravity, so the player fills the whole
        // frame.
        addView(videoView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Setup the player options
        AVOptions options = new AVOptions();
        // The options are applied during construction, so they are in place before any
        // setVideoPath call opens a stream.
        options.setInteger("mediacodec", 2);
        options.setInteger("live-streaming", 1); // 启用直播模式
        options.setInteger("timeout", 10000);
        options.setInteger("cache-buffer-duration", 500);
        options.setInteger("max-cache-buffer-duration", 2000);
        videoView.setAVOptions(options);
    }

    /**
     * Counts the player as active from preparing through buffering, and also while reconnecting.
     * PAUSED, COMPLETED, ERROR and any other state give false.
     */
    private boolean isPlayerActive() {
        PlayerState playerState = videoView.getPlayerState();
        return playerState == PlayerState.PREPARING ||
                playerState == PlayerState.RECONNECTING ||
                playerState == PlayerState.PREPARED ||
                playerState == PlayerState.PLAYING ||
                playerState == PlayerState.BUFFERING;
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

    public void stop() {
        videoView.stopPlayback();
    }

    @Override
    public int getAudioSessionId() {
        // Always reports 0 and never queries the player.
        return 0;
    }

    @Override
    public int getBufferPercentage() {
        return videoView.getBufferPercentage();
    }

    @Override
    public int getCurrentPosition() {
        // The player's position is narrowed to int by a plain cast, because MediaPlayerControl
        // declares an int result.
        return (int) videoView.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return (int) videoView.getDuration();
    }

    @Override
    public boolean isPlaying() {
        // Returns true not only while frames play but also while the player is preparing,
        // prepared, buffering or reconnecting. Callers therefore see a stream that is still
        // starting up or has stalled as playing.
        return videoView.isPlaying() || isPlayerActive();
    }

    @Override
    public void pause() {
        videoView.pause();
    }

    @Override
    public void seekTo(int pos) {
        videoView.seekTo(pos);
    }

    public void setMediaController(MediaControllerApi controller) {
        // In this adapter, only isShowing, setAnchorView, setEnabled and setMediaPlayer reach the
        // given controller. Calls to show, show(int) and hide are accepted and do nothing.
        videoView.setMediaController(new IMediaController() {
            @Override
            public void show() {

            }

            @Override
            public void show(int timeout) {

            }

            @Override
            public boolean isShowing() {
                return controller.isShowing();
            }

            @Override
            public void hide() {

            }

            @Override
            public void setAnchorView(View view) {
                controller.setAnchorView(view);
            }

            @Override
            public void setEnabled(boolean enabled) {
                controller.setEnabled(enabled);
            }

            @Override
            public void setMediaPlayer(IMediaController.MediaPlayerControl player) {
                // Ignores the player argument and registers this outer view instead. The
                // controller's pause, seek and isPlaying calls therefore run through the
                // forwarding methods of this class.
                controller.setMediaPlayer(PLVideoTextureView.this);
            }
        });
    }

    public void setOnCompletionListener(PLOnCompletionListener completionListener) {
        videoView.setOnCompletionListener(completionListener);
    }

    /**
     * The wrapper overrides this setter, so the given listener is called only for errors that
     * leave the player in the ERROR state.
     */
    public void setOnErrorListener(PLOnErrorListener errorListener) {
        videoView.setOnErrorListener(errorListener);
    }

    public void setOnInfoListener(PLOnInfoListener infoListener) {
        videoView.setOnInfoListener(infoListener);
    }

    /**
     * The listener receives the integer state codes that PLVideoViewWrapper produces.
     */
    public void setStateListener(IjkVideoView.OnStateChangeListener stateListener) {
        videoView.setStateListener(stateListener);
    }

    public void setVideoPath(String path) {
        videoView.setVideoPath(path);
    }

    @Override
    public void start() {
        videoView.start();
    }


}
