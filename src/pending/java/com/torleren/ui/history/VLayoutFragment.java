/*
 * Loads the user's watch history page by page and shows it in two titled sections, within a week
 * and earlier. requestListImpl fetches a page. On the first response it builds a virtual layout
 * manager and a delegating adapter that holds four child adapters. It then sorts each item into
 * one of two backing lists by its update time. The video adapters share these lists, so after
 * every change the code recomputes each title's visibility and notifies all four adapters. A long
 * press offers deletion, which edits the lists locally and runs the same refresh.
 */
package com.torleren.ui.history;

import androidx.annotation.NonNull;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewKt;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.sydara.contentlistfragment.library.ContentListFragment;
import com.sydara.contentlistfragment.library.ContentListInternalFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.R;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity;
import com.torleren.widget.ListStateView;

import e.c.a.b.f0.t;
import e.c.a.b.g_2;
import app.core.binder.ItemActionListener;
import app.core.di.module.AppContext2;
import app.core.net.ErrorHandler;
import app.core.net.MainScheduler;
import app.core.net.NetApi;
import app.core.ui.history.TitleAdapter;
import app.core.ui.history.VideoListAdapter;
import app.core.util.common.AdapterUtils;
import app.core.view.ViewUtils;

import g.c.q0;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import o.c.a.c0;
import org.jetbrains.annotations.NotNull;

public class VLayoutFragment extends ContentListFragment {

    public NetApi mNetApi = AppContext2.getNetApi();

    /**
     * Backing lists owned by this fragment and handed by reference to the video adapters. Edits
     * reach the screen only through the refresh sequence that follows each change.
     */
    public List<VideoDetailInfo> mLastWeekList = new ArrayList<>();
    public List<VideoDetailInfo> mMoreThenOneWeekList = new ArrayList<>();

    /**
     * The title and video adapters stay null until the first successful response builds them in
     * createAdapter.
     */
    public TitleAdapter mLastWeekTitleAdapter;
    public g_2.a_2 mLastWeekAdapter;

    public TitleAdapter mMoreThenOneWeekTitleAdapter;
    public g_2.a_2 mMoreThenOneWeekAdapter;

    /**
     * Each call returns a new listener. A click opens the detail screen for the item. A long click
     * asks for confirmation and returns true, which consumes the event.
     */
    private ItemActionListener createBinder(){
        return new ItemActionListener<VideoDetailInfo>() {
            @Override
            public void onItemClick(@NotNull VideoDetailInfo item) {
                startActivity(IjkVideoDetailActivity.newIntent(requireContext(), item));
            }

            @Override
            public boolean onItemLongClick(@NotNull VideoDetailInfo item) {
                new AlertDialog.Builder(requireActivity())
                        .d(R.string.deleteConfirmTitle)
                        .a(getString(R.string.deleteConfirmMessage,item.getTitle()))
                        .d(R.string.delete,(dialog, which) -> {
                            VdsAgent.lambdaOnDialogClick(dialog, which);
                            // The item is removed locally as soon as the request is sent, not when
                            // it completes; failures of the request go to ErrorHandler's consumer.
                            mNetApi.deleteHistory(item.getId())
                                    .a(MainScheduler.transformer())
                                    .a(g.c.s0.d.a_2.a())
                                    .a(g.c.y0.b.a_2.d(), ErrorHandler.errorConsumer());
                            // Each fetched item is added to exactly one of the lists, so remove on
                            // the other list finds nothing and changes nothing.
                            mLastWeekList.remove(item);
                            mMoreThenOneWeekList.remove(item);
                            // A title stays visible only while its section holds items, so
                            // deleting the last video in a section hides its header.
                            mLastWeekTitleAdapter.visible = !AdapterUtils.isEmpty(mLastWeekAdapter);
                            mLastWeekTitleAdapter.d();
                            mLastWeekAdapter.d();
                            mMoreThenOneWeekTitleAdapter.visible = !AdapterUtils.isEmpty(mMoreThenOneWeekAdapter);
                            mMoreThenOneWeekTitleAdapter.d();
                            mMoreThenOneWeekAdapter.d();

                        })
                        .b(android.R.string.cancel,null)
                        .c();
                return true;
            }
        };
    }

