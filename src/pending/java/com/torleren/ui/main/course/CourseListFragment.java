/*
 * Shows the courses of one category as a paged list, with each course drawn in one of two layouts.
 * newInstance stores the category in the fragment arguments and onCreate reads it back into
 * mCategory. requestListImpl then asks mNetApi for the category's courses at the given offset and
 * passes only the list inside the response to onNext. Tapping a course opens its detail screen and
 * logs an event with the course id. Jump-to-top requests from the main screen scroll the list back
 * to its start.
 */
package com.torleren.ui.main.course;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.binder.CourseClickListener;
import com.app.binder.CourseImageClickListener;
import com.app.rx.MainScheduler;
import com.app.ui.main.MainJumpTopListener;
import com.app.ui.main.VideoGridDecoration;
import com.app.util.DensityUtils;
import com.app.util.stat.EventTracker;
import com.app.util.stat.PageTracker;
import com.app.util.view.RecyclerJumper;
import com.drakeet.multitype.Linker;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.bean.course.CategoryCourseWrapper;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.CourseCategory;
import com.torleren.bean.result.NetResult;
import com.torleren.ui.course.list.BaseCourseListFragment;

import org.jetbrains.annotations.NotNull;

import g.c.q0;
import g.c.x0.g_2;

import java.util.Collections;
import java.util.List;

public class CourseListFragment extends BaseCourseListFragment implements MainJumpTopListener {

    /**
     * newInstance and onCreate both use this key, so the stored and the read argument must match.
     */
    public static String KEY_CATEGORY = "category";
    public CourseCategory mCategory;

    @NonNull
    public static CourseListFragment newInstance(CourseCategory category) {
        // The category is kept in the arguments rather than a field, so it comes back when Android
        // recreates the fragment.
        CourseListFragment fragment = new CourseListFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @NonNull
    public RecyclerView.Adapter createAdapter(@NonNull List<Course> data) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(data);
        // Two binders are registered for Course; the linker's return value selects between them, 0
        // for the CourseClickListener binder and 1 for the CourseImageClickListener binder.
        adapter.register(Course.class)
                .to(new CourseClickListener() {
                    @Override
                    public void onClick(@NotNull Course bean, @Nullable View... sharedElement) {
                        gotoDetail(bean, false, sharedElement);
                        // The id is sent as a string, so course id 42 is logged as {"id": "42"}.
                        EventTracker.trackEvent("ClickCourse_fromCurse", Collections.singletonMap("id", String.valueOf(bean.getId())));
                    }
                }, new CourseImageClickListener() {
                    @Override
                    public void onClick(@NotNull Course bean, @Nullable View... sharedElement) {
                        gotoDetail(bean, false, sharedElement);
                        EventTracker.trackEvent("ClickCourse_fromCurse", Collections.singletonMap("id", String.valueOf(bean.getId())));
                    }
                }).withLinker((Linker<Course>) (position, bean) -> {
                    // Only is_enlarge == 1 picks the large-image binder; 0 or any other value,
                    // such as 2, falls back to index 0.
                    if (bean.is_enlarge() == 1)// 是否是大图样式
                        return 1;
                    else
                        return 0;
                });

        return adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This requires the fragment to be created through newInstance; without arguments
        // getArguments() is null and this line throws.
        mCategory = getArguments().getParcelable(KEY_CATEGORY);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VideoGridDecoration.attach(getRecyclerView());
        VideoGridDecoration.attach(getRecyclerView(), DensityUtils.dp2px(3.0F), DensityUtils.dp2px(37.0F));
        PageTracker.trackPage(view, "CourseList");
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestListImpl(@Nullable Integer changeId, @Nullable Integer direction, int offsetId, @NonNull q0<Boolean> observerInterceptor, @NonNull g_2<e.i.b.b.a_2<List<Course>>> onNext, @NonNull g_2<Throwable> onError) {
        // offsetId is the paging position sent with the category id. The stream is observed on the
        // main scheduler, passed through observerInterceptor and bound to the fragment lifecycle,
        // so the subscription ends with the fragment. Errors reach onError unchanged.
        mNetApi.getCategoryCourses(mCategory.getId(), offsetId)
                .a(MainScheduler.main())
                .e(observerInterceptor)
                .a(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                .a(g.c.s0.d.a_2.a())
                .a((g_2<NetResult<CategoryCourseWrapper>>) response -> {
                    // Only the course list is taken from the wrapper; anything else in the
                    // response content is dropped.
                    onNext.a(NetResult.create(response.getContent().getList()));
                }, onError);
    }

    @Override
    public void requestJumpTop() {
        // The boolean result is ignored here; a missing list just means no scroll.
        requestJumpToTop();
    }

    /**
     * Returns false when the RecyclerView does not exist yet or no longer exists, and true after
     * asking RecyclerJumper to scroll.
     */
    public boolean requestJumpToTop() {
        RecyclerView rv = getRecyclerView();
        if (rv == null) {
            return false;
        }
        RecyclerJumper.jumpToTop(rv);
        return true;
    }
}
