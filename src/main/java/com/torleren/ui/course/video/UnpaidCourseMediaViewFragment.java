/*
 * Specialises the unpaid media view for course video details by changing the hint text once the
 * base fragment has built its view.
 */
package com.torleren.ui.course.video;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.bean.course.CourseVideoDetailWrapper;
import com.torleren.component_course.R;
import com.torleren.ui.videoPlayer.videoView.BaseUnpaidMediaViewFragment;

/**
 * 课程未购买时的媒体视图界面
 */
public class UnpaidCourseMediaViewFragment extends BaseUnpaidMediaViewFragment<CourseVideoDetailWrapper> {

    /**
     * Expects the layout to contain tv_hint; if it is absent, findViewById returns null and
     * setText throws.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after the base setup (back button) and shows the purchase-required hint.
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_hint)).setText(R.string.course_needBuy);
    }
}
