/*
 * Drives the main player view: a wrapped Ijk video view with a media controller, a pay-type badge
 * and a gesture listener from the base class. Player callbacks flow through private handlers into
 * setCurrentState or the controller. playVideo resolves a path from a play-info result and starts
 * it. showSourceChooser turns the parsed URL set into a resolution switch whose picks reload the
 * stream at the current position. Once initTouchListener has run, touch events from the gesture
 * listener are relayed to the optional public touchListener, and setVideoDetailInfo shows or hides
 * the badge.
 */
package com.torleren.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.result.VideoPlayInfoResult;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.component_oldmedia.R;
import com.torleren.lib_ijkhelper.widget.IjkVideoView;
import com.torleren.widget.video.mediaController.MediaController;

import lib.core.media.source.PlayInfoParser;
import lib.core.media.source.PlayUrlSet;
import lib.core.media.source.VideoPathResolver;
import lib.core.util.function.EventConsumer;
import lib.core.widget.video.ControllerTouchListener;
import lib.core.widget.video.MediaPlayerController;
import lib.core.widget.video.PlayerController;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * IjkPlayer PlayHelperView
 */
public class IjkPlayerHelpView extends BasePlayerDualTitleBarHelpView<VideoPlayInfoResult,IjkVideoWrapperView> {

    private static final String TAG = "KW_IjkPlayerHelpView";
    /**
     * 触摸播放区域事件监听
     */
    @Nullable
    public EventConsumer<MotionEvent> touchListener;
    /**
     * 视频状态变化监听器
     */
    private final IjkVideoView.OnPlayStateChangeListener playerStateListener = new IjkVideoView.OnPlayStateChangeListener() {
        @Override
        public void onStateChanged(int state, int mediaPlayerState) {
            // The view's state code is passed through unchanged into setCurrentState.
            setCurrentState(state);
        }
    };
    /**
     * One forwarder instance is kept so the registered info listener always routes into onInfo.
     */
    private final IMediaPlayer.OnInfoListener onInfoForwarder = (mp, what, extra) -> onInfo(mp, what, extra);
    /**
     * Optional extra info listener, called at the end of onInfo.
     */
    private IMediaPlayer.OnInfoListener infoListener;
    /**
     * Cache for getMediaPlayerController; stays null until that method is first called.
     */
    private MediaPlayerController mediaPlayerController;

    /**
     * Reads touchListener on each event, so it can be set or cleared at any time; with none set,
     * events are dropped.
     */
    private void dispatchTouch(MotionEvent ev) {
        EventConsumer<MotionEvent> consumer = touchListener;
        if (consumer != null) {
            consumer.accept(ev);
        }
    }

    public IjkPlayerHelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Pauses first so the position read next is frozen. It then loads the chosen URL, starts it
     * and seeks back. Example: at 42000 ms, picking index 1 loads urls[1] and seeks it to 42000.
     */
    private void switchSource(PlayUrlSet playUrlSet, int position) {
        videoView.pause();
        int seekTo = videoView.getCurrentPosition();
        videoView.setVideoPath(playUrlSet.getUrls()[position]);
        videoView.start();
        videoView.seekTo(seekTo);
    }

    /**
     * Pay-type badge shown or hidden by setVideoDetailInfo.
     */
    private final View payTypeView;

