/*
 * Lists the courses the user has liked, following the bought-course pattern. loadData requests
 * liked courses from the user API, LikedCourseBinder binds each row, and a tap opens the course
 * detail through startCourseDetail. The parent MyCourseListFragment builds the empty-state view
 * around the favourite-course image returned here.
 */
package com.torleren.ui.course.list.bought;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.bean.course.Course;
import com.torleren.component_list.R;

import com.app.course.LikedCourseBinder;
import com.app.net.api.AccountManager;
import com.app.rx.RxSchedulers;
import com.contentlist.data.result.ContentResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import j.b.q0;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LikedFragment extends MyCourseListFragment {

    public static void openCourse(LikedFragment fragment, @NotNull Course course, boolean needExpertInfo, @Nullable View[] sharedElements) {
        fragment.startCourseDetail(course, needExpertInfo, sharedElements);
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> createAdapter(@NonNull List<Course> items) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(Course.class, new LikedCourseBinder() {
            @Override
            public void onCourseClick(@NotNull Course course, View... sharedElements) {
                // Unlike the bought list, the shared-element views reported by the binder are
                // passed on to the detail screen. Expert info is still not requested.
                openCourse(LikedFragment.this, course, false, sharedElements);
            }
        });
        return adapter;
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadData(@Nullable Integer pageIndex, @Nullable Integer lastId, int pageSize, @NonNull q0<Boolean> triggerLifecycleEvent, @NonNull Consumer<ContentResult<List<Course>>> accept, @NonNull Consumer<Throwable> errorAccept) {
        // Of the three paging arguments, only pageSize is passed to likedCourses. The chain is
        // tied to this fragment's lifecycle provider and the Android main-thread scheduler.
        AccountManager.userApi()
                .likedCourses(pageSize)
                .l(RxSchedulers.applySchedulers())
                .f1(triggerLifecycleEvent)
                .l(AndroidLifecycle.createLifecycleProvider(LikedFragment.this).b())
                .H0(AndroidSchedulers.mainThread())
                .a1(accept, errorAccept);
    }

    @Override
    public int getEmptyImageRes() {
        return R.mipmap.state_empty_course_favorite;
    }
}
