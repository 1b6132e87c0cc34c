/*
 * Player control bar built on BaseVideoMediaController. It inflates its own layout, wires the
 * control icon, play button and progress bar, and hands pauseButton and binding to the base class
 * for key handling and progress refresh. A play-state observer re-anchors the center control icon
 * when a live stream enters or leaves fullscreen, and it re-evaluates all bindings on every
 * change. The danmaku button keeps its layout visibility until setShowDanmaku makes it visible.
 */
package com.torleren.widget.video.mediaController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;

import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.component_oldmedia.R;
import com.torleren.component_oldmedia.databinding.VideoPlayControllerBinding;
import com.torleren.widget.CheckableImageButton;

import lib.core.oldmedia.BR;
import lib.core.util.DensityUtil;
import lib.core.util.binding.BindingInflater;
import lib.core.view.ViewMargins;

/**
 * 桥接 直播和回放组件
 */
public class MediaController extends BaseVideoMediaController {

    private static final String logTag3 = "KW_MediaController";

    private final VideoPlayControllerBinding binding2;
    private final Observable.OnPropertyChangedCallback playStateCallback = new Observable.OnPropertyChangedCallback() {
        /**
         * 调整
         *
         * @param sender  发送者
         * @param propertyId 发生变化的id
         */
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Only live streams are re-anchored. Windowed places the icon after the play button
            // with a 16 dp start margin; fullscreen ties it before the resolution text with no
            // margin. Both start/end and left/right constraints are set, so the placement holds in
            // either text direction.
            if (propertyId == BR.inFullscreen && playState.isInLive()) {
                View mediaControllerCenter = binding2.controlIcon;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mediaControllerCenter.getLayoutParams();
                boolean notInFullscreen = !playState.isInFullscreen();
                layoutParams.startToEnd = notInFullscreen ? binding2.playButton.getId() : ConstraintLayout.LayoutParams.UNSET;
                layoutParams.leftToRight = notInFullscreen ? binding2.playButton.getId() : ConstraintLayout.LayoutParams.UNSET;
                layoutParams.endToStart = notInFullscreen ? ConstraintLayout.LayoutParams.UNSET : binding2.resolutionText.getId();
                layoutParams.rightToLeft = notInFullscreen ? ConstraintLayout.LayoutParams.UNSET : binding2.resolutionText.getId();

                ViewMargins.setMarginStart(mediaControllerCenter, notInFullscreen ? DensityUtil.dp2px(16.0F) : 0);
                mediaControllerCenter.setLayoutParams(layoutParams);
            }
            binding2.invalidateAll();
        }
    };

    public MediaController(Context context) {
        this(context, null);
    }

    public MediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding2 = BindingInflater.inflate(this, R.layout.video_play_controller, true);
        binding2.controlIcon.setOnClickListener(createRefreshListener(binding2::setPaused));
        binding2.playButton.setOnClickListener(getPauseListener());
        //noinspection ConstantConditions
        binding2.progressBar.setOnSeekBarChangeListener(seekHelper);
        binding2.progressBar.setThumbOffset(1);
        binding2.setControllerState(controllerState);
        pauseButton = binding2.playButton;
        binding = binding2;
    }

    @NonNull
    @Override
    public TextView getMediaResolution() {
        return binding2.resolutionText;
    }

    @Override
    public void onDestroy() {
        // Clears the layout's play state; observer removal happens on detach.
        binding2.setPlayState(null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-register after a detach; removing first keeps a single registration.
        if (this.playState != null) {
            this.playState.removeOnPropertyChangedCallback(playStateCallback);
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
        // The children are disabled directly, because the parent's enabled flag does not pass down
        // to them.
        binding2.playButton.setEnabled(enabled);
        binding2.progressBar.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    @Override
    public void setPlayState(@NonNull VideoPlayState playState) {
        super.setPlayState(playState);
        binding2.setPlayState(playState);
        this.playState.addOnPropertyChangedCallback(playStateCallback);
    }

    public void setShowDanmaku(CheckableImageButton.OnCheckedChangeListener listener) {
        // The button becomes visible in the same call that sets its listener, so it only appears
        // once a listener for its toggles is supplied.
        binding2.danmakuButton.setVisibility(View.VISIBLE);
        binding2.danmakuButton.setOnCheckedChangeListener(listener);
    }

    @Override
    public void onPause() {
        // view不需要调用pause
    }
}
