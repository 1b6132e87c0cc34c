/*
 * Builds the same two-group history list as the sticky variant but lays it out with a
 * multi-section virtual layout manager. Titles and videos are flattened from a title-to-list map.
 * A layout configuration is registered for each item class and attached to the manager, and the
 * flattened list feeds an adapter with one binder per class.
 */
package com.torleren.ui.history;

import android.util.ArrayMap;

import com.alibaba.android.vlayout.MultiVirtualLayoutManager;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.torleren.bean.TitleInfo;
import com.torleren.bean.video.VideoDetailInfo;

import app.core.util.common.GroupListUtils;
import e.c.a.b.b_2;
import e.c.a.b.f0.k_2;
import e.c.a.b.f0.t;
import e.c.a.b.s_2;
import e.n.a.g_2;
import e.n.a.h_2;

import java.util.List;
import java.util.Map;

public class MultiTypeVLayoutFragment extends BaseMultiTypeFragment {

    @Override
    public void initRecyclerView() {
        TitleInfo thisWeekTitle = new TitleInfo("本周",0,0);
        TitleInfo earlierTitle = new TitleInfo("更早",0,0);
        ArrayMap groups = new ArrayMap<>(2);
        groups.put(thisWeekTitle,mLastWeekList);
        groups.put(earlierTitle,mMoreThenOneWeekList);
        final List items = GroupListUtils.flatten(groups);

        // sticky header index of each title
        Map<TitleInfo,Integer> stickyPos = new ArrayMap<>(2);
        // The lambda below looks each title item up here and ignores the index it is given, so
        // this week's title always gets 0 and the earlier title 1.
        stickyPos.put(thisWeekTitle,0);
        stickyPos.put(earlierTitle,1);

        final b_2 lowCustomHelper = new s_2();

        lowCustomHelper
                .a(TitleInfo.class)
                .a(new t(true),new t(true))
                .a((g_2<TitleInfo>) (index, item) -> stickyPos.get(item));


        lowCustomHelper
                .a(VideoDetailInfo.class, new k_2(0));

        VirtualLayoutManager.m(false);

        final MultiVirtualLayoutManager layoutManager = new MultiVirtualLayoutManager(requireContext());
        // The configuration is attached before the manager is set on the list, so it is in place
        // for the first layout.
        layoutManager.a(lowCustomHelper);
        setLayoutManager(layoutManager);

        // The adapter gets the flattened list itself, in the same order the layout manager sees.
        h_2 adapter = new h_2(items);
        adapter.a(TitleInfo.class, createTitleBinder());
        adapter.a(VideoDetailInfo.class, createBinder());

        setAdapter(adapter);
    }
}
