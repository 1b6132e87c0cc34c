/*
 * Base for Ijk-backed video views that fixes the play info type to VideoPlayInfoResult and
 * supplies the layout whose root becomes the PlayerView in BaseVideoViewFragment.onViewCreated.
 */
package com.torleren.ui.videoPlayer.videoView;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.bean.result.VideoPlayInfoResult;
import com.torleren.bean.video.BaseVideoDetailInfo;

/**
 * 使用Ijk的视频视图基类。
 *
 * @param <VideoInfo> 视频信息，必须继承{@link BaseVideoDetailInfo}并实现{@link Parcelable}
 */
public abstract class BaseIjkVideoViewFragment<VideoInfo extends BaseVideoDetailInfo & Parcelable, Presenter extends BaseVideoViewPresenter<VideoInfo, VideoPlayInfoResult>> extends BaseVideoViewContractFragment<VideoInfo, VideoPlayInfoResult, Presenter> {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the returned root to the container
        // itself.
        return  inflater.inflate(com.torleren.component_oldmedia.R.layout.fragment_ijk_video_view, container, false);
    }
}
