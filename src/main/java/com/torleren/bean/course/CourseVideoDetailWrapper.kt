/*
 * Wraps a Course and a lesson index as a parcelable video detail and ad source. Title and url come
 * from the lesson at lessonPosition, while cover and id come from the course itself.
 */
package com.torleren.bean.course

import android.os.Parcelable
import android.util.Log
import com.torleren.bean.main.Flash
import com.torleren.bean.video.AdVideoProvider
import com.torleren.bean.video.BaseVideoDetailInfo
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * [course]及其[lesson]视频详情包装类。
 */
@Parcelize
data class CourseVideoDetailWrapper(
    /** 课时位置 */
    val lessonPosition: Int,
    /** 课程 */
    var course: Course,
) : BaseVideoDetailInfo, AdVideoProvider, Parcelable {

    companion object {
        private const val TAG = "KW_" + "CourseVideoDetailW"
    }

    /**
     * Always null and left out of the parcel.
     */
    @IgnoredOnParcel
    override val summary: String? = null

    init {
        val lesson = course.lesson

        // Throws IllegalArgumentException when the course has no lesson list at all.
        require(lesson != null) {
            "lesson is null."
        }

        // An empty list is not logged. A position of 5 in a 3-item list only logs a warning, and
        // lesson, title and url then read null through getOrNull.
        if (lessonPosition !in lesson.indices && lesson.isNotEmpty()) {
            Log.w(TAG, "", IndexOutOfBoundsException("Index: $lessonPosition, Size: ${lesson.size}"))
        }
    }

    /**课时*/
    @IgnoredOnParcel
    val lesson: Lesson?
        get() = course.lesson?.getOrNull(lessonPosition)

    /** 广告 */
    override val frontAd: Flash?
        get() = course.ad?.front_ad?.run {
            // A null or empty item_url means there is no front ad.
            if (item_url.isNullOrEmpty()) return@run null
            // item_url fills the fourth argument only when type is "image" and the sixth only when
            // type is "video". Any other type leaves both null.
            Flash(
                0,
                null,
                null,
                item_url.takeIf { type == "image" },
                jump_url,
                item_url.takeIf { type == "video" }
            )
        }

    private val coverReceiver: Course get() = course
    override val cover: String? get() = coverReceiver.cover

    private val idReceiver: Course get() = coverReceiver
    override var id: Int
        get() = idReceiver.id
        set(value) {
            // Writes through to the wrapped course, so the shared Course changes too.
            idReceiver.id = value
        }

    override val title: String? get() = lesson?.title

    override val url: String? get() = lesson?.getPlayableUrl()
}
