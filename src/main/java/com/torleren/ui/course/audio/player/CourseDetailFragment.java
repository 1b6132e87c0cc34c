/*
 * Shows the article of one lesson of a course in a web view and follows playback. Sticky
 * CourseAudioPlayEvent events for the same course but a different lesson update lessonPosition and
 * reload the page. getPageUrl both builds the address and switches between the web content and a
 * state view, which is shown when the lesson has no article. The course and the starting lesson
 * position come from the arguments set by newInstance.
 */
package com.torleren.ui.course.audio.player;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.fragment.BaseWebViewFragment;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.Lesson;
import com.torleren.bean.event.CourseAudioPlayEvent;
import com.torleren.component_course.R;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.retrofitUtil.UrlConstants;
import com.torleren.retrofitUtil.UserAgentInterceptor;
import com.torleren.util.StickyEventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CourseDetailFragment extends BaseWebViewFragment {

    public static final String ARG_COURSE = "course";
    public static final String ARG_LESSON = "lesson";
    /**
     * Placeholder view shown in place of the web content when the selected lesson has no article.
     */
    public View stateView;
    /**
     * Index into the course's lessons; a negative value means no page is loaded.
     */
    public int lessonPosition;
    public Course course;

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        course = getArguments().getParcelable(ARG_COURSE);
        // Falls back to 0, the first lesson, if the argument is missing.
        lessonPosition = getArguments().getInt(ARG_LESSON);

        //监听新开始的课程并记录下
        StickyEventBus.getDefault().observeSticky(CourseAudioPlayEvent.class)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .filter(this::shouldReloadOnPlay)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLessonPlayed, RxUtil.tagErrorConsumer(null));
    }

    public static CourseDetailFragment newInstance(@NonNull Course course, int lessonPosition) {
        CourseDetailFragment fragment = new CourseDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_COURSE, course);
        args.putInt(ARG_LESSON, lessonPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stateView = view.findViewById(R.id.include_state);
        stateView.setBackgroundColor(Color.WHITE);
    }

    @NonNull
    @Override
    public LazyLoadWebViewConfig applyConfig(@NonNull LazyLoadWebViewConfig config) {
        // The base configuration is used unchanged.
        return config;
    }


    @Override
    public void onDecided() {
    }

    @NonNull
    @Override
    public String getPageUrl() {
        // A negative position yields an empty address without touching any view.
        if (lessonPosition < 0) {
            return "";
        }
        // lessonPosition must be smaller than the course's lesson count.
        final int article_id = course.getLesson().get(lessonPosition).getArticle_id();
        if (article_id <= 0) {
            // With no article, the refresh container is hidden and the state view is shown in its
            // place.
            swipeRefresh.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);
            return "";
        }
        // Restores the web content when switching from a lesson without an article to one with an
        // article.
        if (stateView != null) {
            swipeRefresh.setVisibility(View.VISIBLE);
            stateView.setVisibility(View.GONE);
        }
        // For article id 42, this produces WEB_BASE_URL + "html/courseArticle.html?id=42".
        return UrlConstants.WEB_BASE_URL + "html/courseArticle.html?id=" + article_id;
    }

    private boolean shouldReloadOnPlay(CourseAudioPlayEvent event) throws Exception {
        // Same filter as the lesson list uses: same course id and a lesson index different from
        // the one shown.
        return event.courseId == course.getId() && lessonPosition != event.lessonPosition;
    }

    /**
     * 当event中的课程id跟当前页面所选课程一样时，记录下播放位置并刷新webView
     */
    private void onLessonPlayed(CourseAudioPlayEvent event) throws Exception {
        lessonPosition = event.lessonPosition;
        WebView webView = getWebView();
        if (webView != null) {
            // Uses the loadUrl overload with extra request headers, so the device parameters are
            // sent along with the page request. The web view is null when no view exists, and then
            // only the position is recorded.
            webView.loadUrl(getPageUrl(),UserAgentInterceptor.Companion.buildDeviceParams(requireContext()));
        }
    }

}
