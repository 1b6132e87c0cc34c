/*
 * Fills one course row: cover image, title, talker, chapter count, media-type icon and price. Each
 * text gets a fixed size in sp. Price display is delegated to CellBinders.bindPrice. Subclasses
 * supply onBeanClick.
 */
package com.torleren.ui.course.list

import android.util.TypedValue
import android.widget.TextView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseSection
import com.torleren.binder.CellBinders
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseListKnowledgeBinding
import com.torleren.viewModel.setDrawableRes
import com.torleren.viewModel.setImageUrlOrRes

abstract class CourseSectionItemBinder :
    ClickableViewBindingBinder<CourseSection, ItemCourseListKnowledgeBinding>(ItemCourseListKnowledgeBinding::inflate) {
    override fun bindItem(holder: ViewBindingHolder<CourseSection, ItemCourseListKnowledgeBinding>, item: CourseSection) {
        val binding = holder.binding
        // Loads cover_v2, with video_detail_recommend given as the resource alternative.
        binding.ivCover.setImageUrlOrRes(item.cover_v2, R.drawable.video_detail_recommend)
        binding.tvTitle.also {
            it.text = item.title
            it.setTextSizeSp(14F)
        }
        binding.tvName.also {
            it.text = item.talker
            it.setTextSizeSp(11F)
        }
        binding.tvChapter.also {
            // The chapter text is formatted from total_course, which may be null.
            it.text = holder.getStringWithNullableArgs(R.string.mainCourse_chapter, item.total_course)
            it.setTextSizeSp(10F)
        }
        binding.tvPeopleNumber.also {
            // Only the exact string "video" selects the video icon; any other value, null
            // included, shows the audio icon.
            if (item.media_type == "video") {
                it.setDrawableRes(R.mipmap.ic_media_type_video)
            } else {
                it.setDrawableRes(R.mipmap.ic_media_type_audio)
            }
        }
        CellBinders.bindPrice(holder, binding.tvPrice, binding.tvOldPrice, item)
    }

    /**
     * Uses the sp unit explicitly, so text scales with the user's font-size setting.
     */
    private fun TextView.setTextSizeSp(sp: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
    }
}
