/*
 * Binds the PlayerView root view to the fragment's session, video info, presenter and play state,
 * then requests play info once the fragment is ready. bindPlayState connects play state and view
 * and is called from both onViewCreated and setPlayState; it acts only when both exist, so either
 * may come first. Portrait full-screen changes, configuration changes and resume all lead to
 * onFullscreenChanged. Play state follows PlayStateEvent values and pause, and in multi-window
 * mode also screen on and off broadcasts through ScreenStateReceiver. On completion in landscape
 * it posts a full-screen share event.
 */
package com.torleren.ui.videoPlayer.videoView;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.LifecycleOwner;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.event.PlayStateEvent;
import com.torleren.bean.event.VideoShareEvent;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.util.SimpleLifecycleObserver;

import app.lib.binding.BR;
import app.lib.screen.ActivityUtils;
import app.lib.util.EventDispatcher;
import app.lib.util.PrefsUtils;
import app.lib.util.analytics.AnalyticsHelper;
import app.lib.util.function.Action;
import app.lib.video.player.VideoShareUtils;
import app.lib.video.player.view.PlayerView;
import app.lib.video.player.view.VideoViewContract;

import org.jetbrains.annotations.NotNull;

/**
 * 视频播放视图基类。
 * <p>
 * 横屏播放完成后自动进入全屏分享，多窗口模式下监听屏幕亮灭控制播放。
 *
 * @param <VideoInfo> 视频信息，必须继承{@link BaseVideoDetailInfo}并实现{@link Parcelable}
 */
public abstract class BaseVideoViewFragment<VideoInfo extends BaseVideoDetailInfo & Parcelable, VideoPlayInfo, Presenter extends BaseVideoViewPresenter<VideoInfo, VideoPlayInfo>> extends BaseMediaViewFragment<VideoInfo, Presenter> implements VideoViewContract<VideoInfo, VideoPlayInfo> {
    /**
     * Preference flag checked in onFullscreenChanged to decide whether to show the gesture hint;
     * this class only reads it.
     */
    private static final String firstFullscreenKey = "norEvent_isFirstLauncherFullscreenVideoPlayer";

    /**
     * 视图控制器。
     */
    public PlayerView<VideoPlayInfo> mediaView;
    /**
     * 播放完成监听器，横屏时自动进入全屏分享。
     */
    private final Action completionListener = this::onAutoFullscreenShare;
    /**
     * Created on the first multi-window change and unregistered in onDestroy.
     */
    private ScreenStateReceiver screenReceiver;

