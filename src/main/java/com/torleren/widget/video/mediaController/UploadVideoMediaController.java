/*
 * Upload playback controller that inflates its own layout and hands play-button clicks to
 * analytics plus show(). Seek-bar drags go to the base class's SeekHelper, and the base class
 * handles sliding, auto-hide and progress polling. It observes the bound VideoPlayState and
 * re-evaluates every binding expression on any change. The observer follows the play state through
 * replacement and through attach and detach.
 */
package com.torleren.widget.video.mediaController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.component_oldmedia.R;
import com.torleren.component_oldmedia.databinding.UploadVideoPlayControllerBinding;

import com.torleren.util.kotlin.DataBindings;

import analytics.Analytics;

/**
 * 桥接 预览和播放
 */
public class UploadVideoMediaController extends BaseMediaController {

    private final UploadVideoPlayControllerBinding controllerBinding;
    private final Observable.OnPropertyChangedCallback playStateCallback = new Observable.OnPropertyChangedCallback() {
        /**
         * 调整（目前没有直播和回放，所以没有什么需要更新的地方）
         *
         * @param sender  发送者
         * @param propertyId 发生变化的id
         */
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // No property is filtered; any change refreshes the whole layout.
            controllerBinding.invalidateAll();
        }
    };
    private final View.OnClickListener clickListener = this::onSmallPlayClick;

    public UploadVideoMediaController(Context context) {
        this(context, null);
    }

    public UploadVideoMediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadVideoMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        controllerBinding = DataBindings.inflate(this, R.layout.upload_video_play_controller, true);

        controllerBinding.playButton.setOnClickListener(clickListener);
        controllerBinding.seekBar.setOnSeekBarChangeListener(seekHelper);
        controllerBinding.seekBar.setThumbOffset(1);
        // The base class needs both: pauseButton for key handling and binding for progress
        // refresh.
        pauseButton = controllerBinding.playButton;
        binding = controllerBinding;
    }

    /**
     * 点击播放
     */
    private void onSmallPlayClick(View v) {
        VdsAgent.lambdaOnClick(v);
        Analytics.onEvent(mediaPlayer.isPlaying() ? "ClickSmallPause_fromPlayer" : "ClickSmallPlay_fromPlayer");
        // 过一段时间隐藏控制器，以便UI在显示后不会立即隐藏
        show();
    }

    /**
     * Left empty: this controller schedules no resume of its own to cancel.
     */
    @Override
    public void onPause() {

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
    public void setEnabled(boolean enabled) {
        // The controls are disabled one by one, because a FrameLayout's enabled flag does not pass
        // down to its children.
        controllerBinding.playButton.setEnabled(enabled);
        controllerBinding.seekBar.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    @Override
    public void setPlayState(@NonNull VideoPlayState playState) {
        // Removing first keeps the old state from still driving this controller after a swap.
        if (this.playState != null) {
            this.playState.removeOnPropertyChangedCallback(playStateCallback);
        }
        super.setPlayState(playState);
        controllerBinding.setPlayState(playState);
        this.playState.addOnPropertyChangedCallback(playStateCallback);
    }
}
