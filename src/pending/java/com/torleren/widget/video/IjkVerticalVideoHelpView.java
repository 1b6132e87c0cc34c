/*
 * Drives a vertical video view that adds a header, bound to live-topic data, on top of the base
 * vertical player. The constructor links the wrapped Ijk video view and the media controller. It
 * routes info, error, state, completion and seek callbacks into setCurrentState or the controller,
 * and binds the included header layout. playVideo resolves a path from a play-info result and
 * starts it at an optional offset. setVideoDetailInfo and setHeaderOnClickListener feed both the
 * base class and the header binding.
 */
package com.torleren.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.torleren.bean.result.VideoPlayInfoResult;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.component_oldmedia.R;
import com.torleren.component_oldmedia.databinding.IncludeUserLiveListHeaderBinding;
import com.torleren.lib_ijkhelper.widget.IjkVideoView;

import lib.core.media.source.VideoPathResolver;
import lib.core.widget.video.MediaPlayerController;
import lib.core.widget.video.VideoTitleBar2;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * IjkPlayer PlayHelperView
 */
public class IjkVerticalVideoHelpView extends BaseVerticalVideoHelpView<VideoPlayInfoResult,IjkVideoWrapperView> {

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
     * Cache for getMediaPlayerController; stays null until that method is first called.
     */
    private MediaPlayerController mediaPlayerController;
    /**
     * Binding for the included header, created in the constructor and written by
     * setHeaderOnClickListener and setVideoDetailInfo.
     */
    private final IncludeUserLiveListHeaderBinding headerBinding;

    @Override
    public void setHeaderOnClickListener(View.OnClickListener clickListener) {
        // The listener goes to the base class and to the header binding, so both react to the same
        // click handler.
        super.setHeaderOnClickListener(clickListener);
        headerBinding.setClickListener(clickListener);
    }

    @Override
    public void showSourceChooser(VideoPlayInfoResult endPoint) {

    }

    public IjkVerticalVideoHelpView(Context context) {
        this(context, null);
    }

    public IjkVerticalVideoHelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVerticalVideoHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The base controller and videoView are linked both ways before the player callbacks are
        // routed.
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnInfoListener(onInfoForwarder);
        videoView.setOnErrorListener((mp, what, extra) -> onError(mp, what, extra));
        videoView.addStateListener(playerStateListener);
        videoView.setOnCompletionListener(mp -> onCompletion(mp));
        // Binds the included header by id; the layout must contain that include for construction
        // to succeed.
        headerBinding = IncludeUserLiveListHeaderBinding.bind(findViewById(R.id.include_userLiveList_header));
        videoView.setOnSeekCompleteListener(mp -> onSeekComplete(mp));
    }

    /**
     * @return 绑定的控制器
     */
    @NonNull
    @Override
    public MediaPlayerController getMediaPlayerController() {
        // Creates the adapter on the first call and returns the cached one afterwards; every
        // method forwards to videoView.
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
        // Every error maps to state -1, regardless of what and extra.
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
     * and the first rendered frame both set 3; other codes leave the state as it is.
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
        IMediaPlayer.OnInfoListener onInfoListener = IjkVerticalVideoHelpView.this.infoListener;
        if (onInfoListener != null) {
            // The external listener receives null in place of the player, so it can only rely on
            // what and extra.
            onInfoListener.onInfo(null, what, extra);
        }
        return true;
    }

    @Override
    public void playVideo(@NonNull VideoPlayInfoResult endPoint, int position) {
        // Starts in state 6, the code onInfo uses for buffering start, until an info event sets 3.
        // A positive position seeks after start; 0 or less plays from the beginning.
        setCurrentState(6);

        String endpoint = VideoPathResolver.resolve(getContext(), endPoint);

        videoView.setVideoPath(endpoint);
        videoView.start();
        if (position > 0) {
            videoView.seekTo(position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ijk_vertical_video_player;
    }

    @Override
    @NonNull
    public VideoTitleBar2 getVideoTitleBar() {
        // Returns a new builder on every call.
        return new VideoTitleBar2.VideoTitleBarBuilder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released only after the base teardown.
        videoView.release(true);
    }

    @Override
    public void setUseMiniTitleBar(boolean state) {
    }

    /**
     * Optional extra info listener, called at the end of onInfo.
     */
    private IMediaPlayer.OnInfoListener infoListener;

    public void setOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener) {
        this.infoListener = onInfoListener;
    }


    @Override
    public void setVideoDetailInfo(BaseVideoDetailInfo videoDetailInfo) {
        super.setVideoDetailInfo(videoDetailInfo);
        // Casts unconditionally, so any detail type other than LiveTopicFeedVideo throws here;
        // null passes the cast and reaches the binding as null.
        headerBinding.setLiveTopicFeedVideo((LiveTopicFeedVideo) videoDetailInfo);
    }

    @Override
    public void hideController() {

    }

}
