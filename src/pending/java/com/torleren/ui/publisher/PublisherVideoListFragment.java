/*
 * Shared base for a publisher's video lists on BaseContentListFragment. It shows video rows in one
 * column, each opening the video detail screen, and diffs old and new lists through
 * IdDiffCallback. It turns the base class's page requests into calls to the abstract
 * requestListImpl(int page), which each subclass supplies. Each successful page is converted for
 * the list and, when the host is PublisherActivity, also refreshes the publisher details shown
 * there.
 */
package com.torleren.ui.publisher;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.BaseContentListFragment;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.R;
import com.torleren.bean.PublisherVideoList;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity;
import com.torleren.widget.ListStateView;

import app.base.support.diff.IdDiffCallback;
import app.base.net.MainScheduler;
import app.base.net.NetApi;
import app.base.net.ResultConverter;
import app.base.context.provider.AppContext2;
import app.base.binder.VideoDetailViewBinder;
import app.base.ui.main.VideoGridDecoration;
import e.n.a.h_2;

import g.c.k0;
import g.c.q0;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 创作者主页 视频列表
 */
public abstract class PublisherVideoListFragment extends BaseContentListFragment<VideoDetailInfo> {
    /**
     * Taken from AppContext2 when the instance is built; subclasses build their page requests on
     * it.
     */
    public NetApi mNetApi = AppContext2.getNetApi();

    /**
     * Connects the state view's default refresh to this fragment's list.
     */
    @Override
    public void configStateView(View stateView) {
        ((ListStateView) stateView).enableDefaultRefresh(this);
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    @Override
    public RecyclerView.Adapter createAdapter(@NonNull List<VideoDetailInfo> dataSet) {
        h_2 adapter = new h_2(dataSet);
        adapter.a(VideoDetailInfo.class, new VideoDetailViewBinder() {
            @Override
            public void onItemClick(@NotNull VideoDetailInfo item) {
                // Tapping a row opens IjkVideoDetailActivity for that item.
                startActivity(IjkVideoDetailActivity.newIntent(getContext(), item));
            }
        });
        return adapter;
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // One vertical column.
        return new LinearLayoutManager(requireContext());
    }

    @NonNull
    @Override
    public DiffUtil.Callback getDiffCallback(@NonNull List<VideoDetailInfo> oldList, @NonNull List<VideoDetailInfo> newList) {
        // The base class diffs each reload through IdDiffCallback.
        return new IdDiffCallback<>(oldList, newList);
    }

    @NonNull
    @Override
    public BaseContentListFragment.a_2 config(@NonNull BaseContentListFragment.a_2 builder) {
        return builder.b("setUserVisibleHint")
                .b(false)
                .d(true)
                .d(20);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int vd = getResources().getDimensionPixelSize(R.dimen.publisher_list_verticalPadding);
        // The same padding value is passed twice.
        VideoGridDecoration.apply(getRecyclerView(), vd, vd);
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestListImpl(@Nullable Integer startId, @Nullable Integer endId, int page, @NonNull q0<Boolean> until, @NonNull Consumer<e.i.b.b.a_2<List<VideoDetailInfo>>> onSuccess, @NonNull Consumer<Throwable> onError) {
        // Only page reaches the subclass request. The until predicate and a lifecycle binding are
        // also attached, with the main-thread schedulers.
        requestListImpl(page)
                .a(MainScheduler.mainThread())
                .e(until)
                .a(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                .a(AndroidSchedulers.mainThread())
                .a(res -> {
                    // The list goes to the base class first. Then the publisher from the same
                    // response updates PublisherActivity, so its header refreshes with each loaded
                    // page.
                    onSuccess.accept(ResultConverter.toListResult(res));
                    FragmentActivity activity = getActivity();
                    if (activity instanceof PublisherActivity) {
                        ((PublisherActivity) activity).onPublisherDetailRefreshed(res.getContent().getPublisher());
                    }
                }, onError);
    }

    /**
     * 获取视频详情列表接口
     *
     * @param page 页码
     */
    public abstract k0<NetResult<PublisherVideoList>> requestListImpl(int page);

}
