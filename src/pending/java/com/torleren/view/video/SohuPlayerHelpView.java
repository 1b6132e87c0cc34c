/*
 * Drives a ValsaRoPlayer that renders into a SohuScreenView, mapping SohuPlayerMonitor callbacks
 * onto setCurrentState, the buffering view and error screens. A static block initialises the SDK
 * when the class loads, before any instance wires the player to the screen view and monitor.
 * startPlay sets the preferred definition and starts the item. onPlayInfoLoaded separately fetches
 * the supported definitions and fills the controller's definition menu. On the first play, the
 * monitor seeks to resumePosition when the player is well behind it.
 */
package com.torleren.view.video;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;

import com.valsaro.api.SohuPlayerAPI;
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
import com.torleren.lib_ijkhelper.widget.VideoMediaController;
import com.torleren.module.player.DefinitionResolver;
import com.torleren.retrofitUtil.RxUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SohuPlayerHelpView extends BasePlayerHelpView<SohuPlayerItemBuilder, SohuScreenView> {

    private static final String TAG = "KW_SohuPlayerHelpView";
    private MediaController.MediaPlayerControl playerControl;

    public SohuPlayerHelpView(Context context) {
        this(context, null);
    }

    public SohuPlayerHelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SohuPlayerHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The player gets the screen view and the monitor here. The controller receives its own
        // PlayerControl, separate from the cached wrapper from getMediaPlayerController, though
        // both act on the same player.
        player.setSohuScreenView(videoView);
        player.setSohuPlayerMonitor(monitor);
        mediaController.setMediaPlayer(new VideoMediaController.PlayerControl() {
            @Override
            public void start() {
                player.play();
            }

            @Override
            public void pause() {
                player.pause();
            }

            @Override
            public int getDuration() {
                return player.getDuration();
            }

            @Override
            public int getCurrentPosition() {
                return player.getCurrentPosition();
            }

            @Override
            public void seekTo(int pos) {
                // A seek the player rejects is logged and the state is set to 3.
                if (!player.seekTo(pos)) {
                    Log.d(TAG, "seekTo: sohu seekTo失败");
                    setCurrentState(3);
                }
            }

            @Override
            public boolean isPlaying() {
                return player.isPlaybackState();
            }

            @Override
            public int getBufferPercentage() {
                // The buffer percentage is always reported as 0, and pausing and seeking in both
                // directions are always allowed.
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
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sohu_video_player;
    }

    /**
     * 获取清晰度列表
     *
     * @param playInfo 播放信息
     */
    @Override
    protected void onPlayInfoLoaded(SohuPlayerItemBuilder playInfo) {
        // No lookup happens for a vid of 0 or for types other than 1 and 3.
        if (playInfo.getVid() == 0) return;
        if (playInfo.getType() != 1 && playInfo.getType() != 3) return;

        // The fetch is wrapped in an Observable given Schedulers.io() and
        // AndroidSchedulers.mainThread(). If info is null or its definition array is null or
        // empty, only onCompleted is emitted and no menu is set. Errors are only logged, with
        // playInfo in the message.
        Observable.<int[]>b(subscriber -> {
            subscriber.onStart();
            SohuPlayerAPI.SohuOpenVideoInfo info = SohuPlayerAPI.fetchOpenVideoInfo(playInfo.getVid(), playInfo.getSite());
            if (info != null && info.getSupportDefinitions() != null && info.getSupportDefinitions().length > 0) {
                subscriber.onNext(info.getSupportDefinitions());
            }
            subscriber.onCompleted();
        }).d(Schedulers.io()).a(AndroidSchedulers.mainThread()).
                b(definitions -> {
                    String[] names = DefinitionResolver.getDefinitionNames(getContext(), definitions);
                    // 第0项为默认清晰度，其余依次对应 definitions
                    mediaController.setDefinitionMenu(names, 0, index -> {
                        // Example: with definitions {2, 4}, picking index 2 gives definitions[1] =
                        // 4, while index 0 passes 0 to changeDefinition.
                        int definition = index == 0 ? 0 : definitions[index - 1];
                        player.changeDefinition(definition);
                        // After a switch the menu is hidden and the loading view is shown.
                        menuView.setVisibility(View.GONE);
                        loadingView.setVisibility(View.VISIBLE);
                    });
                }, RxUtil.logError("获取不到视频分辨率信息 " + playInfo));
    }

    private final SohuPlayerMonitor monitor = new SohuPlayerMonitor() {
        // Taken from the cached wrapper, so isPlaying here reads player.isPlaybackState().
        private MediaController.MediaPlayerControl control = getMediaPlayerController();

        @Override
        public void onPreparing() {
            setCurrentState(1);
            // The controller is hidden while preparing if the player still reports playback.
            if (control.isPlaying()) {
                if (mediaController != null)
                    mediaController.hide();
            }
        }

        @Override
        public void onPrepared() {
            setCurrentState(2);
            // The controller is shown only when no advert is playing.
            if (!player.isAdvertInPlayback() && mediaController != null)
                mediaController.show();
        }

        @Override
        public void onPlay() {
            setCurrentState(3);
            if ((!player.isAdvertInPlayback()) && mediaController != null)
                mediaController.show();
            // The resume seek happens on the first onPlay only. With resumePosition 60000 and the
            // player at 5000, 50000 >= 5000, so it seeks. At 55000 it does not, because the gap is
            // within the 10-second margin. seekDone is set either way, so later onPlay calls skip
            // this.
            if (!seekDone) {
                if (resumePosition - 10 * 1000 >= player.getCurrentPosition()) { //误差补偿10s
                    player.seekTo(resumePosition);
                }
            }
            seekDone = true;
        }

        @Override
        public void onPause() {
            setCurrentState(4);
            // A pause always shows the buffering view, while a stop shows it only outside adverts.
            bufferingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStop() {
            setCurrentState(4);
            if (!player.isAdvertInPlayback()) {
                bufferingView.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onError(SohuPlayerError error) {
            setCurrentState(-1);
            errorOccurred = true;
            int resId = R.string.alert_player_error_unknown;
            // INTERNAL and NETWORK get their own messages; every other error keeps the
            // unknown-error message.
            switch (error) {
                case INTERNAL:
                    resId = R.string.alert_player_error;
                    break;
                case NETWORK:
                    resId = R.string.alert_player_error_network;
                    break;
                default:
                    break;
            }
            showError(resId, null, true, false);
        }

        /**
         * 开始加载数据
         */
        @Override
        public void onStartLoading() {
            setCurrentState(6);
        }

        /**
         * 加载成功
         */
        @Override
        public void onLoadSuccess() {
            setCurrentState(6);
        }

        /**
         * 加载失败
         */
        @Override
        public void onLoadFail(SohuPlayerLoadFailure error) {
            // The defaults are the generic failure message with retry on. IP_LIMIT and
            // MOBILE_LIMIT turn retry off, and UNREACHED, PREVIOUS_NOT_EXIST and NEXT_NOT_EXIST
            // only change the message.
            int resId = R.string.alert_loading_error_fail;
            boolean retry = true;
            setCurrentState(-1);
            errorOccurred = true;
            switch (error) {
                case IP_LIMIT:
                    resId = R.string.alert_loading_error_iplimit;
                    retry = false;
                    break;
                case MOBILE_LIMIT:
                    resId = R.string.alert_loading_error_mobile_limit;
                    retry = false;
                    break;
                case UNREACHED:
                    resId = R.string.alert_loading_error_network;
                    break;
                case PREVIOUS_NOT_EXIST:
                    resId = R.string.alert_loading_error_no_previous;
                    break;
                case NEXT_NOT_EXIST:
                    resId = R.string.alert_loading_error_no_next;
                    break;
                default:
                    break;
            }
            showError(resId, error, retry, false);
        }

        /**
         * 缓冲中：隐藏缓冲视图
         */
        @Override
        public void onBuffering(int percent) {
            bufferingView.setVisibility(View.GONE);
        }

        /**
         * 播放完毕
         */
        @Override
        public void onComplete() {
            // Both onComplete and onPlayOver set state 5.
            setCurrentState(5);
        }

        /**
         * 暂停广告出现
         */
        @Override
        public void onPausedAdvertShown() {
            if (mediaController != null)
                mediaController.hide();
        }

        @Override
        public void onProgressUpdated(int currentTime, int totalTime) {
        }

        /**
         * 视频切换时更新标题
         */
        @Override
        public void onPlayItemChanged(SohuPlayerItemBuilder playItem, int index) {
            // The title bar follows the item the player has switched to.
            getVideoTitleBar().setTitle(playItem.getTitle());
        }

        /**
         * 跳过片头
         */
        @Override
        public void onSkipHeader() {

        }

        /**
         * 跳过片尾
         */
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
        public void onPlayOver(SohuPlayerItemBuilder playItem) {
            setCurrentState(5);
        }

        @Override
        public void onPreviousNextStateChange(boolean isEnabledPrevious, boolean isEnabledNext) {

        }

        @Override
        public void onDefinitionChanged() {

        }

        /**
         * 解码方式更改时调用
         */
        @Override
        public void onDecodeChanged(boolean isHardWare, int what, int extra) {

        }

        public void a() {

        }
    };

    /**
     * False until the first onPlay has made its resume check.
     */
    private boolean seekDone;

    /**
     * Created with the instance; the constructor, the monitor and both control wrappers act on
     * this one player.
     */
    final ValsaRoPlayer player = new ValsaRoPlayer();

    @Override
    public void onRelease() {
        super.onRelease();
        // The player is released after the superclass has run its own release.
        player.release();
    }

    /**
     * 投放
     *
     * @param playInfo 播放信息
     * @param startPosition  起始位置
     */
    @Override
    protected void startPlay(@android.support.annotation.z SohuPlayerItemBuilder playInfo, int startPosition) {
        // The preference is set on the static SohuPlayerSetting, so it applies globally, and it is
        // set before the data source is given.
        SohuPlayerSetting.setPreferDefinition(DefinitionResolver.getPreferredDefinition(getContext()));
        // startPosition goes through integer division by 1000, so 90500 ms becomes 90. Then the
        // builder becomes the data source and play starts at once.
        player.setDataSource(playInfo.setStartPosition(startPosition / 1000));
        player.play();
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        return super.fitSystemWindows(insets);
    }

    /*
    展示错误状态
     */
    private void showError(@android.support.annotation.aj int resId, SohuPlayerLoadFailure error, boolean retry, boolean backtrack) {
        // Every error is shown as the state_error image with the given message.
        showStateView(R.mipmap.state_error, resId);
    }

    @android.support.annotation.z
    @Override
    public MediaController.MediaPlayerControl getMediaPlayerController() {
        // Built on the first call and cached in playerControl; unlike the controller's
        // PlayerControl, it also reports the player's audio session id.
        return playerControl != null ? playerControl : (playerControl = new MediaController.MediaPlayerControl() {
            @Override
            public void start() {
                player.play();
            }

            @Override
            public void pause() {
                player.pause();
            }

            @Override
            public int getDuration() {
                return player.getDuration();
            }

            @Override
            public int getCurrentPosition() {
                return player.getCurrentPosition();
            }

            @Override
            public void seekTo(int pos) {
                if (!player.seekTo(pos)) {
                    Log.d(TAG, "seekTo: sohu seekTo失败");
                    setCurrentState(3);
                }
            }

            @Override
            public boolean isPlaying() {
                return player.isPlaybackState();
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
                return player.getAudioSessionId();
            }
        });
    }

    static {
        // Runs once when the class loads, using the application context from EsApplication, so the
        // SDK is initialised before any instance is constructed.
        SohuPlayerSDK.init(EsApplication.getInstance().getApplicationContext());
        SohuPlayerSetting.setNeedAutoNext(false); //当前视频播放完被不会自动播放下一个
    }

}
