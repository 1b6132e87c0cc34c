/*
 * Floating video panel driven by a ValsaRoPlayer that renders into a SohuScreenView. The static
 * block initialises the SDK once, when the class loads, and turns off automatic next-item
 * playback. The constructor binds the player to the inflated screen view and attaches a monitor.
 * ValsaRoModule converts a detail plus its download record into an item builder, and startPlayback
 * applies the preferred definition and start position and then plays. Monitor callbacks keep a
 * numeric state reported to an optional listener, toggle the state label and black cover, and turn
 * completion and errors into the base class's broadcasts.
 */
package com.torleren.view.floatWindow;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;

import com.valsaro.api.SohuPlayerError;
import com.valsaro.api.SohuPlayerItemBuilder;
import com.valsaro.api.SohuPlayerLoadFailure;
import com.valsaro.api.SohuPlayerMonitor;
import com.valsaro.api.SohuPlayerSDK;
import com.valsaro.api.SohuPlayerSetting;
import com.valsaro.api.SohuScreenView;
import com.valsaro.api.ValsaRoPlayer;
import com.torleren.R;
import com.torleren.base.app.EsApplication;
import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.module.player.DefinitionResolver;
import com.torleren.module.player.PlayInfoConverter;
import com.torleren.util.download.DownloadManager;

public class SohuFloatVideoLayout extends BaseFloatVideoContentLayout<VideoDetailInfo, SohuPlayerItemBuilder, SohuScreenView> {
    static {
        SohuPlayerSDK.init(EsApplication.getInstance().getApplicationContext());
        SohuPlayerSetting.setNeedAutoNext(false);
    }

    private com.torleren.lib_ijkhelper.widget.VideoView.PlayStateListener stateListener;

    public SohuFloatVideoLayout(Context context) {
        this(context, null);
    }

