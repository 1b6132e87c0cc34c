/*
 * Searches for content and shows the results in five sections: publishers, live sessions, courses,
 * videos and talkers. Each section is a SearchSectionAdapter backed by its own list, and all five
 * sit inside one SearchAdapter. search(key) stores the key, tells the hosting SearchActivity and,
 * when the fragment is visible, requests a refresh; requestListImpl then calls the search API. On
 * each response, the success consumer builds the adapter on first use, refills the lists and
 * decides whether scrolling may load another page. The five-bit mask mAllowedType switches
 * sections on or off through syncAdapterEnable, and subclasses react to each response in
 * onLoadSearchResult.
 */
package com.torleren.ui.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.contentlistfragment.library.ContentListInternalFragment;
import com.sydara.contentlistfragment.library.ContentListRefreshFragment;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.R;
import com.torleren.adapter.ItemViewHolder;
import com.torleren.adapter.SearchAdapter;
import com.torleren.api.client.ApiClient;
import com.torleren.bean.course.Course;
import com.torleren.bean.publisher.Publisher;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.search.SearchResult;
import com.torleren.bean.user.Talker;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.binder.CourseBinder;
import com.torleren.binder.LiveDetailInfoBinder;
import com.torleren.binder.PublisherBinder;
import com.torleren.binder.TalkerBinder;
import com.torleren.binder.VideoDetailInfoBinder;
import com.torleren.helper.PublisherFollowUtil;
import com.torleren.module.live.util.LiveUtils;
import com.torleren.module.search.AllowedType;
import com.torleren.module.search.SearchSectionAdapter;
import com.torleren.net.MainScheduler;
import com.torleren.ui.publisher.PublisherActivity;
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity;
import com.torleren.util.DensityUtil;
import com.torleren.util.SharedElementUtil;
import com.torleren.widget.ListStateView;

import androidx.lifecycle.Lifecycle;

import org.jetbrains.annotations.NotNull;

