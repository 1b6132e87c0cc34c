/*
 * Lists video search results for one search session. Keyword events posted on RxBus are matched by
 * session id. A matching event stores the keyword and refreshes the list if the fragment is
 * visible; otherwise the load tied to setUserVisibleHint uses the keyword later. loadData searches
 * by keyword and page and reshapes the response into a plain list result. Each row opens the video
 * detail screen.
 */
package com.torleren.ui.search.videoResult;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.sydara.contentlistfragment.bean.ContentResult;
import com.sydara.contentlistfragment.library.BaseContentListFragment;
import com.torleren.R;
import com.torleren.adapter.ItemAdapter;
import com.torleren.base.app.EsApplication;
import com.torleren.bean.event.SearchKeywordStickEvent;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity;
import com.torleren.util.DiffCallback;
import com.torleren.util.RxBus;
import com.torleren.view.ListStateView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class VideoSearchFragment extends BaseContentListFragment<VideoDetailInfo> {

    private static final String ARG_SESSION_ID = "sessionId";

    //参数
    long sessionId;
    String keyword;

    /**
     * The session id ties this fragment to keyword events from the same search. The keyword itself
     * is not an argument and arrives only by event.
     */
    public static VideoSearchFragment newInstance(long sessionId) {
        VideoSearchFragment fragment = new VideoSearchFragment();
        Bundle arg = new Bundle();
        arg.putLong(ARG_SESSION_ID, sessionId);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the argument is missing.
        sessionId = getArguments().getLong(ARG_SESSION_ID, 0);
        // The chain filters lifecycle events down to START, then switches to
        // SearchKeywordStickEvent from RxBus. It keeps only events whose sessionId equals this
        // fragment's.
        q()
                .l(event -> event == com.j.a.a.c_2.START)
                .n(event -> RxBus.getDefault().toObservable(SearchKeywordStickEvent.class))
                .a(a(com.j.a.a.c_2.DESTROY))
                .l(event -> event.sessionId == sessionId)
                .b(event -> {
                    keyword = event.keyword;
                    // A hidden fragment only stores the keyword. Its load happens later through
                    // the setUserVisibleHint trigger set in configureContentList.
                    if (getUserVisibleHint()) {
                        refresh(true);
                    }
                }, RxUtil.errorHandler());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /*
         * 设置List间隔
         */
        getRecyclerView().addItemDecoration(new com.l.a.c_2.a_2(getContext())
                .a(0xffcccccc)
                .e(R.dimen.list_divider)
                .c());
    }

    @Override
    @NonNull
    protected BaseContentListFragment.Config configureContentList(BaseContentListFragment.Config builder) {
        // Results come in pages of 15 with pull-to-refresh off, so new results come only from
        // keyword events or load-more.
        return builder.pageSize(15)
                .enableLoadMore(true)
                .enableRefresh(false)
                .loadOn("setUserVisibleHint");
    }

    /**
     * The state view must be a ListStateView; any other view fails the cast.
     */
    @Override
    protected void bindStateView(View view) {
        ((ListStateView) view).bind(this);
    }

    @Override
    protected void loadData(@Nullable Integer loadKey, @Nullable Integer limit, int page, Observable<Boolean> when, Action1<ContentResult<List<VideoDetailInfo>>> onNext, Action1<Throwable> onError) {
        // A null or empty keyword sets state 0 and sends no request.
        if (TextUtils.isEmpty(keyword)) {
            setState(0);
            return;
        }
        // keyword is held only in memory and is not saved with instance state. After recreation it
        // stays empty, and loadData sets state 0, until the next event arrives.
        EsApplication.getAppComponent().getApiService().searchVideo(keyword, page)
                .a(RxUtil.checkNetResult())
                .s(when)
                .t(result -> {
                    NetResult<List<VideoDetailInfo>> listResult = new NetResult<>();
                    listResult.setContent(result.getContent().getResult());
                    listResult.setStatus(result.getStatus());
                    listResult.setMessage(result.getMessage());
                    return listResult;
                })
                .a(AndroidSchedulers.mainThread())
                .b(onNext, onError);
    }

    @NonNull
    @Override
    protected BaseContentListFragment.ItemDiffCallback<VideoDetailInfo> createDiffCallback(List<VideoDetailInfo> oldList, List<VideoDetailInfo> newList) {
        return new DiffCallback<>(oldList, newList);
    }

    @Override
    @NonNull
    protected RecyclerView.Adapter createAdapter(List<VideoDetailInfo> data) {
        return new ItemAdapter<VideoDetailInfo>(data, R.layout.item_search_video) {
            @Override
            protected void onItemClick(VideoDetailInfo item) {
                // Opens the detail screen for the tapped video.
                startActivity(IjkVideoDetailActivity.createIntent(getContext(), item));
            }
        };
    }

    @Override
    @NonNull
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }
}
