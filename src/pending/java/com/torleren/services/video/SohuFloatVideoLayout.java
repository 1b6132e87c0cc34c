/*
 * Plays a video item inside a floating window by binding a ValsaRoPlayer to the base layout's
 * mPlayerView and turning the player's monitor callbacks into updates of the base layout's state
 * overlay, black cover and an optional status listener. The constructor attaches the view and
 * monitor once. playImpl then sets the preferred definition, hands the builder (with the saved
 * start position) to the player and starts it. Errors and load failures are mapped to string
 * resources and go through handleError to the base onPlayError, and detaching from the window
 * releases the player.
 */
package com.torleren.services.video;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.valsaro.api.SohuPlayerError;
import com.valsaro.api.SohuPlayerItemBuilder;
import com.valsaro.api.SohuPlayerLoadFailure;
import com.valsaro.api.SohuPlayerMonitor;
import com.valsaro.api.SohuPlayerSetting;
import com.valsaro.api.SohuScreenView;
import com.valsaro.api.ValsaRoPlayer;
import com.torleren.R;
import com.torleren.base.app.EsApplication;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.lib_ijkhelper.widget.IjkVideoView;

import common.app.data.store.AppContext2;
import common.app.player.sohu.DefinitionUtils;
import common.app.player.sohu.SohuPlayItemFactory;

/**
 * 搜狐视频布局封装.
 */
public class SohuFloatVideoLayout extends BaseFloatVideoContentLayout<VideoDetailInfo, SohuPlayerItemBuilder, SohuScreenView> {


    @Keep
    public static final class ValsaRoModel extends FloatVideoWindowService.AbstractFloatVideoModel<VideoDetailInfo, SohuPlayerItemBuilder> {
        @NonNull
        @Override
        public SohuPlayerItemBuilder covertToPlayInfo(@NonNull VideoDetailInfo playInfo) {
            return SohuPlayItemFactory.create(playInfo, AppContext2.getInstance().lookup(playInfo));
        }
    }

    /**
     * One player per layout: bound to the view and monitor in the constructor and released in
     * onDetachedFromWindow.
     */
    public ValsaRoPlayer mValsaRoPlayer = new ValsaRoPlayer();
    /**
     * May be null; updateStatus checks it before each call and passes the previous and new status
     * codes.
     */
    public IjkVideoView.PlayStatusListener mOnPlayStatusChanged;

    /**
     * Status codes reported: 1 preparing, 2 prepared, 3 playing, 4 paused or stopped, 5 complete,
     * -1 playback error or load failure.
     */
    public final SohuPlayerMonitor mSohuPlayerMonitor = new SohuPlayerMonitor() {


        // Starts at 0, so the first report is 0 to 1 when preparing begins.
        public int lastStatus = 0;
        /** 是否在开始播放时已经定位. */
        public boolean hasSeekedOnPlay = false;

        // The listener is called before lastStatus is overwritten, so a pause after playing
        // reports (3, 4).
        private void updateStatus(int newStatus) {
            if (mOnPlayStatusChanged != null) {
                mOnPlayStatusChanged.onPlayStatusChanged(lastStatus, newStatus);
            }
            lastStatus = newStatus;
        }

        @Override
        public void onPrepared() {
            updateStatus(2);
            // Clears the loading overlay set by onPreparing.
            mState.setVisibility(GONE);
        }

        @Override
        public void onPlay() {
            // The black cover stays until real playback starts.
            mBlack.setVisibility(GONE);
            updateStatus(3);
            // Once set, the flag stays true for this monitor, so only the first onPlay jumps to
            // mCurrentPosition and resuming after a pause keeps the player's own position.
            if (!hasSeekedOnPlay) {
                mValsaRoPlayer.seekTo(mCurrentPosition);
            }
            hasSeekedOnPlay = true;
        }

        @Override
        public void onBuffering(int i) {
            setState(R.mipmap.state_loading, R.string.view_videoHelper_loadingBuffering);
        }

        @Override
        public void onComplete() {
            updateStatus(5);
            // Status 5 reaches the listener before the base class handles the finish.
            onPlayFinish();
        }

        @Override
        public void onError(SohuPlayerError sohuPlayerError) {
            updateStatus(-1);
            int errorID;
            // NETWORK and INTERNAL get their own messages, and any other error type falls back to
            // the unknown-error text.
            switch (sohuPlayerError) {
                case NETWORK:
                    errorID = R.string.alert_player_error_network;
                    break;
                case INTERNAL:
                    errorID = R.string.alert_player_error;
                    break;
                default:
                    errorID = R.string.alert_player_error_unknown;
                    break;
            }
            handleError(errorID, null, true, false);
        }

        @Override
        public void onPause() {
            updateStatus(4);
        }

        @Override
        public void onStartLoading() {
            setState(R.mipmap.state_loading, R.string.view_videoHelper_loadingBuffering);
        }

        @Override
        public void onStop() {
            updateStatus(4);
            // Stop reports the same code 4 as pause but also hides the state overlay.
            mState.setVisibility(GONE);
        }

        @Override
        public void onPreviousNextStateChange(boolean enablePrevious, boolean enableNext) {

        }

        @Override
        public void onDefinitionChanged() {

        }

        @Override
        public void onSkipTail() {

        }

        @Override
        public void onSkipHeader() {

        }

        @Override
        public void onLoadSuccess() {

        }

        @Override
        public void onPreparing() {
            updateStatus(1);
            setState(R.mipmap.state_loading, R.string.view_videoHelper_loadingBuffering);
        }

        @Override
        public void onLoadFail(SohuPlayerLoadFailure sohuPlayerLoadFailure) {
            updateStatus(-1);
            boolean canRetry = true;
            int errorID;
            // IP_LIMIT and MOBILE_LIMIT are the only cases that set canRetry to false; every other
            // failure, the default included, keeps it true.
            switch (sohuPlayerLoadFailure) {
                case UNREACHED://无网络
                    errorID = R.string.alert_loading_error_network;
                    break;
                case IP_LIMIT:
                    errorID = R.string.alert_loading_error_iplimit;
                    canRetry = false;
                    break;
                case PREVIOUS_NOT_EXIST:
                    errorID = R.string.alert_loading_error_no_previous;
                    break;
                case NEXT_NOT_EXIST:
                    errorID = R.string.alert_loading_error_no_next;
                    break;
                case MOBILE_LIMIT:
                    canRetry = false;
                    errorID = R.string.alert_loading_error_mobile_limit;
                    break;
                default://其他错误
                    canRetry = true;
                    errorID = R.string.alert_loading_error_fail;
                    break;
            }
            handleError(errorID, sohuPlayerLoadFailure, canRetry, false);
        }

        @Override
        public void onProgressUpdated(int i, int i1) {
            //未播放完成前， 关闭提示
            if (mState.getVisibility() != GONE) {
                // Checking visibility first avoids calling setVisibility on every progress tick.
                mState.setVisibility(GONE);
            }
        }

        @Override
        public void onPlayItemChanged(SohuPlayerItemBuilder builder, int i) {

        }

        public void ignoreEvent() {

        }

        @Override
        public void onPausedAdvertShown() {

        }

        @Override
        public void onAppPlayStart() {

        }

        @Override
        public void onAppPlayOver() {

        }
    };

