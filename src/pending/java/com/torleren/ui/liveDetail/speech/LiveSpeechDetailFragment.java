/*
 * Detail page of a talk. It fills the header at once from the passed detail info, then rebinds the
 * header and the list with the loader's speech info and attaches the video list once videos
 * arrive. Video taps with len_type 2 and short-video taps go up to the host activity through
 * TiktokJumper; other videos open the video detail activity. Pull-to-refresh subscribes to the
 * loader again and is enabled only while the header offset progress is 0.
 */
package com.torleren.ui.liveDetail.speech;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torleren.R;
import com.torleren.base.fragment.BaseFragment;
import com.torleren.bean.user.LiveSpeechTalker;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.bean.video.LiveSpeechInfo;
import com.torleren.bean.video.LiveSpeechVideoInfo;
import com.torleren.bean.video.TikTokVideoInfo;
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity;

import com.app.ui.live.speech.LiveSpeechContentBinding;
import com.app.ui.live.speech.LiveSpeechLoader;
import com.app.ui.live.speech.TiktokJumper;
import com.toolkit.design.appbar.listener.CollapsingOffsetListener;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LiveSpeechDetailFragment extends BaseFragment {

    public static final String KEY_LIVE_DETAIL = "liveDetail";
    public LiveDetailInfo mLiveDetailInfo;
    public LiveSpeechInfo mLiveSpeechInfo;

    public IncludeLiveSpeechDetailHeaderBinding mHeaderBinding;
    public LiveSpeechContentBinding mContentBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance. Without them getArguments() returns null and
        // this line throws.
        mLiveDetailInfo = getArguments().getParcelable(KEY_LIVE_DETAIL);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_speech_detail, container, false);
    }

    /**
     * Does nothing when the host activity does not implement TiktokJumper.
     */
    private void jumpToTiktok(int videoId) {
        FragmentActivity activity = getActivity();
        if (activity instanceof TiktokJumper) {
            ((TiktokJumper) activity).jumpToTiktok(videoId);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // On a header click, the dialog height is the decor view height times 3, then divided by 5
        // in integer math. For example, 2000 px gives 6000 / 5 = 1200. The summary comes from the
        // loaded speech info when there is one, else from the passed detail info.
        mHeaderBinding = new IncludeLiveSpeechDetailHeaderBinding(this, v -> {
            // 弹出详情弹窗
            // 弹窗高度取窗口高度的3/5
            int height = requireActivity().getWindow().getDecorView().getMeasuredHeight() * 3 / 5;
            LiveSpeechSummaryDialog.newInstance(mLiveSpeechInfo != null ? mLiveSpeechInfo.getSummary() : mLiveDetailInfo.getSummary(),
                    height)
                    .show(getChildFragmentManager(), "LiveSpeechSummaryDialog");
        });
        // Bound with the passed detail info first, so the header has content before the request
        // returns.
        mHeaderBinding.onBind(mLiveDetailInfo);
        mHeaderBinding.bindTopBarScrollingOnLayout(recyclerView);
        mContentBinding = new LiveSpeechContentBinding(requireContext(), recyclerView) {
            @Override
            public void onVideoClick(@NotNull LiveSpeechVideoInfo video) {
                // len_type 2 marks videos shown on the short-video page; any other value opens the
                // regular video detail activity.
                if (video.getLen_type() == 2) {
                    jumpToTiktok(video.getId());
                } else {
                    startActivity(IjkVideoDetailActivity.newIntent(requireContext(), video.getId()));
                }
            }

            @Override
            public void onTikTokClick(@NotNull TikTokVideoInfo tikTokInfo) {
                jumpToTiktok(tikTokInfo.getId());
            }

            @Override
            public void onTalkerClick(@NotNull LiveSpeechTalker talker) {

            }
        };

        SwipeRefreshLayout refresher = view.findViewById(R.id.refresher);
        refresher.setOnRefreshListener(() -> {
            requestRefresh(refresher);
        });

        AppBarLayout topBar = view.findViewById(R.id.topBar);
        CollapsingToolbarLayout headerBase = view.findViewById(R.id.headerBase);
        topBar.addOnOffsetChangedListener(new CollapsingOffsetListener(headerBase) {
            @Override
            public void onOffsetProgress(float offsetProgress) {
                // Pull-to-refresh works only at offset progress exactly 0, so a collapse gesture
                // is not read as a refresh.
                refresher.setEnabled(offsetProgress == 0);
            }
        });
        // Shows the spinner before the first request. Only a non-null speech info stops it.
        refresher.setRefreshing(true);
        requestRefresh(refresher);
    }

    @SuppressLint("CheckResult")
    private void requestRefresh(SwipeRefreshLayout refresher) {
        LiveSpeechLoader loader = LiveSpeechLoader.LOADER.load(this);
        // A null speech info leaves the old data and the spinner as they are.
        loader.observeSpeechInfo(speechInfo -> {
            if (speechInfo != null) {
                mLiveSpeechInfo = speechInfo;
                mHeaderBinding.onBind(mLiveSpeechInfo);
                mContentBinding.onBind(mLiveSpeechInfo);
                refresher.setRefreshing(false);
            }
            return Unit.INSTANCE;
        });

        // A videos callback that runs before any speech info is stored changes nothing, because
        // the videos are attached to mLiveSpeechInfo.
        loader.observeVideos(videos -> {
            if (mLiveSpeechInfo != null) {
                mLiveSpeechInfo.setVideo_j(videos);
                mContentBinding.onBind(mLiveSpeechInfo);
            }
            return Unit.INSTANCE;
        });
    }

    public static LiveSpeechDetailFragment newInstance(LiveDetailInfo liveDetail) {
        LiveSpeechDetailFragment fragment = new LiveSpeechDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_LIVE_DETAIL, liveDetail);
        fragment.setArguments(bundle);
        return fragment;
    }
}
