/*
 * Lists the courses the user has bought. loadData requests bought courses from the user API,
 * BoughtCourseBinder binds each row, and a tap opens the course detail through the parent's
 * startCourseDetail. The parent MyCourseListFragment builds the empty-state view around the
 * bought-course image returned here. The floating action button held in the public fab field is
 * linked to the list's RecyclerView once the view is created.
 */
package com.torleren.ui.course.list.bought;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.activity.FabTabPagerUtil;
import com.torleren.bean.course.Course;
import com.torleren.component_list.R;

import com.app.course.BoughtCourseBinder;
import com.app.net.api.AccountManager;
import com.app.rx.RxSchedulers;
import com.contentlist.data.result.ContentResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import j.b.q0;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BoughtFragment extends MyCourseListFragment {

    /**
     * Static helper that routes a course tap to the fragment's startCourseDetail, passing the
     * expert-info flag and the shared-element views unchanged.
     */
    public static void openCourse(BoughtFragment fragment, @NotNull Course course, boolean needExpertInfo, @Nullable View[] sharedElements) {
        fragment.startCourseDetail(course, needExpertInfo, sharedElements);
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> createAdapter(@NonNull List<Course> items) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(Course.class, new BoughtCourseBinder() {
            @Override
            public void onItemClick(@NotNull Course course) {
                // Taps from this binder open the detail without expert info and with an empty
                // shared-element array, so no views take part in the transition.
                openCourse(BoughtFragment.this, course, false, new View[0]);
            }
        });
        return adapter;
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadData(@Nullable Integer pageIndex, @Nullable Integer lastId, int pageSize, @NonNull q0<Boolean> triggerLifecycleEvent, @NonNull Consumer<ContentResult<List<Course>>> accept, @NonNull Consumer<Throwable> errorAccept) {
        // Of the three paging arguments, only pageSize is passed to boughtCourses. The chain uses
        // this fragment's lifecycle provider and the Android main-thread scheduler, and takes
        // triggerLifecycleEvent, accept and errorAccept as given.
        AccountManager.userApi()
                .boughtCourses(pageSize)
                .l(RxSchedulers.applySchedulers())
                .f1(triggerLifecycleEvent)
                .l(AndroidLifecycle.createLifecycleProvider(BoughtFragment.this).b())
                .H0(AndroidSchedulers.mainThread())
                .a1(accept, errorAccept);
    }

    @Override
    public int getEmptyImageRes() {
        return R.mipmap.state_empty_course_bought;
    }

    /**
     * Must be assigned before onViewCreated runs, because FabTabPagerUtil.attach reads the field
     * at that moment.
     */
    public FloatingActionButton fab;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FabTabPagerUtil.attach(getRecyclerView(), fab);
    }
}
