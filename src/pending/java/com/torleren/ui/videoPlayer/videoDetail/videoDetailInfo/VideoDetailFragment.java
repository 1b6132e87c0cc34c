/*
 * Shows a video's detail page through data binding and refreshes it from the network. onCreate
 * copies the argument video into one fixed VideoDetailInfo instance; onViewCreated binds that same
 * instance and asks the presenter to load fresh data. onNetworkRefreshVideoInfo copies the result
 * into that instance and invalidates the binding, so the binding never needs a new object. Taps on
 * the publisher avatar open the publisher page; other bound clicks go to mOnClickLis.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetailInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.app.GotoTalkerDetailProgressDialog;
import com.torleren.base.fragment.BaseFragment;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.databinding.VideoDetailBinding;
import com.torleren.lib_pay.R;
import com.torleren.ui.publisher.PublisherActivity;
import com.torleren.util.BeanCopyUtils;
import com.torleren.util.TransitionHelper;
import com.torleren.util.tracker.PageTracker;

/**
 * 视频详情界面
 */
public class VideoDetailFragment extends BaseFragment implements VideoDetailView {
    /**
     * Same key strings as the other video-detail fragments use for their arguments.
     */
    public static final String KEY_SESSION_ID = "sessionId";
    public static final String KEY_VIDEO = "videoDetail";

    public static VideoDetailFragment newInstance(long sessionId, @NonNull VideoDetailInfo videoDetailInfo) {
        VideoDetailFragment videoDetailFragment = new VideoDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putLong(KEY_SESSION_ID, sessionId);
        arguments.putParcelable(KEY_VIDEO, videoDetailInfo);
        videoDetailFragment.setArguments(arguments);
        return videoDetailFragment;
    }

    /**
     * Defaults to 0 when the argument is missing.
     */
    public long mSessionId;
    //数据动态变化Info
    public final VideoDetailInfo mVideoDetailInfo = new VideoDetailInfo();
    public VideoDetailPresenter mPresenter;
    public VideoDetailBinding mDataBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance; without them getArguments() returns null.
        Bundle arguments = getArguments();
        mSessionId = arguments.getLong(KEY_SESSION_ID, 0);
        //复制视频
        BeanCopyUtils.copyProperties(mVideoDetailInfo, arguments.getParcelable(KEY_VIDEO));
        mPresenter = new VideoDetailPresenter(this, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.torleren.R.layout.fragment_video_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PageTracker.setPageName(view, "VideoDetail");

        // Binding is set up before loadVideoInfo below, so mDataBinding is assigned before
        // onNetworkRefreshVideoInfo uses it.
        mDataBinding = VideoDetailBinding.bind(view);
        mDataBinding.setFragment(this);
        mDataBinding.setVideoDetailInfo(mVideoDetailInfo);
        mDataBinding.setOnClick(mOnClickLis);
        // The avatar gets its own listener, separate from mOnClickLis passed through the binding.
        mDataBinding.includePublisher.publisherAvatar.setOnClickListener(mPublisherOnClickLis);
        mPresenter.loadVideoInfo(mVideoDetailInfo);
    }

    /**
     * 刷新视频信息完成
     *
     * @param result 视频信息
     */
    @Override
    public void onNetworkRefreshVideoInfo(VideoDetailInfo result) {
        //复制数据到界面数据
        BeanCopyUtils.copyProperties(mVideoDetailInfo, result);
        // The bound object is the same instance with only its fields changed, so invalidateAll
        // forces every binding expression to be evaluated again.
        mDataBinding.invalidateAll();
    }

    /**
     * 点击播主进入播主详情页
     */
    public final View.OnClickListener mPublisherOnClickLis = v -> TransitionHelper.startActivity(this,
            PublisherActivity.newIntent(v.getContext(), mVideoDetailInfo.getPublisher()), mDataBinding.includePublisher.publisherAvatar);

    /**
     * 点击讲者进入讲者详情页
     */
    public final View.OnClickListener mOnClickLis = v -> {
        // This R is com.torleren.lib_pay.R, while the layout is inflated from com.torleren.R. The
        // root id must resolve to the same view in both.
        if (v.getId() == R.id.root) {
            // Only a click on the root view opens the talker through
            // GotoTalkerDetailProgressDialog; clicks on any other id are ignored.
            GotoTalkerDetailProgressDialog.create(v.getContext(), mVideoDetailInfo.getTalker());
        }
    };
}
