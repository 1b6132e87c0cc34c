/*
 * Holds a course video detail in LiveData. The detail is seeded from an Intent at construction and
 * replaced when a new Intent arrives. Network refreshes and lesson changes both write a new
 * wrapper copy, so the current lesson position is kept.
 */
package com.torleren.ui.course.video.livedata

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.base.app.AppServiceLocator

/**
 * 来自 Intent 的数据加载器。
 */
class CourseVideoIntentDataSource(intent: Intent) : CourseVideoDataSource {

    private val detail = MutableLiveData<CourseVideoDetailWrapper>()

    init {
        // Runs during construction, so a missing detail extra makes creation fail and
        // liveData.value is non-null afterwards, which the !! in loadVideoInfo relies on.
        loadFromIntent(data = detail, intent = intent)
    }

    override val liveData: MutableLiveData<CourseVideoDetailWrapper>
        get() = detail

    override suspend fun loadVideoInfo() {
        val videoDetailBeanWrapper =
            AppServiceLocator.courseApi
                .getCourseDetail(liveData.value!!.id)
                .awaitLocalContent()
        videoDetailBeanWrapper?.let {
            // Keeps the selected lesson across a refresh, and a null result leaves the old value
            // in place.
            liveData.value = CourseVideoDetailWrapper(liveData.value?.lessonPosition ?: 0, it)
        }
    }


    override fun reload() {

    }

    override fun handleIntent(intent: Intent) {
        loadFromIntent(liveData, intent)
    }

    override fun setLessonPosition(position: Int) {
        liveData.value = liveData.value?.copy(lessonPosition = position)
    }

    fun loadFromIntent(data: MutableLiveData<CourseVideoDetailWrapper>, intent: Intent) {
        data.value = intent.getParcelableExtra<CourseVideoDetailWrapper>("detail")
            ?.let {
                // The lessonPosition extra replaces the parcel's position only when it is present.
                if (intent.hasExtra("lessonPosition")) {
                    it.copy(
                        lessonPosition = intent.getIntExtra("lessonPosition", 0)
                    )
                } else it
            } ?: throw IllegalArgumentException("在intent中必须要有一个名为 detail 的详情信息")
    }
}
