/*
 * Shows the talker list in a RecyclerView hosted by a nested Fragment, with an action-bar search
 * box that filters it. The activity stores the submitted keyword, changes its title to match and
 * passes the keyword to Fragment.filter(). The fragment loads talkers through TalkerPresenter and
 * keeps the unfiltered list in mTalkers. It filters that list by mFilter, turns it into Character
 * and Talker items with TalkerItems, and copies them into mList, which backs the adapter. Tapping
 * a Talker item opens the video detail screen for that talker's vid.
 */
package com.torleren.ui.talker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.ContentListFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.tonicartos.superslim.LayoutManager;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.R;
import com.torleren.base.activity.BaseFragmentContentActivity;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.Talker;
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity;
import com.torleren.widget.ListStateView;
import com.torleren.widget.RecyclerViewFastScroller;

import org.jetbrains.annotations.NotNull;

import app.core.filter.ListFilters;
import app.core.util.DensityUtils;
import app.core.util.ThreadUtils;
import app.core.base.view.PresenterView;
import app.core.binder.CharacterBinder;
import app.core.binder.TalkerBinder;
import app.core.ui.talker.TalkerAdapter;
import app.core.ui.talker.TalkerItems;
import app.core.ui.talker.TalkerPresenter;
import e.n.a.h_2;

import g.c.q0;

import java.util.ArrayList;
import java.util.List;

public class TalkerListActivity extends BaseFragmentContentActivity<TalkerListActivity.Fragment> {
    public MaterialSearchView mSearchView;
    public String mSearchKeyword;

    /**
     * An empty or null keyword restores the plain title and clears the fragment's filter. Any
     * other keyword is shown inside the search title.
     */
    private void doSearch(String keyword) {
        mSearchKeyword = keyword;
        setTitle(TextUtils.isEmpty(keyword) ?
                getString(R.string.title_activity_talker_list)// 恢复原始title
                : getString(R.string.title_activity_talker_list_search, keyword));
        mFragment.filter(keyword);
    }