import g.c.q0;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public abstract class VideoSearchFragment extends ContentListRefreshFragment {
    public final PublisherFollowUtil mPublisherFollowUtil = new PublisherFollowUtil();
    /**
     * The five lists are final and shared by reference with their section adapters, so they are
     * cleared and refilled in place and never replaced.
     */
    public final List<Publisher> mPublishers = new ArrayList<>();
    public final List<LiveDetailInfo> mLiveDetailInfos = new ArrayList<>();
    public final List<Course> mCourses = new ArrayList<>();
    public final List<VideoDetailInfo> mVideoDetailInfos = new ArrayList<>();
    public final List<Talker> mTalkerInfos = new ArrayList<>();
    /**
     * The section adapters stay null until createAdapterInternal runs on the first response, which
     * is why every use of them checks for null.
     */
    public SearchSectionAdapter mPublisherAdapter;
    public SearchSectionAdapter mLiveDetailInfoAdapter;
    public SearchSectionAdapter mCourseAdapter;
    public SearchSectionAdapter mVideoDetailInfoAdapter;
    public SearchSectionAdapter mTalkerAdapter;
    /**
     * With a null or empty key, requestListImpl skips the network call and success leaves the
     * lists empty.
     */
    public String searchKey;

    @AllowedType
    public int mAllowedType = 0;

    @AllowedType
    public int getAllowedType() {
        return mAllowedType;
    }

    public void setAllowedType(@AllowedType int allowedType) {
        //合理的类型范围
        allowedType = allowedType & 0b11111;
        // Returning early on an unchanged mask avoids a needless full rebind.
        if (mAllowedType == allowedType)
            return;
        mAllowedType = allowedType;

        syncAdapterEnable();

        // Before the first response there is no adapter; the stored mask is applied later, when
        // createAdapterInternal calls syncAdapterEnable.
        if (getAdapter() != null)
            getAdapter().notifyDataSetChanged();
    }

    @Override
    public void configStateView(@NonNull View stateView) {
        ((ListStateView) stateView).enableDefaultRefresh(this);
    }

    public RecyclerView.Adapter createAdapterInternal() {
        // The sections are added in this order: publishers, live, courses, videos, talkers.
        SearchAdapter adapter = new SearchAdapter();
        mPublisherAdapter = SearchSectionAdapter.create(R.string.search_publisherTitle, Publisher.class, mPublishers, new PublisherBinder() {
            @Override
            public void onViewHolderCreated(@NotNull ItemViewHolder<Publisher> holder) {
                super.onViewHolderCreated(holder);
                View itemView = holder.itemView;
                // Adds 8dp of vertical padding to each publisher row and keeps the row's existing
                // horizontal padding.
                int dp8 = DensityUtil.dp(8.0F);
                itemView.setPadding(itemView.getPaddingLeft(), dp8, itemView.getPaddingRight(), dp8);
            }

            @Override
            public void onItemClick(@NotNull Publisher ViewData, @NotNull View... view) {
                SharedElementUtil.startActivity(VideoSearchFragment.this, PublisherActivity.newIntent(VideoSearchFragment.this.requireContext(), ViewData), view);
            }

            @Override
            public void onFollowClick(@NotNull Publisher publisher, @NotNull Function0<Unit> block) {
                mPublisherFollowUtil.follow(publisher, AndroidLifecycle.createLifecycleProvider(VideoSearchFragment.this).bindUntilEvent(Lifecycle.Event.ON_DESTROY), VideoSearchFragment.this.requireContext(), block);
            }
        });

        adapter.add(mPublisherAdapter);

        mLiveDetailInfoAdapter = SearchSectionAdapter.create(R.string.search_liveTitle, LiveDetailInfo.class, mLiveDetailInfos, new LiveDetailInfoBinder() {
            @Override
            public void onItemClick(@NotNull LiveDetailInfo ViewData) {
                // Speech-type live entries go to /live/speech and all others go to /live/gateway;
                // both routes carry the item as the parcelable "detail".
                if (LiveUtils.isSpeech(ViewData)) {
                    ARouter.getInstance()
                            .build("/live/speech")
                            .withParcelable("detail", ViewData)
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/live/gateway")
                            .withParcelable("detail", ViewData)
                            .navigation();
                }
            }
        });
        adapter.add(mLiveDetailInfoAdapter);

        mCourseAdapter = SearchSectionAdapter.create(R.string.search_course, Course.class, mCourses, new CourseBinder() {
            @Override
            public void onItemClick(@NotNull Course ViewData) {
                ARouter.getInstance().build("/course/gateway").withParcelable("detail", ViewData).navigation();
            }
        });
        adapter.add(mCourseAdapter);

        mVideoDetailInfoAdapter = SearchSectionAdapter.create(R.string.search_videoTitle, VideoDetailInfo.class, mVideoDetailInfos, new VideoDetailInfoBinder() {
            @Override
            public void onItemClick(@NotNull VideoDetailInfo ViewData) {
                VideoSearchFragment.this.startActivity(IjkVideoDetailActivity.newIntent(VideoSearchFragment.this.requireContext(), ViewData));
            }
        });
        adapter.add(mVideoDetailInfoAdapter);

        mTalkerAdapter = SearchSectionAdapter.create(R.string.search_talkerTitle, Talker.class, mTalkerInfos, new TalkerBinder() {
            @Override
            public void onItemClick(@NotNull Talker ViewData) {
                // Talker rows open the video detail screen for the talker's vid.
                VideoSearchFragment.this.startActivity(IjkVideoDetailActivity.newIntent(VideoSearchFragment.this.requireContext(), ViewData.getVid()));
            }
        });

        adapter.add(mTalkerAdapter);

        // Applies the current mask to the sections just created; without this call, a mask set
        // before the first response would never reach them.
        syncAdapterEnable();
        return adapter;
    }

    /**
     * Returns 0 while there is no adapter, so divider callbacks made before the first response see
     * type 0.
     */
    private int getItemViewType(int pos) {
        RecyclerView.Adapter adapter = getAdapter();
        return adapter == null ? 0 : adapter.getItemViewType(pos);
    }

    /**
     * Runs on the main thread, because requestListImpl observes on AndroidSchedulers.mainThread.
     */
    public final Consumer<NetResult<SearchResult>> success = result -> {
        SearchResult searchResult = result.getContent();
        RecyclerView.Adapter adapter = getAdapter();

        // The layout manager and adapter are created on the first response, so before any search
        // the list has no adapter.
        if (adapter == null) {
            //初始化Adapter
            setLayoutManager(new LinearLayoutManager(requireContext()));
            setAdapter(adapter = createAdapterInternal());
        }

        // A null content disables load-more and ends loading without touching the lists, so the
        // previous results stay on screen.
        if (searchResult == null) {
            regScrollLoadMore(false);//无论什么加载都不能操作
            onLoad();
            return;
        }

        // Only a refresh (state 1) clears all five lists and refills publishers, live, courses and
        // talkers, so later pages add videos only.
        if (getState() == 1) {//正在刷新数据
            mPublishers.clear();
            mLiveDetailInfos.clear();
            mCourses.clear();
            mVideoDetailInfos.clear();
            mTalkerInfos.clear();
            if (!TextUtils.isEmpty(searchKey)) {
                if (searchResult.getPublish() != null)
                    mPublishers.addAll(searchResult.getPublish());
                if (searchResult.getActivity() != null)
                    mLiveDetailInfos.addAll(searchResult.getActivity());
                if (searchResult.getCourse() != null)
                    mCourses.addAll(searchResult.getCourse());
                if (searchResult.getTalkers() != null)
                    mTalkerInfos.addAll(searchResult.getTalkers());
            }
        }

        // Videos are appended on every page; on a refresh the list was just cleared, so it starts
        // again from the first page.
        if (!TextUtils.isEmpty(searchKey) && searchResult.getResult() != null)
            mVideoDetailInfos.addAll(searchResult.getResult());

        //能否继续刷新
        regScrollLoadMore(searchResult.getResult() != null && searchResult.getResult().size() > 0);

        //加载完成回调
        onLoadSearchResult(result);

        adapter.notifyDataSetChanged();
        onLoad();
    };

    public abstract void onLoadSearchResult(NetResult<SearchResult> result);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRecyclerView().addItemDecoration(
                new e.g0.a.c_2.a_2(view.getContext())
                        .a(0xffe7e7e7)
                        .e(R.dimen.list_divider)
                        .a((e.g0.a.b_2.j_2) (position, parent) -> {
                            // The divider decision for a position reads the view type at position
                            // + 1, the row below it; a type of 0 from the helper counts as a
                            // multiple of 3.
                            int itemViewType = getItemViewType(position + 1);
                            return itemViewType % 3 != 0 || itemViewType == 2147483645;
                        })
                        .a(new e.g0.a.c_2.b_2() {
                            public int size = DensityUtil.dp(16.0F);

                            @Override
                            public int a(int i, RecyclerView recyclerView) {
                                // Both size callbacks return 16dp when the next row's type is not
                                // a multiple of 3, and 0 otherwise.
                                return VideoSearchFragment.this.getItemViewType(i + 1) % 3 != 0 ? size : 0;
                            }

                            @Override
                            public int b(int i, RecyclerView recyclerView) {
                                return VideoSearchFragment.this.getItemViewType(i + 1) % 3 != 0 ? size : 0;
                            }
                        })
                        .c());
    }

    @Override
    @NonNull
    public ContentListRefreshFragment.a_2 config(@NonNull ContentListRefreshFragment.a_2 config) {
        return config
                .b(false)
                .b("setUserVisibleHint");
    }

    @Override
    @SuppressLint("CheckResult")
    public void requestListImpl(boolean refresh, q0<Boolean> stop) {
        // With no key there is nothing to search, so no request is sent and the state is set to 0
        // directly.
        if (TextUtils.isEmpty(searchKey)) {
            setState(0);
            return;
        }

        // A refresh asks for page 0; otherwise the page comes from
        // ContentListInternalFragment.getPage, using the number of videos loaded so far and a page
        // size of 15, since only videos accumulate across pages.
        ApiClient.getNetApi().search(searchKey, !refresh ? ContentListInternalFragment.getPage(mVideoDetailInfos.size(), 15) : 0)
                .a(MainScheduler.get())
                .e(stop)
                .a(AndroidSchedulers.mainThread())
                .a(success, error);
    }

    public void search(String key) {
        searchKey = key;

        //搜索
        ((SearchActivity) requireActivity()).onChildFragmentSearch(key);

        // Only a visible fragment requests at once; a hidden one keeps the key, and a later
        // requestListImpl call uses it.
        if (getUserVisibleHint())
            requestList(true);
    }

    public String getSearchKey() {
        return searchKey;
    }

    private void syncAdapterEnable() {
        //判断是否是单一类型
        boolean singleType = Integer.bitCount(mAllowedType) == 1;

        // These null checks let setAllowedType run before createAdapterInternal has created the
        // sections.
        if (mPublisherAdapter != null)
            mPublisherAdapter.setEnabled((mAllowedType & 1) != 0, singleType);
        if (mLiveDetailInfoAdapter != null)
            mLiveDetailInfoAdapter.setEnabled((mAllowedType & 2) != 0, singleType);
        if (mCourseAdapter != null)
            mCourseAdapter.setEnabled((mAllowedType & 4) != 0, singleType);
        if (mVideoDetailInfoAdapter != null)
            mVideoDetailInfoAdapter.setEnabled((mAllowedType & 8) != 0, singleType);
        if (mTalkerAdapter != null)
            mTalkerAdapter.setEnabled((mAllowedType & 0x10) != 0, singleType);
    }
}
