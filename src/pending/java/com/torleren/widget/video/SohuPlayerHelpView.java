/*
 * Drives a third-party player for Sohu sources and turns its monitor callbacks into the helper
 * view's numeric play states, controller visibility and error messages. The constructor binds the
 * player to the layout's screen view, registers the monitor, and gives the media controller a
 * cached MediaPlayerControl adapter over the same player. playPlaybackInfoImpl sets a data source
 * only when the builder object changes, then records the requested seek; the monitor's onPlay
 * applies that seek only on the first play event. Supported definitions are fetched through a
 * subscription and fed to the controller's resolution switcher. onDestroy releases the player and
 * disposes that subscription.
 */
package com.torleren.widget.video;

import a.a.i0;
import a.a.t0;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.valsaro.api.SohuPlayerAPI;
import com.valsaro.api.SohuPlayerError;
import com.valsaro.api.SohuPlayerItemBuilder;
import com.valsaro.api.SohuPlayerLoadFailure;
import com.valsaro.api.SohuPlayerMonitor;
import com.valsaro.api.SohuPlayerSetting;
import com.valsaro.api.SohuScreenView;
import com.valsaro.api.ValsaRoPlayer;
import com.torleren.R;
import com.torleren.base.app.EsApplication;
import com.torleren.widget.video.mediaController.MediaController;

import lib.app.media.play.DefinitionUtils;
import lib.app.rx.ErrorHandler;

import g.c.k0;
import g.c.o0;
import g.c.x0.g_2;

/**
 * 搜狐视频播放
 */
public class SohuPlayerHelpView extends BasePlayerDualTitleBarHelpView<SohuPlayerItemBuilder, SohuScreenView> {
    public static final String TAG = "KW_SohuPlayerHelpView";
    /**
     * True only while the adapter's seekTo is running, so onPreparing sees it set only if the
     * player reports preparing from inside that seek.
     */
    public boolean mSeeking = false;

    @Override
    public boolean fitSystemWindows(Rect insets) {
        return super.fitSystemWindows(insets);
    }

    /**
     * Shared end of onLoadFail and onError: shows the error icon with the given message and clears
     * the playing and loading flags.
     */
    private void handleError(@t0 int res, SohuPlayerLoadFailure failFlag, boolean reload, boolean playFlag) {
        setState(R.mipmap.state_error, res);
        mPlayState.setInPlaying(false);
        setIsLoadingVideo(false);
    }

    @Override
    public int getLayoutId() {
        EsApplication.getInstance();
        return R.layout.sohu_video_player;
    }

    public final SohuPlayerMonitor mSohuPlayerMonitor = new SohuPlayerMonitor() {
        // Runs during field initialization and builds the cached adapter there. The adapter reads
        // mValsaRoPlayer only when its methods run, so the later assignment of that field does not
        // matter.
        private MediaPlayerControl  playerControl  = getMediaPlayerController();
        // Starts false and becomes true after the first onPlay; nothing here clears it, so the
        // pending-seek check runs on the first play event only.
        private boolean             seekDone;

        public void reset() {

        }

        @Override
        public void onPreviousNextStateChange(boolean hasPrevious, boolean hasNext) {

        }

        @Override
        public void onSkipHeader() {

        }

        @Override
        public void onSkipTail() {

        }

        @Override
        public void onComplete() {
            setCurrentState(5);
        }

        @Override
        public void onStartLoading() {
            setCurrentState(6);
        }

        @Override
        public void onLoadSuccess() {
            setCurrentState(6);
        }

        @Override
        public void onLoadFail(SohuPlayerLoadFailure failFlag) {
            // If this is called off the main thread, it re-posts itself through the view, so the
            // state and message updates below always happen on the main looper.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                post(() -> onLoadFail(failFlag));
                return;
            }
            setCurrentState(-1);
            mIjkPlayerDidError = true;
            int message = R.string.alert_loading_error_fail;
            boolean reload = true;
            // Unlisted failures keep the generic message with reload true; only the mobile and IP
            // limit cases set reload to false.
            switch (failFlag) {
                case UNREACHED:
                    message = R.string.alert_loading_error_network;
                    break;
                case MOBILE_LIMIT:
                    message = R.string.alert_loading_error_mobile_limit;
                    reload = false;
                    break;
                case IP_LIMIT:
                    message = R.string.alert_loading_error_iplimit;
                    reload = false;
                    break;
                case PREVIOUS_NOT_EXIST:
                    message = R.string.alert_loading_error_no_previous;
                    break;
                case NEXT_NOT_EXIST:
                    message = R.string.alert_loading_error_no_next;
                    break;
            }
            handleError(message, failFlag, reload, false);
        }

