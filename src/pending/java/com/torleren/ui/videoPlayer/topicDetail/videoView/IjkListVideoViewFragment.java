/*
 * Topic-detail list video view that plays a LiveTopicFeedVideo through an IjkVideoPresenter. It
 * inflates a vertical layout whose root becomes mediaView in the base classes and is then cast to
 * IjkVerticalVideoHelpView. Callers build it with newInstance, which packs the session id and
 * video into the arguments that the base onCreate reads. setHeaderOnClickListener must be called
 * before onViewCreated, because the listener is handed to the media view only there.
 */
package com.torleren.ui.videoPlayer.topicDetail.videoView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.bean.result.VideoPlayInfoResult;
import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.ui.videoPlayer.videoView.BaseVideoViewContractFragment;
import com.torleren.widget.video.IjkVerticalVideoHelpView;
import app.lib.video.player.topic.presenter.IjkVideoPresenter;

/**
 * 话题详情列表视频视图
 */
public class IjkListVideoViewFragment extends BaseVideoViewContractFragment<LiveTopicFeedVideo, VideoPlayInfoResult, IjkVideoPresenter> {
    /**
     * Stays null unless setHeaderOnClickListener was called before the view was created; later
     * calls do not reach the media view.
     */
    private View.OnClickListener headerClickListener;

    @Override
    public IjkVideoPresenter createPresenter() {
        return new IjkVideoPresenter(this, this);
    }

    @NonNull
    @Override
    public LiveTopicFeedVideo createVideoInfo() {
        // Called from the base class field initializer during construction, before any arguments
        // exist; the empty instance is filled later by copying.
        return new LiveTopicFeedVideo();
    }

    public static IjkListVideoViewFragment newInstance(long sessionId, LiveTopicFeedVideo detailInfo) {
        IjkListVideoViewFragment fragment = new IjkListVideoViewFragment();
        Bundle args = new Bundle();

        args.putLong(SESSION_ID_KEY, sessionId);
        // These keys are the ones BaseMediaViewFragment.onCreate reads back.
        args.putParcelable(DETAIL_KEY, detailInfo);

        fragment.setArguments(args);
        return fragment;
    }

    public void setHeaderOnClickListener(View.OnClickListener clickListener) {
        headerClickListener = clickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root of this layout must be an IjkVerticalVideoHelpView, since the base
        // onViewCreated casts the root to PlayerView and onViewCreated here casts mediaView again.
        return  inflater.inflate(com.torleren.component_ugcplay.R.layout.fragment_ijk_list_video_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super assigns mediaView, so the cast on the next line needs it to run first.
        super.onViewCreated(view, savedInstanceState);
        ((IjkVerticalVideoHelpView) mediaView).setHeaderOnClickListener(headerClickListener);
    }

    @Override
    public void onFullscreenChanged(boolean portraitFullScreen) {
        super.onFullscreenChanged(portraitFullScreen);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so the height is set to fill the
        // parent whether portraitFullScreen is true or false.
        layoutParams.height = -1;
    }
}
