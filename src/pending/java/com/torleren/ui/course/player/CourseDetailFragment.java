/*
 * Shows the article of a course's current lesson in a web view. newInstance stores the course and
 * lesson index as arguments, onCreate reads them back and listens on the event bus for
 * CourseAudioPlayEvent, and getRootUrl turns the current lesson into the page URL. When a play
 * event reports another lesson of the same course, the stored index is updated and the web view
 * reloads that URL with newly built request headers. Lessons without an article show an empty
 * state instead of a page.
 */
package com.torleren.ui.course.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.R;
import com.torleren.base.fragment.BaseWebViewFragment;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.Lesson;
import com.torleren.bean.event.CourseAudioPlayEvent;

import com.torleren.common.util.EventBus;
import com.torleren.common.net.ErrorHandler;
import com.torleren.common.net.UrlConfig;
import com.torleren.common.net.RequestHeaders;

import java.util.Map;

public class CourseDetailFragment extends BaseWebViewFragment {

    public final static String KEY_COURSE = "course";
    public final static String KEY_LESSON = "lesson";

    public Course mCourse;
    public int mLessonPosition;

    public static CourseDetailFragment newInstance(Course course, int lesson) {
        CourseDetailFragment fragment = new CourseDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_COURSE, course);
        args.putInt(KEY_LESSON, lesson);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mCourse = getArguments().getParcelable(KEY_COURSE);
        this.mLessonPosition = getArguments().getInt(KEY_LESSON);
        EventBus.get().toObservable(CourseAudioPlayEvent.class)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .filter(event -> event.courseId == mCourse.getId() && mLessonPosition != event.lessonPosition)
                .observeOn(g.c.s0.d.a_2.a())
                .subscribe(event -> {
                    // The index is stored first so that getRootUrl, called just below, builds the
                    // URL of the new lesson.
                    this.mLessonPosition = event.lessonPosition;
                    if (mWebView != null) {
                        String rootUrl = getRootUrl();
                        Map<String, String> headers = RequestHeaders.RequestHeadersFactory.create(requireContext());
                        mWebView.loadUrl(rootUrl, headers);
                    }
                }, ErrorHandler.handle((String) null));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_detail, container, false);
    }

    public View mEmpty;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mEmpty must be set here before getRootUrl runs, because getRootUrl makes it visible for
        // lessons without an article.
        mEmpty = view.findViewById(R.id.include_state);
        mEmpty.setBackgroundColor(Color.WHITE);
    }

    @NonNull
    @Override
    public LazyLoadWebViewFragment.a_2 config(@NonNull LazyLoadWebViewFragment.a_2 config) {
        return config.b("setUserVisibleHint");
    }

    @Override
    public void onWebViewClose() {

    }

    @Override
    public String getRootUrl() {
        // A negative index yields an empty URL. An article id of 0 or less also yields an empty
        // URL and swaps the refresh view for the empty state; otherwise, for example, id 42 gives
        // UrlConfig.BASE_URL + "courseArticle.html?id=42".
        if (this.mLessonPosition < 0)
            return "";
        Lesson lesson = mCourse.getLesson().get(mLessonPosition);
        int article_id = lesson.getArticle_id();
        if (article_id <= 0) {
            mRefresh.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
            return "";
        }
        return UrlConfig.BASE_URL + "courseArticle.html?id=" + article_id;
    }
}