    public SohuFloatVideoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SohuFloatVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // player and monitor are field initializers, which run after the super constructor
        // returns, so they exist here but would still be null inside getLayoutId.
        player.setSohuScreenView(videoView);
        player.setSohuPlayerMonitor(monitor);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The player is released before super, so detaching ends native playback for this
        // instance.
        player.release();
        super.onDetachedFromWindow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.float_player_sohu;
    }

    @Override
    protected void startPlayback() {
        SohuPlayerSetting.setPreferDefinition(DefinitionResolver.getPreferDefinition(getContext()));
        // position is divided by 1000 with integer division, so 90500 becomes 90 and the remainder
        // is dropped.
        player.setDataSource(playInfo.setStartPosition(position / 1000));
        player.play();
    }

    @Override
    public int getDuration() {
        return player.getCurrentPosition();
    }

    private ValsaRoPlayer player = new ValsaRoPlayer();

    /**
     * Shows the error icon with the given message and broadcasts the same resolved text as an
     * ERROR.
     */
    private void showError(@StringRes int res,
                           SohuPlayerLoadFailure failure,
                           boolean canRetry, boolean showRetryBtn) {

        showState(R.mipmap.state_error, res);

        notifyError(getResources().getString(res));
    }

    private final SohuPlayerMonitor monitor = new SohuPlayerMonitor() {

        // Codes used by setState: 0 initial, 1 preparing, 2 prepared, 3 playing, 4 paused or
        // stopped, 5 complete, -1 error.
        private int state = 0;

        private boolean started;

        // The listener receives the old and new codes before the field changes; with no listener
        // set, only the field is updated.
        private void setState(int state) {
            if (stateListener != null) {
                stateListener.onStateChanged(this.state, state);
            }
            this.state = state;
        }

        @Override
        public void onPreparing() {
            setState(1);
            showState(R.mipmap.state_loading, R.string.view_videoHelper_loadingBuffering);
        }

        public void a() {
        }

        @Override
        public void onPrepared() {
            setState(2);
            stateText.setVisibility(View.GONE);
        }

        @Override
        public void onPlay() {
            blackView.setVisibility(View.GONE);
            setState(3);
            // seek to the start position only on the first play
            if (!started) {
                player.seekTo(position);
            }
            // started is never reset, so a later onPlay after a pause does not jump back to the
            // start position.
            started = true;
        }

        @Override
        public void onPause() {
            setState(4);
        }

        @Override
        public void onStop() {
            setState(4);
            stateText.setVisibility(View.GONE);
        }

        @Override
        public void onComplete() {
            setState(5);
            notifyComplete();
        }

        @Override
        public void onError(SohuPlayerError error) {
            setState(-1);
            // Error kinds other than NETWORK and INTERNAL keep the unknown-error message; canRetry
            // stays true for every kind here.
            int res = R.string.alert_player_error_unknown;
            boolean canRetry = true;
            switch (error) {
                case NETWORK:
                    res = R.string.alert_player_error_network;
                    break;
                case INTERNAL:
                    res = R.string.alert_player_error;
                    break;
            }
            showError(res, null, canRetry, false);
        }

        @Override
        public void onBuffering(int percent) {
            // Each buffering report re-shows the loading label; onProgressUpdated hides it again
            // once progress resumes.
            showState(R.mipmap.state_loading, R.string.view_videoHelper_loadingBuffering);
        }

        @Override
        public void onPausedAdvertShown() {

        }

        @Override
        public void onPlayItemChanged(SohuPlayerItemBuilder nextBuilder, int playFrom) {
        }

        @Override
        public void onLoadSuccess() {
        }

        @Override
        public void onLoadFail(SohuPlayerLoadFailure error) {
            // MOBILE_LIMIT and IP_LIMIT are the only cases that set canRetry to false; unlisted
            // failures keep the generic load-failure message.
            int res = R.string.alert_loading_error_fail;
            boolean canRetry = true;
            setState(-1);
            switch (error) {
                case MOBILE_LIMIT:
                    res = R.string.alert_loading_error_mobile_limit;
                    canRetry = false;
                    break;
                case NEXT_NOT_EXIST:
                    res = R.string.alert_loading_error_no_next;
                    break;
                case PREVIOUS_NOT_EXIST:
                    res = R.string.alert_loading_error_no_previous;
                    break;
                case UNREACHED:
                    res = R.string.alert_loading_error_network;
                    break;
                case IP_LIMIT:
                    res = R.string.alert_loading_error_iplimit;
                    canRetry = false;
                    break;
            }
            showError(res, error, canRetry, false);
        }

        @Override
        public void onStartLoading() {
            showState(R.mipmap.state_loading, R.string.view_videoHelper_loadingBuffering);
        }

        @Override
        public void onSkipHeader() {

        }

        @Override
        public void onSkipTail() {

        }

        @Override
        public void onAppPlayStart() {

        }

        @Override
        public void onAppPlayOver() {

        }

        @Override
        public void onProgressUpdated(int currentPositionInMilliSecond, int durationInMilliSecond) {
            // Checking first avoids calling setVisibility on every progress tick while the label
            // is already gone.
            if (stateText.getVisibility() != View.GONE) {
                stateText.setVisibility(View.GONE);
            }
        }

        @Override
        public void onDefinitionChanged() {

        }

        @Override
        public void onPreviousNextStateChange(boolean previousEnable, boolean nextEnable) {
        }
    };


    @Keep
    public static final class ValsaRoModule extends Module<VideoDetailInfo, SohuPlayerItemBuilder> {

        @Override
        public SohuPlayerItemBuilder covertToPlayInfo(VideoDetailInfo videoDetail) {
            // Runs on the background thread from load; the download record is passed so the
            // converter can prefer a local copy.
            DownloadManager manager = EsApplication.getAppComponent().getDownloadManager().get();
            VideoDownloadInfo videoDownloadInfo = manager.getDownloadInfo(videoDetail);
            return PlayInfoConverter.toSohuPlayerItem(videoDetail, videoDownloadInfo);
        }

    }
}
