/*
 * Lists a course's lessons and opens the audio or video player for a playable lesson. Arguments
 * carry the Course and an optional start position, with -1 meaning none. onCreate reads them and
 * follows CourseAudioPlayEvent, so the current lesson tracks playback elsewhere. firstRequest
 * shows the lessons already inside the Course without a request, or else falls back to the base
 * request, which reaches requestListImpl. That method reloads the course through
 * BuyCourseRequester, reports it to the host Activity, and feeds its lessons to the list. The host
 * Activity must implement OnLessonListRefreshListener, or the cast in requestListImpl throws
 * ClassCastException.
 */
package com.torleren.ui.course;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.BaseContentListFragment;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.R;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.Lesson;
import com.torleren.bean.event.CourseAudioPlayEvent;
import com.torleren.bean.result.NetResult;
import com.torleren.ui.course.player.CourseAudioPlayerActivity;
import com.torleren.ui.course.video.CourseVideoDetailActivity;

import common.app.api.course.BuyCourseRequester;
import common.app.binder.LessonViewBinder;
import common.app.rx.ErrorHandler;
import common.app.util.AdapterProvider;
import common.app.util.DensityUtils;
import common.app.util.EventBus;
import common.app.util.ToastHelper;
import common.app.util.diff.LessonDiffCallback;
import common.app.util.stat.ClickTracker;
import common.app.util.track.PageTracker;
import common.content.base.result.BaseResult;

import e.g0.a.c_2;
import e.n.a.h_2;

import g.c.q0;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 课程课节列表
 */
public class CourseLessonListFragment extends BaseContentListFragment<Lesson> {

    /**
     * 课节列表刷新后通知宿主 Activity
     */
    public interface OnLessonListRefreshListener {
        /**
         * requestListImpl passes the freshly loaded course with scroll set to false.
         */
        void onLessonListRefresh(Course course, boolean scroll);
    }

    public static final String KEY_COURSE = "course";
    /**
     * 默认的课节 Position.
     */
    public static final String KEY_LESSON_POSITION = "lessonPosition";

    /**
     * Uses -1, which openLesson's range check and the default of mLessonPosition both treat as no
     * lesson.
     */
    public static CourseLessonListFragment newInstance(Course mCourse) {
        return newInstance(mCourse, -1);
    }

