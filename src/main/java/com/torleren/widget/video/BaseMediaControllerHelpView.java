/*
 * Adds a media controller overlay to a player-state view. The constructor looks up the controller
 * child by id, and session id, play state and destroy calls are then passed on to it. When the
 * fullscreen listener is installed, a nested listener hides or restores the system bars as the
 * controller hides or shows, and updates the play/pause button. A system UI change that clears the
 * fullscreen flag brings the controller back. Touches on the video view go to a controller touch
 * listener that is created once and kept.
 */
package com.torleren.widget.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.component_oldmedia.R;
import com.torleren.widget.video.mediaController.BaseMediaController;

import com.torleren.widget.video.mediaController.OnShowHideListener;
import com.torleren.widget.video.mediaController.OnVisibilityChangeListener;

public abstract class BaseMediaControllerHelpView<VideoPlayInfo, VideoView extends View> extends BasePlayerStateHelpView<VideoPlayInfo, VideoView> {
    private static final String logTag = "KW_BaseMediaConHelpView";

    public BaseMediaControllerHelpView(Context context) {
        this(context, null);
    }

    public BaseMediaControllerHelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMediaControllerHelpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This lookup runs after super returns, and the final field is assigned only here, so the
        // controller is found only if that id is already in this view's hierarchy by then.
        mediaController = (BaseMediaController) findViewById(R.id.video_qCloudVideoViewController);
    }

    /**
     * Starts true, so the first bindPlayInfo always clears the loading state and shows the play
     * button, then it is cleared. Later calls do so only when the contract asks for the play
     * button or the player is idle.
     */
    private boolean needsRefresh = true;

    @Override
    public final void bindPlayInfo(VideoPlayInfo playInfo, int tipType) {
        if (contract.shouldShowPlayButton() || needsRefresh || isIdle()) {
            setIsLoadingVideo(false);
            playPauseButton.setVisibility(VISIBLE);
            needsRefresh = false;
        }
        super.bindPlayInfo(playInfo, tipType);
    }

    /**
     * 应用播放信息。
     */
    @Override
    public abstract void applyPlayInfo(VideoPlayInfo playInfo);

    @Override
    public boolean fitSystemWindows(Rect insets) {
        // Only in fullscreen is the controller inset by the right and bottom system insets.
        // setFullscreenMediaControllerListener zeroes these margins again on leaving fullscreen.
        if (isFullscreen) {
            ((ViewGroup.MarginLayoutParams) mediaController.getLayoutParams()).setMargins(0, 0, insets.right, insets.bottom);
        }
        return super.fitSystemWindows(insets);
    }

    @Override
    public VideoPlayState getPlayState() {
        return playState;
    }

    /**
     * 控制器控制的界面状态
     */
    public final BaseMediaController mediaController;

    /**
     * A single object is registered for both the shown and hidden callbacks. It ties system bar
     * visibility to the controller only while its fullscreen flag is set.
     */
    public class ControllerVisibilityListener implements OnVisibilityChangeListener, OnShowHideListener {

        /**
         * 显示系统栏时清除的标志位
         */
        public final int hideFlags = ~(
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        /**
         * 根DecorView
         */
        private final View decorView;
        private boolean fullscreen;

        /**
         * Casts the context to Activity to reach the window's decor view, so the host view must be
         * built with an Activity context, or a ClassCastException is thrown.
         */
        private ControllerVisibilityListener() {
            decorView = ((Activity) getContext()).getWindow().getDecorView();
        }

        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
        }

        @Override
        public void onHidden() {
            // OR-ing the two flags into the current visibility hides the status and navigation
            // bars and keeps every other flag already set.
            if (fullscreen) {
                //隐藏系统栏
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() |
                        View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
            updateHelpViewVisibility(false);
        }

        @Override
        public void onShown() {
            // AND-ing with hideFlags clears only the fullscreen and hide-navigation bits and
            // leaves the rest as they were.
            if (fullscreen) {
                //显示系统栏
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & hideFlags);
            }
            updateHelpViewVisibility(true);
        }
    }

    @Override
    public void onUiVisibilityChanged(int visibility) {
        super.onUiVisibilityChanged(visibility);
        // The OR changes the value only when the fullscreen bit is absent. For example, a
        // visibility of 0 becomes the flag's value, the values differ, and the controller is shown
        // because the system bars have reappeared.
        if ((visibility | View.SYSTEM_UI_FLAG_FULLSCREEN) != visibility) {
            if (!mediaController.isShowing()) {
                mediaController.show();
            }
        }
    }

    private ControllerVisibilityListener uiVisibilityListener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaController.onDestroy();
    }

    @Override
    public void setFullscreenMediaControllerListener(boolean fullscreen) {
        super.setFullscreenMediaControllerListener(fullscreen);
        // Created lazily and reused on later calls, so toggling fullscreen only updates its flag
        // instead of registering new objects.
        if (uiVisibilityListener == null) {
            uiVisibilityListener = new ControllerVisibilityListener();
        }
        uiVisibilityListener.setFullscreen(fullscreen);
        mediaController.setOnShownListener(uiVisibilityListener);
        mediaController.setOnHiddenListener(uiVisibilityListener);
        // Resolution switching is enabled only in fullscreen, and only while ready is false.
        mediaController.setResolutionEnable(fullscreen && !ready);
        if (!fullscreen) {
            //清除margin
            ((ViewGroup.MarginLayoutParams) mediaController.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
        if (gestureListener != null) gestureListener.reset();
    }

    @Override
    public void setPlayState(@NonNull VideoPlayState playState) {
        super.setPlayState(playState);
        // mediaController is still null if this runs before the constructor body has assigned it.
        if (mediaController != null)
            mediaController.setPlayState(this.playState);
    }

    @Override
    public final void setSessionId(long sessionId) {
        super.setSessionId(sessionId);
        mediaController.setSessionId(sessionId);
    }

    @Override
    public void initTouchListener() {
        // The gesture listener is created once, but it is attached to the current videoView on
        // every call.
        if (gestureListener == null)
            gestureListener = new ControllerTouchListener(this, this, mediaController);
        videoView.setOnTouchListener(gestureListener);
    }

    @Override
    public void hideController() {
        mediaController.hide();
    }


    /**
     * With the button checked, it is visible only while the controller is shown and the state is
     * PLAYING. Unchecked, it is visible in IDLE or PAUSED whatever shown is. For example, checked,
     * shown=false and PLAYING gives GONE.
     */
    public void updateHelpViewVisibility(boolean shown) {
        int currentState = getCurrentState();
        // 按钮是否可见取决于其选中状态和播放器状态
        boolean v;
        if (playPauseButton.isChecked()) {
            v = shown && currentState == PLAYING;
        } else {
            v = currentState == IDLE || currentState == PAUSED;
        }
        int visibility = v ? VISIBLE : GONE;
        playPauseButton.setVisibility(visibility);
    }
}
