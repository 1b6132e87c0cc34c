/*
 * Loads a paged list of past live videos from the API and shows it in a linear RecyclerView;
 * tapping an item opens the video detail screen. The base content-list fragment drives paging. It
 * calls loadData with a page number and the success and error callbacks, and builds the adapter,
 * layout manager and diff callback through the overrides here. Pages hold 10 items, load-more is
 * on and dividers are off. A jump-to-top event for page 2 scrolls the list to its first item, but
 * only while this fragment is the visible page.
 */
package com.torleren.ui.main.live.backward;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydara.contentlistfragment.library.BaseContentListFragment;
import com.sydara.contentlistfragment.model.ListResult;
import com.torleren.R;
import com.torleren.adapter.ItemAdapter;
import com.torleren.base.app.EsApplication;
import com.torleren.bean.event.MainActivityJumpTopEvent;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.module.EventRegistry;
import com.torleren.retrofitUtil.ApiService;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.ui.main.ListBinder;
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity;
import com.torleren.util.DiffCallback;
import com.torleren.util.EventBus;
import com.torleren.util.scroll.ListScrollHelper;
import com.torleren.view.ListStateView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class BackwardListFragment extends BaseContentListFragment<VideoDetailInfo> {
    private ApiService apiService;

    ListScrollHelper scrollHelper;

    public BackwardListFragment() {
        // The service is taken in the constructor, so it is ready before any lifecycle callback
        // can reach loadData.
        apiService = EsApplication.getAppComponent().getApiService();
    }

    @Override
    @NonNull
    protected BaseContentListFragment.BaseDiffCallback<VideoDetailInfo> createDiffCallback(List<VideoDetailInfo> oldList, List<VideoDetailInfo> newList) {
        return new DiffCallback<>(oldList, newList);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers a refresh hook for this fragment. The first lambda is true only while the
        // current list holds items, and the second hands getData() to Observable.d.
        EventRegistry.bindRefresh(this,
                event -> !getData().isEmpty(),
                () -> Observable.d(getData()));
    }

    @Override
    @NonNull
    protected BaseContentListFragment.ListConfig configure(BaseContentListFragment.ListConfig builder) {
        return builder.pageSize(10).enableLoadMore(true).showDivider(false).lazyLoadOn("setUserVisibleHint");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListBinder.bind(refreshLayout, getRecyclerView());
        // The scroll helper wraps the same RecyclerView the binder uses. It must exist before the
        // subscription below, because the event handler calls it.
        scrollHelper = new ListScrollHelper(getRecyclerView());
            // 点击主界面标签时回到顶部
            EventBus.getDefault().toObservable(MainActivityJumpTopEvent.class)
                    .a(bindToLifecycle())
                    .l(bean -> bean.page == 2 && getUserVisibleHint() && isVisible())
                    .b(bean -> scrollHelper.scrollToPosition(0),
                            RxUtil.logError("没有跳转到 BackwardListFragment"));

    }

    @Override
    protected void setupStateView(View view) {
        ((ListStateView) view).attach(this);
    }

    @Override
    protected void loadData(@Nullable Integer lastItem, @Nullable Integer visibleItemCount, int page,
                      Observable<Boolean> until, Action1<ListResult<List<VideoDetailInfo>>> onSuccess, Action1<Throwable> onError) {

        // The request is bounded by until and by the fragment lifecycle. The main-thread scheduler
        // is applied last, just before onSuccess and onError receive the page.
        apiService.getBackwardList(page)
                .a(RxUtil.ioTransformer())
                .s(until)
                .a(bindToLifecycle())
                .a(AndroidSchedulers.mainThread())
                .b(onSuccess, onError);
    }

    @Override
    @NonNull
    protected RecyclerView.Adapter createAdapter(List<VideoDetailInfo> list) {
        return new ItemAdapter<VideoDetailInfo>(list, R.layout.item_backward_list) {
            @Override
            protected void onItemClick(VideoDetailInfo next) {
                // The fragment is named explicitly because inside the anonymous adapter subclass,
                // this refers to the adapter.
                BackwardListFragment.this.startActivity(IjkVideoDetailActivity.createIntent(BackwardListFragment.this.getContext(), next));
            }

        };
    }

    @Override
    @NonNull
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }
}