    public static CourseLessonListFragment newInstance(Course mCourse, int lessonPosition) {
        CourseLessonListFragment fragment = new CourseLessonListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_COURSE,mCourse);
        bundle.putInt(KEY_LESSON_POSITION,lessonPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public BaseContentListFragment.Config config(@NonNull BaseContentListFragment.Config config) {
        // Pages of 10, lazy loading tied to setUserVisibleHint, load-more on, pull-to-refresh and
        // auto-load off.
        return config
                .pageSize(10)
                .lazyLoad(true)
                .loadMoreEnabled(true)
                .refreshEnabled(false)
                .autoLoad(false)
                .lazyLoadMethod("setUserVisibleHint");
    }

    /**
     * 课程详情
     */
    public Course mCourse;
    /** 当前播放的位置。 */
    public int mLessonPosition = -1;

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        mCourse = getArguments().getParcelable(KEY_COURSE);
        mLessonPosition = getArguments().getInt(KEY_LESSON_POSITION, -1);

        // The subscription ends at ON_DESTROY and the filter drops events for other courses or for
        // the position already current.
        EventBus.getDefault().toObservable(CourseAudioPlayEvent.class)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .filter(event -> event.courseId == mCourse.getId() && mLessonPosition != event.lessonPosition)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // The old position is kept so that both the previous and the new row are
                    // passed to adapter.d, for example 2 then 5.
                    int lessonPosition = mLessonPosition;
                    mLessonPosition = event.lessonPosition;
                    RecyclerView.Adapter adapter = getAdapter();
                    if (adapter != null) {
                        adapter.d(lessonPosition);
                        adapter.d(mLessonPosition);
                    }
                },ErrorHandler.create((String) null));
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The decoration's sizes are converted from dp to px, 59 and 1, and its colour is the
        // constant 0xffe7e7e7.
        getRecyclerView()
                .addItemDecoration(new c_2.a_2(view.getContext())
                        .a(new AdapterProvider(this::getAdapter))
                        .a(DensityUtils.dp2px(59f), 0)
                        .a(0xffe7e7e7)
                        .d(DensityUtils.dp2px(1f))
                        .c());

        PageTracker.bind(view,"CourseLesson");
    }


    @SuppressLint("CheckResult")
    @Override
    public void requestListImpl(@Nullable Integer page,
                                @Nullable Integer pageSize,
                                int totalCount,
                                @NonNull q0<Boolean> preObservable,
                                @NonNull Consumer<BaseResult<List<Lesson>>> onSuccess,
                                @NonNull Consumer<Throwable> onError) {

        // The whole course is fetched whatever page and pageSize are, so its full lesson list is
        // passed on; failures go to onError.
        BuyCourseRequester.Companion.request(this,mCourse).subscribe((NetResult<Course> courseNetResult) ->{

            //调用父Activity的刷新列表方法
            ((OnLessonListRefreshListener) requireActivity()).onLessonListRefresh(courseNetResult.getContent(),false);

            // The lesson list is wrapped in a NetResult to match the BaseResult consumer.
            onSuccess.accept(NetResult.create(courseNetResult.getContent().getLesson()));

        },onError);
    }

    @Override
    public void firstRequest() {

        //课节数量为0
        if(mCourse.getLesson() == null || mCourse.getLesson().isEmpty()) {
            super.firstRequest();
        } else {
            // With lessons already present, the list is filled from the Course and the adapter is
            // set directly; 12 lessons give onLoad(12) and no network request.
            getContentList().clear();
            getContentList().addAll(mCourse.getLesson());
            setLayoutManager(createLayoutManager());
            setAdapter(createAdapter(getContentList()));

            onLoad(mCourse.getLesson().size());
        }
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    @NonNull
    @Override
    public RecyclerView.Adapter createAdapter(@NonNull List<Lesson> mData) {
        // The binder gets a supplier rather than a value, so each bind reads the current
        // mLessonPosition.
        h_2 mMultiTypeAdapter = new h_2(mData);
        mMultiTypeAdapter.a(Lesson.class,new LessonViewBinder(mCourse, () -> mLessonPosition) {

            /** 该课节为可播放状态才会执行. */
            private void openLesson(Lesson lesson){
                // indexOf uses equals and returns -1 when the lesson is not in the course's list;
                // that value is stored but fails the range check, so nothing opens. A media type
                // other than audio or video also opens nothing.
                mLessonPosition = mCourse.getLesson().indexOf(lesson);
                if (mLessonPosition >= 0 && mLessonPosition < mCourse.getLesson().size()) {
                    if("audio".equals(mCourse.getMedia_type())) {
                        startActivity(CourseAudioPlayerActivity.newIntent(requireContext(), mCourse, mLessonPosition));
                    } else if("video".equals(mCourse.getMedia_type())) {
                        startActivity(CourseVideoDetailActivity.newIntent(requireContext(), mCourse, mLessonPosition));
                    }
                }
            }

            @Override
            public void onLessonClick(@NotNull Lesson lesson) {
                // mLessonPosition is handed to d before and after openLesson, so both the old and
                // the new row are passed; unplayable lessons only show the need-to-buy toast and
                // leave the position as it was.
                if (lesson.canPlay()) {
                    mMultiTypeAdapter.d(mLessonPosition);
                    openLesson(lesson);
                    mMultiTypeAdapter.d(mLessonPosition);
                    ClickTracker.track(this,lesson);
                } else {
                    ToastHelper.show(CourseLessonListFragment.this, R.string.course_needBuy);
                }
            }
        });
        return mMultiTypeAdapter;
    }


    @NonNull
    @Override
    public DiffUtil.Callback getDiffCallback(@NonNull List<Lesson> oldData, @NonNull List<Lesson> newData) {
        // Compares lessons through LessonDiffCallback.
        return new LessonDiffCallback(oldData, newData);
    }


    /**
     * 刷新课程列表
     */
    public void onLessonRefresh(Course course){
        // Replaces the list contents in place; a null lesson list leaves it empty, and the adapter
        // gets a full notifyDataSetChanged rather than a diff.
        List<Lesson> mData = getContentList();
        mData.clear();
        if(course.getLesson() != null) {
            mData.addAll(course.getLesson());
        }
        //通知刷新
        if(getAdapter()!=null){
            getAdapter().notifyDataSetChanged();
        }
    }

}
