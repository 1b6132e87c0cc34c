/*
 * Shows watch history as one list under two sticky titles, this week and earlier. A title-to-list
 * map is flattened into one item list. That same list goes to a sticky-header layout manager and
 * to a multi-type adapter, which registers one binder for titles and one for videos.
 */
package com.torleren.ui.history;

import android.util.ArrayMap;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.torleren.bean.TitleInfo;
import com.torleren.bean.video.VideoDetailInfo;

import app.core.ui.history.StickyHeaderListHandler;
import app.core.util.common.GroupListUtils;
import e.n.a.h_2;

import java.util.List;

public class MultiTypeStickyFragment extends BaseMultiTypeFragment {

    @Override
    public void initRecyclerView() {
        TitleInfo thisWeekTitle = new TitleInfo("本周",0,0);
        TitleInfo earlierTitle = new TitleInfo("更早",0,0);
        ArrayMap groups = new ArrayMap<>(2);
        groups.put(thisWeekTitle,mLastWeekList);
        groups.put(earlierTitle,mMoreThenOneWeekList);
        // The layout manager's header handler and the adapter get the same list instance, so
        // header positions line up with adapter positions.
        final List items = GroupListUtils.flatten(groups);

        setLayoutManager(new StickyLayoutManager(requireContext(),new StickyHeaderListHandler(items)));
        h_2 adapter = new h_2(items);
        adapter.a(TitleInfo.class, createTitleBinder());
        adapter.a(VideoDetailInfo.class, createBinder());
        setAdapter(adapter);
    }

    /**
     * Returns the list that was passed in, with no copy made.
     */
    public static List identityList(List list){
        return list;
    }
}
