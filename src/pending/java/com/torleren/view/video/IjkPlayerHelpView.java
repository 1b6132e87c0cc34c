/*
 * Plays a VideoPlayInfoResult through an ijk-backed VideoView, turning the player's info, error
 * and state callbacks into setCurrentState calls. The constructor links the shared mediaController
 * and the VideoView. startPlay builds a URL and loads it without autoplay. interceptPlayback can
 * block live items and show a cached error dialog. That dialog, the errorOccurred flag and onHide
 * work together so the view only hides after an error.
 */
package com.torleren.view.video;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.MediaController;

import com.torleren.R;
import com.torleren.bean.result.VideoPlayInfoResult;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.lib_ijkhelper.widget.VideoView;
import com.torleren.module.player.PlayUrlBuilder;
import com.torleren.ui.main.live.forward.LiveForwardUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayerHelpView extends BasePlayerHelpView<VideoPlayInfoResult, VideoView> {

    private static final String TAG = "KW_IjkPlayerHelpView";

    private Dialog liveErrorDialog;

    public IjkPlayerHelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkPlayerHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The controller and the VideoView are given each other here, after super has created
        // both.
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);

        videoView.setOnInfoListener(infoCallback);
        // Any player error sets state -1, and returning true reports the error as handled to the
        // VideoView.
        videoView.setOnErrorListener((mp, what, extra) -> {
            setCurrentState(-1);
            return true;
        });
        videoView.addPlayStateListener(stateListener); //对播放状态进行记录
    }

    @Override
    protected int getLayoutId() {
        // 加载so库
        IjkMediaPlayer.loadLibrariesOnce(null);
        // Native setup runs each time the layout id is requested. loadLibrariesOnce loads the ijk
        // libraries, profiling starts on libijkplayer.so and native logging is silenced, then the
        // ijk_video_player layout id is returned.
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        // 禁止输出日志
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT);
        return R.layout.ijk_video_player;
    }

    @Override
    protected boolean interceptPlayback(boolean isResume) {
        if (playInfo instanceof LiveDetailInfo) {
            if (LiveForwardUtils.isNotPlayable((LiveDetailInfo) playInfo)) {
                // The dialog is built on first need and reused after that; its retry button routes
                // to onHide.
                if (liveErrorDialog == null) {
                    liveErrorDialog = new AlertDialog.Builder(getContext())
                            .b(R.string.view_videoHelper_live_error)
                            .c(R.string.view_videoHelper_live_retry, (dialog, which) -> onHide())
                            .a(android.R.string.ok, null)
                            .b();
                }
                // The dialog is shown and errorOccurred is set only on resume, but playback is
                // blocked by returning false in both cases.
                if (isResume) {
                    errorOccurred = true;
                    liveErrorDialog.show();
                }
                return false;
            }
        }
        return super.interceptPlayback(isResume);
    }

    @Override
    protected void onPlayInfoLoaded(VideoPlayInfoResult data) {

    }

    @Override
    protected void startPlay(@android.support.annotation.z VideoPlayInfoResult videoPlayInfo, int start) {
        // State 6 holds until the info callback reports code 702 or 3, which moves it to 3.
        setCurrentState(6);
        String playUrl = PlayUrlBuilder.getPlayUrl(getContext(), videoPlayInfo);
        Log.d(TAG, "开始播放：" + playUrl);
        videoView.setVideoPath(playUrl);
        // Autoplay is turned off after the path is set; a start of 0 or less plays from the
        // beginning with no seek.
        videoView.setAutoPlay(false);
        if (start > 0)
            videoView.seekTo(start);
    }

    @android.support.annotation.z
    @Override
    public MediaController.MediaPlayerControl getMediaPlayerController() {
        // Built on the first call and cached in playerControl, so later calls return the same
        // wrapper, which delegates to videoView apart from a fixed audio session id of 0.
        return playerControl != null ? playerControl : (playerControl = new MediaController.MediaPlayerControl() {
            @Override
            public void start() {
                videoView.start();
            }

            @Override
            public void pause() {
                videoView.pause();
            }

            @Override
            public int getDuration() {
                return videoView.getDuration();
            }

            @Override
            public int getCurrentPosition() {
                return videoView.getCurrentPosition();
            }

            @Override
            public void seekTo(int position) {
                videoView.seekTo(position);
            }

            @Override
            public boolean isPlaying() {
                return videoView.isPlaying();
            }

            @Override
            public int getBufferPercentage() {
                return videoView.getBufferPercentage();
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
                return 0;
            }
        });
    }

    private MediaController.MediaPlayerControl playerControl;

    @Override
    void onHide() {
        // Without errorOccurred this does nothing, so the dialog's retry button only hides the
        // view while the error flag is still set.
        if (errorOccurred) {
            if (liveErrorDialog != null)
                liveErrorDialog.dismiss();
            super.onHide();
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (liveErrorDialog != null)
            liveErrorDialog.dismiss();
        videoView.release(true);
    }

    // VideoView状态监听
    private final VideoView.PlayStateListener stateListener = (state, extra) -> setCurrentState(state);

    // 根据播放器的信息消息更新状态，再转发给外部监听
    private final IMediaPlayer.OnInfoListener infoCallback = (mp, what, extra) -> {
        // Any info message clears errorOccurred, so a later onHide no longer hides the view. Code
        // 701 sets state 6, while codes 702 and 3 both set state 3; other codes leave the state
        // alone.
        errorOccurred = false;
        if (what == 701) {
            setCurrentState(6);
        }
        if (what == 702) {
            setCurrentState(3);
        }
        if (what == 3) {
            setCurrentState(3);
        }
        // The listener set through setOnInfoListener gets every message after the state update;
        // true is returned whether or not one is set.
        if (this.infoListener != null) {
            this.infoListener.onInfo(mp, what, extra);
        }
        return true;
    };

    IMediaPlayer.OnInfoListener infoListener;

    public void setOnInfoListener(IMediaPlayer.OnInfoListener infoListener) {
        this.infoListener = infoListener;
    }

}
