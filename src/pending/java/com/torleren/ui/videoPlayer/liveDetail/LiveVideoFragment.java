/*
 * Video player fragment for a live detail that adds three behaviours to the base danmaku player.
 * While LiveUtils.isLive is true for the current detail, it refuses playback and offers a reusable
 * dialog whose retry reloads the play info. When the refreshed detail has more than one group
 * entry, picking one swaps the activity's intent and recreates the activity. A callback receives
 * the media controller whether it is set before or after the view exists.
 */
package com.torleren.ui.videoPlayer.liveDetail;

import a.a.i0;
import a.a.j0;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import androidx.appcompat.app.AlertDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.R;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.ui.videoPlayer.videoView.BaseIjkVideoDanmakuViewFragment;
import com.torleren.widget.video.IjkLivePlayerHelpView;

import app.core.ui.live.util.LiveUtils;
import app.core.ui.video.presenter.LiveVideoPresenter;
import app.core.util.callback.CouponCallback;

/**
 * 直播详情
 */
public class LiveVideoFragment extends BaseIjkVideoDanmakuViewFragment<LiveDetailInfo, LiveVideoPresenter> {

    public Dialog mLiveNotStartDialog;
    public CouponCallback<MediaController.MediaPlayerControl> mOnVideoViewCreatedAction;

    /**
     * Stores the session id and the detail in arguments under "sessionId" and "videoDetail".
     */
    public static LiveVideoFragment newInstance(long sessionId, LiveDetailInfo videoDetailInfo) {
        Bundle args = new Bundle();
        args.putLong("sessionId", sessionId);
        args.putParcelable("videoDetail", videoDetailInfo);
        LiveVideoFragment fragment = new LiveVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @i0
    @Override
    public LiveDetailInfo createVideoInfo() {
        return new LiveDetailInfo();
    }

    @Override
    public LiveVideoPresenter createPresenter() {
        return new LiveVideoPresenter(this, this);
    }

    @Override
    public void changeVideoPlaySize(boolean fullScreen) {
        // When leaving full screen, the title bar is shown before the base class resizes the
        // player.
        if (!fullScreen) mIjkPlayerHelpView.getVideoTitleBar().show();
        super.changeVideoPlaySize(fullScreen);
    }

    @Override
    public void onVideoDetailRefresh(LiveDetailInfo res) {
        super.onVideoDetailRefresh(res);
        // Group switching is wired only for the live help view and only when there are at least
        // two entries; choosing one restarts the activity with an intent for that entry.
        if (this.mIjkPlayerHelpView instanceof IjkLivePlayerHelpView
                && mVideoDetailInfo.getGroup() != null
                && mVideoDetailInfo.getGroup().size() > 1) {
            ((IjkLivePlayerHelpView) this.mIjkPlayerHelpView).setVideoDetailInfo(this.mVideoDetailInfo, liveDetail -> {
                Activity activity = requireActivity();
                activity.setIntent(IjkLiveDetailActivity.newIntent(activity, liveDetail));
                activity.recreate();
            });
        }
    }

    @Override
    public boolean isResourceCanPlay(boolean showError) {
        if (LiveUtils.isLive(mVideoDetailInfo)) {
            // Built once and reused on later checks, so repeated calls do not stack up new
            // dialogs.
            if (mLiveNotStartDialog == null) {
                mLiveNotStartDialog = new AlertDialog.Builder(requireContext())
                        .c(R.string.view_videoHelper_live_error)
                        .c(R.string.view_videoHelper_live_retry, (dialog, which) -> {
                            VdsAgent.lambdaOnDialogClick(dialog, which);
                            requestReloadPlayInfo();
                        })
                        .d(android.R.string.ok, null)
                        .a();
            }
            // showError only controls whether the dialog appears; this branch returns false either
            // way.
            if (showError) {
                mLiveNotStartDialog.show();
                VdsAgent.showDialog(mLiveNotStartDialog);
            }
            return false;
        }
        return super.isResourceCanPlay(showError);
    }

    @Override
    public void requestReloadPlayInfo() {
        // Dismisses the not-started dialog before reloading, which also covers the dialog's own
        // retry button.
        if (mLiveNotStartDialog != null) mLiveNotStartDialog.dismiss();
        super.requestReloadPlayInfo();
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so the dialog does not stay on screen after the view is destroyed.
        if (mLiveNotStartDialog != null) mLiveNotStartDialog.dismiss();
        super.onDestroyView();
    }

    public void setOnVideoViewCreatedAction(CouponCallback<MediaController.MediaPlayerControl> onVideoViewCreatedAction) {
        this.mOnVideoViewCreatedAction = onVideoViewCreatedAction;
        // If the view and help view already exist, the action runs now. Otherwise onViewCreated
        // runs it, and it runs again on each later view creation.
        if (this.getView() != null && this.mIjkPlayerHelpView != null) {
            mOnVideoViewCreatedAction.call(this.mIjkPlayerHelpView.getMediaPlayerController());
        }
    }

    @Override
    public void onViewCreated(@i0 View view, @j0 Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applied after super.onViewCreated; the stored action then receives the controller.
        mIjkPlayerHelpView.setUseMiniTitleBar(true);
        if (mOnVideoViewCreatedAction != null) {
            mOnVideoViewCreatedAction.call(this.mIjkPlayerHelpView.getMediaPlayerController());
        }
    }
}
