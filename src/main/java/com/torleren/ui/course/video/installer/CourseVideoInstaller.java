/*
 * Sets up the course video player: it chooses which media fragment shows the course, decides
 * whether floating playback is allowed, and installs a course-specific play model before playback
 * starts.
 */
package com.torleren.ui.course.video.installer;

import androidx.annotation.NonNull;

import com.torleren.bean.course.CourseVideoDetailWrapper;
import com.torleren.ui.course.video.UnpaidCourseMediaViewFragment;
import com.torleren.ui.course.video.player.CourseAccessoryMediaViewFragment;
import com.torleren.ui.videoPlayer.BaseVideoDetailActivity;
import com.torleren.ui.videoPlayer.installer.ad.AbsAdVideoPresenter;
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment;

public class CourseVideoInstaller extends AbsAdVideoPresenter<CourseVideoDetailWrapper> {
    public CourseVideoInstaller(@NonNull BaseVideoDetailActivity<CourseVideoDetailWrapper, ?> activity) {
        super(activity);
    }

    @NonNull
    @Override
    public AbsMediaViewFragment<CourseVideoDetailWrapper> createFallbackFragment() {
        // Returns a new unpaid-course view on each call.
        return new UnpaidCourseMediaViewFragment();
    }

    @Override
    public boolean isFloatAllowed() {
        CourseVideoDetailWrapper wrapper = requireVideoInfo();
        // Floating playback is allowed once the course is bought, or when the course has a demo
        // even if it is unpaid.
        return wrapper.getCourse().isBought() || wrapper.getCourse().isHasDemo();
    }

    @Override
    public boolean hasPlayableUrl(@NonNull CourseVideoDetailWrapper wrapper) {
        // Always true, so no course wrapper is ever rejected here for lacking a URL.
        return true;
    }

    @Override
    public void startWhenReady() {
        // The course model is set before the superclass start, so that start runs with it.
        setModel(new CourseFloatVideoServicePlayModel());
        super.startWhenReady();
    }

    @NonNull
    @Override
    public AbsMediaViewFragment<CourseVideoDetailWrapper> createFragment() {
        return new CourseAccessoryMediaViewFragment();
    }
}