	@SuppressLint("CheckResult")
	private void bindPlayState() {
		// Whichever of onViewCreated and setPlayState finds all three present does the binding;
		// because the callback is removed when the view is destroyed, a recreated view binds
		// afresh without leaving old callbacks behind.
		if (mediaView != null && playState != null && getView() != null) {
			mediaView.setPlayState(playState);
			Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
				@Override
				public void onPropertyChanged(Observable sender, int propertyId) {
					if (propertyId == BR.portraitFullScreen) {
						// 在横屏情况下不处理，不需要触发onChange
						if (!ActivityUtils.isLandscape(requireActivity())) {
							// Portrait full-screen toggles in portrait are forwarded so the
							// controller mode and gesture hint follow them.
							onFullscreenChanged(playState.isPortraitFullScreen());
						}
					}
				}
			};
			playState.addOnPropertyChangedCallback(callback);
			// Removed when the fragment's view is destroyed.
			getViewLifecycleOwner().getLifecycle().addObserver(new SimpleLifecycleObserver() {
				@Override
				public void onDestroy(LifecycleOwner owner) {
					playState.removeOnPropertyChangedCallback(callback);
				}
			});
		}
	}

    /**
     * 视频分享，当前为横屏，进入全屏分享，并指定分享完成处理回调{@link #setPortraitOrientation(DialogInterface)}。
     */
    private void onAutoFullscreenShare() {
        // In portrait, completion does nothing.
        if (ActivityUtils.isLandscape(requireActivity())) {
            // The event carries a share info factory and a dismissal callback that forces portrait
            // orientation again.
            EventDispatcher.getInstance().post(new VideoShareEvent(sessionId, VideoShareUtils::createShareInfo, this::setPortraitOrientation));
            // 全屏分享显示时需要隐藏控制器
            mediaView.hideController();

            AnalyticsHelper.onEvent("AutoFullscreenShare_fromVideoDetail");
        }
    }

    /**
     * 设置竖屏
     */
    private void setPortraitOrientation(DialogInterface dialogInterface) {
        // The dialog argument is unused; it is there so the method matches the dismissal callback
        // passed in the share event.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void requestVideoInfo() {
        // Delegates to the presenter, which receives the video and session; the result comes back
        // through onPlayInfoResult.
        presenter.playVideo(videoInfo, sessionId);
    }

    @Override
    public void onPlayStateEvent(PlayStateEvent.State state) {
        // Other states are ignored.
        switch (state) {
            case PAUSE:
                playState.setInPlaying(false);
                break;
            case RESUME:
                playState.setInPlaying(true);
                break;
            case START:
                // START acts like a tap on the video instead of setting playState directly.
                mediaView.onVideoTapped();
                break;
            case NETWORK_ERROR:
                mediaView.showNetworkError();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayInfoResult(VideoPlayInfo videoPlayInfo, boolean first) {
        if (first) {
            // Only the first result resets the view; later ones rebind on top of the current
            // state, always from position 0.
            mediaView.reset();
        }
        mediaView.bindPlayInfo(videoPlayInfo, 0);
    }

    @Override
    public int getCurrentPosition() {
        return mediaView.getCurrentPosition();
    }

    @Override
    public void bindVideoInfo(VideoInfo videoInfo) {
        super.bindVideoInfo(videoInfo);
        // Passes the field, not the argument, so the view receives the copy held by this fragment.
        mediaView.setVideoDetailInfo(this.videoInfo);
    }

    @Override
    public boolean isPlaying() {
        return playState.isInPlaying();
    }

    /**
     * 配置变更时，按竖屏全屏或横屏状态更新全屏模式。
     */
    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Full screen is on when in portrait full-screen or in landscape; for example, rotating to
        // landscape gives true even while portraitFullScreen is false.
        onFullscreenChanged(playState.isPortraitFullScreen() || ActivityUtils.isLandscape(requireActivity()));
    }

    @Override
    public void onDestroy() {
        if (screenReceiver != null) {
            // Runs before super.onDestroy, while the fragment is still attached, as requireContext
            // needs.
            screenReceiver.setRegistered(requireContext(), false);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Released before super destroys the view, which also ends the view lifecycle that removes
        // the play-state callback added in bindPlayState.
        mediaView.onDestroy();
        super.onDestroyView();
    }

    /**
     * 多窗口模式下监听屏幕亮灭以控制播放
     *
     * @param inMultiWindowMode 多窗口模式
     */
    @Override
    public void onMultiWindowModeChanged(boolean inMultiWindowMode) {
        super.onMultiWindowModeChanged(inMultiWindowMode);
        if (screenReceiver == null) {
            screenReceiver = new ScreenStateReceiver();
        }
        // Registers when entering and unregisters when leaving multi-window mode; the receiver
        // ignores a request that matches its current state.
        screenReceiver.setRegistered(requireContext(), inMultiWindowMode);
    }

    @Override
    public void onPause() {
        super.onPause();
        // In multi-window mode the fragment can be paused while still visible, so playback is left
        // running and the screen receiver stops it instead.
        if (!inMultiWindowMode) {
            playState.setInPlaying(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // playState may still be unset when the fragment resumes.
        if (playState != null) {
            onFullscreenChanged(playState.isPortraitFullScreen() || ActivityUtils.isLandscape(requireActivity()));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inflated root must implement PlayerView, or this cast throws ClassCastException.
        mediaView = (PlayerView<VideoPlayInfo>) view;
        mediaView.setSessionId(sessionId);

        mediaView.getVideoTitleBar().bind(sessionId, this, videoInfo);
        mediaView.setOnCompletionListener(completionListener);

        // This is the first state listener; the contract subclass adds its error snackbar listener
        // after super returns.
        mediaView.addStateChangeListener(presenter.createStateCallback(sessionId));
        mediaView.initTouchListener();
        mediaView.setVideoDetailInfo(videoInfo);

		bindPlayState();
		// Play info is requested through the presenter only once runWhenReady lets the action run.
		runWhenReady(() -> requestVideoInfo());
    }

    /**
     * Overrides must call this so the controller mode and gesture hint stay in step with the
     * full-screen state.
     */
    @CallSuper
    public void onFullscreenChanged(boolean portraitFullScreen) {
        // 设置全屏模式MediaViewController
        mediaView.setFullscreenMediaControllerListener(portraitFullScreen);
        // 首次全屏时显示手势提示
        if (portraitFullScreen && PrefsUtils.getBoolean(requireContext(), firstFullscreenKey)) {
            // Shown on every portrait full-screen entry while the flag reads true, since nothing
            // here writes it.
            mediaView.addGestureHintView();
        }
    }

	@Override
	public void setPlayState(@NonNull VideoPlayState state) {
		super.setPlayState(state);
		// Covers the case where the view was created before the play state arrived.
		this.bindPlayState();
	}

    /**
     * Inner class so onReceive can reach playState; the registered flag keeps registration and
     * unregistration paired, since unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    public class ScreenStateReceiver extends BroadcastReceiver {
        private boolean registered = false;

        private ScreenStateReceiver() {
        }

        public void setRegistered(Context context, boolean register) {
            updateRegistration(context, register);
        }

        private void updateRegistration(Context context, boolean register) {
            if (register == registered) {
                return;
            }

            if (register) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_SCREEN_ON);
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                // Screen on and off broadcasts reach only receivers registered in code, which is
                // why this receiver is registered at runtime.
                context.registerReceiver(this, filter);
                registered = true;
            } else {
                context.unregisterReceiver(this);
                registered = false;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            switch (intent.getAction()) {
                case Intent.ACTION_SCREEN_ON:
                    // Screen on resumes playback and screen off pauses it; the receiver is
                    // registered only in multi-window mode.
                    playState.setInPlaying(true);
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    //屏幕锁屏
                    playState.setInPlaying(false);
                    break;
                default:
                    break;
            }
        }
    }
}
