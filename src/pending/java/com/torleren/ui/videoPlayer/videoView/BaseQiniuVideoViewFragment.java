/*
 * Binds the shared video-view contract to VideoPlayInfoResult and supplies only its own layout,
 * fragment_qiniu_video_view; everything else is inherited from BaseVideoViewContractFragment.
 */
package com.torleren.ui.videoPlayer.videoView;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.ui.video.contract.VideoViewPresenter;
import com.torleren.R;
import com.torleren.bean.result.VideoPlayInfoResult;
import com.torleren.bean.video.BaseVideoDetailInfo;

public abstract class BaseQiniuVideoViewFragment<VideoInfo extends BaseVideoDetailInfo & Parcelable, Presenter extends VideoViewPresenter<VideoInfo, VideoPlayInfoResult>> extends BaseVideoViewContractFragment<VideoInfo, VideoPlayInfoResult, Presenter> {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here; the fragment's container attaches it.
        return inflater.inflate(R.layout.fragment_qiniu_video_view, container, false);
    }
}
