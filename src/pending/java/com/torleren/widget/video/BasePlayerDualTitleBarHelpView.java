/*
 * A player view that adds a second, compact title bar on top of the media controller view. The
 * constructor finds the full title bar and hands it the controller, then wires the back and
 * optional share buttons. It builds a MiniTitleBar from the mini-bar container, the float-window
 * and portrait-fullscreen buttons and the full title bar, and registers it with the controller.
 * The mini bar shows itself when the root panel becomes visible. On show or hide it notifies
 * registered title bar listeners and toggles those two buttons from play state flags and
 * controller visibility. setPlayState and fullscreen changes recompute the same visibilities.
 */
package com.torleren.widget.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.databinding.Observable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.event.VideoShareEvent;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.component_oldmedia.R;

import lib.common.bindings.BR;
import lib.common.player.widget.VideoTitleBar2;
import lib.common.player.widget.titlebar.BaseTitleBarHelper;
import lib.common.player.widget.titlebar.TitleBarVisibilityListener;
import lib.common.util.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 整体播放器视频播放区域。
 */
public abstract class BasePlayerDualTitleBarHelpView<VideoPlayInfo, VideoView extends View> extends BaseMediaControllerHelpView<VideoPlayInfo, VideoView> {

    /**
     * 简陋标题容器
     */
    private final MiniTitleBar titleBar;

    /**
     * Listeners told about float-window permission whenever the mini bar shows or hides.
     */
    private final List<TitleBarVisibilityListener> titleBarListeners = new ArrayList<>();

    public BasePlayerDualTitleBarHelpView(Context context) {
        this(context, null);
    }

    public BasePlayerDualTitleBarHelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePlayerDualTitleBarHelpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout must contain this id, since the result is used without a null check.
        BaseVideoTitleBar videoTitleBar = (BaseVideoTitleBar) findViewById(R.id.video_titlebar);
        videoTitleBar.setMediaController(mediaController);
        // Computed once, from the status bar margin dimension plus the title bar's height at
        // construction time. Nothing here recomputes it.
        aspectRatio = getContext().getResources().getDimension(R.dimen.videoPlay_gesture_statusBarMargin) +
                videoTitleBar.getHeight();

