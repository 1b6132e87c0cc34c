/*
 * Video-view fragment whose root view is an IjkPlayerDanmakuHelpView. After inflation it takes the
 * danmaku view and context from that root and uses them to add text comments through
 * DanmakuReceiver. It pauses and resumes the danmaku view with the fragment's lifecycle and passes
 * an orientation-dependent value to the view's config when the orientation changes.
 */
package com.torleren.ui.videoPlayer.videoView;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.ui.video.contract.DanmakuReceiver;
import com.app.ui.video.contract.VideoViewPresenter;
import com.app.util.DensityUtils;
import com.torleren.R;
import com.torleren.bean.result.VideoPlayInfoResult;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.widget.video.IjkPlayerDanmakuHelpView;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public abstract class BaseIjkVideoDanmakuViewFragment<VideoInfo extends BaseVideoDetailInfo & Parcelable, Presenter extends VideoViewPresenter<VideoInfo, VideoPlayInfoResult>> extends BaseVideoViewContractFragment<VideoInfo, VideoPlayInfoResult, Presenter> implements DanmakuReceiver {

    public IDanmakuView mDanmakuView;
    public DanmakuContext mDanmakuContext;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ijk_video_danmaku_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the layout's root to be an IjkPlayerDanmakuHelpView; any other root
        // throws ClassCastException.
        IjkPlayerDanmakuHelpView ijkPlayerDanmakuHelpView = (IjkPlayerDanmakuHelpView) view;
        mDanmakuView = ijkPlayerDanmakuHelpView.getDanmakuView();
        mDanmakuContext = ijkPlayerDanmakuHelpView.getDanmakuContext();
    }

    @Override
    public void addDanmaku(boolean islive, String text) {
        // If no item is returned, or the view is not set yet, the comment is dropped.
        BaseDanmaku danmu = mDanmakuContext.A.a(1);
        if (danmu == null || mDanmakuView == null) {
            return;
        }
        danmu.text = text;
        danmu.n = (5);
        danmu.o = (0);
        danmu.isLive = (islive);
        // Scheduled 1200 ms past the view's current time; for example, at 30000 ms it is timed at
        // 31200 ms.
        danmu.setTime(mDanmakuView.getCurrentTime() + 1200);
        // 15 sp converted to pixels.
        danmu.textSize = DensityUtils.spToPx(15);
        danmu.g = (-1);
        mDanmakuView.addDanmaku(danmu);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 暂停弹幕
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重新开始弹幕
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes 20 in portrait and 40 in landscape; any other orientation leaves the config
        // unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
            mDanmakuView.getConfig().a(20);
        else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
            mDanmakuView.getConfig().a(40);
    }
}
