/*
 * Talker tab of the main screen, built on HeaderTalkerFragment: it supplies the pager adapter,
 * tags the page for tracking, decorates the view pager, and routes the jump-to-top request to the
 * current page.
 */
package com.torleren.ui.main.tabMain.talker;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.torleren.ui.talker.HeaderTalkerFragment;

import app.base.support.util.PagerHelper;
import app.base.support.track.PageTracker;
import app.base.databinding.TalkerBinding;
import app.base.ui.main.VideoGridDecoration;
import app.base.ui.main.MainJumpTopListener;
import app.base.ui.main.talker.adapter.TalkerPagerAdapter;

public class TabMainTalkerFragment extends HeaderTalkerFragment implements MainJumpTopListener {

    @Override
    @NonNull
    public PagerAdapter createAdapter() {
        // The pages are child fragments, and PagerHelper finds the current one through the same
        // manager.
        return new TalkerPagerAdapter(getChildFragmentManager());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PageTracker.track(view, "talkers");
        TalkerBinding binding;
        if((binding = mBinding)!= null) {
            VideoGridDecoration.apply(binding.viewPager);
        }
    }

    @Override
    public void requestJumpTop() {
        TalkerBinding binding = mBinding;
        if(binding==null) return;
        Fragment f;
        // Only a TabMainTalkerListFragment page is asked. If it reports no scroll, the app bar
        // toggles: an offset of 0 passes false and collapses it, while any other offset, such as
        // -120, expands it.
        if ((f = PagerHelper.currentFragment(binding.viewPager, getChildFragmentManager())) instanceof TabMainTalkerListFragment
                && (!((TabMainTalkerListFragment) f).requestJumpToTop()))
            //如果没滚动，展开appBarLayout
            binding.appBarLayout.setExpanded(mAppBarOffset !=0, true);
    }

}
