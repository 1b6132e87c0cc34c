/*
 * Binds the same lesson row layout as LessonItemBinder, but the playing lesson comes from an
 * ObservableInt handed to the base binder. Highlighting is split from content. setupBinding sets
 * only the activated state and the duration tint. bindItem fills the title, duration, demo tag and
 * saved-record tag. Row clicks forward the holder's current item to onBeanClick, which subclasses
 * implement. The saved-record position is fixed at construction and defaults to -1 when there is
 * no record.
 */
package com.torleren.ui.course

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableInt
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.Course
import com.torleren.bean.course.Lesson
import com.torleren.binder.BaseEnvironmentTwoWayLayoutBinder
import com.torleren.binder.BeanClickListener
import com.torleren.component_course.R
import com.torleren.component_course.databinding.ItemCourseLessonItemBinding
import com.torleren.module.PlayRecordHelper
import com.torleren.viewModel.setDrawableTintCompat

/**
 * 课时列表项，高亮 [lessonPosition] 所指的课时
 */
internal abstract class ObservableLessonBinder(
        val course: Course,
        val prePlayRecordPosition: Int = PlayRecordHelper.getPlayPositionOrNull(course)?.toInt() ?: -1,
        val lessonPosition: ObservableInt
) : BaseEnvironmentTwoWayLayoutBinder<Lesson, ItemCourseLessonItemBinding>(lessonPosition, ObservableLessonInflater), BeanClickListener<Lesson> {

    private object ObservableLessonInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemCourseLessonItemBinding {
        override fun invoke(layoutInflater: LayoutInflater, vg: ViewGroup?, isAttached: Boolean) = ItemCourseLessonItemBinding.inflate(layoutInflater, vg, isAttached)
    }

    override fun setupBinding(holder: ViewBindingHolder<Lesson, ItemCourseLessonItemBinding>, selected: Boolean) {
        // getOrNull turns an out-of-range position, such as -1 or one past the end, into null
        // instead of throwing.
        val isPlaying = holder.item == adapterItems.getOrNull(lessonPosition.get())
        holder.itemView.run { isActivated = isPlaying }
        holder.binding.durationText.run {
            setDrawableTintCompat(this, if (isPlaying) 0xFF622FA4.toInt() else 0xFFA6A6A6.toInt())
        }
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<Lesson, ItemCourseLessonItemBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        // The listener is set once per holder but reads holder.item when clicked, so it follows
        // rebinds. A null item is ignored.
        holder.itemView.setOnClickListener {
            holder.item?.also(::onBeanClick)
        }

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
        holder.binding.apply {
            titleText.text = value.title
            durationText.text = value.duration
            demoTag.visibility = if (value.hasDemo()) View.VISIBLE else View.GONE
            // The tag shows only where the lesson's index equals prePlayRecordPosition, and -1
            // hides it on every row.
            preRecordTag.visibility = if (prePlayRecordPosition == -1 || adapterItems.indexOf(value) != prePlayRecordPosition) View.GONE else View.VISIBLE
        }
    }
}