        @Override
        public void onPlayItemChanged(SohuPlayerItemBuilder sohuPlayerItemBuilder, int i) {
            getVideoTitleBar().setTitle(sohuPlayerItemBuilder.getTitle());
        }

        @Override
        public void onPlayOver(SohuPlayerItemBuilder sohuPlayerItemBuilder) {
            setCurrentState(5);
        }

        @Override
        public void onAppPlayStart() {

        }

        @Override
        public void onAppPlayOver() {

        }

        @Override
        public void onDecodeChanged(boolean hardDecode, int playerType, int retCode) {

        }

        @Override
        public void onProgressUpdated(int currentPosition, int duration) {
            // Every progress tick sets the playing state again.
            setCurrentState(3);
        }

        @Override
        public void onBuffering(int percent) {
            mPlayPauseButton.setVisibility(GONE);
        }

        @Override
        public void onPreparing() {
            // The controller is hidden only when the adapter reports playback and no adapter seek
            // is in progress.
            setCurrentState(1);
            // 拖动进度时不隐藏控制器
            if (playerControl.isPlaying() && !mSeeking) {
                if (mMediaController != null) {
                    mMediaController.hide();
                }
            }
        }

        @Override
        public void onPausedAdvertShown() {
            if (mMediaController != null) {
                mMediaController.hide();
            }
        }

        @Override
        public void onDefinitionChanged() {

        }

        @Override
        public void onPlay() {
            setCurrentState(3);
            // While an advert plays, the controller is left as it is.
            if (!mValsaRoPlayer.isAdvertInPlayback()) {
                if (mMediaController != null) {
                    mMediaController.show();
                }
            }
            // Example: with 60000 pending and the current position at 5000, 60000 - 10000 = 50000
            // is at least 5000, so it seeks to 60000. At position 55000 the check fails, so a
            // target within 10000 ahead of or behind the current position, or a target of 0,
            // causes no seek.
            if (!seekDone && mVideoPlayDurationToSeek - 10000 >= mValsaRoPlayer.getCurrentPosition()) {
                mValsaRoPlayer.seekTo(mVideoPlayDurationToSeek); // seek to a section of the video to play
            }
            // The pending seek is cleared whether or not the seek happened.
            mVideoPlayDurationToSeek = 0;
            seekDone = true;
        }

        @Override
        public void onPrepared() {
            setCurrentState(2);
            if (!mValsaRoPlayer.isAdvertInPlayback()) {
                if (mMediaController != null) {
                    mMediaController.show();
                }
            }
        }

