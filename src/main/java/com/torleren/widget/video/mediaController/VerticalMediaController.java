/*
 * Shows a vertical video control bar (a check-style play button, a seek bar and a file-name label)
 * built from a data-binding layout, on top of BaseMediaController. It watches the supplied
 * VideoPlayState: when its playing property changes outside live mode, it clears inPlaying and
 * sets it back two seconds later, then refreshes every binding. The property callback is
 * registered in setPlayState and on attach, and removed on detach or when the state is replaced.
 * Clicks on the button log an analytics event, copy the button's checked state into the play state
 * and show the controller.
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
import com.torleren.component_oldmedia.databinding.VideoPlayControllerVerticalBinding;

import com.torleren.BR;
import com.torleren.util.kotlin.DataBindings;

import analytics.Analytics;

public class VerticalMediaController extends BaseMediaController {
    private static final String TAG = "KW_VerMediaController";

    private final VideoPlayControllerVerticalBinding binding;

    /**
     * Kept as one instance so removeCallbacks can find and cancel the exact runnable that
     * postDelayed queued.
     */
    public final Runnable restorePlayingRunnable = this::restorePlaying;

    private void restorePlaying() {
        playState.setInPlaying(true);
    }

    private final Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Each playing change restarts the two-second delay. A change at t queues a restore
            // for t+2000 ms, and a second change at t+1500 ms cancels it and queues one for t+3500
            // ms.
            if (i == BR.playing && !playState.isInLive()) {
                playState.setInPlaying(false);
                removeCallbacks(restorePlayingRunnable);
                postDelayed(restorePlayingRunnable, 2000);
            }
            //强制刷新
            getBinding(VerticalMediaController.this).invalidateAll();
        }
    };

    private final View.OnClickListener clickListener = this::onSmallButtonClick;

    public static VideoPlayControllerVerticalBinding getBinding(VerticalMediaController controller) {
        return controller.binding;
    }

    private void onSmallButtonClick(View v) {
        VdsAgent.lambdaOnClick(v);
        // The event name comes from the player's state before syncPlayingState runs.
        Analytics.onEvent(mediaPlayer.isPlaying() ? "ClickSmallPause_fromPlayer" : "ClickSmallPlay_fromPlayer");
        syncPlayingState();
        show();
    }

    public VerticalMediaController(Context context) {
        this(context, null);
    }

    public VerticalMediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindings.inflate(VerticalMediaController.this, R.layout.video_play_controller_vertical, true);
        binding.fullscreenButton.setOnClickListener(clickListener);
        binding.progressBar.setOnSeekBarChangeListener(seekHelper);
        binding.progressBar.setThumbOffset(1);
        binding.setControllerState(controllerState);
        // Hands the toggle button and the binding to the fields inherited from
        // BaseMediaController.
        pauseButton = binding.fullscreenButton;
        super.binding = binding;
    }

    public void syncPlayingState() {
        // The playing flag follows the button's checked state, not the player.
        playState.setInPlaying(binding.fullscreenButton.isChecked());
    }

    @Override
    public void onDestroy() {
        binding.setPlayState(null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        binding.fullscreenButton.setEnabled(enabled);
        binding.progressBar.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    @Override
    public void setFileName(String fileName) {
        super.setFileName(fileName);
        binding.resolutionText.setText(fileName);
    }

    @Override
    public void setPlayState(@NonNull VideoPlayState playState) {
        // Unregisters from the old state first, or it would keep calling back into this view after
        // being replaced.
        if (this.playState != null) {
            this.playState.removeOnPropertyChangedCallback(propertyChangedCallback);
        }
        super.setPlayState(playState);
        binding.setPlayState(playState);
        this.playState.addOnPropertyChangedCallback(propertyChangedCallback);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers what onDetachedFromWindow removed, so a re-attached controller keeps updating.
        if (this.playState != null) {
            this.playState.addOnPropertyChangedCallback(propertyChangedCallback);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, a detached view would keep receiving changes and posting restores.
        if (this.playState != null) {
            this.playState.removeOnPropertyChangedCallback(propertyChangedCallback);
        }
    }

    @Override
    public void onPause() {
        // Stops a queued restore from setting inPlaying back to true after the pause.
        removeCallbacks(restorePlayingRunnable);
    }

    @Override
    public void setResolutionEnable(boolean enable) {
    }

}
