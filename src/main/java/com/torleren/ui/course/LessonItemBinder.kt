/*
 * Binds lesson rows for a course, marking the playing lesson and the lesson holding the saved play
 * record. The playing position comes from a function called on each bind, so rows change only when
 * the adapter rebinds them. The saved-record position is fixed at construction and is -1 when
 * PlayRecordHelper returns null. The demo tag text depends only on the course's media type, so it
 * is set once per view holder.
 */
package com.torleren.ui.course

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.Course
import com.torleren.bean.course.Lesson
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_course.R
import com.torleren.component_course.databinding.ItemCourseLessonItemBinding
import com.torleren.module.PlayRecordHelper
import com.torleren.util.LogDispatcher
import com.torleren.viewModel.setDrawableTintCompat

/**
 * 课时列表项，高亮 [currentLessonPosition] 返回的课时
 */
internal abstract class LessonItemBinder @JvmOverloads constructor(
        val course: Course,
        val prePlayRecordPosition: Int = PlayRecordHelper.getPlayPositionOrNull(course)?.toInt() ?: -1,
        val currentLessonPosition: () -> Int) : ClickableViewBindingBinder<Lesson, ItemCourseLessonItemBinding>(LessonItemInflater) {
    private val logTag = "KW_ItemCourseLessonIB"

    private object LessonItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemCourseLessonItemBinding {
        override fun invoke(layoutInflater: LayoutInflater, vg: ViewGroup?, isAttached: Boolean) = ItemCourseLessonItemBinding.inflate(layoutInflater, vg, isAttached)
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<Lesson, ItemCourseLessonItemBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        // Media types other than "audio" or "video" leave the demo tag text empty.
        holder.binding.demoTag.text = when (course.mediaType) {
            "audio" -> {
                holder.getString(R.string.course_audioDemo)
            }
            "video" -> {
                holder.getString(R.string.course_videoDemo)
            }
            else -> {
                ""
            }
        }
    }

    override fun bindItem(holder: ViewBindingHolder<Lesson, ItemCourseLessonItemBinding>, value: Lesson) {
        // The row's position comes from adapterItems.indexOf, so matching relies on Lesson
        // equality.
        val isPlaying = adapterItems.indexOf(value) == currentLessonPosition.invoke()
        LogDispatcher.info(logTag, "onBindViewHolder: $isPlaying $value")
        // isActivated is the only highlight state set on the row itself. The duration tint below
        // follows the same flag.
        holder.itemView.run { isActivated = isPlaying }

        holder.binding.apply {
            titleText.text = value.title
            durationText.text = value.duration

            demoTag.visibility = if (value.hasDemo()) View.VISIBLE else View.GONE
            durationText.run {
                setDrawableTintCompat(this, if (isPlaying) 0xFF622FA4.toInt() else 0xFFA6A6A6.toInt())
            }
            // The tag shows only on the row whose index equals the saved position. For example, a
            // record at 2 marks just the third lesson, and -1 hides the tag on every row.
            preRecordTag.visibility = if (prePlayRecordPosition == -1 || adapterItems.indexOf(value) != prePlayRecordPosition) View.GONE else View.VISIBLE
        }
    }
}
