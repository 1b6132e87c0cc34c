/*
 * Hosts the discovery screen: a tab strip above a custom pager whose adapter is created only once
 * the fragment has views and is visible to the user. onViewCreated wires the views, the search
 * button and the scroll-lock listener, and it builds the pager at once if the visible hint is
 * already set. Otherwise setUserVisibleHint builds it later. setupPager does nothing once an
 * adapter exists, so whichever path runs first does the work, and repeated visibility changes add
 * no second adapter or sync listener.
 */
package com.torleren.ui.main.discovery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torleren.R;
import com.torleren.base.fragment.BaseFragment;
import com.torleren.ui.search.SearchActivity;
import com.torleren.util.statistics.EventTracker;
import com.torleren.util.statistics.PagerSyncListener;
import com.torleren.view.DisPagerView;

import h.a.c_2;

public class DiscoveryFragment extends BaseFragment {

    /**
     * 发现
     */
    private TabLayout tabLayout;
    private DisPagerView pager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_discovery, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        pager = (DisPagerView) view.findViewById(R.id.vp_child);

        // Each tap logs the search-entry event before launching the search screen.
        view.findViewById(R.id.iv_menu_search).setOnClickListener(v -> {
            EventTracker.onEvent("EnterSearch_fromIndex");
            startActivity(SearchActivity.newIntent(getContext()));
        });

        //第三页（position 2）不允许左右滑动
        pager.setAllowScroll(true);
        // The starting value of true covers the first page, because this listener only reports
        // later selections. Selecting page 2 locks swiping, and selecting any other page, for
        // example 1, unlocks it again.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pager.setAllowScroll(position != 2);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The hint may already be true before the views exist, and setUserVisibleHint skips
        // building the pager in that case, so the pager is built here instead.
        if (getUserVisibleHint()) {
            setupPager();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() keeps this from running before onViewCreated has assigned pager and
        // tabLayout, which are still null at that point.
        if (isVisibleToUser && isVisible()) {
            // 设置Toolbar
            ((AppCompatActivity) getActivity()).setSupportActionBar((Toolbar) null);
            setupPager();
            c_2.a(getActivity(), 0x33000000);
        }
    }

    /**
     * 设置ViewPager
     */
    private void setupPager() {
        //延时加载ViewPager
        if (pager.getAdapter() == null) {
            // The adapter must be set before setupWithViewPager, because the tab layout builds its
            // tabs from the pager's current adapter.
            pager.setAdapter(new DiscoveryPagerAdapter(getChildFragmentManager()));
            pager.addOnPageChangeListener(new PagerSyncListener(pager));
            tabLayout.setupWithViewPager(pager);
        }
    }
}
