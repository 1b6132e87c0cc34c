/*
 * Binds a PLVideoTextureView into the dual-title-bar player base. The constructor wires the shared
 * media controller to the view and installs info, error and play-status listeners, all of which
 * feed setCurrentState. getMediaPlayerController exposes the view through a MediaPlayerControl
 * adapter that is built on first use and then cached. Info events are also forwarded to an
 * optional listener set with setOnInfoListener, and onDestroy releases the player view after the
 * superclass teardown.
 */
package com.torleren.widget.video;

import a.a.i0;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;

import com.pili.pldroid.player.PLOnInfoListener;
import com.torleren.R;
import com.torleren.lib_ijkhelper.widget.IjkVideoView;
import com.torleren.lib_qiniuPlayer.PLVideoTextureView;

import s.b.a.a.b.d_2;

/**
 * 七牛播放器HelpView。
 */
public abstract class BaseQiniuPlayerHelpView<VideoPlayInfo> extends BasePlayerDualTitleBarHelpView<VideoPlayInfo, PLVideoTextureView> {

    public static final String TAG = "KW_QiniuPlayerHelpView";
    public MediaPlayerControl mMediaPlayerControl;

    /**
     * Optional receiver of every info event. While it is null, forwarding is skipped.
     */
    public d_2.d_3 mOnInfoListener;

    public BaseQiniuPlayerHelpView(Context context) {
        this(context, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPlayerView.release();
    }

    public BaseQiniuPlayerHelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qiniu_video_player;
    }

    @Override
    public void initMediaControllerResolution(VideoPlayInfo videoPlayInfo) {

    }

    public void setOnInfoListener(d_2.d_3 onInfoListener) {
        mOnInfoListener = onInfoListener;
    }

    public BaseQiniuPlayerHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // mMediaController and mPlayerView are used right after super() returns, so the superclass
        // construction must already have set both. The view itself is cast to the framework
        // MediaController.MediaPlayerControl for the controller.
        mMediaController.setMediaPlayer((MediaController.MediaPlayerControl) mPlayerView);
        mPlayerView.setMediaController(mMediaController);

        mPlayerView.setOnInfoListener(mOnPlayInfoHideHintListener);
        // Any error moves the view to state -1 whatever the errorCode is, and returning true
        // reports the error as handled.
        mPlayerView.setOnErrorListener((errorCode) -> {
            setCurrentState(-1);
            String info = "OnError: " + errorCode;
            return true;
        });
        // 播放状态监听。
        mPlayerView.addOnPlayStatusChanged(mOnPlayStatusChanged);
    }

    public final IjkVideoView.PlayStatusListener mOnPlayStatusChanged = new IjkVideoView.PlayStatusListener() {
        @Override
        public void onPlayStatusChanged(int playState, int playingProgress) {
            String info = "OnPlayStatus: " + playState;
            setCurrentState(playState);
        }
    };

    /**
     * Maps player info codes onto view states. 701 (buffering start) gives state 6, and 702 and 3
     * give state 3. 10005 or 10004 give state 3 only while mPlayState reports playback as ongoing.
     * Every info event, matched or not, also clears mIjkPlayerDidError.
     */
    public final PLOnInfoListener mOnPlayInfoHideHintListener = (what, extra) -> {
        String info = "OnInfo: " + what + " " + extra;
        mIjkPlayerDidError = false;
        /** buffering start **/
        if (what == 701) {
            setCurrentState(6);
        }
        /** buffering end **/
        if (what == 702) {
            setCurrentState(3);
        }
        if (what == 3) {
            setCurrentState(3);
        }
        if (what == 10005 || what == 10004) {
            if (mPlayState.isInPlaying()) {
                setCurrentState(3);
            }
        }

        // PLOnInfoListener supplies no player object, so null is passed as the first argument.
        if (mOnInfoListener != null) {
            mOnInfoListener.onInfo(null, what, extra);
        }
    };

    @i0
    @Override
    public MediaPlayerControl getMediaPlayerController() {
        // Built on the first call and cached, so every caller shares one adapter whose methods
        // delegate to mPlayerView.
        if (mMediaPlayerControl != null) {
            return mMediaPlayerControl;
        }
        mMediaPlayerControl = new MediaPlayerControl() {
            @Override
            public boolean canPause() {
                return mPlayerView.canPause();
            }

            @Override
            public boolean canSeekBackward() {
                return mPlayerView.canSeekBackward();
            }

            @Override
            public boolean canSeekForward() {
                return mPlayerView.canSeekForward();
            }

            @Override
            public int getAudioSessionId() {
                return mPlayerView.getAudioSessionId();
            }

            @Override
            public int getBufferPercentage() {
                return mPlayerView.getBufferPercentage();
            }

            @Override
            public int getCurrentPosition() {
                return mPlayerView.getCurrentPosition();
            }

            @Override
            public int getDuration() {
                return mPlayerView.getDuration();
            }

            // Derived by negating isPlaying, so any non-playing state, including one before
            // playback starts, counts as paused.
            @Override
            public boolean isPaused() {
                return !mPlayerView.isPlaying();
            }

            @Override
            public boolean isPlaying() {
                return mPlayerView.isPlaying();
            }

            @Override
            public void pause() {
                // Pausing through this adapter always calls mMediaController.onPause() as well,
                // after the view has paused.
                mPlayerView.pause();
                mMediaController.onPause();
            }

            @Override
            public void seekTo(int pos) {
                mPlayerView.seekTo(pos);
            }

            @Override
            public void start() {
                mPlayerView.start();
            }
        };
        return mMediaPlayerControl;
    }
}
