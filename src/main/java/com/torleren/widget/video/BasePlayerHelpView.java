/*
 * Hosts a video view inside a FrameLayout and turns taps into changes on a VideoPlayState
 * observable. The subclass layout must contain video_view and video_playPauseButton, and the video
 * view stays invisible until the first playback is prepared. Taps and play/pause clicks set
 * inPlaying or start the first playback. playStateCallback reacts to inPlaying by pausing,
 * starting or preparing playback through the media controller, or by flagging an error when the
 * contract's network check fails. Actions issued before setReady are handed to
 * contract.runWhenReady, and while the view is attached progressUpdater copies position, duration
 * and buffered time into the play state about once a second.
 */
package com.torleren.widget.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.Observable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.component_oldmedia.R;
import com.torleren.widget.CheckableImageButton;

import com.torleren.BR;
import callback.Action;
import analytics.Analytics;

/**
 * 视频播放管理器基类
 */
public abstract class BasePlayerHelpView<VideoPlayInfo, VideoView extends View>
        extends FrameLayout implements VideoPlayerHelper<VideoPlayInfo>, GestureTouchListener.Callback {

    private static final String LOG_TAG = "KW_" + BasePlayerHelpView.class.getSimpleName();

    public final VideoView videoView;
    public final CheckableImageButton playPauseButton;

    @SuppressWarnings("all")
    public View gestureHintView;
    public float aspectRatio;

    public boolean isFullscreen;
    public VideoPlayerHelper.Contract contract;
    public VideoPlayState playState;
    public PlayerController gestureListener;
    public long sessionId;

    public BasePlayerHelpView(Context context) {
        this(context, null);
    }

    public BasePlayerHelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePlayerHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutId runs from this constructor, before any subclass field initialisers, so it
        // must return a constant without reading subclass fields.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        videoView = findViewById(R.id.video_view);
        playPauseButton = findViewById(R.id.video_playPauseButton);
        // Hidden until prepareVideoView shows it; each VdsAgent call repeats the visibility change
        // to the analytics agent.
        videoView.setVisibility(INVISIBLE);
        VdsAgent.onSetViewVisibility(videoView, INVISIBLE);
    }

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    @CallSuper
    public void onDestroy() {
    }

    /**
     * 设置进入全屏后MediaController的侦听器
     */
    @Override
    @CallSuper
    public void setFullscreenMediaControllerListener(boolean isFullscreen) {
        this.isFullscreen = isFullscreen;
        // Created lazily because SystemUiListener reads the decor view by casting getContext() to
        // Activity, so the context must be an Activity by the time this is called.
        if (null == systemUiListener) {
            systemUiListener = new SystemUiListener();
        }
        // Passing null when leaving fullscreen detaches the listener, so system UI changes are
        // only handled in fullscreen.
        systemUiListener.decorView
                .setOnSystemUiVisibilityChangeListener(isFullscreen ? systemUiListener : null);
    }

    /**
     * 设置播放状态
     *
     * @param playState 播放状态
     */
    @Override
    @CallSuper
    public void setPlayState(@NonNull VideoPlayState playState) {
        // Unhooks the previous state so it no longer drives this view's controller and button.
        if (this.playState != null) {
            this.playState.removeOnPropertyChangedCallback(playStateCallback);
        }
        this.playState = playState;
        playState.addOnPropertyChangedCallback(playStateCallback);
    }

    @Override
    @CallSuper
    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void setContract(VideoPlayerHelper.Contract contract) {
        this.contract = contract;
    }

    /**
     * 出现错误后重新加载
     */
    @CallSuper
    public void reload() {
        // Reload only acts after an error. The flag is cleared again in bindPlayInfo when the
        // contract reports the video playable.
        if (!error) {
            return;
        }
        // 立即显示加载圈
        setIsLoadingVideo(true);

        Analytics.onEvent("ClickReload_fromVideoDetail");
        // The contract must have been set with setContract before this runs.
        contract.reload();
    }

    /**
     * 是否出现错误
     *
     * @return 出现状态
     */
    @Override
    public boolean hasError() {
        return error;
    }

    /**
     * 标记已准备好
     */
    @Override
    public final void setReady() {
        ready = true;
    }

    /**
     * Runs the action at once after setReady; before that, the contract holds it until it reports
     * ready.
     */
    private void runOrDefer(Action run) {
        if (ready) {
            run.call();
        } else {
            contract.runWhenReady(run);
        }
    }

    @CallSuper
    @Override
    public void bindPlayInfo(VideoPlayInfo videoInfo, int playIndex) {
        // Stored for startPlayback, which does nothing while playInfo is null.
        this.playInfo = videoInfo;
        this.playIndex = playIndex;
        applyPlayInfo(videoInfo);
        playPauseButton.setOnClickListener(this::onPlayPauseClick);
        if (contract.isPlayable()) {
            error = false;
            setIsLoadingVideo(false);
            playPauseButton.setVisibility(VISIBLE);
        }
    }

    public abstract void applyPlayInfo(VideoPlayInfo playInfo);


    @Override
    public final void addGestureHintView() {
        // Inflated without attaching and then added, so it sits above the existing children;
        // clicking it removes it again.
        View gestureHintView = LayoutInflater.from(getContext()).inflate(getGestureHintLayout(), this, false);
        addView(gestureHintView);
        this.gestureHintView = gestureHintView;
        gestureHintView.setOnClickListener(this::onGestureHintClick);
    }

    /**
     * 点击视频时开始或继续播放
     */
    @Override
    public final void onVideoTapped() {
        MediaController.MediaPlayerControl controller = getMediaPlayerController();
        // The first tap prepares and starts playback; later taps only resume when the controller
        // is not playing, and a tap during playback does nothing.
        if (firstPlay) {
            runOrDefer(this::startPlayback);
            return;
        }
        if (!controller.isPlaying()) {
            runOrDefer(this::startPlaying);
        }
    }

    public abstract boolean isIdle();

    @Override
    public void hidePlayPauseButton() {
        playPauseButton.setVisibility(GONE);
    }

    public abstract void setIsLoadingVideo(boolean isLoading);

    @LayoutRes
    public int getGestureHintLayout() {
        return R.layout.video_fullscreen_hint;
    }

    @Override
    public int getCurrentPosition() {
        int duration = getMediaPlayerController().getDuration();
        int currentPosition = getMediaPlayerController().getCurrentPosition();
        // Reports 0 when the position equals the duration or the duration is unknown, e.g.
        // duration 60000 and position 60000 gives 0.
        return currentPosition == duration || duration <= 0 ? 0 : currentPosition;
    }

    @Override
    public VideoPlayState getPlayState() {
        return playState;
    }

    /**
     * 准备开始播放
     */
    @Override
    public void startPlayback() {
        if (null == playInfo) {
            // firstPlay stays true here, so the next tap or click tries startPlayback again.
            return;
        }
        prepareVideoView();
        startPlayer(playInfo, playIndex);
        firstPlay = false;
    }

    public abstract void startPlayer(@NonNull VideoPlayInfo playInfo, int playIndex);

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playState != null) {
            playState.addOnPropertyChangedCallback(playStateCallback);
        }
        // Starts the progress loop, which reschedules itself until removeCallbacks in
        // onDetachedFromWindow.
        post(progressUpdater);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (playState != null) {
            playState.removeOnPropertyChangedCallback(playStateCallback);
        }
        removeCallbacks(progressUpdater);

    }

    @Override
    public void initTouchListener() {
        if (null == gestureListener) {
            // Created once and reused by later calls.
            gestureListener = new ControllerTouchListener(this, this, null);
        }
        videoView.setOnTouchListener(gestureListener);
    }

    /**
     * 进入全屏时候的监听
     */
    public void onUiVisibilityChanged(int visibility) {
    }

    /////////////////
    //   数据绑定   ///
    ///////////////

    private long updateProgress() {
        if (playState == null) {
            return 0;
        }
        MediaController.MediaPlayerControl controller = getMediaPlayerController();
        int currentPosition = controller.getCurrentPosition();
        int duration = controller.getDuration();
        playState.setCurrentPosition(currentPosition);
        playState.setDuration(duration);
        // Turns the buffer percentage into milliseconds: 40 percent of 90000 gives 40 * 90000 /
        // 100 = 36000.
        playState.setBufferDuration(controller.getBufferPercentage() * duration / 100);
        return currentPosition;
    }

    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            long position = updateProgress();
            // Aims the next update at the next whole second of playback: position 2300 gives a
            // delay of 700, and position 0 gives 1000.
            postDelayed(progressUpdater, 1000 - (position % 1000));
        }
    };

    public class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
        // 全屏时候的DecorView
        private final View decorView = ((Activity) getContext()).getWindow().getDecorView();

        private SystemUiListener() {
        }

        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            onUiVisibilityChanged(visibility);
            if (getParent() != null) {
                // Stops the parent and the decor view from intercepting touches after a system UI
                // change, so touch events stay with the player.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            ((ViewGroup) decorView).requestDisallowInterceptTouchEvent(true);
        }
    }

    private SystemUiListener systemUiListener;

    /**
     * 是否出现了播放错误
     */
    public boolean error = false;

    /**
     * 是否准备好了
     */
    public boolean ready = false;
    /**
     * 是否的第一次播放
     */
    private boolean firstPlay = true;
    /**
     * A click while inPlaying clears it, which makes playStateCallback pause the controller, and
     * hides the button.
     */
    private void onPlayPauseClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (playState.isInPlaying()) {
            playState.setInPlaying(false);
            playPauseButton.setVisibility(GONE);
            return;
        }
        MediaController.MediaPlayerControl controller = getMediaPlayerController();
        if (firstPlay) {
            runOrDefer(this::startPlayback);
            return;
        }
        if (!controller.isPlaying()) {
            runOrDefer(this::resumePlaying);
            return;
        }
        // Reached only when inPlaying is already false while the controller is still playing.
        playState.setInPlaying(false);
    }

    private void onGestureHintClick(View view) {
        VdsAgent.lambdaOnClick(view);
        gestureHintView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(gestureHintView, GONE);
        removeView(gestureHintView);
    }



    /**
     * Only sets the flag; playStateCallback does the actual start or preparation.
     */
    private void resumePlaying() {
        playState.setInPlaying(true);
    }

    private void startPlaying() {
        playState.setInPlaying(true);
    }

    private void prepareVideoView() {
        playPauseButton.setVisibility(GONE);
        setIsLoadingVideo(true);
        videoView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(videoView, VISIBLE);
        // Black background behind the now-visible video view while it loads.
        setBackgroundColor(Color.BLACK);
    }

    public VideoPlayInfo playInfo;
    private int playIndex;

    private final Observable.OnPropertyChangedCallback playStateCallback = new Observable.OnPropertyChangedCallback() {
        // Evaluated once while this view's fields initialise, before the layout is inflated and
        // before subclass fields are set, so getMediaPlayerController must not depend on either;
        // this same instance is used for every later change.
        public final MediaPlayerControl playerController = getMediaPlayerController();

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (propertyId == BR.inPlaying) {
                if (!playState.isInPlaying()) {
                    playerController.pause();
                } else {
                    // A prepared player is started directly; otherwise playback is prepared only
                    // if the network check passes and nothing is already playing.
                    if (playerController.isInPlaybackState()) {
                        playerController.start();
                    } else if (contract.checkNetwork(true)) {
                        // 未播放才调用
                        if (!playerController.isPlaying()) {
                            startPlayback();
                        }
                    } else {
                        // 网络错误
                        error = true;
                        // Resetting inPlaying fires this callback again with false, which pauses
                        // the controller and unchecks the button.
                        playState.setInPlaying(false);
                    }
                }
                // Keeps the button's checked state equal to inPlaying after every inPlaying
                // change.
                playPauseButton.setChecked(playState.isInPlaying());
            }
        }
    };

}