    /**
     * Shows the error icon with the message and passes the resolved string to the base class.
     */
    private void handleError(@StringRes int errorID, SohuPlayerLoadFailure sohuPlayerLoadFailure, boolean canRetry, boolean retryOnWifi) {
        setState(R.mipmap.state_error, errorID);
        onPlayError(getResources().getString(errorID));
    }

    /**
     * 暂停
     */
    @Override
    public void pause() {
        mValsaRoPlayer.pause();
    }

    /**
     * 开始
     */
    @Override
    public void start() {
        mValsaRoPlayer.play();
    }

    @Override
    public boolean isPlaying() {
        // Reflects the player's own playback state rather than the monitor's lastStatus.
        return mValsaRoPlayer.isPlaybackState();
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getBufferDuration() {
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        //防止视频开始播放前duration为0,currentPosition为上一视频结束时的进度；或者播放结束后，currentPosition位duration，保存进度进行下次播放时
        int duration = mValsaRoPlayer.getDuration();
        int result = mValsaRoPlayer.getCurrentPosition();
        // Examples: duration 120000 and position 120000 give 0; duration 0 with a position of
        // 45000 left over from the previous item gives 0; duration 120000 and position 30000 give
        // 30000.
        if (result == duration || duration <= 0) {
            result = 0;
        }
        return result;
    }


    /**
     * Binding happens once here, so every later playImpl reuses the same view and monitor.
     */
    public SohuFloatVideoLayout(Context context) {
        super(context);
        mValsaRoPlayer.setSohuScreenView(mPlayerView);
        mValsaRoPlayer.setSohuPlayerMonitor(mSohuPlayerMonitor);
    }

    @Override
    public int getLayoutId() {
        EsApplication.getInstance();
        return R.layout.float_player_sohu;
    }

    @Override
    public void playImpl() {
        SohuPlayerSetting.setPreferDefinition(DefinitionUtils.getPreferDefinition(getContext()));
        // mCurrentPosition is divided by 1000 with integer division, so 65400 becomes a start
        // position of 65.
        mValsaRoPlayer.setDataSource(mPlayInfo.setStartPosition(mCurrentPosition / 1000));
        mValsaRoPlayer.play();
    }

    @Override
    public void seekTo(int position) {
        mValsaRoPlayer.seekTo(position);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // The player is released before the base detach logic runs.
        mValsaRoPlayer.release();
        super.onDetachedFromWindow();
    }
}