    /**
     * Inflates a title row against the recycler without attaching it. The row gets its text, zero
     * padding and a white background so it can serve as a section header.
     */
    private View createTitle(String title){
        final View view = getLayoutInflater().inflate(R.layout.item_main_tab_main_title, getRecyclerView(), false);
        ((TextView) view).setText(title);
        c0.i(view,ViewKt.f(view));
        ViewUtils.applyPadding(view,0);
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    @Override
    public void configStateView(View stateView) {
        ((ListStateView)stateView).enableDefaultRefresh(this);
    }


    @NonNull
    public VirtualLayoutManager createLayoutManager() {
        return new VirtualLayoutManager(requireContext());
    }


    @NonNull
    public RecyclerView.Adapter createAdapter(VirtualLayoutManager layoutManager) {

        // Child adapters are added in display order: the one-week title, its videos, the earlier
        // title, then its videos.
        g_2 delegateAdapter = new g_2(layoutManager);

        // Each title wraps a fixed view. Its visible flag is set later, depending on whether its
        // section is empty.
        mLastWeekTitleAdapter = new TitleAdapter(createTitle("一周内"), new t(true));
        delegateAdapter.a(mLastWeekTitleAdapter);

        mLastWeekAdapter = new VideoListAdapter(getLayoutInflater(),createBinder(),mLastWeekList);
        delegateAdapter.a(mLastWeekAdapter);

        mMoreThenOneWeekTitleAdapter = new TitleAdapter(createTitle("更早"), new t(true));
        delegateAdapter.a(mMoreThenOneWeekTitleAdapter);

        mMoreThenOneWeekAdapter = new VideoListAdapter(getLayoutInflater(),createBinder(),mMoreThenOneWeekList);
        delegateAdapter.a(mMoreThenOneWeekAdapter);

        return delegateAdapter;
    }

    /**
     * Pattern that update_time values are parsed with: year-month-day, then hour:minute:second.
     */
    public SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @SuppressLint("CheckResult")
    @Override
    public void requestListImpl(boolean init, q0<Boolean> trigger) {
        // The page size is 20. A refresh always asks for page 1, while a load-more gets its page
        // from the combined size of both lists, for example 40 loaded items.
        int page = init ? 1 : ContentListInternalFragment.getPage(mLastWeekList.size() + mMoreThenOneWeekList.size(), 20);
        // The request is tied to the ON_DESTROY lifecycle event through AndroidLifecycle.
        mNetApi.getHistory(page, 20)
                .a(MainScheduler.transformer())
                .e(trigger)
                .a(AndroidLifecycle.g(this).a(Lifecycle.Event.ON_DESTROY))
                .a(g.c.s0.d.a_2.a())
                .a((g.c.x0.g_2<NetResult>) netResult -> {
                    // A refresh clears the lists only when the new page arrives, so the old items
                    // stay visible while it loads.
                    if (init){
                        mLastWeekList.clear();
                        mMoreThenOneWeekList.clear();
                    }
                    // Only the first response builds the manager and adapter; later pages reuse
                    // the same adapters and lists.
                    if (getAdapter() == null){
                        VirtualLayoutManager layoutManager = createLayoutManager();
                        setLayoutManager(layoutManager);
                        setAdapter(createAdapter(layoutManager));
                    }

                    // The cutoff is now minus seven days. An item goes to the one-week list only
                    // if its update time is strictly after the cutoff. For example, an item
                    // updated 3 days ago lands in the one-week list, and one updated exactly 7
                    // days ago lands in the earlier list.
                    final Date date = new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7));
                    for (VideoDetailInfo videoDetailInfo : (List<VideoDetailInfo>) (List) netResult.getContent()) {
                        if (date.before(format.parse(videoDetailInfo.getUpdate_time()))){
                            mLastWeekList.add(videoDetailInfo);
                        }else {
                            mMoreThenOneWeekList.add(videoDetailInfo);
                        }
                    }
                    mLastWeekTitleAdapter.visible = !AdapterUtils.isEmpty(mLastWeekAdapter);
                    mLastWeekTitleAdapter.d();
                    mLastWeekAdapter.d();

                    mMoreThenOneWeekTitleAdapter.visible = !AdapterUtils.isEmpty(mMoreThenOneWeekAdapter);
                    mMoreThenOneWeekTitleAdapter.d();
                    mMoreThenOneWeekAdapter.d();
                    // onLoad runs only after all four adapters have been notified; failures go to
                    // the inherited error handler instead.
                    onLoad();
                }, this.error);
    }

    @Override
    @NonNull
    public ContentListFragment.a_2 config(@NonNull ContentListFragment.a_2 config) {
        return config
                .b("setUserVisibleHint")
                .a("setUserVisibleHint")
                .a(true);
    }
}
