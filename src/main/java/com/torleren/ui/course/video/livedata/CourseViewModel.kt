/*
 * Course detail view model that exposes the selected lesson as LiveData, reports whether it can
 * play, and passes lesson selection on to the data source.
 */
package com.torleren.ui.course.video.livedata

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.ui.videoPlayer.livedata.DetailViewModel

class CourseViewModel(context: Context, dataSource: CourseVideoDataSource) :
    DetailViewModel<CourseVideoDataSource, CourseVideoDetailWrapper>(context, dataSource) {

    /**
     * Re-emits on every wrapper change, even when the position is unchanged.
     */
    val lessonPosition: LiveData<Int> = liveInfo.map { it.lessonPosition }

    /** 当前课时是否可播放（已购买或试看课时） */
    val isPlayable: Boolean
        get() = liveInfo.value?.lesson?.canPlay() == true

    fun selectLesson(position: Int) {
        dataSource.setLessonPosition(position)
    }
}
