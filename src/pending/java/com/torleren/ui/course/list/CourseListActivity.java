/*
 * Shows a list of courses in a fragment hosted by an activity: createFragment supplies the inner
 * Fragment, whose createAdapter builds the list adapter over the given courses and whose
 * requestListImpl loads one page from mNetApi.getCategoryCourses. Both a click on a course row and
 * a click on one of its child views call gotoDetail with false, and each loaded page reaches the
 * caller through the onSuccess or onError consumer passed in.
 */
package com.torleren.ui.course.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.activity.BaseFragmentContentActivity;
import com.torleren.bean.course.Course;
import com.torleren.bean.result.NetResult;

import com.torleren.common.net.MainScheduler;
import com.torleren.common.binder.OnItemChildClickListener;
import com.torleren.common.binder.OnItemClickListener;
import e.n.a.h_2;
import e.i.b.b.a_2;

import g.c.q0;
import g.c.x0.g_2;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CourseListActivity extends BaseFragmentContentActivity<CourseListActivity.Fragment> {

    @NonNull
    @Override
    public Fragment createFragment() {
        return new Fragment();
    }

    public static class Fragment extends BaseCourseListFragment {


        @NonNull
        @Override
        public RecyclerView.Adapter createAdapter(@NonNull List<Course> data) {
            h_2 adapter = new h_2(data);
            // The row listener and the child-view listener do the same thing, so either tap passes
            // the same arguments to gotoDetail.
            adapter.a(Course.class)
                    .a(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NotNull Course data, @Nullable View... transitionViews) {
                            gotoDetail(data, false, transitionViews);
                        }
                    }, new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(@NotNull Course data, @Nullable View... transitionViews) {
                            gotoDetail(data, false, transitionViews);
                        }
                    })
                    .a((e.n.a.g_2<Course>) (position, course) -> {
                        if(course.is_enlarge()==1){
                            return 1;
                        }
                        return 0;

                    } );
            return adapter;
        }

        @SuppressLint("CheckResult")
        @Override
        public void requestListImpl(@Nullable Integer category, @Nullable Integer status, int page, @NonNull q0<Boolean> forZip, @NonNull g_2<a_2<List<Course>>> onSuccess, @NonNull g_2<Throwable> onError) {
            // Only page is sent, with -1 as the first argument; the lambda below rebuilds a
            // NetResult from the response's content list before it reaches onSuccess, and failures
            // go to onError.
            mNetApi.getCategoryCourses(-1, page)
                    .a(MainScheduler.applySchedulers())
                    .e(forZip)
                    .i(netResult -> NetResult.create(netResult.getContent().getList()))
                    .a(AndroidLifecycle.createLifecycleProvider(this).b())
                    .a(g.c.s0.d.a_2.a())
                    .a(onSuccess, onError);
        }

    }
}
