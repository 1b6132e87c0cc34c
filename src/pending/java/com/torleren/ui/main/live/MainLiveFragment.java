/*
 * Hosts the live section: a tab strip and a child view pager whose pages come from
 * LivePagerAdapter, built on the child fragment manager. Tabs are set up in one of two ways. If
 * the fragment is already the visible page when its view is created, it happens then; otherwise it
 * happens when the fragment becomes visible to the user. Both paths go through setupTabs, which
 * builds the tabs once.
 */
package com.torleren.ui.main.live;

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
import com.torleren.util.helper.PagerSyncListener;

import h.a.c_2;

public class MainLiveFragment extends BaseFragment {

    private TabLayout tabs;
    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_live, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabs = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (ViewPager) view.findViewById(R.id.vp_child);

        // The visibility hint can arrive before the view exists, and setUserVisibleHint then skips
        // setup because isVisible() is false, so this check covers that case.
        if (getUserVisibleHint()) {
            setupTabs();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requiring isVisible() ensures viewPager has been found before setupTabs uses it. The
        // support action bar is cleared before the tabs are set up.
        if (isVisibleToUser && isVisible()) {
            ((AppCompatActivity) getActivity()).setSupportActionBar((Toolbar) null);

            setupTabs();

            // 半透明黑色状态栏
            c_2.a(getActivity(), 0x33000000);
        }
    }

    private void setupTabs() {
        // The null-adapter check makes later calls harmless, because both the view-creation path
        // and the visibility path can reach here.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new LivePagerAdapter(getChildFragmentManager()));
            viewPager.addOnPageChangeListener(new PagerSyncListener(viewPager));
            tabs.setupWithViewPager(viewPager);
        }
    }
}
