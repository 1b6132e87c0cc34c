/*
 * Observable state of a video player: position, duration, buffer, a numeric player state, and
 * live, fullscreen, portrait fullscreen, multi-window and playing flags. Here @Bindable sits on
 * the setters, and most setters return early on equal values and notify their BR id. Landscape and
 * portrait fullscreen exclude each other, so turning either on clears the other. isInLive and
 * isPortraitFullScreen are derived: each combines a stored flag with currentState or
 * allowPortraitFullScreen, so the setters of those inputs notify them too.
 */
package com.torleren.bean.viewBean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.torleren.BR;

/**
 * 视频播放状态
 */
public class VideoPlayState extends BaseObservable {
    /**
     * 当前播放器状态
     */
    private int currentState;
    /**
     * 当前播放位置
     */
    private int currentPosition;
    /**
     * 当前视频总时长
     */
    private int duration;
    /**
     * 缓存时长
     */
    private int bufferDuration;

    /**
     * 是否允许竖屏全屏
     */
    private boolean allowPortraitFullScreen;

    /**
     * 是否允许悬浮窗
     */
    private boolean allowFloatWindow = true;

    /**
     * 是否为直播
     */
    private boolean isInLive;

    /**
     * 是否是全屏;
     */
    private boolean isInFullscreen;

    /**
     * 是否竖屏全屏，仅在 {@link #allowPortraitFullScreen} 为 true 时生效;
     */
    private boolean portraitFullScreen;

    /**
     * 是否处于分屏多任务模式
     */
    private boolean isInMultiWindowMode;

    /**
     * 是否处于播放中;
     */
    private boolean isInPlaying = false;

    /**
     * Only the live flag comes from the caller; allowFloatWindow starts true and every other field
     * starts false or 0.
     */
    public VideoPlayState(boolean isInLive) {
        this.isInLive = isInLive;
    }

    public int getBufferDuration() {
        return bufferDuration;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getCurrentState() {
        return currentState;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isAllowFloatWindow() {
        return allowFloatWindow;
    }

    public boolean isAllowPortraitFullScreen() {
        return allowPortraitFullScreen;
    }

    public boolean isInFullscreen() {
        return isInFullscreen;
    }

    /**
     * 直播且播放器状态不为 -1、0、1、2 时才视为直播中
     */
    public boolean isInLive() {
        // Example: live flag true with currentState 3 gives true; the same flag with currentState
        // 2 gives false.
        return isInLive && currentState != -1 && currentState != 0 && currentState != 1 && currentState != 2;
    }

    public boolean isInMultiWindowMode() {
        return isInMultiWindowMode;
    }

    public boolean isInPlaying() {
        return isInPlaying;
    }

    /**
     * 是否处于竖屏全屏状态，注意：该属性与竖屏的按钮状态无关，只代表当前是否处于竖屏全屏状态;
     */
    public boolean isPortraitFullScreen() {
        // portraitFullScreen may stay true while it is not allowed; it reads false until
        // allowPortraitFullScreen is set true again.
        return allowPortraitFullScreen && portraitFullScreen;
    }

    public void setAllowFloatWindow(boolean allowFloatWindow) {
        if (allowFloatWindow == this.allowFloatWindow) {
            return;
        }
        // No notification is sent for this flag.
        this.allowFloatWindow = allowFloatWindow;
    }

    /**
     * 是否允许竖屏全屏
     */
    @Bindable
    public void setAllowPortraitFullScreen(boolean allowPortraitFullScreen) {
        if (allowPortraitFullScreen == this.allowPortraitFullScreen) {
            return;
        }
        this.allowPortraitFullScreen = allowPortraitFullScreen;
        notifyPropertyChanged(BR.allowPortraitFullScreen);
        // Also notified because isPortraitFullScreen depends on the allow flag.
        notifyPropertyChanged(BR.portraitFullScreen);
    }

    @Bindable
    public void setBufferDuration(int bufferDuration) {
        if (bufferDuration == this.bufferDuration) {
            return;
        }
        this.bufferDuration = bufferDuration;
        notifyPropertyChanged(BR.bufferDuration);
    }

    @Bindable
    public void setCurrentPosition(int currentPosition) {
        if (currentPosition == this.currentPosition) {
            return;
        }
        this.currentPosition = currentPosition;
        notifyPropertyChanged(BR.currentPosition);
    }

    public void setCurrentState(int currentState) {
        if (currentState == this.currentState) {
            return;
        }
        this.currentState = currentState;
        // A state change is announced only through inLive, the one property here derived from it.
        notifyPropertyChanged(BR.inLive);
    }

    @Bindable
    public void setDuration(int duration) {
        if (duration == this.duration) {
            return;
        }
        this.duration = duration;
        notifyPropertyChanged(BR.duration);
    }

    @Bindable
    public void setInFullscreen(boolean inFullscreen) {
        if (inFullscreen == isInFullscreen) {
            return;
        }
        // Assigned first; setPortraitFullScreen(false) only clears and never calls back here, and
        // its notification fires before the inFullscreen one.
        this.isInFullscreen = inFullscreen;
        //竖屏全屏和横屏全屏互斥
        if (this.isInFullscreen) {
            setPortraitFullScreen(false);
        }
        notifyPropertyChanged(BR.inFullscreen);
    }

    /**
     * 设置是否为直播
     */
    @Bindable
    public void setInLive(boolean inLive) {
        if (inLive == this.isInLive) {
            return;
        }
        this.isInLive = inLive;
        // The reported isInLive value also requires a currentState outside -1 to 2.
        notifyPropertyChanged(BR.inLive);
    }

    @Bindable
    public void setInMultiWindowMode(boolean inMultiWindowMode) {
        if (inMultiWindowMode == this.isInMultiWindowMode) {
            return;
        }
        this.isInMultiWindowMode = inMultiWindowMode;
        notifyPropertyChanged(BR.inMultiWindowMode);
    }

    @Bindable
    public void setInPlaying(boolean inPlaying) {
        if (inPlaying == this.isInPlaying) {
            return;
        }
        this.isInPlaying = inPlaying;
        notifyPropertyChanged(BR.inPlaying);
    }

    /**
     * 设置竖屏全屏展示;
     */
    @Bindable
    public void setPortraitFullScreen(boolean portraitFullScreen) {
        if (portraitFullScreen == this.portraitFullScreen) {
            return;
        }
        // Stored even when portrait fullscreen is not allowed; landscape fullscreen is still
        // cleared, though isPortraitFullScreen then reads false.
        this.portraitFullScreen = portraitFullScreen;
        //竖屏全屏和横屏全屏互斥
        if (this.portraitFullScreen) {
            setInFullscreen(false);
        }
        notifyPropertyChanged(BR.portraitFullScreen);
    }
}
