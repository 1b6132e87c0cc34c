/*
 * Binds a CourseSection into the voice school cell, setting only its cover and title; subclasses
 * of ClickableViewBindingBinder supply the clicks.
 */
package app.course.holders

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseSection
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseVoiceSchoolBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * [ClickableViewBindingBinder]用于[R.layout.item_course_voice_school]
 */
abstract class VoiceSchoolBinder : ClickableViewBindingBinder<CourseSection, ItemCourseVoiceSchoolBinding>(
    ItemCourseVoiceSchoolBinding::inflate){

    override fun bindData(
            holder: ViewBindingHolder<CourseSection, ItemCourseVoiceSchoolBinding>,
            section: CourseSection
    ) {
        holder.binding.apply {
            // Reads the cover field rather than the cover_v2 used by most other course cells, with
            // the same recommend drawable as the resource alternative.
            ivCover.setImageUrlOrRes(section.cover, R.drawable.video_detail_recommend)
            tvTitle.text = section.title
        }
    }
}
