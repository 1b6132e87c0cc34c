/*
 * Shows the category grid of the discovery screen. Every load, first or later, requests the full
 * category list and replaces the contents of the shared sortBoxes list with it. The adapter is
 * created once, on the first result, over that same list instance, so later loads change its
 * contents in place and then notify. Tapping a category opens its video list and logs an event. A
 * jump-to-top event scrolls back to the first cell while this fragment is visible.
 */
package com.torleren.ui.main.discovery.sortBox;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.z;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.sydara.contentlistfragment.library.ContentListFragment;
import com.torleren.base.app.EsApplication;
import com.torleren.bean.SortBox;
import com.torleren.bean.event.MainActivityJumpTopEvent;
import com.torleren.bean.main.DiscoverSortBoxList;
import com.torleren.bean.result.NetResult;
import com.torleren.retrofitUtil.ApiService;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.ui.DiscoverVideoListActivity;
import com.torleren.ui.main.ListBinder;
import com.torleren.util.EventBus;
import com.torleren.util.list.ListScrollHelper;
import com.torleren.util.statistics.EventTracker;
import com.torleren.view.ListStateView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SortBoxFragment extends ContentListFragment {

    SortBoxAdapter adapter;

    ListScrollHelper scroller;

    private ApiService apiService;

    /**
     * The adapter holds this list by reference, so the list must be cleared and refilled rather
     * than reassigned, or the grid would keep showing stale data.
     */
    final List<SortBox> sortBoxes = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        apiService = EsApplication.getInstance().getApiService();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ListBinder.setup(e, l());
        scroller = new ListScrollHelper(l());

        // 绑定Jump事件
        EventBus.getInstance().toObservable(MainActivityJumpTopEvent.class)
                .l(event -> event.page == 1 && isVisible() && getUserVisibleHint())
                .a(r())
                .b(event -> scroller.scrollToPosition(0), RxUtil.errorAction("没有跳转到 SortBoxFragment"));
    }

    @Override
    @z
    protected ContentListFragment.a_2 a(ContentListFragment.a_2 builder) {
        return builder.e(true).d(false).a("setUserVisibleHint");
    }

    @Override
    protected void a(View emptyView) {
        ((ListStateView) emptyView).bind(this);
    }

    /**
     * Runs on the main thread after each successful load and is shared by first loads and reloads
     * alike.
     */
    private Action1<NetResult<DiscoverSortBoxList>> loadCallback = result -> {
        List<SortBox> catebox = ((DiscoverSortBoxList) result.getContent()).getCatebox();
        // Clearing first makes a reload replace the old data rather than append to it. For
        // example, 8 old boxes followed by a response of 6 leaves 6.
        sortBoxes.clear();
        sortBoxes.addAll(0, catebox);
        if (m() == null) {
            // Two columns, so categories are laid out in rows of two.
            a(new GridLayoutManager(getContext(), 2));
            adapter = new SortBoxAdapter(sortBoxes) {
                @Override
                void onSortBoxClick(SortBox box) {
                    SortBoxFragment.this.startActivity(
                            DiscoverVideoListActivity.newIntent(SortBoxFragment.this.getContext(), box));
                    EventTracker.onEvent("EnterVideoList_fromCategory");
                }
            };
            a(adapter);
        }
        if (m() != null) {
            m().f();
        }
        f();
    };

    @Override
    protected void a(boolean isFirst, Observable<Boolean> putOff) {
        // isFirst is not consulted, so a refresh and a load-more both fetch the same whole list.
        // Errors go to c_5.
        apiService.getDiscoverSortBoxList()
                .a(RxUtil.applySchedulers())
                .s(putOff)
                .a(r())
                .a(AndroidSchedulers.mainThread())
                .b(loadCallback, c_5);
    }
}
