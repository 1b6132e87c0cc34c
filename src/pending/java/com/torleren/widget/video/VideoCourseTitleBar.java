/*
 * Course-video title bar built on the common title bar. It marks the favorite button from the
 * course's favorite flag and leaves the download button and the detail refresh to the shared
 * behavior.
 */
package com.torleren.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.torleren.bean.course.CourseVideoDetailWrapper;
import com.torleren.widget.CheckableImageButton;

public class VideoCourseTitleBar extends BaseCommonVideoTitleBar<CourseVideoDetailWrapper> {
    public static final String TAG = "KW_VideoCourseTitleBar";


    public VideoCourseTitleBar(Context context) {
        this(context, null);
    }

    public VideoCourseTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCourseTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void refreshFavoriteMenuIcon(CheckableImageButton checkableImageButton, CourseVideoDetailWrapper detailVideoWrapper) {
        // getCourse() must not be null here, or the favorite refresh throws.
        checkableImageButton.setChecked(detailVideoWrapper.getCourse().isFavorite());
    }

    /**
     * Left empty, so this bar never changes the download icon's state.
     */
    @Override
    public void refreshDownloadMenuIcon(ImageView downloadImageButton, CourseVideoDetailWrapper detailVideoWrapper) {
    }

    @Override
    public void onVideoDetailRefresh(CourseVideoDetailWrapper info) {
        // Adds nothing to the common bar's refresh.
        super.onVideoDetailRefresh(info);
    }
}
