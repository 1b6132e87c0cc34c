/*
 * Base list fragment for course-only lists: it fixes the paging configuration, plugs in course
 * diffing, uses a vertical linear layout and opens course detail through a router route.
 * Subclasses supply the data loading that the parent library class requires.
 */
package com.torleren.ui.course.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.sydara.contentlistfragment.library.BaseDiffCallback;
import com.torleren.bean.course.Course;
import com.torleren.util.diffCallback.CourseDiffCallback;

import java.util.List;

/**
 * 课程列表
 * 用于课程独有的一些列表
 * 包括：RecyclerView 配置DiffCallback、点击跳转详情等
 */
public abstract class BaseCourseListFragment extends BaseContentListOldApiFragment<Course> {

    /**
     * 当前列表配置
     */
    @NonNull
    @Override
    public OldApiListConfig applyConfig(@NonNull OldApiListConfig config) {
        // Pages of 10 items, DiffUtil updates, no load-more and no insert animation.
        return config.setPageSize(10)
                .setUseDiffUtil(true)
                .setLoadMoreEnabled(false)
                .setInsertAnimated(false);
    }

    @NonNull
    @Override
    public BaseDiffCallback<Course> computeDiff(@NonNull List<Course> oldList, @NonNull List<Course> newList) {
        // Course comparison is delegated to CourseDiffCallback for DiffUtil updates.
        return new CourseDiffCallback(oldList, newList);
    }

    /**
     * Navigates to the detail gateway route with the course as the "detail" parcelable.
     */
    public void openCourseDetail(Course course, boolean animate, @Nullable View... sharedElements) {
        ARouter.getInstance()
                .build("/courseDetail/gateway")
                .withParcelable("detail", course)
                .navigation();
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }
}
