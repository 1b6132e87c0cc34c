/*
 * Adds the PlayerView.Contract side of a video view: loading and retry UI, the mobile-network
 * confirmation and the decision whether to start playback. refreshVideoInfo shows a loading dialog
 * and posts a refresh request for the session. When play info arrives, onPlayInfoResult lets the
 * parent bind it and then onPlayInfoReady may start playback and closes the dialog. A state
 * listener on mediaView shows an indefinite snackbar on the error state, whose retry calls
 * refreshVideoInfo again.
 */
package com.torleren.ui.videoPlayer.videoView;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.app.ProgressDialog;
import com.torleren.bean.event.RequestRefreshVideoInfoEvent;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.bean.video.LiveDetailInfo;

import app.lib.media.settings.PlayInfoParser;
import app.lib.network.ContextUtils;
import app.lib.util.EventDispatcher;
import app.lib.util.analytics.AnalyticsHelper;
import app.lib.util.function.Action;
import app.lib.video.player.view.PlayerView;

import java.util.Collections;

/**
 * 视频视图Contract基类。
 * 该类实现了{@link PlayerView.Contract}。
 *
 * @param <VideoInfo> 视频信息，必须继承{@link BaseVideoDetailInfo}并实现{@link Parcelable}
 * @param <VideoPlayInfo> 视频播放信息
 */
public abstract class BaseVideoViewContractFragment<VideoInfo extends BaseVideoDetailInfo & Parcelable, VideoPlayInfo, Presenter extends BaseVideoViewPresenter<VideoInfo, VideoPlayInfo>> extends BaseVideoViewFragment<VideoInfo, VideoPlayInfo, Presenter> implements PlayerView.Contract {
    /**
     * Non-null exactly while a requested refresh is pending; isLoading reports this.
     */
    private ProgressDialog loadingDialog;
    /**
     * 加载失败显示。
     */
    private Snackbar snackbar;
    /**
     * Cleared after the first start or refusal in startPlayback, so automatic start happens at
     * most once per fragment instance.
     */
    private boolean autoPlay = true;

    /**
     * 加载失败Snackbar回调。
     */
    private final Snackbar.Callback snackbarCallback = new Snackbar.Callback() {
        @Override
        public void onDismissed(Snackbar transientBottomBar, int event) {
            // Swiping the error snackbar away counts as giving up, so playback is marked stopped;
            // dismissal through the action or dismiss() leaves the state as it is.
            if (event == DISMISS_EVENT_SWIPE) {
                playState.setInPlaying(false);
            }
            // The dismissed snackbar may already have been replaced by a new one in
            // showErrorSnackbar, so the field is cleared only when it still points at the one
            // being dismissed.
            if (snackbar == transientBottomBar) {
                snackbar = null;
            }
        }
    };

    /**
     * 重试逻辑处理，刷新视频信息
     */
    private void onRetryClick(View view) {
        VdsAgent.lambdaOnClick(view);
        refreshVideoInfo();
    }

    /**
     * 显示一个带有重试功能的Snackbar，表识加载失败。
     */
    private void showErrorSnackbar(View view, int oldState, int newState) {
        // -1 表示播放出错
        if (newState == -1) {
            // Keeps a single error snackbar on screen; its callback clears the field only if the
            // field was not replaced meanwhile.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(view, com.torleren.component_oldmedia.R.string.view_videoHelper_error, Snackbar.LENGTH_INDEFINITE)
                    .setAction(com.torleren.component_oldmedia.R.string.view_videoHelper_retry, this::onRetryClick);
            snackbar.addCallback(snackbarCallback);
            snackbar.show();
        }
    }

