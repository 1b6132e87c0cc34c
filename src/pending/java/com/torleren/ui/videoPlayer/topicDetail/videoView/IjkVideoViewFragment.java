/*
 * Topic-detail video view that plays a LiveTopicFeedVideo through an IjkVideoPresenter, using the
 * shared Ijk layout from BaseIjkVideoViewFragment. It is created through newInstance, whose
 * arguments the base onCreate reads. After the base view setup it hides the title bar share icon.
 */
package com.torleren.ui.videoPlayer.topicDetail.videoView;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.ui.videoPlayer.videoView.BaseIjkVideoViewFragment;
import app.lib.video.player.topic.presenter.IjkVideoPresenter;

/**
 * 话题详情视频视图
 */
public class IjkVideoViewFragment extends BaseIjkVideoViewFragment<LiveTopicFeedVideo, IjkVideoPresenter> {

    @Override
    public IjkVideoPresenter createPresenter() {
        return new IjkVideoPresenter(this, this);
    }

    @NonNull
    @Override
    public LiveTopicFeedVideo createVideoInfo() {
        return new LiveTopicFeedVideo();
    }

    public static IjkVideoViewFragment newInstance(long sessionId, LiveTopicFeedVideo detailInfo) {
        IjkVideoViewFragment fragment = new IjkVideoViewFragment();
        Bundle args = new Bundle();

        // The same keys as the list variant; onCreate reads the session id and detail back from
        // them.
        args.putLong(SESSION_ID_KEY, sessionId);
        args.putParcelable(DETAIL_KEY, detailInfo);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The result is used without a null check, so the layout inflated by the base class must
        // contain this id.
        View share = view.findViewById(com.torleren.component_ugcplay.R.id.titlebar_icon_share);
        share.setVisibility(View.GONE);
        // Reports the visibility change to VdsAgent after it has been applied.
        VdsAgent.onSetViewVisibility(share, View.GONE);
    }
}
