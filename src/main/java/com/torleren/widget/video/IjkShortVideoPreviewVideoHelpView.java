/*
 * Drives a short-video preview player made of a wrapped Ijk video view and a vertical media
 * controller, both found in the layout from getLayoutId. The constructor wires the view's info,
 * error, state, completion and seek callbacks to private handlers. Those handlers turn player
 * events into the base class's current state, or pass seek completion to the controller.
 * startPlayer loads a path and starts it at an optional offset. A lazily built MediaPlayerControl
 * forwards calls to the same video view, taps above the controller band toggle the shared play
 * state, and onDestroy releases the player.
 */
package com.torleren.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.component_ugc.R;
import com.torleren.lib_ijkhelper.widget.IjkVideoView;
import com.torleren.widget.video.mediaController.ShortVideoPreviewVerticalMediaController;

import com.torleren.widget.video2.IjkVideoWrapperView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * IjkPlayer PlayHelperView
 */
public class IjkShortVideoPreviewVideoHelpView extends BasePlayerStateHelpView<String, IjkVideoWrapperView> {

    /**
     * 视频状态变化监听器
     */
    private final IjkVideoView.OnStateChangeListener playerStateListener = new IjkVideoView.OnStateChangeListener() {
        @Override
        public void onStateChange(int state, int mediaPlayerState) {
            // The view's own state code is passed through unchanged to setCurrentState, the same
            // sink that onInfo, onError and onCompletion write to.
            setCurrentState(state);
        }
    };
    /**
     * A single forwarder instance is kept as a field so the listener registered in the constructor
     * always routes into onInfo.
     */
    private final IMediaPlayer.OnInfoListener onInfoForwarder = (mp, what, extra) -> onInfo(mp, what, extra);
    /**
     * Found by id in the inflated layout and cast, so the view with that id must be a
     * ShortVideoPreviewVerticalMediaController or construction fails.
     */
    public final ShortVideoPreviewVerticalMediaController mediaController;
    /**
     * Cache for getMediaPlayerController; stays null until that method is first called.
     */
    private MediaPlayerControl mediaPlayerController;

    public IjkShortVideoPreviewVideoHelpView(Context context) {
        this(context, null);
    }

    public IjkShortVideoPreviewVideoHelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkShortVideoPreviewVideoHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mediaController = (ShortVideoPreviewVerticalMediaController) findViewById(R.id.video_qCloudVideoViewController);
        // The controller and the video view are linked both ways: the controller drives videoView,
        // and videoView reports back to the controller.
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
        // Each player callback is bridged to a handler below: info, error, state and completion
        // end in setCurrentState, and seek completion goes to the controller.
        videoView.setOnInfoListener(onInfoForwarder);
        videoView.setOnErrorListener((mp, what, extra) -> onError(mp, what, extra));
        videoView.addObserver(playerStateListener);
        videoView.setOnCompletionListener(mp -> onCompletion(mp));
        videoView.setOnSeekCompleteListener(mp -> onSeekComplete(mp));
    }

    /**
     * @return 绑定的控制器
     */
    @NonNull
    @Override
    public MediaPlayerControl getMediaPlayerController() {
        // Builds the adapter inside the assignment on the first call and returns the cached
        // instance afterwards, so every caller shares one object whose methods forward to
        // videoView.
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
            public void seekTo(int pos) {
                videoView.seekTo(pos);
            }

            @Override
            public void start() {
                videoView.start();
            }

        } : mediaPlayerController;
    }

    private void onCompletion(IMediaPlayer iMediaPlayer) {
        setCurrentState(COMPLETED);
    }

    private void onSeekComplete(IMediaPlayer iMediaPlayer) {
        // Tells the controller the seek finished so it can update its progress display.
        mediaController.onSeekComplete();
    }

    /**
     * Any info event clears the error flag first. Buffering start maps to BUFFERING, while
     * buffering end and the first rendered frame both map to PLAYING; other codes leave the state
     * unchanged. The event then goes to the external listener if one is set, and true is returned.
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
        // Read once into a local and null-checked; with no listener set, the event stops after the
        // state mapping.
        IMediaPlayer.OnInfoListener onInfoListener = IjkShortVideoPreviewVideoHelpView.this.infoListener;
        if (onInfoListener != null) {
            onInfoListener.onInfo(mp, what, extra);
        }
        return true;
    }

    private boolean onError(IMediaPlayer mp, int what, int extra) {
        // Every error maps to ERROR; what and extra are not inspected.
        setCurrentState(ERROR);
        return true;
    }

    @Override
    public void applyPlayInfo(String endPoint) {
    }

    @Override
    public void startPlayer(@NonNull String endPoint, int position) {
        // BUFFERING is set before loading, so the state reads as loading until onInfo sees
        // buffering end or a first frame.
        setCurrentState(BUFFERING);
        videoView.setVideoPath(endPoint);
        videoView.start();
        // Seeks only for a positive offset: position 15000 starts and jumps to 15000, while 0 or a
        // negative value plays from the beginning.
        if (position > 0) {
            videoView.seekTo(position);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger lift, the protected band at the bottom is the controller's bottom margin
        // plus twice its measured height. Example: view height 1000, margin 20 and controller
        // height 100 give padding 220. A lift at y 500 toggles playState's inPlaying flag, while
        // one at y 850 does not. The cast requires the controller's layout params to be
        // MarginLayoutParams.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // 判断不在进度条的区域
            if (mediaController != null) {
                int padding = ((ViewGroup.MarginLayoutParams) mediaController.getLayoutParams()).bottomMargin + this.mediaController.getMeasuredHeight() * 2;
                if (ev.getY() < this.getMeasuredHeight() - padding) {
                    this.playState.setInPlaying(!this.playState.isInPlaying());
                }
            }
        }
        // Every event still reaches the children, and returning true claims the whole gesture for
        // this view.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_video_preview_player;
    }

    @Override
    @NonNull
    public VideoTitleBar2 getVideoTitleBar() {
        // Creates a new builder on every call instead of returning a shared title bar.
        return new VideoTitleBar2.VideoTitleBarBuilder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and releases the underlying player with release(true).
        videoView.release(true);
    }

    @Override
    public void setUseMiniTitleBar(boolean state) {
    }

    /**
     * Optional extra info listener, called by onInfo after its state mapping.
     */
    private IMediaPlayer.OnInfoListener infoListener;

    public void setOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener) {
        this.infoListener = onInfoListener;
    }


    @Override
    public void setVideoDetailInfo(BaseVideoDetailInfo videoDetailInfo) {

    }

    @Override
    public void initTouchListener() {

    }

    @Override
    public void hideController() {

    }

    @Override
    public void setPlayState(@NonNull VideoPlayState playState) {
        super.setPlayState(playState);
        // The same play state object goes to the controller, which is also the object that
        // dispatchTouchEvent toggles through the base field.
        mediaController.setPlayState(playState);
    }

    public void showSourceChooser(String msg) {

    }
}
