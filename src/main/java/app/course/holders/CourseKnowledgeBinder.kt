/*
 * Fills the course knowledge list cell from a CourseSection: cover, title, talker, chapter count,
 * a media-type icon beside the study count, and the current and old price. bindItem refreshes
 * every one of these fields each time a recycled holder is bound, and subclasses provide the click
 * handling.
 */
package app.course.holders

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseSection
import com.torleren.binder.bindPrice
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseListKnowledgeBinding
import com.torleren.viewModel.setDrawableRes
import com.torleren.viewModel.setImageUrlOrRes

/**
 * [ClickableViewBindingBinder]用于[R.layout.item_course_list_knowledge]
 */
abstract class CourseKnowledgeBinder : ClickableViewBindingBinder<CourseSection, ItemCourseListKnowledgeBinding>(
        ItemCourseListKnowledgeBinding::inflate){

    override fun bindItem(
            holder: ViewBindingHolder<CourseSection, ItemCourseListKnowledgeBinding>,
            section: CourseSection
    ) {
        holder.binding.apply {
            ivCover.setImageUrlOrRes(section.cover_v2, R.drawable.video_detail_recommend)
            tvTitle.text = section.title
            tvName.text = section.talker
            // The chapter count goes through the holder's getStringWithNullableArgs, so
            // total_course fills the argument of R.string.mainCourse_chapter.
            tvChapter.text = holder.getStringWithNullableArgs(R.string.mainCourse_chapter,section.total_course)
            tvPeopleNumber.apply {
                // Only the exact string "video" picks the video icon. Every other media_type,
                // including an unknown one, gets the audio icon, so a recycled view always carries
                // one of the two.
                if(section.media_type == "video")setDrawableRes(R.mipmap.ic_media_type_video)
                else setDrawableRes(R.mipmap.ic_media_type_audio)
                text = section.studynum
            }
            // Both price views are filled by the shared bindPrice extension, which receives the
            // whole section.
            holder.bindPrice(tvPrice,tvOldPrice,section)
        }
    }
}