    public IjkPlayerHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The controller comes from the base class; it and videoView are linked both ways before
        // the callbacks are routed.
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnInfoListener(onInfoForwarder);
        videoView.setOnErrorListener((mp, what, extra) -> onError(mp, what, extra));
        videoView.addStateListener(playerStateListener);
        videoView.setOnCompletionListener(mp -> onCompletion(mp));
        videoView.setOnSeekCompleteListener(mp -> onSeekComplete(mp));
        payTypeView = findViewById(R.id.tv_payType);
    }

    /**
     * @return 绑定的控制器
     */
    @NonNull
    @Override
    public MediaPlayerController getMediaPlayerController() {
        // Creates the adapter on the first call and caches it, so every caller shares one instance
        // that forwards to videoView.
        return mediaPlayerController == null ? mediaPlayerController = new MediaPlayerController() {

            @Override
            public boolean isPausedState() {
                return videoView.isPausedState();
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
                // Pausing through this adapter also notifies the controller, so it reflects the
                // pause even when the call does not come from its own button.
                mediaController.onPause();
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
        // Every error maps to state -1; what and extra are not inspected.
        setCurrentState(-1);
        return true;
    }

    private void onCompletion(IMediaPlayer iMediaPlayer) {
        // Completion maps to state 5.
        setCurrentState(5);
    }

    private void onSeekComplete(IMediaPlayer iMediaPlayer) {
        mediaController.onSeekComplete();
    }

    /**
     * Clears the error flag on any info event. Buffering start sets state 6, while buffering end
     * and the first rendered frame both set 3; other codes leave the state unchanged. The event is
     * then forwarded to the external listener if one is set, and true is returned.
     */
    private boolean onInfo(IMediaPlayer mp, int what, int extra) {
        this.error = false;
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setCurrentState(6);
        }
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            setCurrentState(3);
        }
        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            setCurrentState(3);
        }
        IMediaPlayer.OnInfoListener onInfoListener = IjkPlayerHelpView.this.infoListener;
        if (onInfoListener != null) {
            onInfoListener.onInfo(mp, what, extra);
        }
        return true;
    }

    /**
     * 显示清晰度切换视图
     */
    @Override
    public void showSourceChooser(VideoPlayInfoResult endPoint) {
        // Offers a chooser only when the URL count is not 1, the titles match the URLs one to one,
        // and the selected index is below the URL count. Example: three URLs, three titles and
        // selected index 1 build the switch, while a single URL builds nothing. The cast requires
        // the base controller to be a MediaController.
        PlayUrlSet playUrlSet = PlayInfoParser.parse(getContext(), endPoint);
        if (playUrlSet.getUrls().length != 1) {
            if (playUrlSet.getTitles().length == playUrlSet.getUrls().length && playUrlSet.getUrls().length > playUrlSet.getSelectedIndex()) {
                MediaController mediaController = (MediaController) this.mediaController;
                mediaController.setupResolutionSwitch(playUrlSet.getTitles(), playUrlSet.getSelectedIndex(), (position) -> {
                    // 切换清晰度
                    switchSource(playUrlSet, position);
                });
            }
        }
    }

    @Override
    public void playVideo(@NonNull VideoPlayInfoResult endPoint, int position) {
        // Starts in state 6, the same code onInfo uses for buffering start, until a later info
        // event sets 3.
        setCurrentState(6);

        String endpoint = VideoPathResolver.resolve(getContext(), endPoint);

        String msg = "开始播放：" + endpoint;

        videoView.setVideoPath(endpoint);
        videoView.start();
        // Seeks only for a positive offset; 0 or less plays from the beginning.
        if (position > 0) {
            videoView.seekTo(position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ijk_video_player;
    }

    public IjkVideoView getVideoView() {
        // Returns the inner IjkVideoView held by the wrapper, for callers that need the raw view.
        return videoView.getVideoView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released only after the base teardown.
        videoView.release(true);
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener) {
        this.infoListener = onInfoListener;
    }

    @Override
    public void setVideoDetailInfo(BaseVideoDetailInfo videoDetailInfo) {
        super.setVideoDetailInfo(videoDetailInfo);
        // Only VideoDetailInfo toggles the badge: VISIBLE when isVipOnly is true, GONE otherwise.
        // Other detail types leave it as it was. The same visibility is also passed to VdsAgent.
        if (videoDetailInfo instanceof VideoDetailInfo) {
            VideoDetailInfo videoDetailInfo1 = (VideoDetailInfo) videoDetailInfo;
            int visibility = videoDetailInfo1.isVipOnly() ? View.VISIBLE : View.GONE;
            payTypeView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(payTypeView, visibility);
        }
    }

    @Override
    public void initTouchListener() {
        super.initTouchListener();

        // Runs after the base setup and hooks the gesture listener only if it is a
        // ControllerTouchListener; any other kind never reaches touchListener.
        PlayerController playerController = gestureListener;
        if (playerController instanceof ControllerTouchListener) {
            ((ControllerTouchListener) gestureListener).touchEventConsumer = (event) -> {
                IjkPlayerHelpView.this.dispatchTouch(event);
            };
        }
    }
}
