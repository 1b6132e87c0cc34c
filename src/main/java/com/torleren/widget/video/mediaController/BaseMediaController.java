/*
 * Drives a control bar that slides up from the bottom over an Android MediaPlayerControl. show()
 * makes it visible, starts progress polling and schedules an auto-hide. hide() stops polling,
 * slides the bar out and sets it GONE. While polling runs, a self-rescheduling task copies
 * position, duration and buffer into the shared controllerState and flushes the subclass's data
 * binding. Seek-bar drags arrive through SeekHelper and swipe gestures through the inner
 * AdjustPanelController; both feed a 200 ms debounced seek, so only the last requested position
 * reaches the player. Subclasses must assign binding and pauseButton, and callers must set the
 * media player and play state, before progress refresh or key handling runs.
 */
package com.torleren.widget.video.mediaController;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.viewBean.MediaControllerState;
import com.torleren.bean.viewBean.VideoPlayState;

import com.torleren.widget.video.VideoTitleBar2;

public abstract class BaseMediaController extends FrameLayout implements MediaControllerApi, AdjustPanel.ShowRequestListener {

    private static final String logTag = "KW_MediaController";
    /**
     * One state object shared by the seek helper, the progress task and subclass bindings; it is
     * final and never replaced, so bindings that hold it stay valid.
     */
    public final MediaControllerState controllerState = new MediaControllerState();
    public long sessionId;
    public android.widget.MediaController.MediaPlayerControl mediaPlayer;
    public VideoPlayState playState;
    /**
     * Assigned by subclasses; key handling gives it focus and updatePauseButton may disable it.
     */
    public View pauseButton;
    /**
     * Assigned by subclasses; refreshProgress flushes it after every update, so it must be set
     * before the first progress tick.
     */
    public ViewDataBinding binding;

    /**
     * 定位器
     */
    public final SeekHelper seekHelper;
    private String fileName;
    private OnShowHideListener onShownListener;
    private OnVisibilityChangeListener onHiddenListener;
    /**
     * The latest debounced seek, kept so that a newer request can cancel it before it fires.
     */
    @Nullable
    private Runnable pendingSeek;
    private static final int DEFAULT_SHOW_TIMEOUT_MS = 3000;
    private VideoTitleBar2 titleBarView;
    /**
     * Duration seen at the last progress refresh; gesture seeks are dropped while it is 0.
     */
    private long duration;

    /**
     * 进度更新
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            long currentPosition = refreshProgress();
            // Reschedules itself only while no seek-bar drag is active. The delay ~position &
            // 0x1ff is 511 minus the low 9 bits of the position, so the next tick lands near the
            // next 512 ms multiple of playback. For example, position 1000 ms (low bits 488) gives
            // 23 ms, and position 0 gives 511 ms.
            if (!seekHelper.isTracking()) {
                postDelayed(this, ~currentPosition & 0x1ffL);
            }
        }
    };
    /**
     * Held as a field so the same instance can be removed when hiding is cancelled or rescheduled.
     */
    public final Runnable hideRunnable = this::hide;

    public BaseMediaController(Context context) {
        this(context, null);
    }

