/*
 * Plays a course video in the floating window through the Ijk-based layout. CourseModel fixes a
 * 16:9 window at four tenths of the shorter screen side. It turns the course detail into play info
 * and fetches the lesson URL when the detail has none. startPlayback then plays that URL and jumps
 * to the saved position.
 */
package com.torleren.services.video;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.course.CourseVideoDetailWrapper;
import com.torleren.bean.event.VideoPlayUrlInfoRefreshEvent;
import com.torleren.bean.result.VideoPlayInfoResult;
import com.torleren.util.LogDispatcher;


public class IjkCourseFloatVideoLayout extends IjkFloatVideoLayout<CourseVideoDetailWrapper, VideoPlayInfoResult> {
    public static final String LOG_TAG = "KW_IjkCourseFloatVideoL";

    public IjkCourseFloatVideoLayout(Context context) {
        super(context);
    }

    @Override
    public void startPlayback() {
        // Reads playInfo, which onPlayInfoLoaded sets before calling startPlayback.
        String url = playInfo.getDefaultResult();
        LogDispatcher.debug(LOG_TAG, "开始播放：" + url);
        videoView.setVideoPath(url);
        videoView.start();
        // A zero or negative position starts from the beginning without a seek.
        if (seekPosition > 0) {
            videoView.seekTo(seekPosition);
        }
    }

    @Keep
    public static final class CourseModel extends FloatVideoWindowService.AbstractFloatVideoModel<CourseVideoDetailWrapper, VideoPlayInfoResult> {

        @Override
        public float getVideoRatio(@NonNull CourseVideoDetailWrapper videoDetail) {
            return 16 / 9f;
        }

        @Override
        public int getWidthPercent() {
            return 4;
        }

        @NonNull
        @Override
        public VideoPlayInfoResult covertToPlayInfo(Context context, @NonNull CourseVideoDetailWrapper courseVideoDetailInfo) {
            String url = courseVideoDetailInfo.getUrl();
            // Both null and empty URLs lead to the network lookup.
            if (TextUtils.isEmpty(url)) {
                // blockingGet waits for the course detail, which is acceptable because this
                // conversion runs on the IO thread. The lesson is picked from the lesson list by
                // getLessonPosition.
                url = AppServiceLocator.getCourseApi().getCourseDetailAsync(courseVideoDetailInfo.getId())
                        .blockingGet()
                        .getContent()
                        .getLesson()
                        .get(courseVideoDetailInfo.getLessonPosition())
                        .getPlayableUrl();
            }
            // The URL is wrapped in a refresh event only to obtain its playInfoResult.
            return new VideoPlayUrlInfoRefreshEvent(true, url, 0L).playInfoResult;
        }
    }
}
