/*
 * Shared base for the user's course lists. It turns on the parent list's state view with a button
 * layout and fills the empty state with a subclass-chosen image and a common message. Its two
 * buttons either retry the load or jump to the course index.
 */
package com.torleren.ui.course.list.bought;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.torleren.component_list.R;
import com.torleren.ui.course.list.BaseCourseListFragment;
import com.torleren.widget.ListStateButtonView;

import org.jetbrains.annotations.NotNull;

/**
 * 课程列表页
 */
public abstract class MyCourseListFragment extends BaseCourseListFragment {

    @DrawableRes
    public abstract int getEmptyImageRes();

    @Override
    public BaseContentListOldApiFragment.Options configure(@NonNull BaseContentListOldApiFragment.Options fragmentCreator) {
        return super.configure(fragmentCreator)
                .showStateView(true)
                .stateLayout(R.layout.list_state_button_view);
    }

    @Override
    public void onStateViewCreated(@NotNull View emptyView) {
        super.onStateViewCreated(emptyView);
        // The cast relies on the state layout set in configure having a ListStateButtonView as its
        // root. Any other layout root would throw a ClassCastException here.
        ListStateButtonView listStateButtonView = (ListStateButtonView) emptyView;
        listStateButtonView.setEmptyState(getEmptyImageRes(), R.string.courseTab_empty);
        listStateButtonView.setOnStateViewClickListener(new ListStateButtonView.OnStateViewClickListener() {
            @Override
            public void onRetryClick() {
                // Retry runs refresh with true.
                MyCourseListFragment.this.refresh(true);
            }

            @Override
            public void onActionClick() {
                // After navigating to the course index, the hosting activity is finished, so it is
                // removed from the back stack.
                ARouter.getInstance().build("/course/index").navigation();
                MyCourseListFragment.this.requireActivity().finish();
            }
        });
    }
}