        findViewById(R.id.video_back).setOnClickListener(backClickListener);
        View shareView = findViewById(R.id.iv_share);
        // The share button is optional, and layouts without iv_share simply skip the listener.
        if (shareView != null) {
            shareView.setOnClickListener(this::onShareClicked);
        }
        View floatWindowView = findViewById(R.id.video_floatWindow);
        View portraitFullScreenButton = findViewById(R.id.video_portrait_full_screen);
        View miniTitleBar = findViewById(R.id.vg_miniTitleBar);
        // The float-window and portrait buttons are captured here so that show, hide and
        // setPlayState can toggle them later.
        titleBar = new MiniTitleBar(miniTitleBar, floatWindowView, portraitFullScreenButton, videoTitleBar);
        mediaController.setTitleBarView(titleBar);
        // Ties the mini bar to the root panel's visibility changes.
        addStateChangeListener(this::onPanelVisibilityChanged);
    }

    /**
     * 根panel改变回调。
     *
     * @param state   真实的状态
     * @param visible 是否可见
     */
    private void onPanelVisibilityChanged(int state, int visible) {
        // Only becoming VISIBLE shows the mini bar. Other values do nothing here, and hiding goes
        // through MiniTitleBar.hide.
        if (visible == View.VISIBLE) {
            titleBar.show();
        }
    }

    public void addTitleBarListener(TitleBarVisibilityListener listener) {
        // An ArrayList, so adding the same listener twice makes it notified twice.
        titleBarListeners.add(listener);
    }

    public void removeTitleBarListener(TitleBarVisibilityListener listener) {
        // Removes only the first matching entry.
        titleBarListeners.remove(listener);
    }

    @Override
    public void hidePlayPauseButton() {
        // Beyond the superclass behaviour, hides both extra buttons and the full title bar. Each
        // change is reported to VdsAgent right after it is made.
        super.hidePlayPauseButton();
        View floatWindowView = titleBar.floatWindowView;
        floatWindowView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(floatWindowView, View.GONE);
        View portraitFullScreenView = titleBar.portraitFullScreenView;
        portraitFullScreenView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(portraitFullScreenView, View.GONE);
        View titleBarView = titleBar.titleBarView;
        titleBarView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(titleBarView, View.GONE);
    }

    @NonNull
    @Override
    public final VideoTitleBar2 getVideoTitleBar() {
        return titleBar;
    }

    @Override
    public void setFullscreenMediaControllerListener(boolean fullscreen) {
        super.setFullscreenMediaControllerListener(fullscreen);

        // The superclass runs first so the controller listeners and margins are updated before the
        // mini bar re-shows for the new mode.
        titleBar.setFullscreen(fullscreen);
    }

    @Override
    public void setPlayState(@NonNull VideoPlayState playState) {
        super.setPlayState(playState);
        // On each showPlayButton change, the portrait-fullscreen button is recomputed from the
        // field's play state and the controller's View visibility, not from isShowing.
        playState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (i == BR.showPlayButton) {
                    final View portraitFullScreenButton = titleBar.portraitFullScreenView;
                    int visible = BasePlayerDualTitleBarHelpView.this.playState.isAllowPortraitFullScreen()
                            && mediaController.getVisibility() == View.VISIBLE ?
                            View.VISIBLE : View.GONE;
                    portraitFullScreenButton.setVisibility(visible);
                    VdsAgent.onSetViewVisibility(portraitFullScreenButton, visible);
                }
            }
        });
        // The immediate visibilities below use isShowing, so both buttons start GONE while the
        // controller is hidden, even if the state allows them.
        titleBar.setPlayState(playState);
        final View portraitFullScreenButton = titleBar.portraitFullScreenView;
        final int portrait = this.playState.isAllowPortraitFullScreen() && mediaController.isShowing() ?
                View.VISIBLE : View.GONE;
        portraitFullScreenButton.setVisibility(portrait);
        VdsAgent.onSetViewVisibility(portraitFullScreenButton, portrait);
        portraitFullScreenButton.setOnClickListener(this::onPortraitFullScreenClicked);
        final View floatWindowView = titleBar.floatWindowView;
        final int visible = this.playState.isAllowFloatWindow() && (mediaController.isShowing()) ?
                View.VISIBLE : View.GONE;
        floatWindowView.setVisibility(visible);
        VdsAgent.onSetViewVisibility(floatWindowView, visible);
    }

    private void onPortraitFullScreenClicked(View v) {
        VdsAgent.lambdaOnClick(v);
        // Each click flips the state's portrait fullscreen flag, and observers of the state react
        // to it.
        playState.setPortraitFullScreen(!playState.isPortraitFullScreen());
    }

    @Override
    public void setUseMiniTitleBar(boolean mini) {
        // The switch runs only when the requested mode differs from the current one, so repeated
        // calls are no-ops.
        if (mini != titleBar.miniMode) titleBar.switchMiniTitleBar(mini);
    }

    @Override
    @CallSuper
    public void setVideoDetailInfo(BaseVideoDetailInfo videoDetailInfo) {
        // Does not guard against a null detail, so the caller must pass one.
        titleBar.updateDetail(videoDetailInfo);
        titleBar.setTitle(videoDetailInfo.getTitle());
    }

    /**
     * Kept as a field so the same listener instance is used for the back button.
     */
    private final View.OnClickListener backClickListener = this::onStateTextClick;

    private void onStateTextClick(View v) {
        VdsAgent.lambdaOnClick(v);
        ((Activity) getContext()).onBackPressed();
    }

    private void onShareClicked(View v) {
        VdsAgent.lambdaOnClick(v);
        // Posts with this view's session id, unlike the title bar, which reads its own.
        EventBus.getDefault().post(new VideoShareEvent(this.sessionId));
    }

    /**
     * 迷你标题栏辅助类。
     */
    public class MiniTitleBar extends BaseTitleBarHelper {
        /**
         * 迷你模式开关
         */
        public boolean miniMode;
        /**
         * 当前是否处于全屏
         */
        public boolean fullscreen;
        /**
         * 允许悬浮窗按钮
         */
        private boolean floatWindowAllowed;
        /**
         * Shown only when the play state allows a float window and the controller is showing.
         */
        public final View floatWindowView;
        public final View portraitFullScreenView;

        /**
         * rootView and titleBar go to the helper base class, and the two buttons are kept here for
         * visibility toggling.
         */
        public MiniTitleBar(View rootView, View floatWindowView, View portraitFullScreenView, BaseVideoTitleBar titleBar) {
            super(rootView, titleBar);
            this.floatWindowView = floatWindowView;
            this.portraitFullScreenView = portraitFullScreenView;
        }

        @Override
        public void setFloatWindowAllowed(boolean allowed) {
            // Read only by setFullscreen to decide whether the container animates.
            floatWindowAllowed = allowed;
        }

        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
            // Animation is requested only outside fullscreen and only when a float window is
            // allowed.
            container.animate(!fullscreen && floatWindowAllowed);
            // Leaving fullscreen in mini mode hides the container before show() runs.
            if (!fullscreen && miniMode) {
                container.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(container, View.GONE);
            }
            //重新show
            show();
        }

        @Override
        public void hide() {
            super.hide();
            // Every listener loses float-window permission before both buttons are forced to GONE.
            for (TitleBarVisibilityListener listener : titleBarListeners) {
                listener.setFloatWindowAllowed(false);
            }
            floatWindowView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(floatWindowView, View.GONE);
            portraitFullScreenView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(portraitFullScreenView, View.GONE);
        }

        @Override
        public void show() {
            super.show();
            // Every listener is given float-window permission on each show.
            for (TitleBarVisibilityListener listener : titleBarListeners) {
                listener.setFloatWindowAllowed(true);
            }
            // Each button becomes VISIBLE only if its flag and the controller's showing state are
            // both true. Otherwise show leaves its current visibility untouched and does not set
            // it to GONE.
            if (playState.isAllowFloatWindow() && mediaController.isShowing()) {
                floatWindowView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(floatWindowView, View.VISIBLE);
            }
            if (playState.isAllowPortraitFullScreen() && mediaController.isShowing()) {
                portraitFullScreenView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(portraitFullScreenView, View.VISIBLE);
            }
        }
    }
}