        @Override
        public void onStop() {
            setCurrentState(4);
            // After a stop, the play/pause button stays hidden while an advert plays; onPause
            // shows it unconditionally.
            if (!mValsaRoPlayer.isAdvertInPlayback()) {
                mPlayPauseButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPause() {
            setCurrentState(4);
            mPlayPauseButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(SohuPlayerError sohuPlayerError) {
            setCurrentState(-1);
            mIjkPlayerDidError = true;
            // Only INTERNAL and NETWORK get their own messages; any other error keeps the
            // unknown-error text.
            int stringRes = R.string.alert_player_error_unknown;
            switch (sohuPlayerError) {
                case INTERNAL:
                    stringRes = R.string.alert_player_error;
                    break;
                case NETWORK:// 网络错误
                    stringRes = R.string.alert_player_error_network;
                    break;
            }
            // No load-failure flag exists for a playback error, so null is passed.
            handleError(stringRes, null, true, false);
        }
    };


    /**
     * Has no initializer, so the adapter cached while the monitor is built is not overwritten when
     * this field's turn in initialization comes.
     */
    public MediaPlayerControl mMediaPlayerControl;

    @Override
    @i0
    public MediaPlayerControl getMediaPlayerController() {
        // Returns the same adapter each time, so the monitor and the media controller share one
        // instance.
        if (mMediaPlayerControl != null) {
            return mMediaPlayerControl;
        }
        return mMediaPlayerControl = new MediaPlayerControl() {

            @Override
            public void start() {
                mValsaRoPlayer.play();
            }

            @Override
            public void pause() {
                mValsaRoPlayer.pause();
                // Besides pausing the player, this also calls onPause on the controller, so
                // mMediaController must be set before pause() is called.
                mMediaController.onPause();
            }

            @Override
            public int getDuration() {
                return mValsaRoPlayer.getDuration();
            }

            @Override
            public int getCurrentPosition() {
                return mValsaRoPlayer.getCurrentPosition();
            }

            @Override
            public void seekTo(int pos) {
                // mSeeking brackets the player's seek for onPreparing. If the player's seekTo
                // returns false, the playing state is set here directly.
                mSeeking = true;
                if (!mValsaRoPlayer.seekTo(pos)) {
                    setCurrentState(3);
                }
                mSeeking = false;
            }

            @Override
            public boolean isPlaying() {
                // Together with isPaused, this makes the default isInPlaybackState true in either
                // the player's playback state or its pause state.
                return mValsaRoPlayer.isPlaybackState();
            }

            @Override
            public boolean isPaused() {
                return mValsaRoPlayer.isPauseState();
            }

            @Override
            public int getBufferPercentage() {
                return 0;
            }

            @Override
            public boolean canPause() {
                return true;
            }

            @Override
            public boolean canSeekBackward() {
                return true;
            }

            @Override
            public boolean canSeekForward() {
                return true;
            }

            @Override
            public int getAudioSessionId() {
                return mValsaRoPlayer.getAudioSessionId();
            }
        };
    }

    /**
     * Holds only the most recent definitions fetch; onDestroy disposes it.
     */
    public g.c.u0.c_2 mDefinitionsSubscription;

    @Override
    public void initMediaControllerResolution(SohuPlayerItemBuilder sohuPlayerItemBuilder) {
        // A vid of 0 or a type other than 1 or 3 returns early and leaves the resolution switcher
        // untouched.
        if (sohuPlayerItemBuilder.getVid() == 0)
            return;
        if (sohuPlayerItemBuilder.getType() != 1 && sohuPlayerItemBuilder.getType() != 3) return;
        // The emitter sends a value only when the fetch returns a non-empty definitions array and
        // the subscriber is still there; otherwise nothing reaches the switcher.
        mDefinitionsSubscription = k0.a((o0<int[]>) emitter -> {
            SohuPlayerAPI.SohuOpenVideoInfo openVideoInfo = SohuPlayerAPI.fetchOpenVideoInfo(sohuPlayerItemBuilder.getVid(), sohuPlayerItemBuilder.getSite());
            if (openVideoInfo != null) {
                int[] supportDefinitions = openVideoInfo.getSupportDefinitions();
                if (supportDefinitions != null && supportDefinitions.length > 0) {
                    if (!emitter.isDisposed()) {
                        emitter.onSuccess(supportDefinitions);
                    }
                }
            }
        }).b(g.c.e1.b_2.b()).
                a(g.c.s0.d.a_2.a()).
                a((g_2<int[]>) definitions -> {
                    String[] definitionNames = DefinitionUtils.getDefinitionNames(getContext(), definitions);
                    ((MediaController) mMediaController).setResolutionSwitcher(definitionNames, 0, index -> {
                        // Index 0 maps to definition 0, and index i > 0 maps to definitions[i -
                        // 1]. For example, with definitions {2, 4}, index 2 selects 4.
                        int definition = index == 0 ? 0 : definitions[index - 1];
                        mValsaRoPlayer.changeDefinition(definition);
                    });
                }, ErrorHandler.create("获取不到视频分辨率信息 " + sohuPlayerItemBuilder));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released before the definitions subscription is disposed, and both happen
        // after the parent's teardown.
        mValsaRoPlayer.release();
        if (null != mDefinitionsSubscription) {
            mDefinitionsSubscription.dispose();
        }
    }

    public SohuPlayerItemBuilder mDataSource = null;

    @Override
    public void playPlaybackInfoImpl(@i0 SohuPlayerItemBuilder dataSource, int seekDuration) {
        // The preferred definition is set on SohuPlayerSetting again before every play request.
        SohuPlayerSetting.setPreferDefinition(DefinitionUtils.getPreferDefinition(getContext()));
        // Compared by reference: passing the same builder object skips setDataSource and
        // setStartPosition, so the new offset only reaches onPlay's seek check. A new builder with
        // seekDuration 90000 gets start position 90.
        if (mDataSource != dataSource) {
            mValsaRoPlayer.setDataSource(dataSource.setStartPosition(seekDuration / 1000));
            mDataSource = dataSource;
        }
        mValsaRoPlayer.play();
        // Stored after play() is called; only onPlay reads it.
        mVideoPlayDurationToSeek = seekDuration;
    }

    public int mVideoPlayDurationToSeek = 0;

    /// player
    public final ValsaRoPlayer mValsaRoPlayer = new ValsaRoPlayer();

    public SohuPlayerHelpView(Context context) {
        this(context, null);
    }

    public SohuPlayerHelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SohuPlayerHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mPlayerView and mMediaController must already be set when super() returns. The screen
        // view and monitor are attached before the controller receives the adapter.
        mValsaRoPlayer.setSohuScreenView(mPlayerView);
        mValsaRoPlayer.setSohuPlayerMonitor(mSohuPlayerMonitor);
        mMediaController.setMediaPlayer(getMediaPlayerController());
    }
}
