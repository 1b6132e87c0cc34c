/*
 * Preview controller for short videos. It inflates its own layout, hooks the play button and
 * progress bar to the base class's seek handling, and starts progress polling at construction.
 * show and hide are overridden as no-ops, so the bar never slides or auto-hides; polling keeps
 * going from that first post and restarts after seeks. It observes the bound VideoPlayState and
 * pauses on-demand playback for two seconds whenever the fullscreen flag changes. The observer
 * moves with the play state when it is replaced and when the view is attached or detached.
 */
package com.torleren.widget.video.mediaController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.component_ugc.R;
import com.torleren.component_ugc.databinding.ShortVideoPreviewControllerBinding;

import com.torleren.BR;
import com.torleren.util.kotlin.DataBindings;

import analytics.Analytics;

/**
 * 预览的媒体控制器
 */
public class ShortVideoPreviewVerticalMediaController extends BaseMediaController {

    private final ShortVideoPreviewControllerBinding controllerBinding;
    private final Observable.OnPropertyChangedCallback playStateCallback = new Observable.OnPropertyChangedCallback() {
        /**
         * 调整
         *
         * @param sender  发送者
         * @param propertyId 发生变化的id
         */
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Repeated switches cancel the earlier resume, so playback resumes 2 s after the last
            // switch.
            if (propertyId == BR.inFullscreen && !playState.isInLive()) {
                // 点播时，总是设置不再播放，延迟重启
                playState.setInPlaying(false);
                removeCallbacks(resumePlayRunnable);
                postDelayed(resumePlayRunnable, 2000);
            }
            // Every property change re-evaluates all binding expressions, not just the changed
            // one.
            controllerBinding.invalidateAll();
        }
    };
    /**
     * Held as a field so the pending resume can be cancelled by onPause and by later fullscreen
     * switches.
     */
    public final Runnable resumePlayRunnable = this::resumePlaying;
    private final View.OnClickListener clickListener = this::onSmallPlayClick;
    private void resumePlaying() {
        playState.setInPlaying(true);
    }

    public ShortVideoPreviewVerticalMediaController(Context context) {
        this(context, null);
    }

    public ShortVideoPreviewVerticalMediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVideoPreviewVerticalMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        controllerBinding = DataBindings.inflate(this, R.layout.short_video_preview_controller, true);

        controllerBinding.playButton.setOnClickListener(clickListener);
        controllerBinding.progressSeekBar.setOnSeekBarChangeListener(seekHelper);
        controllerBinding.progressSeekBar.setThumbOffset(1);
        controllerBinding.setControllerState(controllerState);
        pauseButton = controllerBinding.playButton;
        binding = controllerBinding;
        // Polling starts here because show(), which starts it in the base class, does nothing in
        // this class.
        post(progressUpdater);
        seekHelper.setPersistent(true);
    }

    /**
     * 点击播放
     *
     */
    private void onSmallPlayClick(View v) {
        VdsAgent.lambdaOnClick(v);
        // The event name depends on the player state at the moment of the click.
        Analytics.onEvent(mediaPlayer.isPlaying() ? "ClickSmallPause_fromPlayer" : "ClickSmallPlay_fromPlayer");
        // 过一段时间隐藏控制器，以便UI在显示后不会立即隐藏
        show();
    }

    @Override
    public void setFileName(String displayName) {
        super.setFileName(displayName);
        controllerBinding.hintText.setText(displayName);
    }

    @Override
    public void onDestroy() {
        // Clears the layout's play state; the observer stays registered until detach or
        // replacement.
        controllerBinding.setPlayState(null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers what onDetachedFromWindow removed, so a re-attached controller keeps updating.
        if (this.playState != null) {
            this.playState.addOnPropertyChangedCallback(playStateCallback);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.playState != null) {
            this.playState.removeOnPropertyChangedCallback(playStateCallback);
        }
    }

    @Override
    public void onPause() {
        removeCallbacks(resumePlayRunnable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        controllerBinding.playButton.setEnabled(enabled);
        controllerBinding.progressSeekBar.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    @Override
    public void setPlayState(@NonNull VideoPlayState playState) {
        // Unregisters from the old state before switching, so a replaced state no longer drives
        // this controller.
        if (this.playState != null) {
            this.playState.removeOnPropertyChangedCallback(playStateCallback);
        }
        super.setPlayState(playState);
        controllerBinding.setPlayState(playState);
        this.playState.addOnPropertyChangedCallback(playStateCallback);
    }

    @Override
    public void hide() {

    }

    @Override
    public void show(int timeout) {
    }

    @Override
    public void setResolutionEnable(boolean enable) {
        // 不需要
    }
}