    public BaseMediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Drag start cancels the auto-hide so the bar stays up while tracking. Each drag step
        // updates the shown position at once but only schedules the player seek. A restart removes
        // any pending progress post before posting, so only one polling chain runs.
        seekHelper = new SeekHelper(this, controllerState, new SeekHelper.Callback() {
            @Override
            public void onTrackingStarted() {
                cancelHide();
            }

            @Override
            public void stopProgressUpdates() {
                removeCallbacks(progressUpdater);
            }

            @Override
            public void onSeekProgress(int progress) {
                controllerState.setCurrentPosition(progress);
                scheduleSeek(progress);
            }

            @Override
            public void restartProgressUpdates() {
                removeCallbacks(progressUpdater);
                post(progressUpdater);
            }
        });
        setFocusableInTouchMode(true);
        setFocusable(true);
        setClickable(true);
    }

    public void setTitleBarView(VideoTitleBar2 titleBarView) {
        this.titleBarView = titleBarView;
    }

    /**
     * 更新播放和暂停的状态
     */
    private void updatePauseButton() {
        // Disables the pause button while the player is playing content that cannot pause. An
        // IncompatibleClassChangeError from the player implementation is swallowed.
        try {
            if (mediaPlayer.isPlaying() && !mediaPlayer.canPause()) {
                pauseButton.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ignored) {
        }
    }

    private void seekPlayerTo(int seekBarPosition) {
        // Reads the playing flag before seeking and starts playback if it was paused, so any seek
        // leaves the player running.
        boolean isPlaying = mediaPlayer.isPlaying();
        mediaPlayer.seekTo(seekBarPosition);
        if (!isPlaying) {
            mediaPlayer.start();
        }
    }

    /**
     * 延迟通知定位
     *
     * @param progress 进度
     */
    private void scheduleSeek(int progress) {
        // Each call cancels the previous pending seek, so a burst of drag or swipe steps within
        // 200 ms yields one seekTo with the last position.
        removeCallbacks(pendingSeek);
        postDelayed(pendingSeek = () -> seekPlayerTo(progress), 200);
    }

    /**
     * 刷新进度
     *
     * @return 当前进度
     */
    private long refreshProgress() {
        // Returns 0 without touching state when not wired up or while the user drags, so a drag
        // position is not overwritten by the player's.
        if (playState == null || mediaPlayer == null || seekHelper.isTracking()) {
            return 0;
        }
        playState.setInPlaying(mediaPlayer.isPlaying());
        int currentPosition = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        // Shows 0 once a finite non-live clip reaches its end; for example, position 60000 with
        // duration 60000 shows 0. Live streams and unknown durations (<= 0) show the raw position.
        controllerState.setCurrentPosition(currentPosition < duration || duration <= 0 || playState.isInLive() ? currentPosition : 0);
        controllerState.setDuration(duration);
        int bufferPercentage = mediaPlayer.getBufferPercentage();
        // Converts the player's buffer percentage into milliseconds; for example, 50% of 120000 ms
        // gives 60000.
        controllerState.setBufferDuration(bufferPercentage * duration / 100);
        binding.executePendingBindings();
        this.duration = duration;
        // Returns the raw player position, not the value shown, so the next tick's delay follows
        // real playback.
        return currentPosition;
    }

    public void setAnimationStyle(int animationStyle) {

    }

    @Override
    public void setAnchorView(View view) {

    }

    @Override
    public void onShowRequested() {
        show();
    }

    @Override
    public void show() {
        show(DEFAULT_SHOW_TIMEOUT_MS);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Only the first down event counts, so a held key toggles once.
        final boolean uniqueDown = event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN;
        if (uniqueDown
                && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_SPACE)) {
            togglePlayState();
            show(DEFAULT_SHOW_TIMEOUT_MS);
            pauseButton.requestFocus();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            if (mediaPlayer.isPlaying()) {
                playState.setInPlaying(false);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void togglePlayState() {
        // Changes only the observable play state; this method does not call the player.
        playState.setInPlaying(!playState.isInPlaying());
    }

    /**
     * 取消隐藏
     */
    public void cancelHide() {
        removeCallbacks(hideRunnable);
    }

    @Override
    public AdjustPanel getAdjustPanelController() {
        // Returns a new controller on each call, so gesture state (seek target, step size) is not
        // shared between callers.
        return new AdjustPanelController();
    }

    @Override
    public void hide() {
        // The title bar is hidden even when the controller itself is already hidden.
        if (titleBarView != null) {
            titleBarView.hide();
        }
        if (!isShowing()) {
            return;
        }
        // Stops polling, cancels any running animation and slides the bar down by its measured
        // height over 300 ms. Visibility becomes GONE only when the animation ends, so isShowing
        // stays true during the slide, and a show() in that window takes its else branch.
        try {
            removeCallbacks(progressUpdater);
            if (isShowing()) {
                animate().cancel();
                setTranslationY(0);
                animate().translationYBy(0).translationY(getMeasuredHeight()).setDuration(300)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                setVisibility(GONE);
                                VdsAgent.onSetViewVisibility(BaseMediaController.this, GONE);
                            }
                        }).start();
            }
        } catch (IllegalArgumentException ignore) {
        }
        // The hidden listener fires as the slide starts, not when it finishes.
        if (onHiddenListener != null) {
            onHiddenListener.onHidden();
        }
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 取消任何等待的发布
        removeCallbacks(progressUpdater);

    }

    @Override
    public void onSeekComplete() {
        // Restarts polling only while visible, since hide() stops it and a hidden bar needs no
        // updates.
        if (isShowing()) {
            removeCallbacks(progressUpdater);
            post(progressUpdater);
        }
    }

    /**
     * 通过以下方法显示和隐藏控制器
     * <p>
     * [ 触摸 ]
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every touch, so the event is not handed on to the parent, and each
        // touch resets the 3 s auto-hide.
        show(DEFAULT_SHOW_TIMEOUT_MS);
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        // Returns false, so trackball events still propagate after the bar is shown.
        show(DEFAULT_SHOW_TIMEOUT_MS);
        return false;
    }

    /**
     * 启用或禁用控制
     *
     * @param isEnabled 是否可用
     */
    @Override
    public void setEnabled(boolean isEnabled) {
        updatePauseButton();
        super.setEnabled(isEnabled);
    }

    @Override
    public void setMediaPlayer(android.widget.MediaController.MediaPlayerControl mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void setOnHiddenListener(OnVisibilityChangeListener listener) {
        this.onHiddenListener = listener;
    }

    @Override
    public void setOnShownListener(OnShowHideListener listener) {
        this.onShownListener = listener;
    }

    public void setPlayState(@NonNull VideoPlayState playState) {
        this.playState = playState;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void show(int timeout) {
        updatePauseButton();
        // If hidden, makes the bar visible and, once it has been measured, slides it up from one
        // bar-height below; an unmeasured bar (height 0) just appears. The shown listener fires
        // only on the hidden-to-visible transition.
        if (!isShowing()) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            if (getMeasuredHeight() != 0) {
                animate().cancel();
                setTranslationY(getMeasuredHeight());
                animate().translationYBy(getMeasuredHeight()).translationY(0f).setDuration(300).setListener(null).start();
            }
            if (onShownListener != null) {
                onShownListener.onShown();
            }
        } else {
            // A running slide-out is replaced by a slide back to the resting position.
            animate().setListener(null).translationY(0f).setDuration(300).start();
        }

        if (titleBarView != null) {
            titleBarView.show();
        }
        // Restarts polling and runs one refresh synchronously, so the bar shows current values the
        // moment it appears.
        removeCallbacks(progressUpdater);
        progressUpdater.run();
        // A timeout of 0 adds no hide and leaves any earlier auto-hide in place; any other value
        // reschedules the hide from now.
        if (timeout != 0) {
            removeCallbacks(hideRunnable);
            postDelayed(hideRunnable, timeout);
        }
    }

    public void setFileName(String displayName) {
        // Keeps the first non-null name and ignores later calls; a call with null leaves the slot
        // open.
        if (fileName != null) return;
        fileName = displayName;
    }

    public void setResolutionEnable(boolean enable) {}

    /**
     * 用于滑动获取手势
     */
    public class AdjustPanelController implements AdjustPanel {
        /**
         * Turns swipe amounts into seeks. progressStep is milliseconds per pixel of controller
         * width, and this field accumulates the target across one gesture, with -1 meaning no
         * gesture in progress.
         */
        public int currentSeekPosition = -1;
        public int progressStep;
        public boolean initialized = false;

        private AdjustPanelController() {
            // Default step until the width and duration are known.
            progressStep = 1000;
        }

        /**
         * Runs once per reset, and only after layout and with a known duration; until then the
         * current step stays. It spreads a fixed span over the width: a 3-minute clip on a 1080 px
         * view gets 270000 / 1080 = 250 ms per pixel, so a full-width swipe moves 4.5 minutes.
         */
        private void initProgressStep() {
            // 初始化一次
            if (!initialized && getWidth() != 0 && mediaPlayer.getDuration() != 0) {
                int duration = mediaPlayer.getDuration();
                if (duration < 4 * 60 * 1000) { // 4分钟内，全滑动跳跃 4分30秒
                    progressStep = 270000 / getWidth();
                } else if (duration < 10 * 60 * 1000) { // 10分钟内，全滑动跳跃 7分30秒
                    progressStep = 450000 / getWidth();
                } else if (duration < 20 * 60 * 1000) { // 20分钟内，全滑动跳跃 12分
                    progressStep = 720000 / getWidth();
                } else { // 20分钟以上，全滑动跳跃 18分
                    progressStep = 1080000 / getWidth();
                }
                String message = "initProgressStep " + progressStep + " 视频时长 " + duration + " 控件宽度 " + getWidth();
                initialized = true;
            }
        }

        /**
         * 跳转到指定位置
         *
         * @param pos 准备跳转的位置
         */
        private void seekToPosition(int pos) {
            show();
            // Stops polling so the player's older position cannot overwrite the gesture's target;
            // onDismiss restarts it.
            removeCallbacks(progressUpdater);
            // Uses the duration from the last progress refresh; before one has run, a gesture only
            // shows the bar.
            if (duration == 0L) {
                return;
            }
            playState.setCurrentPosition(pos);
            scheduleSeek(pos);
        }

        @Override
        public void toggleControls() {
            if (isShowing()) {
                hide();
            } else {
                show();
            }
        }

        /**
         * 快进
         */
        @Override
        public void seekForward(@FloatRange(from = 0.0) float factor) {
            if (mediaPlayer != null) {
                initProgressStep();
                // Resyncs to the player when a gesture starts or when playback has passed the
                // target, then advances. For example, position 10000, step 250 and factor 4 give
                // 11000, capped at the duration. The compound assignment narrows the float product
                // back to int.
                if (currentSeekPosition == -1 || currentSeekPosition < mediaPlayer.getCurrentPosition()) {
                    currentSeekPosition = mediaPlayer.getCurrentPosition();
                }
                currentSeekPosition += progressStep * factor;
                if (currentSeekPosition > mediaPlayer.getDuration()) {
                    currentSeekPosition = mediaPlayer.getDuration();
                }
                seekToPosition(currentSeekPosition);
            }
        }

        /**
         * 快退
         */
        @Override
        public void seekBackward(float factor) {
            if (mediaPlayer != null) {
                initProgressStep();
                // Resyncs only at gesture start, then steps back and clamps at 0.
                if (currentSeekPosition == -1) {
                    currentSeekPosition = mediaPlayer.getCurrentPosition();
                }
                currentSeekPosition -= progressStep * factor;
                if (currentSeekPosition < 0) {
                    currentSeekPosition = 0;
                }
                seekToPosition(currentSeekPosition);
            }
        }

        @Override
        public void reset() {
            // Forces the step to be recomputed from the current width and duration; if either is
            // still 0, the previous step stays.
            this.initialized = false;
            initProgressStep();
        }

        @Override
        public void onDismiss() {
            // Resumes polling after 800 ms, later than the 200 ms seek debounce. It also clears
            // the gesture target, so the next swipe starts from the player position.
            removeCallbacks(progressUpdater);
            postDelayed(progressUpdater, 800);
            currentSeekPosition = -1;
        }

    }

}