    private void initSearchView() {
        mSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering happens only on submit. Closing the search box afterwards leaves the
                // keyword in place, shown in the title.
                doSearch(query);
                mSearchView.closeSearch();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the search view's default handling, so the list
                // does not change while the user types.
                return false;
            }
        });
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, TalkerListActivity.class);
    }


    /**
     * Back works in up to three steps: it first closes an open search box, then clears an active
     * keyword, and only when neither applies does it leave the activity.
     */
    @Override
    public void onBackPressed() {
        //闭搜索状态
        if (mSearchView.isSearchOpen()) mSearchView.closeSearch();
        else if (TextUtils.isEmpty(mSearchKeyword)) super.onBackPressed();
        else doSearch(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be found before initSearchView() and before onCreateOptionsMenu() hands it the menu
        // item, or both would act on null.
        mSearchView = (MaterialSearchView) findViewById(R.id.search_view);
        initSearchView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Links the search icon in the menu to the search view so tapping the icon opens it.
        mSearchView.setMenuItem(item);
        return true;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_talker_list);
    }

    @NonNull
    @Override
    public Fragment createFragment() {
        return new Fragment();
    }

    public static class Fragment extends ContentListFragment implements PresenterView {
        /**
         * Serves as the adapter's backing list for the fragment's whole life. Updates clear and
         * refill it in place so the adapter, which keeps this same instance, sees them.
         */
        public final List<Object> mList = new ArrayList<>();
        public RecyclerViewFastScroller mFastScroller;

        /**
         * The cached unfiltered result. It is read inside the work lambda in filter() and written
         * from the load chain, so both fields are volatile.
         */
        public volatile List<Talker> mTalkers;
        public volatile String mFilter;//过滤条件

        public TalkerPresenter mPresenter;

        @Override
        public void configStateView(View stateView) {
            ((ListStateView) stateView).enableDefaultRefresh(this);
        }

        /**
         * Registers one binder per item class. Character items use CharacterBinder, and Talker
         * items use a TalkerBinder whose click opens IjkVideoDetailActivity.
         */
        private RecyclerView.Adapter createAdapter(List<Object> list) {
            //noinspection UnnecessaryLocalVariable
            h_2 adapter = new TalkerAdapter(list);
            adapter.a(Character.class, new CharacterBinder());
            adapter.a(Talker.class, new TalkerBinder() {
                @Override
                public void onItemClick(@NotNull Talker talker) {
                    startActivity(IjkVideoDetailActivity.newIntent(requireContext(), talker.getVid()));
                }
            });
            return adapter;
        }

        private RecyclerView.LayoutManager createLayoutManager() {
            return new LayoutManager(requireContext()) {
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    // Decides on fast-scroller visibility after every layout pass. When itemCount
                    // is zero, or firstPos is -1, the scroller is hidden.
                    super.onLayoutChildren(recycler, state);
                    int itemCount = a();
                    if (itemCount == 0) {
                        mFastScroller.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(mFastScroller, View.GONE);
                        return;
                    }
                    int firstPos = d();
                    // The scroller's visibility is recalculated only while the list sits at its
                    // top. For example, with positions 0 to 9 laid out (childCount 10), 25 adapter
                    // items show the scroller and 10 items hide it. For any other first position,
                    // the previous visibility is kept.
                    if (firstPos == 0) {
                        int lastPos = m();
                        int childCount = lastPos - firstPos + 1;
                        if (getAdapter() != null) {
                            int visibility = getAdapter().getItemCount() > childCount ? View.VISIBLE : View.GONE;
                            mFastScroller.setVisibility(visibility);
                            VdsAgent.onSetViewVisibility(mFastScroller, visibility);
                        }
                    } else if (firstPos == -1) {
                        mFastScroller.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(mFastScroller, View.GONE);
                    }
                }
            };
        }

        public Fragment() {
        }

        /**
         * Re-filters the cached talkers without a new request. The first lambda builds the items
         * from mTalkers and mFilter, and the second swaps them into mList and refreshes the
         * adapter.
         */
        public void filter(String keyword) {
            mFilter = keyword;

            ThreadUtils.async(() -> TalkerItems.toItems(ListFilters.filter(mTalkers, mFilter)),
                    result -> {
                        mList.clear();
                        mList.addAll(result);
                        RecyclerView.Adapter adapter = getAdapter();
                        // Before the first load there is no adapter yet. The filled mList is
                        // picked up once requestListImpl() creates the adapter with it.
                        if (adapter != null) adapter.notifyDataSetChanged();
                    });
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Created in onCreate so it exists before requestListImpl() calls it.
            mPresenter = new TalkerPresenter(this, this);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_talkers_list, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            mFastScroller = view.findViewById(R.id.fastscroller);
            //Connect the recycler to the scroller (to let the scroller scroll the list)
            mFastScroller.setRecyclerView(getRecyclerView());

            mFastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);
            // Only items followed by a letter header are drawn without a divider
            e.g0.a.c_2 dividerItemDecoration = new e.g0.a.c_2.a_2(view.getContext())
                    .a(DensityUtils.dp2px(88.0F), DensityUtils.dp2px(16.0F))
                    .a(0xffe7e7e7)
                    .a((e.g0.a.b_2.j_2) (position, parent) -> {
                        // The lambda answers true for positions outside mList and for Character
                        // items, and false for Talker items.
                        if (position < 0 || position >= mList.size()) return true;
                        return mList.get(position) instanceof Character;
                    }).c();
            getRecyclerView().addItemDecoration(dividerItemDecoration);
        }

        @SuppressLint("CheckResult")
        @Override
        public void requestListImpl(boolean refresh, q0<Boolean> observer) {
            // The second argument is true only while no adapter exists, so it marks the first
            // load. The first lambda stores the full unfiltered content in mTalkers for filter().
            // The following lambdas take the content, apply the current mFilter and build the
            // items.
            mPresenter.loadTalkers(requireContext(), getAdapter() == null)
                    .d(result -> mTalkers = result.getContent())//缓存结果
                    .i(NetResult::getContent)
                    .i(talkers -> ListFilters.filter(talkers, mFilter))
                    .i(TalkerItems::toItems)
                    .a(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .a(g.c.s0.d.a_2.a())
                    .a(list -> {
                        // The layout manager and adapter are created lazily on the first result,
                        // with mList as the adapter's list. Later loads and refreshes only refill
                        // mList.
                        if (getAdapter() == null) {
                            setLayoutManager(createLayoutManager());
                            setAdapter(createAdapter(mList));
                        }
                        mList.clear();
                        mList.addAll(list);

                        RecyclerView.Adapter adapter = getAdapter();
                        if (adapter != null) adapter.notifyDataSetChanged();

                        onLoad();
                    }, error);
        }

        @NonNull
        @Override
        public ContentListFragment.a_2 config(@NonNull ContentListFragment.a_2 config) {
            return config
                    .b("setUserVisibleHint")
                    .b(true);
        }
    }

}