    /**
     * 会调用{@link PlayerView#startPlayback()}方法
     */
    private void startPlayback(VideoPlayInfo videoPlayInfo) {
        // With no play info there is nothing to start.
        if (videoPlayInfo == null) {
            return;
        }
        // A refusal also clears autoPlay, so later play info results do not start playback on
        // their own.
        if (!allowPlay(mediaView.hasError())) {
            autoPlay = false;
            return;
        }
        if (mediaView.hasError()) {
            AnalyticsHelper.onEvent("ClickReload_fromVideoDetail");
        } else {
            // -1 marks a video that is not a LiveDetailInfo; only live videos report their id with
            // the play event.
            int liveId = -1;
            if (videoInfo instanceof LiveDetailInfo) {
                liveId = videoInfo.getId();
            }
            if (liveId != -1) {
				AnalyticsHelper.onEventWithParams("PlayLive_fromLiveDetail", Collections.singletonMap("id", String
                        .valueOf(liveId)));
            } else {
                AnalyticsHelper.onEvent("ClickPlay_fromVideoDetail");
            }
        }
        // Playback starts only after the analytics event matching the situation (reload after
        // error, live play, or normal play) has been sent.
        mediaView.startPlayback();
        autoPlay = false;
    }

    public void onPlayInfoReady(VideoPlayInfo videoPlayInfo) {
        // Nothing happens unless the fragment is resumed and visible, and in that case the loading
        // dialog also stays open.
        if ((isResumed() && isVisible())) {
            // 第一次进来如果是WIFI网络点击自动播放
            if (autoPlay && new PlayInfoParser(getContext()).isAutoPlay() && ContextUtils.isWifiConnected(getContext())) {
                // 自动播放
                startPlayback(videoPlayInfo);
            } else if (mediaView.hasError() && allowPlay(true)) {
                // 如果出现了错误，允许播放则播放
                startPlayback(videoPlayInfo);
            } else if (isLoading()) {
                // A refresh the user asked for is still pending, so the result is played. For
                // example, after a retry: autoPlay is already false and the dialog is open, so
                // this branch (or the error branch) starts playback.
                startPlayback(videoPlayInfo);
            }
            // 关闭加载对话框
            if (loadingDialog != null) {
                // Dismissed only after the checks above, because isLoading depends on this dialog
                // still existing.
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    /**
     * 在播放前的移动网络状态检查
     */
    @Override
    public void checkMobileNetwork(Action continuePlay) {
        // Asks only when the settings disallow mobile playback and Wi-Fi is not connected; Cancel
        // drops continuePlay, and any other case calls it right away.
        if (!new PlayInfoParser(getContext()).isMobileAllowed() && !ContextUtils.isWifiConnected(getContext())) {
            new AlertDialog.Builder(getContext())
                    .setTitle(com.torleren.component_oldmedia.R.string.videoDetail_mobileNetworkDisable_title)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(com.torleren.component_oldmedia.R.string.videoDetail_mobileNetworkDisable_play, (dialogInterface, i) -> {
                        VdsAgent.lambdaOnDialogClick(dialogInterface, i);
                        continuePlay.call();
                    })
                    .show();
        } else {
            continuePlay.call();
        }
    }

    @Override
    public boolean isLoading() {
        return loadingDialog != null;
    }

    @Override
    public void refreshVideoInfo() {
        // 关闭失败提示
        if (snackbar != null) {
            // Its callback clears the snackbar field once the dismissal completes.
            snackbar.dismiss();
        }
        // 显示加载对话框
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage(getResources().getString(com.torleren.component_oldmedia.R.string.hint_loading));
        loadingDialog.show();
        // Lets VdsAgent record the dialog being shown.
        VdsAgent.showDialog(loadingDialog);
        // 发送加载请求
        EventDispatcher.getInstance().post(new RequestRefreshVideoInfoEvent(sessionId));
    }

    @Override
    public boolean allowPlay(boolean isError) {
        // Allows every start by default; a subclass returning false makes startPlayback skip and
        // clear autoPlay.
        return true;
    }

    @Override
    public void onPlayInfoResult(VideoPlayInfo videoPlayInfo, boolean first) {
        super.onPlayInfoResult(videoPlayInfo, first);
        // super binds the info to mediaView first, so a start in onPlayInfoReady plays the new
        // info.
        onPlayInfoReady(videoPlayInfo);
    }

    @Override
    public void onDestroyView() {
        // Dismissed before super destroys the view that anchors the snackbar.
        if (snackbar != null) {
            snackbar.dismiss();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // super releases mediaView, so the dialogs are closed before that.
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mediaView is assigned in the parent's onViewCreated, so super must run first.
        mediaView.setContract(this);
        // Added after the presenter's state callback that the parent registers.
        mediaView.addStateChangeListener((oldState, newState) -> showErrorSnackbar(view, oldState, newState));
    }
}
