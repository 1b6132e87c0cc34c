/*
 * Shows a live video's details and its list of talkers, with pull-to-refresh. onCreate copies the
 * argument detail into mVideoDetailInfo, which the fragment owns. That same object is bound into
 * the layout and handed to the presenter, so later refreshes copy new values into it instead of
 * replacing it. Refresh requests go out on AppEventBus as RequestRefreshVideoInfoEvent, either
 * from the pull gesture or from a task scheduled 60 seconds after each result. Results arrive
 * through onNetworkRefreshVideoInfo. The talker adapter is created lazily through
 * createTalkerDetailAdapter, which subclasses override.
 */
package com.torleren.ui.videoPlayer.liveDetail.talkerDetail;

import a.a.i0;
import a.a.j0;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torleren.R;
import com.torleren.app.GotoTalkerDetailProgressDialog;
import com.torleren.base.fragment.BaseFragment;
import com.torleren.bean.event.RequestRefreshVideoInfoEvent;
import com.torleren.bean.user.Talker;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.bean.viewBean.VideoPlayState;

import app.core.databinding.TalkerDetailBinding;
import app.core.databinding.TalkerItemBinding;
import app.core.databinding.VideoDetailBinding;
import app.core.module.ui.live.talker.TalkerDetailAdapter;
import app.core.module.ui.live.talker.TalkerDetailPresenter;
import app.core.module.ui.live.talker.TalkerDetailView;
import app.core.module.ui.video.VideoInfoRefreshable;
import app.core.util.AppEventBus;
import app.core.util.BeanCopyUtils;
import app.core.util.DensityUtils;
import app.core.util.track.EventTracker;
import app.core.util.track.PageTracker;
import app.core.widget.talker.TalkerListHelper;

/**
 * 主播列表Fragment
 *
 */
public class TalkerDetailFragment extends BaseFragment implements TalkerDetailView, VideoInfoRefreshable {
    /**
     * 视频详情信息
     */
    public static final String KEY_VIDEO = "videoDetail";
    public static final String KEY_SESSION_ID = "sessionId";
    /**
     * Final, so every binding and the presenter keep pointing at this one instance. New data is
     * copied into it.
     */
    public final LiveDetailInfo mVideoDetailInfo = new LiveDetailInfo();
    public VideoDetailBinding mDataBinding;
    public TalkerDetailBinding mBinding;
    /**
     * This is the key for every refresh event. It defaults to 0 when the argument is missing.
     */
    public long mSessionId;
    public TalkerDetailAdapter mTalkerDetailAdapter;
    public VideoPlayState mPlayState;

    /**
     * @param sessionId       刷新时使用的
     * @param videoDetailInfo 影片数据，会被自动COPY保存一份
     * @return Fragment
     */
    public static TalkerDetailFragment newInstance(long sessionId, LiveDetailInfo videoDetailInfo) {
        final TalkerDetailFragment fragment = new TalkerDetailFragment();
        final Bundle bundle = new Bundle();
        bundle.putLong(KEY_SESSION_ID, sessionId);
        bundle.putParcelable(KEY_VIDEO, videoDetailInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    public TalkerDetailPresenter mPresenter;

    /**
     * Subclasses override this hook. The base adapter opens the talker dialog on click and leaves
     * item bindings unchanged.
     */
    public TalkerDetailAdapter createTalkerDetailAdapter() {
        return new TalkerDetailAdapter() {
            @Override
            public void onTalkerClick(@i0 Talker talker) {
                EventTracker.logEvent("EnterLiveTalker_formLiveDetail");

                // The dialog height is the refresh layout's measured height plus 56 dp. If 56 dp
                // converts to 168 px, a 1000 px layout gives 1168.
                final int height = mBinding.refreshLayout.getMeasuredHeight() + DensityUtils.dpToPx(56.0F);
                GotoTalkerDetailProgressDialog.create(requireContext(), getChildFragmentManager(), talker, height);
            }

            @Override
            public void onBindTalker(@i0 TalkerItemBinding itemBinding, @i0 Talker talker) {

            }
        };
    }


    /**
     * Created once and reused for every talker-list binding.
     */
    public TalkerDetailAdapter getTalkerDetailAdapter() {
        if (mTalkerDetailAdapter == null) {
            mTalkerDetailAdapter = createTalkerDetailAdapter();
        }
        return mTalkerDetailAdapter;
    }

    @Override
    public void onCreate(@j0 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        mSessionId = arguments.getLong(KEY_SESSION_ID, 0);
        // Copies into the fragment's own instance, target first, instead of keeping the argument
        // object.
        BeanCopyUtils.copy(mVideoDetailInfo, arguments.getParcelable(KEY_VIDEO));
        // The presenter is created here, but it only receives the detail in onViewCreated.
        mPresenter = new TalkerDetailPresenter(this, this);
    }

    @Override
    @a.a.i_2
    public void setPlayState(@i0 VideoPlayState playState) {
        // Only stored here. The living-hint subclass reacts to it.
        mPlayState = playState;
    }

    @j0
    @Override
    public View onCreateView(@i0 LayoutInflater inflater, @j0 ViewGroup container, @j0 Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_talker_detail, container, false);
    }



    /**
     * Kept as one Runnable instance so that removeCallbacks can match the pending post.
     */
    public final Runnable mRequestRefreshDetailTask = () -> AppEventBus.getDefault().post(new RequestRefreshVideoInfoEvent(mSessionId));

    @Override
    public void onNetworkRefreshVideoInfo(LiveDetailInfo liveDetailInfo) {
        mBinding.refreshLayout.setRefreshing(false);
        // Updates the bound instance in place, so the existing data binding still refers to it.
        BeanCopyUtils.copy(mVideoDetailInfo, liveDetailInfo);

        mDataBinding.g();
        // A null or empty talker list skips rebinding and leaves the current talker views as they
        // are.
        if (mVideoDetailInfo.getTalkers() != null && !mVideoDetailInfo.getTalkers().isEmpty()) {
            TalkerListHelper.bindTalkers(mDataBinding.talkerContainer, mVideoDetailInfo.getTalkers(), getTalkerDetailAdapter());
        }

        // The task is removed before it is posted again, so each result restarts the 60 * 1000 ms
        // delay and does not queue a second refresh.
        removeCallbacks(mRequestRefreshDetailTask);
        postDelayed(mRequestRefreshDetailTask, 60 * 1000);
    }

    @Override
    public void onViewCreated(@i0 View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PageTracker.setPageName(view, "TalkerDetail");

        mBinding = TalkerDetailBinding.bind(view);
        mBinding.a(this);
        mDataBinding = mBinding.videoDetail;
        mDataBinding.setVideoDetail(mVideoDetailInfo);
        mDataBinding.b();
        // A manual pull posts the same event directly and does not touch the scheduled task.
        mBinding.refreshLayout.setOnRefreshListener(() -> AppEventBus.getDefault().post(new RequestRefreshVideoInfoEvent(mSessionId)));
        mPresenter.setVideoDetailInfo(mVideoDetailInfo);
    }

}
