/*
 * Plays one banner video at a time inside a FrameLayout that also holds a centered loading
 * spinner. playWithOptions either resumes the existing player for a repeated URL or builds a fresh
 * IjkBannerVideoView through createVideoView. It then starts playback at once, or only after the
 * user confirms mobile-network playback in a dialog. attachListeners wires the start, end and
 * error callbacks, while the info hooks set in createVideoView drive the spinner and apply the
 * audio flag at the first frame. The onRelease action is held in pendingCallback and run once by
 * release or runPendingCallback.
 */
package com.torleren.widget.video;

import callback.Action;
import callback.Callback2;
import callback.Callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.torleren.component_base.R;
import com.torleren.lib_ijkhelper.widget.IjkBannerVideoView;
import com.torleren.util.DensityUtil;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import network.NetworkUtil;

import settings.PlaybackSettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class BannerVideoView extends FrameLayout {
    /**
     * 用于调试
     */
    public static final String TAG = "KW_BannerVideoView";

    /**
     * Spinner shown while the video loads or buffers; built once in the constructor and kept for
     * the view's lifetime, unlike the player view, which is replaced for each new URL.
     */
    public final MaterialProgressBar loadingBar;
    /**
     * 内部播放器视图
     */
    @Nullable
    public IjkBannerVideoView videoView;

    /**
     * 视频播放URL
     */
    public String videoPath;
    /**
     * 释放时回调
     */
    public Action pendingCallback;
    /**
     * 是否已确认在移动网络下播放
     */
    public boolean mobileAllowed = false;
    /**
     * 是否允许播放声音
     */
    public boolean audioEnabled = false;

    public BannerVideoView(@NonNull Context context) {
        this(context, null);
    }

    public BannerVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerVideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The spinner is 35 dp square and centered; it is added here so the player view, inserted
        // later at index 0, sits beneath it.
        loadingBar = new MaterialProgressBar(context);
        loadingBar.setVisibility(View.GONE);
        loadingBar.setSupportProgressTintList(ColorStateList.valueOf(0xFFFAA623));
        FrameLayout.LayoutParams lp = new LayoutParams(DensityUtil.dp2px(35.0F), DensityUtil.dp2px(35.0F));
        lp.gravity = Gravity.CENTER;
        addView(loadingBar, lp);
    }

    /**
     * @param videoPath          视频播放URL
     * @param checkMobileNetwork 是否检查移动网络
     * @param onBuffering        缓冲回调
     * @param onStart            开始回调
     * @param onEnd              结束回调
     * @param onRelease         释放时回调
     */
    public void playWithOptions(@NonNull String videoPath,
                                boolean checkMobileNetwork,
                                @NonNull Callback2<Boolean> onBuffering,
                                @NonNull Action onStart,
                                @NonNull Action onEnd,
                                @NonNull Action onRelease) {

        // A repeated URL with a live player skips reloading, so buffering is reported false and
        // onStart fires right away. attachListeners gets no onStart, which keeps it from firing a
        // second time on the first frame. The previous release action is replaced here without
        // being run.
        if (videoPath.equals(this.videoPath) && videoView != null) {
            onBuffering.call(false);
            onStart.call();
            loadingBar.setVisibility(View.GONE);
            attachListeners(null, onEnd);
            pendingCallback = onRelease;
            return;
        }

        this.videoPath = videoPath;

        // createVideoView calls release(true) first, which runs the previous pendingCallback
        // before the new onRelease is stored on the next line; swapping these two lines would run
        // the new caller's release action immediately.
        createVideoView(onBuffering);
        pendingCallback = onRelease;


        // Example: with checkMobileNetwork true, the setting off and no Wi-Fi, the dialog is shown
        // unless an earlier confirmation set mobileAllowed; with checkMobileNetwork false the
        // short-circuit means the network is never queried.
        if (this.mobileAllowed || !checkMobileNetwork || new PlaybackSettings(getContext()).isMobileNetworkPlayEnabled() || NetworkUtil.isWifiConnected(getContext())) {
            //this.mobileAllowed 记录之前已确认允许
            //checkMobileNetwork 为 false 时不检查网络
            //最后两个是设置允许移动网络播放或当前为WiFi
            videoView.setVideoPath(this.videoPath);
            loadingBar.setVisibility(View.VISIBLE);
            attachListeners(onStart, onEnd);
        } else {
            // Cancelling leaves the new player created but never loaded or started; only the
            // positive button loads the URL.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.videoDetail_mobileNetworkDisable_title);
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.setPositiveButton(R.string.videoDetail_mobileNetworkDisable_play, (dialog, which) -> onMobileNetworkConfirmed(onStart, onEnd, dialog, which));
            builder.show();
        }
    }

    /**
     * Starts the player and registers callbacks, so videoView must be non-null. onEnd runs on
     * completion and on error alike, and the error handler returns true to report the error as
     * handled.
     */
    public final void attachListeners(@Nullable Action onStart,
                                      @NonNull Action onEnd) {
        videoView.start();
        if (onStart != null){
            videoView.setOnInfoListener((mp, what, extra) -> {
                if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    onStart.call();
                }
                return true;
            });
        }
        videoView.setOnCompletionListener(iMediaPlayer -> onEnd.call());
        videoView.setOnErrorListener((iMediaPlayer, what, extra) -> {
            onEnd.call();
            return true;
        });
    }

    /**
     * Positive-button handler; it returns early if the player was destroyed while the dialog was
     * open, and sets mobileAllowed so later calls on this instance skip the dialog.
     */
    private void onMobileNetworkConfirmed(Action onStart, Action onEnd, DialogInterface dialog, int which) {
        if (videoView == null) {
            return;
        }
        videoView.setVideoPath(videoPath);
        loadingBar.setVisibility(View.VISIBLE);
        attachListeners(onStart, onEnd);
        mobileAllowed = true;
    }

    /**
     * First-frame handler: applying audioEnabled here lets the flag stored by setEnableAudio reach
     * each newly created player once video renders.
     */
    private void onFirstFrameInfo(Callback2<Boolean> onBuffering, int what, int extra) {
        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            videoView.setAudioEnable(audioEnabled);
            loadingBar.setVisibility(View.GONE);
            onBuffering.call(false);
        }
    }

    /**
     * Any info code other than MEDIA_INFO_BUFFERING_START hides the spinner, so the end of
     * buffering and the start of rendering both clear it.
     */
    private boolean onBufferingInfo(IMediaPlayer mp, int what, int extra) {
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            loadingBar.setVisibility(View.VISIBLE);
        } else {
            loadingBar.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Returning false without calling super means neither this view nor the player child ever
     * consumes a touch, so touches go on to sibling views behind it or to the parent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    public int getCurrentPosition() {
        return videoView != null ? videoView.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return videoView != null ? videoView.getDuration() : 0;
    }

    public IjkBannerVideoView getVideoView() {
        return videoView;
    }

    /**
     * Only pauses on detach; the player and its pending release action are kept, so a later play
     * of the same URL can resume it.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * 播放视频
     *
     * @param videoPath 视频播放URL
     * @param onStart   开始
     * @param onEnd     播放结束
     */
    public void play(@NonNull String videoPath,
                     @NonNull Action onStart,
                     @NonNull Action onEnd) {
        // Skips the network check and passes Callbacks.empty() for buffering and release, so this
        // call leaves no release action of its own.
        playWithOptions(videoPath, false, Callbacks.empty(), onStart, onEnd, Callbacks.empty());
    }

    /**
     * Runs the stored release action first, then drops the completion and error listeners before
     * pausing so the teardown cannot trigger onEnd. With destroy false the player and videoPath
     * stay, so the same URL resumes; with destroy true videoView becomes null and the next play
     * rebuilds it.
     */
    public void release(boolean destroy) {
        runPendingCallback();
        if (videoView != null) {
            videoView.setOnCompletionListener(null);
            videoView.setOnErrorListener(null);
            videoView.pause();
            if (destroy) {
                videoView.stopPlayback();
                videoView.release(true);
                removeView(videoView);
                videoView = null;
            }
        }
    }

    /**
     * Copies the field to a local and clears it after the call, so each stored action runs at most
     * once across release and direct calls.
     */
    public void runPendingCallback() {
        Action callback = pendingCallback;
        if (callback != null) {
            callback.call();
            pendingCallback = null;
        }
    }

    public void start() {
        if (videoView != null) {
            videoView.start();
        }
    }

    /**
     * 设置是否可以是声音
     */
    public void setEnableAudio(boolean enableAudio) {
        // Stored even with no player so onFirstFrameInfo can apply it to the next one.
        audioEnabled = enableAudio;
        if (videoView != null) {
            videoView.setAudioEnable(enableAudio);
        }
    }

    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Destroys any previous player before adding the new one at index 0, under the spinner. Two
     * info hooks are installed: the callback handles the first frame and the listener toggles the
     * spinner on buffering.
     */
    public final void createVideoView(@NonNull Callback2<Boolean> onBuffering) {
        release(true);
        videoView = new IjkBannerVideoView(getContext());
        videoView.setAspectRatio(1);
        addView(videoView, 0);
        videoView.setOnInfoCallback((what, extra) -> onFirstFrameInfo(onBuffering, what, extra));
        videoView.setOnInfoListener((mp, what, extra) -> onBufferingInfo(mp, what, extra));
    }
}
